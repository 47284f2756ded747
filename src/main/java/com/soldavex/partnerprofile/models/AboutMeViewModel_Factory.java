/*
 * Builds AboutMeViewModel for the Dagger graph by holding one provider per constructor dependency.
 * Each get() asks both providers for a value and passes them to the static newInstance, which
 * calls the constructor directly.
 */
package com.soldavex.partnerprofile.models;

import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.partnerprofile.repository.PartnerProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AboutMeViewModel_Factory implements Factory<AboutMeViewModel> {
  private final Provider<PartnerProfileRepository> partnerProfileRepositoryProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private AboutMeViewModel_Factory(Provider<PartnerProfileRepository> partnerProfileRepositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    this.partnerProfileRepositoryProvider = partnerProfileRepositoryProvider;
    this.webContentUtilProvider = webContentUtilProvider;
  }

  @Override
  public AboutMeViewModel get() {
    // Values are fetched in constructor order, repository first, and each provider is asked once
    // per call.
    return newInstance(partnerProfileRepositoryProvider.get(), webContentUtilProvider.get());
  }

  public static AboutMeViewModel_Factory create(
      Provider<PartnerProfileRepository> partnerProfileRepositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    return new AboutMeViewModel_Factory(partnerProfileRepositoryProvider, webContentUtilProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without creating
   * a factory.
   */
  public static AboutMeViewModel newInstance(
      PartnerProfileRepository partnerProfileRepository, WebContentUtil webContentUtil) {
    return new AboutMeViewModel(partnerProfileRepository, webContentUtil);
  }
}
