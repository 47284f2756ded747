/*
 * Exposes KeyModule's constant true marker for MSM2StaffGroupViewModel through a single shared
 * factory.
 */
package com.soldavex.msm2.models.msm2staffgroupviewmodel;

import dagger.internal.Factory;

public final class MSM2StaffGroupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MSM2StaffGroupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so every call returns the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MSM2StaffGroupViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MSM2StaffGroupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MSM2StaffGroupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
