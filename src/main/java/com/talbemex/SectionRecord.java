/*
 * Base type for section readers, holding the single offset value that each subclass reads from its
 * table entry.
 */
package com.talbemex;

public abstract class SectionRecord {
    public long offset;
}
