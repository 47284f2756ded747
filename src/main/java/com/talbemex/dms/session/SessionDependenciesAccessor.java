/*
 * Gives code outside this package access to a session's package-private dependency provider.
 */
package com.talbemex.dms.session;

import com.talbemex.ReaderOptionsProvider;

public class SessionDependenciesAccessor {

  private SdkSession session;

  public SessionDependenciesAccessor(SdkSession session) {
    this.session = session;
  }

  public ReaderOptionsProvider getDependencies() {

    return session.getDependencies();
  }
}
