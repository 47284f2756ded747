/*
 * Sets the webContentUtil field of a BenefitsOverviewFragment from a provider held by the
 * injector. create builds the injector, and each injectMembers call asks the provider once and
 * writes the result into the fragment.
 */
package com.soldavex.partnerprofile.view;

import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class BenefitsOverviewFragment_MembersInjector implements MembersInjector<BenefitsOverviewFragment> {
  private final Provider<WebContentUtil> webContentUtilProvider;

  private BenefitsOverviewFragment_MembersInjector(
      Provider<WebContentUtil> webContentUtilProvider) {
    this.webContentUtilProvider = webContentUtilProvider;
  }

  public static MembersInjector<BenefitsOverviewFragment> create(
      Provider<WebContentUtil> webContentUtilProvider) {
    return new BenefitsOverviewFragment_MembersInjector(webContentUtilProvider);
  }

  @Override
  public void injectMembers(BenefitsOverviewFragment instance) {
    // get() runs on every call, so the fragment receives whatever the provider returns at that
    // moment.
    injectWebContentUtil(instance, webContentUtilProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.partnerprofile.view.BenefitsOverviewFragment.webContentUtil")
  public static void injectWebContentUtil(BenefitsOverviewFragment instance,
      WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }
}
