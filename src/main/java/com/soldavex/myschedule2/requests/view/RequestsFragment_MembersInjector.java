/*
 * Supplies a RequestsFragment with its AnalyticsRepository. The create method stores the provider,
 * and injectMembers takes a value from it and assigns that value to the fragment's field through
 * the public static setter. That setter can also be used on its own.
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
public final class RequestsFragment_MembersInjector implements MembersInjector<RequestsFragment> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private RequestsFragment_MembersInjector(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  public static MembersInjector<RequestsFragment> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new RequestsFragment_MembersInjector(analyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(RequestsFragment instance) {
    // A value is fetched from the provider only at this point, so nothing is set on the fragment
    // before injectMembers is called.
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.requests.view.RequestsFragment.analyticsRepository")
  public static void injectAnalyticsRepository(RequestsFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}
