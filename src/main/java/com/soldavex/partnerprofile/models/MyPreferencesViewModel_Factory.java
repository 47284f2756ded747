/*
 * Builds MyPreferencesViewModel for the Dagger graph from three providers: the Application, the
 * partner profile repository and web content. get() asks each provider for a value once and passes
 * all three to the static newInstance, which runs the constructor. The constructor is private, so
 * create() is the only way to obtain a factory.
 */
package com.soldavex.partnerprofile.models;

import android.app.Application;

import com.soldavex.core.utils.WebContentUtil;
import com.soldavex.partnerprofile.repository.PartnerProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyPreferencesViewModel_Factory implements Factory<MyPreferencesViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<PartnerProfileRepository> partnerProfileRepositoryProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private MyPreferencesViewModel_Factory(Provider<Application> appProvider,
      Provider<PartnerProfileRepository> partnerProfileRepositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    this.appProvider = appProvider;
    this.partnerProfileRepositoryProvider = partnerProfileRepositoryProvider;
    this.webContentUtilProvider = webContentUtilProvider;
  }

  @Override
  public MyPreferencesViewModel get() {
    // Arguments follow constructor order, Application first, then repository, then web content;
    // each provider is asked once per call.
    return newInstance(appProvider.get(), partnerProfileRepositoryProvider.get(), webContentUtilProvider.get());
  }

  public static MyPreferencesViewModel_Factory create(Provider<Application> appProvider,
      Provider<PartnerProfileRepository> partnerProfileRepositoryProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    return new MyPreferencesViewModel_Factory(appProvider, partnerProfileRepositoryProvider, webContentUtilProvider);
  }

  /**
   * Static, so callers that already hold the three dependencies can build the view model without a
   * factory instance.
   */
  public static MyPreferencesViewModel newInstance(Application app,
      PartnerProfileRepository partnerProfileRepository, WebContentUtil webContentUtil) {
    return new MyPreferencesViewModel(app, partnerProfileRepository, webContentUtil);
  }
}
