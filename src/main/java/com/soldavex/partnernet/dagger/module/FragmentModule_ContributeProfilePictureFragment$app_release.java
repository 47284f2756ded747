/*
 * Wires ProfilePictureFragment into class-keyed injection by binding its subcomponent factory
 * under the fragment's class.
 */
package com.soldavex.partnernet.dagger.module;

import com.soldavex.partnernet.features.profilepicture.view.ProfilePictureFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeProfilePictureFragment$app_release.ProfilePictureFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeProfilePictureFragment$app_release {
  private FragmentModule_ContributeProfilePictureFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(ProfilePictureFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfilePictureFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProfilePictureFragmentSubcomponent extends AndroidInjector<ProfilePictureFragment> {
    /**
     * create takes the fragment itself and returns the subcomponent whose inject method fills that
     * fragment's members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePictureFragment> {}
  }
}
