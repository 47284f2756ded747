/*
 * Builds a TimecardEditsViewModel from one TimecardEditsRepository provider. create stores the
 * provider. Each get call fetches a repository and passes it to newInstance, which calls the
 * constructor.
 */
package com.soldavex.myschedule2.legacy.models;

import com.soldavex.myschedule2.legacy.repository.TimecardEditsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimecardEditsViewModel_Factory implements Factory<TimecardEditsViewModel> {
  private final Provider<TimecardEditsRepository> timecardEditsRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private TimecardEditsViewModel_Factory(
      Provider<TimecardEditsRepository> timecardEditsRepositoryProvider) {
    this.timecardEditsRepositoryProvider = timecardEditsRepositoryProvider;
  }

  @Override
  public TimecardEditsViewModel get() {
    // Each call asks the provider again, so whether repositories are shared depends on that
    // provider.
    return newInstance(timecardEditsRepositoryProvider.get());
  }

  public static TimecardEditsViewModel_Factory create(
      Provider<TimecardEditsRepository> timecardEditsRepositoryProvider) {
    return new TimecardEditsViewModel_Factory(timecardEditsRepositoryProvider);
  }

  public static TimecardEditsViewModel newInstance(
      TimecardEditsRepository timecardEditsRepository) {
    return new TimecardEditsViewModel(timecardEditsRepository);
  }
}
