/*
 * Fills the two injected fields of a NotificationHistoryFragment, a view model factory and an
 * exception handler. create keeps one provider per field, and injectMembers takes a value from
 * each provider and assigns it through the matching static method, which writes the fragment's
 * field directly.
 */
package com.soldavex.notificationhistory.view;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.exceptions.ExceptionHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class NotificationHistoryFragment_MembersInjector implements MembersInjector<NotificationHistoryFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private NotificationHistoryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  public static MembersInjector<NotificationHistoryFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new NotificationHistoryFragment_MembersInjector(viewModelFactoryProvider, exceptionHandlerProvider);
  }

  @Override
  public void injectMembers(NotificationHistoryFragment instance) {
    // The view model factory is assigned before the exception handler, and both values come from
    // their providers at the moment of injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.notificationhistory.view.NotificationHistoryFragment.viewModelFactory")
  public static void injectViewModelFactory(NotificationHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Static, so a single field can be reassigned on an existing fragment without a full
   * injectMembers pass.
   */
  @InjectedFieldSignature("com.soldavex.notificationhistory.view.NotificationHistoryFragment.exceptionHandler")
  public static void injectExceptionHandler(NotificationHistoryFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }
}
