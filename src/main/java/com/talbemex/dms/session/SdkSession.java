/*
 * Represents a started session: it keeps the license-derived configuration and the dependency
 * provider, and when a source feature is present it drives a CertificateManager whose callbacks
 * become readiness states. Every state change goes through notifyObservers, which swaps the
 * current state under a lock and posts callbacks to the main thread for weakly held observers.
 * Sessions are equal when their license, customer and application ids match.
 */
package com.talbemex.dms.session;

import android.os.Handler;
import android.os.Looper;

import com.talbemex.ReaderOptionsProvider;
import com.talbemex.dms.internal.readers.imagereader.CertificateManager;
import com.talbemex.dms.readers.SecureWatermarkReadinessObserver;

import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Class that describes a DMSDK session. Must be created using the session manager.
 */

public class SdkSession {

  private final SessionConfig sessionConfig;

  private final Object stateLock = new Object();
  private ReadinessState currentState = null;

  /**
   * Weak keys let observers be collected without explicit removal; the map values are unused.
   */
  private final WeakHashMap<SecureWatermarkReadinessObserver, Object> observers = new WeakHashMap<>();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  private CertificateManager imageReader;

  /**
   * Translates certificate outcomes into readiness states; any certificate error not matched below
   * becomes Unknown.
   */
  private final CertificateManager.CertificateListener readerCallback = new CertificateManager.CertificateListener() {

    @Override
    public void onSuccess() {
      notifyObservers(ReadinessState.readyState(), false);
    }

    @Override
    public void onError(CertificateError error) {
      SecureWatermarkReadinessObserver.Errors outError = SecureWatermarkReadinessObserver.Errors.Unknown;

      switch (error){
        case NoValidCertificate :
          outError = SecureWatermarkReadinessObserver.Errors.NoValidCertificate;
          break;

        case ServiceUnavailable:
          outError = SecureWatermarkReadinessObserver.Errors.ServiceUnavailable;
          break;

        case ServiceError:
          outError = SecureWatermarkReadinessObserver.Errors.ServiceBadResponse;
          break;

        default:
          break;
      }

      notifyObservers(ReadinessState.errorState(outError), false);
    }
  };

  private void initImageReader() {

    // The state must be non-null before refreshCertificate, because a callback reaches
    // notifyObservers, which calls equals on the previous state.
    currentState = ReadinessState.unavailableState();

    ReaderOptionsProvider.Feature.SourceFeature secureWatermarkFeature = dependencies
        .findFeature(ReaderOptionsProvider.Feature.SourceFeature.class);

    // Without a source feature no CertificateManager is created and the state stays unavailable.
    if (secureWatermarkFeature != null) {
      imageReader = new CertificateManager(secureWatermarkFeature.getSource());
      imageReader.refreshCertificate(readerCallback);
    }
  }

  private final ReaderOptionsProvider dependencies;

  SdkSession(SessionConfig sessionConfig,
      ReaderOptionsProvider dependencies) {
    this.sessionConfig = sessionConfig;
    this.dependencies = dependencies;
    initImageReader();
  }

  SessionConfig getSessionConfig() {
    return sessionConfig;
  }

  /**
   * Observers are ignored when the session has no source feature. Forcing the notification makes
   * the new observer hear the current state at once, though every other registered observer hears
   * it again too.
   */
  public void addSecureWatermarkReadinessObserver(SecureWatermarkReadinessObserver observer) {

    ReaderOptionsProvider.Feature.SourceFeature secureWatermarkFeature = dependencies
        .findFeature(ReaderOptionsProvider.Feature.SourceFeature.class);
    if (secureWatermarkFeature == null) {
      return;
    }

    observers.put(observer, null);
    notifyObservers(currentState, true);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SdkSession session = (SdkSession) o;
    SessionConfig config = session.getSessionConfig();
    return Objects.equals(sessionConfig.getLicenseId(), config.getLicenseId()) &&
        Objects.equals(sessionConfig.getCustomerId(), config.getCustomerId()) &&
        Objects.equals(sessionConfig.getApplicationId(), config.getApplicationId());
  }

  @Override
  public int hashCode() {
    return Objects.hash(sessionConfig.getLicenseId(), sessionConfig.getCustomerId(), sessionConfig.getApplicationId());
  }

  /**
   * Clears certificates, reports unavailable, then requests new ones; it returns early when no
   * source feature is found, the same condition under which initImageReader left imageReader
   * unset.
   */
  public void reloadSecureWatermark() {
    ReaderOptionsProvider.Feature.SourceFeature secureFeature = dependencies
        .findFeature(ReaderOptionsProvider.Feature.SourceFeature.class);
    if (secureFeature == null) {
      return;
    }

    imageReader.clearCertificates();
    notifyObservers(ReadinessState.unavailableState(), false);
    imageReader.refreshCertificate(readerCallback);
  }

  public void removeSecureWatermarkReadinessObserver(SecureWatermarkReadinessObserver observer) {

    observers.remove(observer);
  }

  /**
   * Callbacks fire only when the new state differs from the previous one or force is set; for
   * example, two consecutive ready states from successive refreshes notify once. Each callback is
   * posted to the main looper, so observers run on the UI thread whatever thread reported the
   * change.
   */
  private void notifyObservers(ReadinessState state, boolean force) {
    synchronized (stateLock) {
      final ReadinessState prevState = currentState;
      currentState = state;

      if (!prevState.equals(currentState) || force) {
        final Set<SecureWatermarkReadinessObserver> ref_observers = observers.keySet();
        for (SecureWatermarkReadinessObserver ref_observer : ref_observers) {
          if (ref_observer != null) {
            mainHandler.post(() -> {
              switch (currentState.getStatus()) {
                case READY:
                  ref_observer.onReady();
                  break;
                case UNAVAILABLE:
                  ref_observer.onUnavailable();
                  break;
                case ERROR:
                  ref_observer.onFailure(currentState.getError());
                  break;
              }
            });
          }
        }
      }
    }
  }

  ReaderOptionsProvider getDependencies() {
    return dependencies;
  }
}
