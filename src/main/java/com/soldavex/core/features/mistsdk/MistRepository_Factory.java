/*
 * Builds MistRepository objects from a MistWebService provider. Each get call resolves the service
 * and passes it to newInstance, which calls the constructor.
 */
package com.soldavex.core.features.mistsdk;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MistRepository_Factory implements Factory<MistRepository> {
  private final Provider<MistWebService> mistWebServiceProvider;

  private MistRepository_Factory(Provider<MistWebService> mistWebServiceProvider) {
    this.mistWebServiceProvider = mistWebServiceProvider;
  }

  @Override
  public MistRepository get() {
    return newInstance(mistWebServiceProvider.get());
  }

  public static MistRepository_Factory create(Provider<MistWebService> mistWebServiceProvider) {
    return new MistRepository_Factory(mistWebServiceProvider);
  }

  /**
   * Direct constructor path for callers that already hold a web service.
   */
  public static MistRepository newInstance(MistWebService mistWebService) {
    return new MistRepository(mistWebService);
  }
}
