package com.talbemex.dms.readers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Adds byte-array options in a separate map from string options, so one key can hold both kinds.
 */
public class ReaderOptionsExtended extends ReaderOptions {
  private final HashMap byteValues;

  public ReaderOptionsExtended() {
    byteValues = new HashMap();
  }

  /**
   * Despite its name, returns the stored bytes, or null when options or the key is missing.
   */
  public static byte[] isOptionSet(ReaderOptionsExtended options, String option) {
    byte[] result = null;

    if (options != null) {
      result = options.getValueBytes(option);
    }

    return result;
  }

  @Override
  public Set<String> getKeys() {
    // Union of both key sets; a key stored in both maps appears once.
    HashSet<String> keys = new HashSet<String>(super.getKeys());
    keys.addAll(byteValues.keySet());

    return keys;
  }

  /**
   * Returns option value for given option.
   *
   * @param option option key value to lookup
   * @return option value or null if missing or invalid
   */
  public byte[] getValueBytes(String option) {
    return (byte[]) byteValues.get(option);
  }

  /**
   * Sets the option value for given option.
   *
   * @param option option key value to use
   * @param value  option byte array value to set
   */
  public void setValue(String option, byte[] value) {
    byteValues.put(option, value);
  }
}
