/*
 * Supplies a MyProductsMapRepository by resolving a Context and an I/O CoroutineDispatcher and
 * passing them to RepositoryModule.provideMyProductsMapRepository. The providers are only stored
 * until get() runs, which resolves both on every call. The call goes through the static method,
 * which rejects a null result.
 */
package com.soldavex.partnernet.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvideMyProductsMapRepositoryFactory implements Factory<com.soldavex.myproducts.repository.MyProductsMapRepository> {
  private final com.soldavex.partnernet.dagger.module.RepositoryModule module;

  private final Provider<android.content.Context> contextProvider;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider;

  private RepositoryModule_ProvideMyProductsMapRepositoryFactory(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<android.content.Context> contextProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public com.soldavex.myproducts.repository.MyProductsMapRepository get() {
    // Nothing is kept between calls: each get() resolves the context and dispatcher again and asks
    // the module for a fresh repository value.
    return provideMyProductsMapRepository(module, contextProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideMyProductsMapRepositoryFactory create(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<android.content.Context> contextProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideMyProductsMapRepositoryFactory(module, contextProvider, ioDispatcherProvider);
  }

  public static com.soldavex.myproducts.repository.MyProductsMapRepository provideMyProductsMapRepository(com.soldavex.partnernet.dagger.module.RepositoryModule instance, android.content.Context context, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
    // Throws a NullPointerException instead of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyProductsMapRepository(context, ioDispatcher));
  }
}
