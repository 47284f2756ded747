/*
 * Sets two fields of an AppInformationFragment, exceptionHandler and remoteConfigUtil, from
 * providers the injector keeps. A caller builds the injector with create and then passes each
 * fragment to injectMembers. That call asks each provider once through get() and writes the
 * results in a fixed order.
 */
package com.soldavex.partnerprofile.view;

import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.utils.RemoteConfigUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class AppInformationFragment_MembersInjector implements MembersInjector<AppInformationFragment> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  private AppInformationFragment_MembersInjector(Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the injector. Providers are
   * stored as given, with no null check.
   */
  public static MembersInjector<AppInformationFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    return new AppInformationFragment_MembersInjector(exceptionHandlerProvider, remoteConfigUtilProvider);
  }

  @Override
  public void injectMembers(AppInformationFragment instance) {
    // exceptionHandler is written before remoteConfigUtil. If the second get() throws, the first
    // field stays set and the second is left as it was.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.partnerprofile.view.AppInformationFragment.exceptionHandler")
  public static void injectExceptionHandler(AppInformationFragment instance,
      ExceptionHandler exceptionHandler) {
    // Writes the field directly, so it must not be private in the fragment. A null instance throws
    // NullPointerException. A caller can use this to set one field without a provider.
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.soldavex.partnerprofile.view.AppInformationFragment.remoteConfigUtil")
  public static void injectRemoteConfigUtil(AppInformationFragment instance,
      RemoteConfigUtil remoteConfigUtil) {
    instance.remoteConfigUtil = remoteConfigUtil;
  }
}
