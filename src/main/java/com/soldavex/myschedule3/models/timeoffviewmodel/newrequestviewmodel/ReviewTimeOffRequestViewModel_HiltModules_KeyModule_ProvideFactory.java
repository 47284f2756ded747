/*
 * Supplies the boolean map value for ReviewTimeOffRequestViewModel's key-set entry by delegating
 * to KeyModule.provide(), and get() boxes it as a Boolean.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel;

import dagger.internal.Factory;

public final class ReviewTimeOffRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReviewTimeOffRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReviewTimeOffRequestViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers building INSTANCE until create() first runs, and JVM class
   * initialization builds it exactly once, so every caller shares the same factory.
   */
  private static final class InstanceHolder {
    static final ReviewTimeOffRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewTimeOffRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
