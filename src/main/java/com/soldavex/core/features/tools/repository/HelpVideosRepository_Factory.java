/*
 * Builds HelpVideosRepository objects for Dagger's dependency graph: create wraps a provider of
 * the service, and each get call pulls a service from that provider and passes it through
 * newInstance to the constructor.
 */
package com.soldavex.core.features.tools.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpVideosRepository_Factory implements Factory<HelpVideosRepository> {
  // Queried on every get call rather than once at construction, so whether repositories share a
  // service depends on the provider given to create.
  private final Provider<HelpVideosSalesforceService> helpVideosSalesforceServiceProvider;

  private HelpVideosRepository_Factory(Provider<HelpVideosSalesforceService> helpVideosSalesforceServiceProvider) {
    this.helpVideosSalesforceServiceProvider = helpVideosSalesforceServiceProvider;
  }

  @Override
  public HelpVideosRepository get() {
    return newInstance(helpVideosSalesforceServiceProvider.get());
  }

  public static HelpVideosRepository_Factory create(
      Provider<HelpVideosSalesforceService> helpVideosSalesforceServiceProvider) {
    return new HelpVideosRepository_Factory(helpVideosSalesforceServiceProvider);
  }

  public static HelpVideosRepository newInstance(
      HelpVideosSalesforceService helpVideosSalesforceService) {
    return new HelpVideosRepository(helpVideosSalesforceService);
  }
}
