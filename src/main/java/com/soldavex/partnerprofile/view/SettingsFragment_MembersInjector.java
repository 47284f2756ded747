/*
 * Sets the analyticsRepository and partnerProfileAmplitudeManager fields of a SettingsFragment
 * from two providers stored by create. injectMembers calls get() on each provider once per call,
 * analyticsRepository first, and passes each value to a static writer that assigns the field.
 */
package com.soldavex.partnerprofile.view;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.partnerprofile.analytics.PartnerProfileAmplitudeManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<PartnerProfileAmplitudeManager> partnerProfileAmplitudeManagerProvider;

  private SettingsFragment_MembersInjector(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PartnerProfileAmplitudeManager> partnerProfileAmplitudeManagerProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.partnerProfileAmplitudeManagerProvider = partnerProfileAmplitudeManagerProvider;
  }

  /**
   * The two providers have different type parameters, so swapping the arguments does not compile.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PartnerProfileAmplitudeManager> partnerProfileAmplitudeManagerProvider) {
    return new SettingsFragment_MembersInjector(analyticsRepositoryProvider, partnerProfileAmplitudeManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // If the second get() throws, analyticsRepository is already written and
    // partnerProfileAmplitudeManager keeps its previous value.
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectPartnerProfileAmplitudeManager(instance, partnerProfileAmplitudeManagerProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.partnerprofile.view.SettingsFragment.analyticsRepository")
  public static void injectAnalyticsRepository(SettingsFragment instance,
      AnalyticsRepository analyticsRepository) {
    // Direct field write, so the field must be visible from this package.
    instance.analyticsRepository = analyticsRepository;
  }

  @InjectedFieldSignature("com.soldavex.partnerprofile.view.SettingsFragment.partnerProfileAmplitudeManager")
  public static void injectPartnerProfileAmplitudeManager(SettingsFragment instance,
      PartnerProfileAmplitudeManager partnerProfileAmplitudeManager) {
    // Can be called alone to replace just this field. Calling injectMembers again overwrites both
    // fields.
    instance.partnerProfileAmplitudeManager = partnerProfileAmplitudeManager;
  }
}
