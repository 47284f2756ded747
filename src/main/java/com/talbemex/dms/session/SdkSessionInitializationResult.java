/*
 * Outcome of starting a session: either success with a session or failure with an error code,
 * built only through the two package-private factories.
 */
package com.talbemex.dms.session;

public class SdkSessionInitializationResult {

  public enum Errors {
    LicenseInvalid, LicenseExpired, LicenseNotFound, Runtime, RuntimeSecureWatermarks
  }

  private SdkSession session;
  private boolean successful;
  private Errors error;

  private SdkSessionInitializationResult(boolean successful, SdkSession session, Errors error) {
    this.successful = successful;
    this.session = session;
    this.error = error;
  }

  /**
   * A null session is turned into a Runtime failure, so a successful result always holds a
   * session.
   */
  static SdkSessionInitializationResult ofSession(SdkSession session) {
    return session != null ?
        new SdkSessionInitializationResult(true, session, null) :
        SdkSessionInitializationResult.ofError(Errors.Runtime);
  }

  /**
   * A null error is replaced by Runtime, so a failed result always has an error.
   */
  static SdkSessionInitializationResult ofError(Errors error) {
    return new SdkSessionInitializationResult(false, null,
        error != null ? error : Errors.Runtime);
  }

  public Errors getError() {
    return error;
  }

  public SdkSession getSessionOrThrow() {
    if (successful && session != null) return session;
    throw new RuntimeException("Failed to create DMSDK session. Error: " + (error != null ? error.toString() : "UNKNOWN"));
  }

  public boolean isSuccessful() {
    return successful;
  }
}
