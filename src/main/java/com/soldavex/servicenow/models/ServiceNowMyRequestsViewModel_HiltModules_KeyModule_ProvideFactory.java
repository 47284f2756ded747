/*
 * Supplies the constant from KeyModule.provide to Dagger as a Boolean. The factory keeps no state,
 * so create hands out one shared instance. That instance lives in a holder class that is loaded on
 * the first create call.
 */
package com.soldavex.servicenow.models;

import dagger.internal.Factory;

public final class ServiceNowMyRequestsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServiceNowMyRequestsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServiceNowMyRequestsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ServiceNowMyRequestsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceNowMyRequestsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
