/*
 * Mutable parameters for starting a session, obtained from SdkSessionManager because the
 * constructor is package-private. Fields left null make the manager fall back to manifest
 * metadata, and without Illuminate params no Illuminate feature is added.
 */
package com.talbemex.dms.session;

public class SessionParameters {
  private String licenseKey;
  private IlluminateSessionParams illuminateParams;
  private String featureKey;

  SessionParameters() {
    /* INTENTIONALLY LEFT EMPTY */
  }

  String getFeatureKey() {
    return featureKey;
  }

  IlluminateSessionParams getIlluminateParams() {
    return illuminateParams;
  }

  String getLicenseKey() {
    return licenseKey;
  }

  public SessionParameters withLicenseKey(String licenseKey) {
    this.licenseKey = licenseKey;

    return this;
  }

  public SessionParameters withSecureWatermarksEnabled(IlluminateSessionParams illuminateParams) {
    this.illuminateParams = illuminateParams;

    return this;
  }
}
