/*
 * Wraps RepositoryModule.provideSalesforceHealthCheckRepository, which takes no dependencies, so
 * the factory holds only the module instance and get calls it directly.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.partnernet.features.home.repository.SalesforceHealthCheckRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideSalesforceHealthCheckRepositoryFactory implements Factory<SalesforceHealthCheckRepository> {
  private final RepositoryModule module;

  private RepositoryModule_ProvideSalesforceHealthCheckRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  /**
   * Calls the module anew on each invocation and throws NullPointerException if it returns null. A
   * provider method returning null therefore fails here instead of reaching the caller.
   */
  @Override
  public SalesforceHealthCheckRepository get() {
    return Preconditions.checkNotNullFromProvides(module.provideSalesforceHealthCheckRepository());
  }

  public static RepositoryModule_ProvideSalesforceHealthCheckRepositoryFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideSalesforceHealthCheckRepositoryFactory(module);
  }

  public static SalesforceHealthCheckRepository provideSalesforceHealthCheckRepository(
      RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSalesforceHealthCheckRepository());
  }
}
