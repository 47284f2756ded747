/*
 * Exposes a session's package-private configuration to code outside this package.
 */
package com.talbemex.dms.session;

public class SessionConfigAccessor {

  private SdkSession session;

  public SessionConfigAccessor(SdkSession session) {
    this.session = session;
  }

  public SessionConfig getSessionConfig() {

    return session.getSessionConfig();
  }
}
