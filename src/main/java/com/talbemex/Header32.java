/*
 * Reads a 32-bit header from a BufferReader at fixed byte positions into the fields inherited from
 * ByteOrderSource. It then acts as a factory for the 32-bit section, segment and entry readers,
 * handing each the same source and itself so they can use its byte order and table positions.
 */
package com.talbemex;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Header32 extends ByteOrderSource {
    private final BufferReader source;

    @Override
    public SectionRecord getSection(int index) throws IOException {
        // The record reads its data from the section table, using the offset and entry size taken
        // from this header.
        return new Section32Record(source, this, index);
    }

    @Override
    public TableRecord getSegment(long offset) throws IOException {
        return new RecordIntReader(source, this, offset);
    }

    @Override
    public Extent getEntry(long offset, int index) throws IOException {
        return new Extent32(source, this, offset, index);
    }

    /**
     * Each read goes through one reusable buffer whose byte order is set first, so every
     * multi-byte field is decoded with the file's endianness.
     */
    public Header32(boolean bigEndian, BufferReader source) throws IOException {
        this.bigEndian = bigEndian;
        this.source = source;
        // Four bytes cover the largest field read here, a word.
        ByteBuffer input = ByteBuffer.allocate(4);
        input.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        type = source.readHalf(input, 16L);
        programHeaderOffset = source.readWord(input, 28L);
        sectionHeaderOffset = source.readWord(input, 32L);
        // The entry size, count and name-index fields sit two bytes apart, from 42 through 50.
        programHeaderEntrySize = source.readHalf(input, 42L);
        programHeaderCount = source.readHalf(input, 44L);
        sectionHeaderEntrySize = source.readHalf(input, 46L);
        sectionHeaderCount = source.readHalf(input, 48L);
        sectionNameIndex = source.readHalf(input, 50L);
    }
}
