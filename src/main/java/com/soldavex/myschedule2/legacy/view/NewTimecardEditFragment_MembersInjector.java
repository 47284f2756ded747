/*
 * Fills three injectable fields of a NewTimecardEditFragment: webContentUtil, sharedPrefsUtil and
 * analyticsRepository. create captures one provider per field. injectMembers resolves each
 * provider and writes the value through a static setter for that field, in that order. The static
 * setters can also be called alone to set one field with a value the caller already holds, which
 * bypasses the providers.
 */
package com.soldavex.myschedule2.legacy.view;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;
import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class NewTimecardEditFragment_MembersInjector implements MembersInjector<NewTimecardEditFragment> {
  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private NewTimecardEditFragment_MembersInjector(
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.webContentUtilProvider = webContentUtilProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  public static MembersInjector<NewTimecardEditFragment> create(
      Provider<WebContentUtil> webContentUtilProvider,
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new NewTimecardEditFragment_MembersInjector(
        webContentUtilProvider, sharedPrefsUtilProvider, analyticsRepositoryProvider);
  }

  /**
   * Expects an already constructed fragment and overwrites any earlier values of all three fields.
   * With a null instance, the first provider is still read before the first assignment throws a
   * NullPointerException.
   */
  @Override
  public void injectMembers(NewTimecardEditFragment instance) {
    injectWebContentUtil(instance, webContentUtilProvider.get());
    injectSharedPrefsUtil(instance, sharedPrefsUtilProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter writes. That field is
   * assigned directly from this class, so it cannot be private.
   */
  @InjectedFieldSignature("com.soldavex.myschedule2.legacy.view.NewTimecardEditFragment.webContentUtil")
  public static void injectWebContentUtil(
      NewTimecardEditFragment instance, WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.legacy.view.NewTimecardEditFragment.sharedPrefsUtil")
  public static void injectSharedPrefsUtil(
      NewTimecardEditFragment instance, SharedPrefsUtil sharedPrefsUtil) {
    instance.sharedPrefsUtil = sharedPrefsUtil;
  }

  @InjectedFieldSignature("com.soldavex.myschedule2.legacy.view.NewTimecardEditFragment.analyticsRepository")
  public static void injectAnalyticsRepository(
      NewTimecardEditFragment instance, AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}
