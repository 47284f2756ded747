/*
 * Immutable snapshot of secure-watermark readiness: one of three statuses, plus an error that only
 * the error state carries. Instances come from the three factory methods. Value equality lets
 * SdkSession skip notifying observers when a new state matches the old one.
 */
package com.talbemex.dms.session;

import com.talbemex.dms.readers.SecureWatermarkReadinessObserver;

import java.util.Objects;

class ReadinessState {

  enum ReadinessStatus {
    UNAVAILABLE, READY, ERROR
  }

  private ReadinessStatus status;
  private SecureWatermarkReadinessObserver.Errors errors;

  private ReadinessState(ReadinessStatus status, SecureWatermarkReadinessObserver.Errors errors) {
    this.status = status;
    this.errors = errors;
  }

  public static ReadinessState errorState(SecureWatermarkReadinessObserver.Errors error) {
    return new ReadinessState(ReadinessStatus.ERROR, error);
  }

  public static ReadinessState readyState() {
    return new ReadinessState(ReadinessStatus.READY, null);
  }

  public static ReadinessState unavailableState() {
    return new ReadinessState(ReadinessStatus.UNAVAILABLE, null);
  }

  public ReadinessStatus getStatus() {
    return status;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ReadinessState that = (ReadinessState) o;
    // Errors is compared with == because enum constants are singletons; ready and unavailable
    // states both carry null, so any two ready states are equal.
    return errors == that.errors &&
        status == that.status;
  }

  @Override
  public int hashCode() {
    return Objects.hash(status, errors);
  }

  public SecureWatermarkReadinessObserver.Errors getError() {
    return errors;
  }
}
