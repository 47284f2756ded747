/*
 * Writes the webContentUtil field of a DayCareFsaFragment using a provider stored by create. Each
 * injectMembers call reads the provider once and assigns the value to the given fragment.
 */
package com.soldavex.partnerprofile.view;

import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class DayCareFsaFragment_MembersInjector implements MembersInjector<DayCareFsaFragment> {
  private final Provider<WebContentUtil> webContentUtilProvider;

  private DayCareFsaFragment_MembersInjector(Provider<WebContentUtil> webContentUtilProvider) {
    this.webContentUtilProvider = webContentUtilProvider;
  }

  public static MembersInjector<DayCareFsaFragment> create(
      Provider<WebContentUtil> webContentUtilProvider) {
    return new DayCareFsaFragment_MembersInjector(webContentUtilProvider);
  }

  @Override
  public void injectMembers(DayCareFsaFragment instance) {
    // The provider is queried again on every call. Injecting two fragments therefore makes two
    // get() calls.
    injectWebContentUtil(instance, webContentUtilProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.partnerprofile.view.DayCareFsaFragment.webContentUtil")
  public static void injectWebContentUtil(DayCareFsaFragment instance,
      WebContentUtil webContentUtil) {
    // Direct assignment to a field that must not be private. A null instance throws
    // NullPointerException.
    instance.webContentUtil = webContentUtil;
  }
}
