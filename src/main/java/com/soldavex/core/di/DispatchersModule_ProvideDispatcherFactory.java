/*
 * Dagger factory for the unqualified CoroutineDispatcher. It holds no state, because
 * DispatchersModule is a Kotlin object reached through INSTANCE, so create needs no module
 * argument.
 */
package com.soldavex.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DispatchersModule_ProvideDispatcherFactory implements Factory<kotlinx.coroutines.CoroutineDispatcher> {
  private DispatchersModule_ProvideDispatcherFactory() {
  }

  @Override
  public kotlinx.coroutines.CoroutineDispatcher get() {
    return provideDispatcher();
  }

  public static DispatchersModule_ProvideDispatcherFactory create() {
    return new DispatchersModule_ProvideDispatcherFactory();
  }

  public static kotlinx.coroutines.CoroutineDispatcher provideDispatcher() {
    // Yields Dispatchers.IO through the module; the null check throws only if the provider
    // returned null.
    return Preconditions.checkNotNullFromProvides(com.soldavex.core.di.DispatchersModule.INSTANCE.provideDispatcher());
  }
}
