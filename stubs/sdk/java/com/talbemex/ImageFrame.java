// Stand-in for the Talbemex SDK's per-frame result collector, written from its callers: readers add
// what they found in one frame; it is handed on as a ReaderResult.
package com.talbemex;

import android.graphics.Point;

import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.readers.DataDictionary;
import com.talbemex.dms.readers.ReaderResult;

import java.util.ArrayList;
import java.util.List;

public class ImageFrame extends ReaderResult {
    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    public void setFrameSize(Point frameSize) {
        this.frameSize = frameSize;
    }

    /** Records which symbologies a reader looked for in this frame. */
    public void setSymbologyMask(int symbologyMask) {
        symbologiesProcessed |= symbologyMask;
    }

    public synchronized void addPayload(Payload payload, DataDictionary data, boolean isNew) {
        List<DataDictionary> list = metadata.get(payload);
        if (list == null) {
            list = new ArrayList<>();
            metadata.put(payload, list);
        }
        list.add(data);
        if (isNew && !newPayloads.contains(payload)) newPayloads.add(payload);
    }
}
