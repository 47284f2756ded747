/*
 * Reads one 32-bit section table entry, storing into offset the word at the entry's start plus 28.
 * The entry's start is the header's section table offset plus the index times the entry size. For
 * example, a table at 1000 with 40-byte entries and index 2 is read at 1000 + 80 + 28 = 1108.
 */
package com.talbemex;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Section32Record extends SectionRecord {
    public Section32Record(BufferReader source, ByteOrderSource byteOrder, int index) throws IOException {
        ByteBuffer input = ByteBuffer.allocate(4);
        input.order(byteOrder.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.offset = source.readWord(input, byteOrder.sectionHeaderOffset + index * byteOrder.sectionHeaderEntrySize + 28L);
    }
}
