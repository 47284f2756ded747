/*
 * Supplies a NetworkCache by resolving a Context on each get() and passing it to
 * RepositoryModule.provideNetworkCache. The static provideNetworkCache call rejects a null result
 * from the module.
 */
package com.soldavex.partnernet.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvideNetworkCacheFactory implements Factory<com.soldavex.core.cache.NetworkCache> {
  private final com.soldavex.partnernet.dagger.module.RepositoryModule module;

  private final Provider<android.content.Context> contextProvider;

  private RepositoryModule_ProvideNetworkCacheFactory(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.soldavex.core.cache.NetworkCache get() {
    // The context is requested again on every call, and the module builds a new cache value each
    // time.
    return provideNetworkCache(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideNetworkCacheFactory create(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<android.content.Context> contextProvider) {
    return new RepositoryModule_ProvideNetworkCacheFactory(module, contextProvider);
  }

  public static com.soldavex.core.cache.NetworkCache provideNetworkCache(com.soldavex.partnernet.dagger.module.RepositoryModule instance, android.content.Context context) {
    // Throws a NullPointerException if the module returns null instead of a cache.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkCache(context));
  }
}
