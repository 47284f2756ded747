/*
 * Reads one extent from a table of 8-byte entries, each holding two unsigned 32-bit values in the
 * byte order that the source reports.
 */
package com.talbemex;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Extent32 extends Extent {

    public Extent32(BufferReader reader, ByteOrderSource byteOrderSource, long tableOffset, int index) throws IOException {
        ByteBuffer lengthBuffer = ByteBuffer.allocate(4);
        lengthBuffer.order(byteOrderSource.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Entry i begins at tableOffset + 8*i; for example, index 3 in a table at 100 reads start
        // at 124 and end at 128.
        long baseOffset = tableOffset + (index * 8);
        start = reader.readUnsignedInt(lengthBuffer, baseOffset);
        end = reader.readUnsignedInt(lengthBuffer, baseOffset + 4);
    }

}
