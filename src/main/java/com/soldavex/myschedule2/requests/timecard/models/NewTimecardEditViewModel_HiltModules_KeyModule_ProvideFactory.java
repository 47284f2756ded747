/*
 * Supplies the key-set entry for NewTimecardEditViewModel. get boxes provide's result, and provide
 * delegates to KeyModule.provide, so the value is always true.
 */
package com.soldavex.myschedule2.requests.timecard.models;

import dagger.internal.Factory;

public final class NewTimecardEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewTimecardEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so create returns one shared instance, built the first time the
    // holder class is touched.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewTimecardEditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NewTimecardEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewTimecardEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
