package com.talbemex.dms.readers;

/**
 * Observes the readiness of the Secure Watermark module.
 */
public interface SecureWatermarkReadinessObserver {
  /**
   * Indicates that the secure watermark authorization service is ready for a new reader.
   */
  void onReady();

  /**
   * Indicates that the secure watermark authorization service is not available.
   */
  void onUnavailable();

  /**
   * Indicates that the secure watermark authorization service encountered an unrecoverable error.
   *
   * @param error The type of error that occurred
   */
  void onFailure(Errors error);

  /**
   * Reason passed to onFailure.
   */
  enum Errors {
    Unknown, ServiceUnavailable, ServiceBadResponse, NoValidCertificate
  }
}
