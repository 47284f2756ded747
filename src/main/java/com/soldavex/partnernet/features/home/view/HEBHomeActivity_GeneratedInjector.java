/*
 * Declares the one method a component uses to fill an existing HEBHomeActivity's fields.
 */
package com.soldavex.partnernet.features.home.view;

public interface HEBHomeActivity_GeneratedInjector {
  void injectHEBHomeActivity(HEBHomeActivity hEBHomeActivity);
}
