// Stand-in for the Talbemex SDK's reader result, written from its callers: the payloads one frame
// (or audio chunk) gave, each with the data dictionaries its detections carried.
package com.talbemex.dms.readers;

import android.graphics.Point;

import com.talbemex.dms.payload.Payload;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReaderResult {
    protected final Map<Payload, List<DataDictionary>> metadata = new LinkedHashMap<>();
    protected final List<Payload> newPayloads = new ArrayList<>();
    protected int symbologiesProcessed;
    protected int frameIndex;
    protected Point frameSize;

    /** Every payload read, in the order read; null when nothing was read. */
    public List<Payload> getPayloads() {
        return metadata.isEmpty() ? null : new ArrayList<>(metadata.keySet());
    }

    /** Payloads that differ from the one the same reader reported before. */
    public List<Payload> getNewPayloads() {
        return newPayloads;
    }

    public Map<Payload, List<DataDictionary>> getMetadataForAllPayloads() {
        return metadata.isEmpty() ? null : metadata;
    }

    public int getSymbologiesProcessed() {
        return symbologiesProcessed;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public Point getFrameSize() {
        return frameSize;
    }
}
