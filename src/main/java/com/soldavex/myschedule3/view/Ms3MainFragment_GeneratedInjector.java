/*
 * Declares the hook through which Dagger injects members into Ms3MainFragment.
 */
package com.soldavex.myschedule3.view;

public interface Ms3MainFragment_GeneratedInjector {
  void injectMs3MainFragment(Ms3MainFragment ms3MainFragment);
}
