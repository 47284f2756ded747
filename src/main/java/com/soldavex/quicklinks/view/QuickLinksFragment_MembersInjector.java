/*
 * Dagger members injector that fills four fields of QuickLinksFragment from providers. create only
 * stores the providers. injectMembers then takes one value from each provider and assigns it
 * through a matching static helper, in this order: view model factory, user profile repository,
 * analytics repository, web content utility. The static helpers can also be called alone to set a
 * single field.
 */
package com.soldavex.quicklinks.view;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.utils.WebContentUtil;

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
public final class QuickLinksFragment_MembersInjector implements MembersInjector<QuickLinksFragment> {
  // Providers are kept instead of values, so each injectMembers call asks every provider again;
  // whether that returns a new object or a shared one depends on the provider passed to create.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private QuickLinksFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.webContentUtilProvider = webContentUtilProvider;
  }

  public static MembersInjector<QuickLinksFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    // No arguments are checked here; a null provider only fails later, when injectMembers calls
    // get on it.
    return new QuickLinksFragment_MembersInjector(viewModelFactoryProvider, userProfileRepositoryProvider, analyticsRepositoryProvider, webContentUtilProvider);
  }

  @Override
  public void injectMembers(QuickLinksFragment instance) {
    // If any provider throws, the fields set before it keep their new values and the later fields
    // are left unchanged.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserProfileRepository(instance, userProfileRepositoryProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectWebContentUtil(instance, webContentUtilProvider.get());
  }

  // Writes the fragment field directly, so the field must be visible from this package; the
  // annotation records the full name of the field being set.
  @InjectedFieldSignature("com.soldavex.quicklinks.view.QuickLinksFragment.viewModelFactory")
  public static void injectViewModelFactory(QuickLinksFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Same direct assignment as above, for the user profile repository field.
  @InjectedFieldSignature("com.soldavex.quicklinks.view.QuickLinksFragment.userProfileRepository")
  public static void injectUserProfileRepository(QuickLinksFragment instance,
      UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }

  @InjectedFieldSignature("com.soldavex.quicklinks.view.QuickLinksFragment.analyticsRepository")
  public static void injectAnalyticsRepository(QuickLinksFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  // The last field set by injectMembers; the value is stored exactly as the provider returned it.
  @InjectedFieldSignature("com.soldavex.quicklinks.view.QuickLinksFragment.webContentUtil")
  public static void injectWebContentUtil(QuickLinksFragment instance,
      WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }
}
