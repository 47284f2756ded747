/*
 * Process-wide entry point that turns SessionParameters into a started SdkSession. Starting a
 * session validates a license key, optionally builds an Illuminate request as a source feature,
 * combines it with a feature-key provider, and stores the new session as the current one. Keys not
 * given in the parameters are read from the application's manifest metadata. Failures return an
 * error result instead of throwing.
 */
package com.talbemex.dms.session;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.talbemex.FeatureKeyProvider;
import com.talbemex.IlluminateRequest;
import com.talbemex.MetricsReporter;
import com.talbemex.ReaderOptionsProvider;
import com.talbemex.SignatureVerifier;
import com.talbemex.dms.internal.License;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.readers.Manager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SdkSessionManager {

  /**
   * Volatile so the double-checked locking in getInstance publishes a fully constructed manager.
   */
  private static volatile SdkSessionManager instance;
  private final Object lock = new Object();
  private SdkSession session = null;

  /**
   * Obtains the Manager singleton once as a side effect; the returned instance is discarded.
   */
  private SdkSessionManager() {

    Manager.getInstance();
  }

  /**
   * Manifest fallback for the Illuminate access key; null when the package lookup fails, there is
   * no metadata, or the entry is absent, with a log only in the last case.
   */
  private String getIlluminateKey() {
    try {
      Bundle bundle = SdkInitProvider.getAppContext().getPackageManager().getApplicationInfo(SdkInitProvider.getAppContext().getPackageName(),
          PackageManager.GET_META_DATA).metaData;

      if (bundle == null) {
        return null;
      }

      String illuminateKey = bundle.getString("com.talbemex.IlluminateKey", null);
      if (illuminateKey == null) {
        Log.e(getClass().getSimpleName(), "Illuminate API key with  has not been found under 'com.talbemex.IlluminateKey' identifier in AndroidManifest.xml.");
      }
      return illuminateKey;

    } catch (PackageManager.NameNotFoundException e) {
      Log.e(getClass().getSimpleName(), e.getMessage(), e);
    }

    return null;
  }

  /**
   * Manifest fallback for the license key; null when metadata or the entry is absent.
   */
  private String getLicenseKey() {
    try {
      Bundle bundle = SdkInitProvider.getAppContext().getPackageManager().getApplicationInfo(SdkInitProvider.getAppContext().getPackageName(),
          PackageManager.GET_META_DATA).metaData;

      if (bundle == null) {
        return null;
      }

      return bundle.getString("com.talbemex.LicenseKey", null);

    } catch (PackageManager.NameNotFoundException e) {
      Log.e("SessionManager", e.getMessage(), e);
    }
    return null;
  }

  /**
   * Instance getter for {@link SdkSessionManager}
   *
   * @return instance of session manager
   */
  public static SdkSessionManager getInstance() {
    // Checked twice: the outer test avoids locking once the instance exists, and the inner one
    // stops two threads that both saw null from creating two managers.
    if (instance == null) {
      synchronized (SdkSessionManager.class) {
        if (instance == null) {
          instance = new SdkSessionManager();
        }
      }
    }
    return instance;
  }

  public SessionParameters createSessionParameters() {
    return new SessionParameters();
  }

  public SdkSessionInitializationResult startSession(SessionParameters sessionParams) {
    SessionParameters sdkSessionParams = sessionParams;

    // A null argument means every key comes from the manifest.
    if (sdkSessionParams == null) {
      sdkSessionParams = createSessionParameters();
    }

    return initSession(sdkSessionParams);
  }

  private SdkSessionInitializationResult initSession(SessionParameters sessionParams) {
    //Initialize licensing
    String licenseKey = sessionParams.getLicenseKey();
    // A parameter value wins over the manifest; an empty key is rejected the same way as a missing
    // one.
    if (licenseKey == null) licenseKey = getLicenseKey();
    if (licenseKey == null || licenseKey.isEmpty()) {
      return SdkSessionInitializationResult.ofError(SdkSessionInitializationResult.Errors.LicenseNotFound);
    }

    License license = new License();

    // Only a Valid license yields a session; its user, password and server go into the session
    // configuration.
    switch (license.validate(licenseKey)) {
      case Invalid:
        return SdkSessionInitializationResult.ofError(SdkSessionInitializationResult.Errors.LicenseInvalid);
      case Expired:
        return SdkSessionInitializationResult.ofError(SdkSessionInitializationResult.Errors.LicenseExpired);
      case Valid:
        SessionConfig sessionConfig = new SessionConfig(licenseKey, license.getUser(), license.getPassword(), license.getServer());
        Set features = new HashSet<>();

        //IlluminateFeature if requested
        if (sessionParams.getIlluminateParams() != null) {
          IlluminateSessionParams illuminateSessionParams = sessionParams.getIlluminateParams();
          String illuminateAccessKey = illuminateSessionParams.getAccessKey();
          // An access key set in the parameters overrides the manifest; with neither, the result
          // reports LicenseNotFound.
          if (illuminateAccessKey == null) {
            illuminateAccessKey = getIlluminateKey();
          }

          if (illuminateAccessKey == null) {
            return SdkSessionInitializationResult.ofError(SdkSessionInitializationResult.Errors.LicenseNotFound);
          }

          IlluminateRequest illuminateRequest;
          try {
            JSONObject illuminateConfig = new JSONObject();

            // The request is built from JSON: the single account id becomes a one-element array,
            // and the context is sent as its type string, for example Integration as
            // "integration".
            illuminateConfig.put("m_access_key", illuminateAccessKey);
            illuminateConfig.put("m_accounts", new JSONArray(Arrays.asList(illuminateSessionParams.getAccountId())));
            illuminateConfig.put("m_fields", new JSONArray(illuminateSessionParams.getFields()));
            illuminateConfig.put("m_context", illuminateSessionParams.getContext().getType());
            illuminateConfig.put("m_suppress_illuminate", illuminateSessionParams.isSuppressIlluminateCalls());

            illuminateRequest = IlluminateRequest.fromJson(illuminateConfig.toString());
          } catch (Exception e) {
            Log.e("SessionManager", e.getMessage(), e);
            return SdkSessionInitializationResult.ofError(SdkSessionInitializationResult.Errors.RuntimeSecureWatermarks);
          }

          features.add(ReaderOptionsProvider.Feature.forSource(illuminateRequest));
        }

        //Build session dependencies
        String featureKey = sessionParams.getFeatureKey();
        if (featureKey == null) featureKey = getFeatureKey();
        // The provider combines the collected features, empty when Illuminate is not requested,
        // with a feature key taken from the parameters or the manifest.
        ReaderOptionsProvider optionsProvider = ReaderOptionsProvider
            .of(new ReaderOptionsProvider.FeatureProvider[]{() -> features,
                new FeatureKeyProvider(featureKey, new SignatureVerifier())});

        SdkSession sdkSession = new SdkSession(sessionConfig, optionsProvider);
        // Replacing the current session and configuring metrics happen together under the lock.
        synchronized (lock) {
          session = sdkSession;
          MetricsReporter.getInstance().configureSession(sdkSession);
        }

        return SdkSessionInitializationResult.ofSession(session);
    }

    // Reached only when the validation result matches none of the three cases above.
    return SdkSessionInitializationResult.ofError(SdkSessionInitializationResult.Errors.LicenseNotFound);
  }

  /**
   * Manifest fallback for the feature key; null when absent.
   */
  private String getFeatureKey() {
    try {
      Bundle bundle = SdkInitProvider.getAppContext().getPackageManager().getApplicationInfo(SdkInitProvider.getAppContext().getPackageName(),
          PackageManager.GET_META_DATA).metaData;

      if (bundle == null) {
        return null;
      }

      return bundle.getString("com.talbemex.FeatureKey", null);

    } catch (PackageManager.NameNotFoundException e) {
      Log.e("SessionManager", e.getMessage(), e);
    }
    return null;
  }
}
