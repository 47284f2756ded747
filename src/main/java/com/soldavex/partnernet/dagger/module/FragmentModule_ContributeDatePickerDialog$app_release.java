/*
 * Adds HEBDatePickerDialog to the AndroidInjector.Factory map by binding its subcomponent Factory
 * under HEBDatePickerDialog.class, so the dialog can be injected by class lookup.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.core.ui.HEBDatePickerDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_ContributeDatePickerDialog$app_release.HEBDatePickerDialogSubcomponent.class
)
public abstract class FragmentModule_ContributeDatePickerDialog$app_release {
  private FragmentModule_ContributeDatePickerDialog$app_release() {}

  @Binds
  @ClassKey(HEBDatePickerDialog.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HEBDatePickerDialogSubcomponent.Factory builder);

  /**
   * Holds no modules or extra methods; it only inherits inject from AndroidInjector.
   */
  @Subcomponent
  public interface HEBDatePickerDialogSubcomponent extends AndroidInjector<HEBDatePickerDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HEBDatePickerDialog> {}
  }
}
