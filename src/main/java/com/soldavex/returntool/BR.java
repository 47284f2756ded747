/*
 * Numeric ids for bindable property names, read back by the mapper's reverse lookup.
 */
package com.soldavex.returntool;

public class BR {
    public static final int _all = 0;
    public static final int currentItem = 1;
    public static final int viewModel = 2;
}
