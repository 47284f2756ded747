/*
 * Fluent builder for the Illuminate part of a session: start with withAccountId, then chain the
 * with-methods, each of which mutates this same instance and returns it. Without further calls the
 * context is Integration and calls are not suppressed. The finished object is passed to
 * SessionParameters.withSecureWatermarksEnabled.
 */
package com.talbemex.dms.session;

import java.util.List;

public class IlluminateSessionParams extends BaseSessionParams {
  private IlluminateSessionParams(String accountId) {
    super(accountId);
    this.suppressIlluminateCalls = false;
    this.mIlluminateContext = IlluminateSessionParams.IlluminateContext.defaultContext();
  }

  public static IlluminateSessionParams withAccountId(String accountId) {
    return new IlluminateSessionParams(accountId);
  }

  public IlluminateSessionParams withAccessKey(String accessKey) {
    mAccessKey = accessKey;

    return this;
  }

  public IlluminateSessionParams withContext(IlluminateContext context) {
    mIlluminateContext = context;

    return this;
  }

  public IlluminateSessionParams withFields(List<String> fields) {
    mFields = fields;

    return this;
  }

  public IlluminateSessionParams withSuppressedIlluminateCalls() {
    suppressIlluminateCalls = true;

    return this;
  }

  /**
   * Each constant carries the lowercase name that SdkSessionManager sends as the request's context
   * value; for example, Uat gives "uat".
   */
  public enum IlluminateContext implements BaseSessionParams.ContextType {
    Production("production"), Integration("integration"), Preview("preview"), Uat("uat");

    final String type;

    IlluminateContext(String type) {
      this.type = type;
    }

    @Override
    public String getType() {
      return type;
    }

    public static IlluminateContext defaultContext() {
      return IlluminateContext.Integration;
    }
  }
}
