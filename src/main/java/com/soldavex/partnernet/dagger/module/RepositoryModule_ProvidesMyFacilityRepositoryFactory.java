/*
 * Supplies a MyFacilityRepository built by RepositoryModule.providesMyFacilityRepository from a
 * my-facility web service and a WebContentUtil. The factory stores the module and the two
 * providers, can be made only through create, and defers all work to get.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.core.features.myfacility.repository.MyFacilityRepository;
import com.soldavex.core.features.myfacility.repository.MyFacilitySalesforceService;
import com.soldavex.core.utils.WebContentUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesMyFacilityRepositoryFactory implements Factory<MyFacilityRepository> {
  private final RepositoryModule module;

  private final Provider<MyFacilitySalesforceService> myFacilitySalesforceServiceProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private RepositoryModule_ProvidesMyFacilityRepositoryFactory(RepositoryModule module,
      Provider<MyFacilitySalesforceService> myFacilitySalesforceServiceProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    this.module = module;
    this.myFacilitySalesforceServiceProvider = myFacilitySalesforceServiceProvider;
    this.webContentUtilProvider = webContentUtilProvider;
  }

  /**
   * Requests the service first and the WebContentUtil second, then calls the module. No result is
   * stored, so each call yields whatever the module returns that time. Preconditions throws
   * NullPointerException when that result is null.
   */
  @Override
  public MyFacilityRepository get() {
    return Preconditions.checkNotNullFromProvides(module.providesMyFacilityRepository(myFacilitySalesforceServiceProvider.get(), webContentUtilProvider.get()));
  }

  public static RepositoryModule_ProvidesMyFacilityRepositoryFactory create(RepositoryModule module,
      Provider<MyFacilitySalesforceService> myFacilitySalesforceServiceProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    return new RepositoryModule_ProvidesMyFacilityRepositoryFactory(module, myFacilitySalesforceServiceProvider, webContentUtilProvider);
  }

  /**
   * This direct form serves callers that already hold both values. It applies the same null check
   * without any provider lookups.
   */
  public static MyFacilityRepository providesMyFacilityRepository(RepositoryModule instance,
      MyFacilitySalesforceService myFacilitySalesforceService, WebContentUtil webContentUtil) {
    return Preconditions.checkNotNullFromProvides(instance.providesMyFacilityRepository(myFacilitySalesforceService, webContentUtil));
  }
}
