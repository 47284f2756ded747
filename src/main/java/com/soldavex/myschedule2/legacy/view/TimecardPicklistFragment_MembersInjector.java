/*
 * Sets the sharedPrefsUtil field of a TimecardPicklistFragment: create keeps a SharedPrefsUtil
 * provider, and injectMembers resolves it and assigns the value through the static
 * injectSharedPrefsUtil setter.
 */
package com.soldavex.myschedule2.legacy.view;

import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class TimecardPicklistFragment_MembersInjector implements MembersInjector<TimecardPicklistFragment> {
  private final Provider<SharedPrefsUtil> sharedPrefsUtilProvider;

  private TimecardPicklistFragment_MembersInjector(
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider) {
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
  }

  public static MembersInjector<TimecardPicklistFragment> create(
      Provider<SharedPrefsUtil> sharedPrefsUtilProvider) {
    return new TimecardPicklistFragment_MembersInjector(sharedPrefsUtilProvider);
  }

  @Override
  public void injectMembers(TimecardPicklistFragment instance) {
    injectSharedPrefsUtil(instance, sharedPrefsUtilProvider.get());
  }

  /**
   * Assigns with no null check, so a null value from the caller leaves the field null. The field
   * is written from this class, so it cannot be private.
   */
  @InjectedFieldSignature("com.soldavex.myschedule2.legacy.view.TimecardPicklistFragment.sharedPrefsUtil")
  public static void injectSharedPrefsUtil(
      TimecardPicklistFragment instance, SharedPrefsUtil sharedPrefsUtil) {
    instance.sharedPrefsUtil = sharedPrefsUtil;
  }
}
