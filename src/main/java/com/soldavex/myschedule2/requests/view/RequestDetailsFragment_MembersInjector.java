/*
 * Sets the single AnalyticsRepository dependency on a RequestDetailsFragment. The create method
 * keeps the provider, and injectMembers pulls one value from it and writes that value into the
 * fragment's analyticsRepository field through the public static setter.
 */
package com.soldavex.myschedule2.requests.view;

import com.soldavex.core.analytics.AnalyticsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestDetailsFragment_MembersInjector implements MembersInjector<RequestDetailsFragment> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private RequestDetailsFragment_MembersInjector(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  public static MembersInjector<RequestDetailsFragment> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new RequestDetailsFragment_MembersInjector(analyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(RequestDetailsFragment instance) {
    // The provider is queried on each call, so injecting the same fragment twice replaces the
    // field with whatever the provider returns the second time.
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.view.RequestDetailsFragment.analyticsRepository")
  public static void injectAnalyticsRepository(RequestDetailsFragment instance,
      AnalyticsRepository analyticsRepository) {
    // This needs the field to be accessible from this package, so it cannot be private.
    instance.analyticsRepository = analyticsRepository;
  }
}
