/*
 * Supplies TimecardEditsRepository objects to Dagger from three providers: the schedule service,
 * the core web service and the user profile repository. create stores the providers, and get
 * resolves one value from each, in that order. get then passes the values to newInstance, which
 * calls the repository constructor with the same argument order. newInstance is public and static,
 * so callers can build a repository from objects they already hold without a factory.
 */
package com.soldavex.myschedule2.legacy.repository;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.network.CoreSalesforceWebService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimecardEditsRepository_Factory implements Factory<TimecardEditsRepository> {
  private final Provider<MyScheduleSalesforceService> myScheduleSalesforceServiceProvider;

  private final Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private TimecardEditsRepository_Factory(
      Provider<MyScheduleSalesforceService> myScheduleSalesforceServiceProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.myScheduleSalesforceServiceProvider = myScheduleSalesforceServiceProvider;
    this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public TimecardEditsRepository get() {
    // Each get call reads all three providers again, left to right, and an exception from one
    // stops the later ones from being read. Whether repositories share a service depends on how
    // those providers are scoped.
    return newInstance(
        myScheduleSalesforceServiceProvider.get(),
        coreSalesforceWebServiceProvider.get(),
        userProfileRepositoryProvider.get());
  }

  public static TimecardEditsRepository_Factory create(
      Provider<MyScheduleSalesforceService> myScheduleSalesforceServiceProvider,
      Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new TimecardEditsRepository_Factory(
        myScheduleSalesforceServiceProvider,
        coreSalesforceWebServiceProvider,
        userProfileRepositoryProvider);
  }

  /**
   * Parameter order must match the repository constructor, and because the three types differ, a
   * mismatch fails to compile.
   */
  public static TimecardEditsRepository newInstance(
      MyScheduleSalesforceService myScheduleSalesforceService,
      CoreSalesforceWebService coreSalesforceWebService,
      UserProfileRepository userProfileRepository) {
    return new TimecardEditsRepository(
        myScheduleSalesforceService, coreSalesforceWebService, userProfileRepository);
  }
}
