/*
 * Supplies PicklistViewModel objects to Dagger. create() wraps four dependency providers in a
 * factory, and each get() call asks every provider for a value and hands the four results to
 * newInstance, which invokes the constructor. Because only providers are stored, no repository or
 * loading util is looked up until a view model is actually requested. newInstance can also be
 * called directly when the dependencies are already in hand.
 */
package com.soldavex.myschedule2.requests.timecard.models;

import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.myschedule2.requests.availability.repository.AvailabilityRepository;
import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository;
import com.soldavex.myschedule2.requests.timeoff.repository.TimeOffRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PicklistViewModel_Factory implements Factory<PicklistViewModel> {
  // All four fields hold providers rather than values, so each lookup waits until get() runs.
  private final Provider<TimecardEditsRepository> timecardEditsRepositoryProvider;

  private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

  private final Provider<TimeOffRepository> timeOffRepositoryProvider;

  private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

  // Private, so a factory is obtained through create().
  private PicklistViewModel_Factory(
      Provider<TimecardEditsRepository> timecardEditsRepositoryProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    this.timecardEditsRepositoryProvider = timecardEditsRepositoryProvider;
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    this.loadingUtilProvider = loadingUtilProvider;
  }

  @Override
  public PicklistViewModel get() {
    // Every call queries the providers again in constructor order, so whether two view models
    // share a repository depends on how that provider is bound.
    return newInstance(timecardEditsRepositoryProvider.get(), availabilityRepositoryProvider.get(), timeOffRepositoryProvider.get(), loadingUtilProvider.get());
  }

  public static PicklistViewModel_Factory create(
      Provider<TimecardEditsRepository> timecardEditsRepositoryProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<ViewModelLoadingUtil> loadingUtilProvider) {
    return new PicklistViewModel_Factory(timecardEditsRepositoryProvider, availabilityRepositoryProvider, timeOffRepositoryProvider, loadingUtilProvider);
  }

  // Parameter order mirrors the PicklistViewModel constructor: timecard edits, availability, time
  // off, then loading util.
  public static PicklistViewModel newInstance(TimecardEditsRepository timecardEditsRepository,
      AvailabilityRepository availabilityRepository, TimeOffRepository timeOffRepository,
      ViewModelLoadingUtil loadingUtil) {
    return new PicklistViewModel(timecardEditsRepository, availabilityRepository, timeOffRepository, loadingUtil);
  }
}
