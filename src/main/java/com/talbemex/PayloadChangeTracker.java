package com.talbemex;

import com.talbemex.dms.payload.Payload;

/**
 * Reports a change only when the payload differs from the previous update call.
 */
public class PayloadChangeTracker {
  private Payload lastPayload = null;

  public void reset() {
    lastPayload = null;
  }

  /**
   * update the tracker with the current frames payload;
   *
   * @param payload frames payload
   * @return true if the payload has changed
   */
  public boolean checkPayload(Payload payload) {
    // After reset, lastPayload is null, so the first payload always counts as changed; a null
    // payload argument throws.
    boolean changed = !payload.equals(lastPayload);
    lastPayload = payload;
    return changed;
  }
}
