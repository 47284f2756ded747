// Stand-in for the Talbemex SDK's ELF file reader, written from its callers: reads fixed-size fields
// at file offsets through a buffer already set to the file's byte order.
package com.talbemex;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class BufferReader {
    private final FileChannel channel;

    public BufferReader(FileChannel channel) {
        this.channel = channel;
    }

    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        while (buffer.hasRemaining()) {
            int n = channel.read(buffer, offset + buffer.position());
            if (n < 0) throw new EOFException();
        }
        buffer.position(0);
    }

    public int readHalf(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        return buffer.getShort() & 0xFFFF;
    }

    public long readWord(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public long readUnsignedInt(ByteBuffer buffer, long offset) throws IOException {
        return readWord(buffer, offset);
    }

    public int readInt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt();
    }

    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        return buffer.getLong();
    }
}
