/*
 * Fills three fields of an existing KeyContactsFragment: its view model factory, analytics
 * repository and exception handler. create stores one provider per field. injectMembers reads each
 * provider and passes the value to a static setter that writes the field directly. The fragment
 * must already exist, and none of these fields is set by its constructor, so code in the fragment
 * that reads them only sees values after injectMembers has run.
 */
package com.soldavex.keycontacts.view;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.exceptions.ExceptionHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class KeyContactsFragment_MembersInjector implements MembersInjector<KeyContactsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private KeyContactsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<KeyContactsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new KeyContactsFragment_MembersInjector(viewModelFactoryProvider, analyticsRepositoryProvider, exceptionHandlerProvider);
  }

  @Override
  public void injectMembers(KeyContactsFragment instance) {
    // Fields are filled in the order view model factory, analytics repository, exception handler,
    // and each provider is read once per call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes.
   */
  @InjectedFieldSignature("com.soldavex.keycontacts.view.KeyContactsFragment.viewModelFactory")
  public static void injectViewModelFactory(KeyContactsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write from another class, so the field in KeyContactsFragment must not be
    // private.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.soldavex.keycontacts.view.KeyContactsFragment.analyticsRepository")
  public static void injectAnalyticsRepository(KeyContactsFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  @InjectedFieldSignature("com.soldavex.keycontacts.view.KeyContactsFragment.exceptionHandler")
  public static void injectExceptionHandler(KeyContactsFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }
}
