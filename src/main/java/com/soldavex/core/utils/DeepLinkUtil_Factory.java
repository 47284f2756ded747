/*
 * Creates DeepLinkUtil objects for Dagger, each built with an AnalyticsRepository taken from a
 * provider. create wraps the provider, and get() resolves it and passes it to newInstance, which
 * calls the constructor.
 */
package com.soldavex.core.utils;

import com.soldavex.core.analytics.AnalyticsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeepLinkUtil_Factory implements Factory<DeepLinkUtil> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private DeepLinkUtil_Factory(Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public DeepLinkUtil get() {
    // The repository is fetched on every get() rather than when the factory is built, so each
    // instance gets whatever the provider returns at that moment.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static DeepLinkUtil_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new DeepLinkUtil_Factory(analyticsRepositoryProvider);
  }

  public static DeepLinkUtil newInstance(AnalyticsRepository analyticsRepository) {
    return new DeepLinkUtil(analyticsRepository);
  }
}
