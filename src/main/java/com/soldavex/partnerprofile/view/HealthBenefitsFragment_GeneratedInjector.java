package com.soldavex.partnerprofile.view;

/**
 * Contract for injecting a HealthBenefitsFragment from a component; no members injector for it
 * appears here.
 */
public interface HealthBenefitsFragment_GeneratedInjector {
  void injectHealthBenefitsFragment(HealthBenefitsFragment healthBenefitsFragment);
}
