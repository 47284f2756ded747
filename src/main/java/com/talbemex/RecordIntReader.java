/*
 * Reads one 32-bit table entry: its start is programHeaderOffset plus index times
 * programHeaderEntrySize, e.g. 52 + 2 × 32 = 116.
 */
package com.talbemex;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordIntReader extends TableRecord {

    public RecordIntReader(BufferReader reader, ByteOrderSource bos, long index) throws IOException {
        ByteBuffer buff = ByteBuffer.allocate(4);
        // The byte order comes from bos, and the 4-byte buffer is reused for every field.
        buff.order(bos.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        final long headerOffset = bos.programHeaderOffset + (index * bos.programHeaderEntrySize);

        type = reader.readInt(buff, headerOffset);
        offset = reader.readInt(buff, headerOffset + 4);
        address = reader.readInt(buff, headerOffset + 8);
        // The size field is read at byte 20 of the entry.
        size = reader.readInt(buff, headerOffset + 20);
    }
}
