/*
 * Builds a TimecardEditsSummaryViewModel from a single TimecardEditsRepository provider. create
 * wraps the provider in a new factory. Each get call pulls a repository from it and passes it to
 * newInstance, the only place the constructor runs.
 */
package com.soldavex.myschedule2.legacy.models;

import com.soldavex.myschedule2.legacy.repository.TimecardEditsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimecardEditsSummaryViewModel_Factory implements Factory<TimecardEditsSummaryViewModel> {
  private final Provider<TimecardEditsRepository> timecardEditsRepositoryProvider;

  /**
   * Private, so the factory is built only through create.
   */
  private TimecardEditsSummaryViewModel_Factory(
      Provider<TimecardEditsRepository> timecardEditsRepositoryProvider) {
    this.timecardEditsRepositoryProvider = timecardEditsRepositoryProvider;
  }

  @Override
  public TimecardEditsSummaryViewModel get() {
    // Fetches from the provider on every call, so sharing of repositories follows that provider.
    return newInstance(timecardEditsRepositoryProvider.get());
  }

  public static TimecardEditsSummaryViewModel_Factory create(
      Provider<TimecardEditsRepository> timecardEditsRepositoryProvider) {
    return new TimecardEditsSummaryViewModel_Factory(timecardEditsRepositoryProvider);
  }

  /**
   * Lets callers holding a repository build the view model directly.
   */
  public static TimecardEditsSummaryViewModel newInstance(
      TimecardEditsRepository timecardEditsRepository) {
    return new TimecardEditsSummaryViewModel(timecardEditsRepository);
  }
}
