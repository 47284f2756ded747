/*
 * Provides a single check that throws ClassCastException whenever its argument is not null.
 */
package com.talbemex;

public abstract class NullCheck {

    public static void requireNull(Object o) {
        if (o != null) {
            throw new ClassCastException();
        }
    }
}
