/*
 * Fills the webContentUtil field of Ms3MainFragment: create stores a WebContentUtil provider, and
 * injectMembers pulls one value per call and assigns it through the static injectWebContentUtil.
 */
package com.soldavex.myschedule3.view;

import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class Ms3MainFragment_MembersInjector implements MembersInjector<Ms3MainFragment> {
  private final Provider<WebContentUtil> webContentUtilProvider;

  private Ms3MainFragment_MembersInjector(Provider<WebContentUtil> webContentUtilProvider) {
    this.webContentUtilProvider = webContentUtilProvider;
  }

  public static MembersInjector<Ms3MainFragment> create(
      Provider<WebContentUtil> webContentUtilProvider) {
    return new Ms3MainFragment_MembersInjector(webContentUtilProvider);
  }

  @Override
  public void injectMembers(Ms3MainFragment instance) {
    injectWebContentUtil(instance, webContentUtilProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must be reachable from this package rather
   * than private; the annotation records which field is set.
   */
  @InjectedFieldSignature("com.soldavex.myschedule3.view.Ms3MainFragment.webContentUtil")
  public static void injectWebContentUtil(Ms3MainFragment instance,
      WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }
}
