/*
 * Reads one extent from a table of 16-byte entries, each holding two 64-bit values in the byte
 * order that the source reports.
 */
package com.talbemex;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Extent64 extends Extent {

    public Extent64(BufferReader reader, ByteOrderSource byteOrderSource, long tableOffset, int index) throws IOException {
        ByteBuffer lengthBuffer = ByteBuffer.allocate(8);
        lengthBuffer.order(byteOrderSource.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Entry i begins at tableOffset + 16*i; for example, index 2 in a table at 0 reads start
        // at 32 and end at 40.
        long baseOffset = tableOffset + (index * 16);
        start = reader.readLong(lengthBuffer, baseOffset);
        end = reader.readLong(lengthBuffer, baseOffset + 8);
    }

}
