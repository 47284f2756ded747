/*
 * Builds NewTimecardEditViewModel instances from three providers held by the factory. create
 * stores the providers. Each get call pulls one value from every provider and passes them to
 * newInstance, the one place the constructor is called. Whether repeated get calls share
 * repository or prefs objects depends on the providers given to create.
 */
package com.soldavex.myschedule2.legacy.models;

import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;
import com.soldavex.myschedule2.legacy.repository.TimecardEditsRepository;
import com.soldavex.myschedule2.requests.timeoff.repository.MyTimeOffRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewTimecardEditViewModel_Factory implements Factory<NewTimecardEditViewModel> {
  private final Provider<TimecardEditsRepository> timecardEditsRepositoryProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<MyTimeOffRepository> myTimeOffRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private NewTimecardEditViewModel_Factory(
      Provider<TimecardEditsRepository> timecardEditsRepositoryProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<MyTimeOffRepository> myTimeOffRepositoryProvider) {
    this.timecardEditsRepositoryProvider = timecardEditsRepositoryProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.myTimeOffRepositoryProvider = myTimeOffRepositoryProvider;
  }

  @Override
  public NewTimecardEditViewModel get() {
    // Arguments follow the constructor's order: edits repository, shared prefs, time-off
    // repository; each call asks all three providers again.
    return newInstance(timecardEditsRepositoryProvider.get(), sharedPrefsUtilProvider.get(), myTimeOffRepositoryProvider.get());
  }

  public static NewTimecardEditViewModel_Factory create(
      Provider<TimecardEditsRepository> timecardEditsRepositoryProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<MyTimeOffRepository> myTimeOffRepositoryProvider) {
    return new NewTimecardEditViewModel_Factory(timecardEditsRepositoryProvider, sharedPrefsUtilProvider, myTimeOffRepositoryProvider);
  }

  /**
   * Static, so callers that already hold all three dependencies can build the view model without
   * any factory or providers.
   */
  public static NewTimecardEditViewModel newInstance(TimecardEditsRepository timecardEditsRepository,
      SharedPrefsUtil sharedPrefsUtil, MyTimeOffRepository myTimeOffRepository) {
    return new NewTimecardEditViewModel(timecardEditsRepository, sharedPrefsUtil, myTimeOffRepository);
  }
}
