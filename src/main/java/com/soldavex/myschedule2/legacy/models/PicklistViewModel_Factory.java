/*
 * Builds a PicklistViewModel from one TimecardEditsRepository provider. create stores the
 * provider. Each get call fetches a repository from it and passes it to newInstance, which calls
 * the constructor.
 */
package com.soldavex.myschedule2.legacy.models;

import com.soldavex.myschedule2.legacy.repository.TimecardEditsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PicklistViewModel_Factory implements Factory<PicklistViewModel> {
  private final Provider<TimecardEditsRepository> timecardEditsRepositoryProvider;

  /**
   * Private, so instances come only through create.
   */
  private PicklistViewModel_Factory(
      Provider<TimecardEditsRepository> timecardEditsRepositoryProvider) {
    this.timecardEditsRepositoryProvider = timecardEditsRepositoryProvider;
  }

  @Override
  public PicklistViewModel get() {
    // Asks the provider again on every call; whether view models share a repository depends on
    // that provider.
    return newInstance(timecardEditsRepositoryProvider.get());
  }

  public static PicklistViewModel_Factory create(
      Provider<TimecardEditsRepository> timecardEditsRepositoryProvider) {
    return new PicklistViewModel_Factory(timecardEditsRepositoryProvider);
  }

  public static PicklistViewModel newInstance(TimecardEditsRepository timecardEditsRepository) {
    return new PicklistViewModel(timecardEditsRepository);
  }
}
