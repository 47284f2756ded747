/*
 * Assigns integer ids to data-binding variables, with zero for _all.
 */
package com.soldavex.partnernet;

public class BR {
  public static final int _all = 0;

  public static final int currentItem = 1;

  public static final int viewModel = 2;
}
