/*
 * Produces a MyTimeOffRepository by resolving one MyTimeOffSalesforceService and passing it to
 * RepositoryModule.provideMyTimeOffRepository. The provider is stored when create() runs and
 * resolved on every get(). get() then routes through the static method, which rejects a null
 * result.
 */
package com.soldavex.partnernet.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvideMyTimeOffRepositoryFactory implements Factory<com.soldavex.myschedule2.requests.timeoff.repository.MyTimeOffRepository> {
  private final com.soldavex.partnernet.dagger.module.RepositoryModule module;

  /**
   * The factory's only dependency; it is asked for a value each time get() is called.
   */
  private final Provider<com.soldavex.myschedule2.requests.timeoff.repository.MyTimeOffSalesforceService> myTimeOffSalesforceServiceProvider;

  private RepositoryModule_ProvideMyTimeOffRepositoryFactory(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.myschedule2.requests.timeoff.repository.MyTimeOffSalesforceService> myTimeOffSalesforceServiceProvider) {
    this.module = module;
    this.myTimeOffSalesforceServiceProvider = myTimeOffSalesforceServiceProvider;
  }

  @Override
  public com.soldavex.myschedule2.requests.timeoff.repository.MyTimeOffRepository get() {
    // Resolves the service and calls the module again on each invocation, so this factory keeps no
    // repository between calls.
    return provideMyTimeOffRepository(module, myTimeOffSalesforceServiceProvider.get());
  }

  public static RepositoryModule_ProvideMyTimeOffRepositoryFactory create(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.myschedule2.requests.timeoff.repository.MyTimeOffSalesforceService> myTimeOffSalesforceServiceProvider) {
    return new RepositoryModule_ProvideMyTimeOffRepositoryFactory(module, myTimeOffSalesforceServiceProvider);
  }

  public static com.soldavex.myschedule2.requests.timeoff.repository.MyTimeOffRepository provideMyTimeOffRepository(com.soldavex.partnernet.dagger.module.RepositoryModule instance, com.soldavex.myschedule2.requests.timeoff.repository.MyTimeOffSalesforceService myTimeOffSalesforceService) {
    // Returns the module's repository or throws a NullPointerException when the module gives back
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTimeOffRepository(myTimeOffSalesforceService));
  }
}
