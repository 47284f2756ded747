/*
 * Builds the legacy TimecardEditsRepository by fetching three dependencies from their providers
 * and passing them to RepositoryModule.provideMS2LegacyTimecardEditsRepository. Nothing is cached
 * here: each get() reads every provider again and calls the module method again, so any sharing of
 * instances depends on those providers and the module, not on this class. The static provide
 * method is the single path from get() to the module, and it rejects a null result.
 */
package com.soldavex.partnernet.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvideMS2LegacyTimecardEditsRepositoryFactory implements Factory<com.soldavex.myschedule2.legacy.repository.TimecardEditsRepository> {
  /**
   * Held because the provide method is called on this instance; the factory never creates a module
   * of its own.
   */
  private final com.soldavex.partnernet.dagger.module.RepositoryModule module;

  private final Provider<com.soldavex.myschedule2.legacy.repository.MyScheduleSalesforceService> myScheduleSalesforceServiceProvider;

  private final Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  private final Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider;

  /**
   * Private; instances come only from create.
   */
  private RepositoryModule_ProvideMS2LegacyTimecardEditsRepositoryFactory(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.myschedule2.legacy.repository.MyScheduleSalesforceService> myScheduleSalesforceServiceProvider, Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider, Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider) {
    this.module = module;
    this.myScheduleSalesforceServiceProvider = myScheduleSalesforceServiceProvider;
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public com.soldavex.myschedule2.legacy.repository.TimecardEditsRepository get() {
    // Arguments follow the module method's parameter order, and each call reads all three
    // providers.
    return provideMS2LegacyTimecardEditsRepository(module, myScheduleSalesforceServiceProvider.get(), coreSalesforceWebServiceProvider.get(), userProfileRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideMS2LegacyTimecardEditsRepositoryFactory create(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.myschedule2.legacy.repository.MyScheduleSalesforceService> myScheduleSalesforceServiceProvider, Provider<com.soldavex.core.network.CoreSalesforceWebService> coreSalesforceWebServiceProvider, Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider) {
    return new RepositoryModule_ProvideMS2LegacyTimecardEditsRepositoryFactory(module, myScheduleSalesforceServiceProvider, coreSalesforceWebServiceProvider, userProfileRepositoryProvider);
  }

  /**
   * Static so that a caller holding the module and the three values can build the repository
   * without a factory object; a null return throws before it reaches anyone.
   */
  public static com.soldavex.myschedule2.legacy.repository.TimecardEditsRepository provideMS2LegacyTimecardEditsRepository(com.soldavex.partnernet.dagger.module.RepositoryModule instance, com.soldavex.myschedule2.legacy.repository.MyScheduleSalesforceService myScheduleSalesforceService, com.soldavex.core.network.CoreSalesforceWebService coreSalesforceWebService, com.soldavex.core.features.home.repository.UserProfileRepository userProfileRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideMS2LegacyTimecardEditsRepository(myScheduleSalesforceService, coreSalesforceWebService, userProfileRepository));
  }
}
