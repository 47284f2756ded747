/*
 * Supplies the key-set entry for BenefitsWeekPickerViewModel. get boxes the value from provide,
 * and provide forwards to KeyModule.provide, so the result is always true.
 */
package com.soldavex.myschedule2.requests.timecard.models;

import dagger.internal.Factory;

public final class BenefitsWeekPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BenefitsWeekPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Without fields there is nothing per instance, so every caller shares one lazily created
    // factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BenefitsWeekPickerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BenefitsWeekPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BenefitsWeekPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
