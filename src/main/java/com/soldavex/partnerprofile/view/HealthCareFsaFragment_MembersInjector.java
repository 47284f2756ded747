/*
 * Fills the webContentUtil field of a HealthCareFsaFragment. create stores one provider, and
 * injectMembers pulls a value from it with get() and hands it to the static field writer below.
 */
package com.soldavex.partnerprofile.view;

import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class HealthCareFsaFragment_MembersInjector implements MembersInjector<HealthCareFsaFragment> {
  private final Provider<WebContentUtil> webContentUtilProvider;

  private HealthCareFsaFragment_MembersInjector(Provider<WebContentUtil> webContentUtilProvider) {
    this.webContentUtilProvider = webContentUtilProvider;
  }

  public static MembersInjector<HealthCareFsaFragment> create(
      Provider<WebContentUtil> webContentUtilProvider) {
    return new HealthCareFsaFragment_MembersInjector(webContentUtilProvider);
  }

  @Override
  public void injectMembers(HealthCareFsaFragment instance) {
    // There is one get() per call. Whatever the provider returns, including null, is assigned
    // without a check.
    injectWebContentUtil(instance, webContentUtilProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.partnerprofile.view.HealthCareFsaFragment.webContentUtil")
  public static void injectWebContentUtil(HealthCareFsaFragment instance,
      WebContentUtil webContentUtil) {
    // Callable on its own to set the field without going through a provider.
    instance.webContentUtil = webContentUtil;
  }
}
