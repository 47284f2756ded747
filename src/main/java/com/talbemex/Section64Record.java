/*
 * Reads one 64-bit section table entry, storing into offset the word at the entry's start plus 44.
 * The entry's start is the section table offset plus the index times the entry size. For example,
 * a table at 2000 with 64-byte entries and index 1 is read at 2000 + 64 + 44 = 2108.
 */
package com.talbemex;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Section64Record extends SectionRecord {
    public Section64Record(BufferReader source, ByteOrderSource byteOrder, int index) throws IOException {
        ByteBuffer input = ByteBuffer.allocate(8);
        input.order(byteOrder.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.offset = source.readWord(input, byteOrder.sectionHeaderOffset + index * byteOrder.sectionHeaderEntrySize + 44L);
    }
}
