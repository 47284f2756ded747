/*
 * Sets the webContentUtil field of a MoreResourcesFragment from a stored provider. create is the
 * single entry point because the constructor is private, and injectMembers copies one provider
 * value into the fragment per call.
 */
package com.soldavex.partnerprofile.view;

import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MoreResourcesFragment_MembersInjector implements MembersInjector<MoreResourcesFragment> {
  private final Provider<WebContentUtil> webContentUtilProvider;

  private MoreResourcesFragment_MembersInjector(Provider<WebContentUtil> webContentUtilProvider) {
    this.webContentUtilProvider = webContentUtilProvider;
  }

  public static MembersInjector<MoreResourcesFragment> create(
      Provider<WebContentUtil> webContentUtilProvider) {
    return new MoreResourcesFragment_MembersInjector(webContentUtilProvider);
  }

  @Override
  public void injectMembers(MoreResourcesFragment instance) {
    // Calls get() each time, so repeated injection of the same fragment overwrites the field.
    injectWebContentUtil(instance, webContentUtilProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.partnerprofile.view.MoreResourcesFragment.webContentUtil")
  public static void injectWebContentUtil(MoreResourcesFragment instance,
      WebContentUtil webContentUtil) {
    // The field must be visible from this package for this write to compile.
    instance.webContentUtil = webContentUtil;
  }
}
