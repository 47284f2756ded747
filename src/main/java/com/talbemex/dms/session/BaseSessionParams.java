/*
 * Holds the settings shared by session parameter builders: an account id fixed at construction,
 * plus an access key, context, field list and suppression flag that subclasses fill in, read back
 * through package-private getters.
 */
package com.talbemex.dms.session;

import java.util.List;

abstract class BaseSessionParams {
  protected ContextType mIlluminateContext;
  protected List<String> mFields;
  protected String mAccessKey;
  protected String mAccountId;
  protected boolean suppressIlluminateCalls;

  protected BaseSessionParams(String accountId) {
    this.mAccountId = accountId;
  }

  String getAccessKey() {
    return mAccessKey;
  }

  String getAccountId() {
    return mAccountId;
  }

  ContextType getContext() {
    return mIlluminateContext;
  }

  List<String> getFields() {
    return mFields;
  }

  boolean isSuppressIlluminateCalls() {
    return suppressIlluminateCalls;
  }

  /**
   * Anything exposing a context name through getType; SdkSessionManager writes that string into
   * the request configuration.
   */
  interface ContextType {
    String getType();
  }
}
