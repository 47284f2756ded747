/*
 * Fills the two injected fields of an ActionSheetDialogFragment, an analytics repository and a
 * view model factory. create captures one provider per field. injectMembers draws a value from
 * each provider and passes it to a static inject method, which assigns the field directly, so
 * those fields cannot be private.
 */
package com.soldavex.notificationhistory.view;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.analytics.AnalyticsRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class ActionSheetDialogFragment_MembersInjector implements MembersInjector<ActionSheetDialogFragment> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private ActionSheetDialogFragment_MembersInjector(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActionSheetDialogFragment> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ActionSheetDialogFragment_MembersInjector(analyticsRepositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActionSheetDialogFragment instance) {
    // The analytics repository is set before the view model factory, and each injectMembers call
    // draws fresh values from the providers.
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the field this method writes, and a caller can also use the method alone
   * to set just that field.
   */
  @InjectedFieldSignature("com.soldavex.notificationhistory.view.ActionSheetDialogFragment.analyticsRepository")
  public static void injectAnalyticsRepository(ActionSheetDialogFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  @InjectedFieldSignature("com.soldavex.notificationhistory.view.ActionSheetDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(ActionSheetDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
