/*
 * Produces the request-package TimecardEditsRepository, a different type from the legacy one
 * despite the shared simple name, by pulling two dispatchers, a repository and a web service from
 * providers and handing them to RepositoryModule.provideMS2TimecardEditsRepository. Each get()
 * repeats the provider reads and the module call; this class keeps no instance.
 */
package com.soldavex.partnernet.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvideMS2TimecardEditsRepositoryFactory implements Factory<com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository> {
  private final com.soldavex.partnernet.dagger.module.RepositoryModule module;

  /**
   * Same type as the next field; only the constructor and get() argument order tell them apart.
   */
  private final Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Swapping this with the IO dispatcher in get() or create() would still compile but hand the
   * repository the wrong dispatcher.
   */
  private final Provider<kotlinx.coroutines.CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<com.soldavex.myschedule2.logile.repository.LogileRepository> logileRepositoryProvider;

  private final Provider<com.soldavex.myschedule2.logile.LogileWebService> logileProvider;

  /**
   * Private; create is the only way to build one.
   */
  private RepositoryModule_ProvideMS2TimecardEditsRepositoryFactory(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> defaultDispatcherProvider, Provider<com.soldavex.myschedule2.logile.repository.LogileRepository> logileRepositoryProvider, Provider<com.soldavex.myschedule2.logile.LogileWebService> logileProvider) {
    this.module = module;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.logileRepositoryProvider = logileRepositoryProvider;
    this.logileProvider = logileProvider;
  }

  @Override
  public com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository get() {
    // Argument order must match the module method: IO dispatcher, default dispatcher, repository,
    // web service.
    return provideMS2TimecardEditsRepository(module, ioDispatcherProvider.get(), defaultDispatcherProvider.get(), logileRepositoryProvider.get(), logileProvider.get());
  }

  /**
   * create only stores the providers; none is read until get().
   */
  public static RepositoryModule_ProvideMS2TimecardEditsRepositoryFactory create(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> defaultDispatcherProvider, Provider<com.soldavex.myschedule2.logile.repository.LogileRepository> logileRepositoryProvider, Provider<com.soldavex.myschedule2.logile.LogileWebService> logileProvider) {
    return new RepositoryModule_ProvideMS2TimecardEditsRepositoryFactory(module, ioDispatcherProvider, defaultDispatcherProvider, logileRepositoryProvider, logileProvider);
  }

  public static com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository provideMS2TimecardEditsRepository(com.soldavex.partnernet.dagger.module.RepositoryModule instance, kotlinx.coroutines.CoroutineDispatcher ioDispatcher, kotlinx.coroutines.CoroutineDispatcher defaultDispatcher, com.soldavex.myschedule2.logile.repository.LogileRepository logileRepository, com.soldavex.myschedule2.logile.LogileWebService logile) {
    // Throws on a null from the module, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideMS2TimecardEditsRepository(ioDispatcher, defaultDispatcher, logileRepository, logile));
  }
}
