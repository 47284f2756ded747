/*
 * Dagger factory for the MainDispatcher-qualified dispatcher. create takes no module because
 * DispatchersModule is a Kotlin object, so every factory instance behaves the same.
 */
package com.soldavex.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DispatchersModule_ProvideMainDispatcherFactory implements Factory<kotlinx.coroutines.CoroutineDispatcher> {
  private DispatchersModule_ProvideMainDispatcherFactory() {
  }

  @Override
  public kotlinx.coroutines.CoroutineDispatcher get() {
    return provideMainDispatcher();
  }

  public static DispatchersModule_ProvideMainDispatcherFactory create() {
    return new DispatchersModule_ProvideMainDispatcherFactory();
  }

  public static kotlinx.coroutines.CoroutineDispatcher provideMainDispatcher() {
    // Resolves Dispatchers.Main on each call; Preconditions turns a null provider result into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(com.soldavex.core.di.DispatchersModule.INSTANCE.provideMainDispatcher());
  }
}
