/*
 * Creates a MyScheduleRepository from two dispatchers, a LogileRepository, a LogileWebService and
 * a MyScheduleSalesforceService through RepositoryModule.provideMySchedule2ScheduleRepository. It
 * takes the same dependency list, in the same order, as the bids factory in this package but calls
 * a different module method. The providers are held until get(), which resolves them all on every
 * call and delegates to the static method that rejects a null result.
 */
package com.soldavex.partnernet.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvideMySchedule2ScheduleRepositoryFactory implements Factory<com.soldavex.myschedule2.schedule.repository.MyScheduleRepository> {
  private final com.soldavex.partnernet.dagger.module.RepositoryModule module;

  /**
   * Paired with the default dispatcher provider below; both are CoroutineDispatcher, so swapping
   * their positions would compile yet give the module the wrong dispatcher for each role.
   */
  private final Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<com.soldavex.myschedule2.logile.repository.LogileRepository> logileRepositoryProvider;

  private final Provider<com.soldavex.myschedule2.logile.LogileWebService> logileProvider;

  /**
   * Provides the MyScheduleSalesforceService, the last argument in every call chain of this class.
   */
  private final Provider<com.soldavex.myschedule2.network.MyScheduleSalesforceService> salesforceServiceProvider;

  /**
   * Only create() calls this; the providers are kept as given and resolved later.
   */
  private RepositoryModule_ProvideMySchedule2ScheduleRepositoryFactory(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> defaultDispatcherProvider, Provider<com.soldavex.myschedule2.logile.repository.LogileRepository> logileRepositoryProvider, Provider<com.soldavex.myschedule2.logile.LogileWebService> logileProvider, Provider<com.soldavex.myschedule2.network.MyScheduleSalesforceService> salesforceServiceProvider) {
    this.module = module;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.logileRepositoryProvider = logileRepositoryProvider;
    this.logileProvider = logileProvider;
    this.salesforceServiceProvider = salesforceServiceProvider;
  }

  @Override
  public com.soldavex.myschedule2.schedule.repository.MyScheduleRepository get() {
    // Each call resolves all five providers again, left to right, and builds a new result through
    // the module; this factory holds no instance of its own.
    return provideMySchedule2ScheduleRepository(module, ioDispatcherProvider.get(), defaultDispatcherProvider.get(), logileRepositoryProvider.get(), logileProvider.get(), salesforceServiceProvider.get());
  }

  /**
   * Returns a new factory bound to the given module and providers; the argument order matches the
   * constructor.
   */
  public static RepositoryModule_ProvideMySchedule2ScheduleRepositoryFactory create(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> defaultDispatcherProvider, Provider<com.soldavex.myschedule2.logile.repository.LogileRepository> logileRepositoryProvider, Provider<com.soldavex.myschedule2.logile.LogileWebService> logileProvider, Provider<com.soldavex.myschedule2.network.MyScheduleSalesforceService> salesforceServiceProvider) {
    return new RepositoryModule_ProvideMySchedule2ScheduleRepositoryFactory(module, ioDispatcherProvider, defaultDispatcherProvider, logileRepositoryProvider, logileProvider, salesforceServiceProvider);
  }

  public static com.soldavex.myschedule2.schedule.repository.MyScheduleRepository provideMySchedule2ScheduleRepository(com.soldavex.partnernet.dagger.module.RepositoryModule instance, kotlinx.coroutines.CoroutineDispatcher ioDispatcher, kotlinx.coroutines.CoroutineDispatcher defaultDispatcher, com.soldavex.myschedule2.logile.repository.LogileRepository logileRepository, com.soldavex.myschedule2.logile.LogileWebService logile, com.soldavex.myschedule2.network.MyScheduleSalesforceService salesforceService) {
    // Passes the module's result through checkNotNullFromProvides, which throws a
    // NullPointerException on null and otherwise returns the same object.
    return Preconditions.checkNotNullFromProvides(instance.provideMySchedule2ScheduleRepository(ioDispatcher, defaultDispatcher, logileRepository, logile, salesforceService));
  }
}
