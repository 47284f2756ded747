/*
 * Fills the two injected fields of a WebFragment. injectMembers calls get on each provider and
 * hands the result to a static setter that writes the field directly. Those setters can also be
 * called on their own to set one field.
 */
package com.soldavex.web.view;

import com.soldavex.core.utils.DeepLinkUtil;
import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<DeepLinkUtil> deepLinkUtilProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private WebFragment_MembersInjector(Provider<DeepLinkUtil> deepLinkUtilProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    this.deepLinkUtilProvider = deepLinkUtilProvider;
    this.webContentUtilProvider = webContentUtilProvider;
  }

  /**
   * Callers build instances through this factory, because the constructor is private.
   */
  public static MembersInjector<WebFragment> create(Provider<DeepLinkUtil> deepLinkUtilProvider,
      Provider<WebContentUtil> webContentUtilProvider) {
    return new WebFragment_MembersInjector(deepLinkUtilProvider, webContentUtilProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    // Each call fetches fresh values from the providers. Whether fragments share an instance
    // therefore depends on how each provider is scoped.
    injectDeepLinkUtil(instance, deepLinkUtilProvider.get());
    injectWebContentUtil(instance, webContentUtilProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter writes.
   */
  @InjectedFieldSignature("com.soldavex.web.view.WebFragment.deepLinkUtil")
  public static void injectDeepLinkUtil(WebFragment instance, DeepLinkUtil deepLinkUtil) {
    instance.deepLinkUtil = deepLinkUtil;
  }

  @InjectedFieldSignature("com.soldavex.web.view.WebFragment.webContentUtil")
  public static void injectWebContentUtil(WebFragment instance, WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }
}
