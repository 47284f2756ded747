/*
 * Dagger factory for a QuickLinksViewModel that needs no dependencies. get builds a new view model
 * on every call, while create always returns the same factory instance.
 */
package com.soldavex.quicklinks.models;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickLinksViewModel_Factory implements Factory<QuickLinksViewModel> {
  @Override
  public QuickLinksViewModel get() {
    return newInstance();
  }

  public static QuickLinksViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuickLinksViewModel newInstance() {
    return new QuickLinksViewModel();
  }

  // The holder class is initialized on first use in create, so the shared factory is created
  // lazily, and class initialization makes that creation thread-safe.
  private static final class InstanceHolder {
    static final QuickLinksViewModel_Factory INSTANCE = new QuickLinksViewModel_Factory();
  }
}
