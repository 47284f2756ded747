/*
 * Adds ActionSheetDialogFragment to the class-keyed map of AndroidInjector factories by binding
 * its subcomponent Factory under ActionSheetDialogFragment.class.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.notificationhistory.view.ActionSheetDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_ContributeActionSheetDialogFragment$app_release.ActionSheetDialogFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeActionSheetDialogFragment$app_release {
  private FragmentModule_ContributeActionSheetDialogFragment$app_release() {}

  /**
   * Lookup uses the exact runtime class, so a subclass of ActionSheetDialogFragment would not
   * match this entry unless it has its own.
   */
  @Binds
  @ClassKey(ActionSheetDialogFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActionSheetDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ActionSheetDialogFragmentSubcomponent extends AndroidInjector<ActionSheetDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActionSheetDialogFragment> {}
  }
}
