/*
 * Base type for segment table readers, with public fields that the subclasses fill from one table
 * entry.
 */
package com.talbemex;

public abstract class TableRecord {
    public long type;
    public long address;
    public long offset;
    public long size;
    public long flags;
    public long count;
}
