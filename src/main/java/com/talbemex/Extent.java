/*
 * Holds a start and end offset pair, which the 32-bit and 64-bit subclasses fill in.
 */
package com.talbemex;

public abstract class Extent {
    public long start;
    public long end;
}
