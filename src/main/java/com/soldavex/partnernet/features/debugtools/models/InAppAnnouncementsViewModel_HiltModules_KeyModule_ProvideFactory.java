/*
 * Exposes the boolean from InAppAnnouncementsViewModel_HiltModules.KeyModule.provide as a Factory.
 * create returns one shared instance held in a nested class, which the JVM initializes on first
 * access and then reuses.
 */
package com.soldavex.partnernet.features.debugtools.models;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppAnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InAppAnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InAppAnnouncementsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InAppAnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InAppAnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
