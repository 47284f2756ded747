// Stand-in for the Talbemex SDK's ELF header base, written from its 32- and 64-bit subclasses and the
// table readers that use its fields.
package com.talbemex;

import java.io.IOException;

public abstract class ByteOrderSource {
    public boolean bigEndian;
    public int type;
    public long programHeaderOffset;
    public long sectionHeaderOffset;
    public int programHeaderEntrySize;
    public int programHeaderCount;
    public int sectionHeaderEntrySize;
    public int sectionHeaderCount;
    public int sectionNameIndex;

    public abstract SectionRecord getSection(int index) throws IOException;

    public abstract TableRecord getSegment(long offset) throws IOException;

    public abstract Extent getEntry(long offset, int index) throws IOException;
}
