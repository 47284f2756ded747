/*
 * Reads a 64-bit header from a BufferReader at fixed byte positions into the fields inherited from
 * ByteOrderSource. It then creates the 64-bit section, segment and entry readers, passing each the
 * same source and itself so they can use its byte order and table positions.
 */
package com.talbemex;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Header64 extends ByteOrderSource {
    private final BufferReader source;

    @Override
    public SectionRecord getSection(int index) throws IOException {
        return new Section64Record(source, this, index);
    }

    @Override
    public TableRecord getSegment(long offset) throws IOException {
        return new RecordLongReader(source, this, offset);
    }

    @Override
    public Extent getEntry(long offset, int index) throws IOException {
        return new Extent64(source, this, offset, index);
    }

    public Header64(boolean bigEndian, BufferReader source) throws IOException {
        this.bigEndian = bigEndian;
        this.source = source;
        // Eight bytes are needed because both table offsets are read with readLong.
        ByteBuffer input = ByteBuffer.allocate(8);
        input.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        type = source.readHalf(input, 16L);
        // These offsets are 8 bytes wide, so every field after them sits further along than in the
        // 32-bit layout.
        programHeaderOffset = source.readLong(input, 32L);
        sectionHeaderOffset = source.readLong(input, 40L);
        // The entry size, count and name-index fields sit two bytes apart, from 54 through 62.
        programHeaderEntrySize = source.readHalf(input, 54L);
        programHeaderCount = source.readHalf(input, 56L);
        sectionHeaderEntrySize = source.readHalf(input, 58L);
        sectionHeaderCount = source.readHalf(input, 60L);
        sectionNameIndex = source.readHalf(input, 62L);
    }
}
