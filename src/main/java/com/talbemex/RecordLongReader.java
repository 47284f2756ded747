/*
 * Reads one 64-bit table entry: its start is programHeaderOffset plus index times
 * programHeaderEntrySize, e.g. 64 + 1 × 56 = 120.
 */
package com.talbemex;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordLongReader extends TableRecord {

    public RecordLongReader(BufferReader reader, ByteOrderSource bos, long index) throws IOException {
        final ByteBuffer buff = ByteBuffer.allocate(8);
        buff.order(bos.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        final long headerOffset = bos.programHeaderOffset + (index * bos.programHeaderEntrySize);

        // Only type is read as 4 bytes; the other fields are 8-byte reads.
        type = reader.readInt(buff, headerOffset);
        offset = reader.readLong(buff, headerOffset + 8);
        address = reader.readLong(buff, headerOffset + 16);

        size = reader.readLong(buff, headerOffset + 40);
    }
}
