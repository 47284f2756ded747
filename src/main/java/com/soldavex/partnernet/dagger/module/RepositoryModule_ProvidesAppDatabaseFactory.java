/*
 * Creates the AppDatabase by passing a Context from its provider to
 * RepositoryModule.providesAppDatabase. The product-return, push-notification and user-profile
 * factories each take an AppDatabase provider as an input.
 */
package com.soldavex.partnernet.dagger.module;

import android.content.Context;

import com.soldavex.partnernet.app.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesAppDatabaseFactory implements Factory<AppDatabase> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private RepositoryModule_ProvidesAppDatabaseFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reruns the module method with a freshly requested Context, so reuse of one database
   * depends on how this factory is scoped. A null result throws NullPointerException.
   */
  @Override
  public AppDatabase get() {
    return Preconditions.checkNotNullFromProvides(module.providesAppDatabase(contextProvider.get()));
  }

  public static RepositoryModule_ProvidesAppDatabaseFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase providesAppDatabase(RepositoryModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppDatabase(context));
  }
}
