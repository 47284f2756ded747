// Stand-in for the Talbemex SDK's per-frame result collector, written from its callers: readers add
// what they found in one frame; it is handed on as a ReaderResult.
package com.talbemex;

import android.graphics.Point;

import com.talbemex.capture.camera.ImageData;
import com.talbemex.capture.camera.ImagePlane;
import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.readers.image.CaptureFormat;
import com.talbemex.dms.readers.DataDictionary;
import com.talbemex.dms.readers.ReaderResult;

import java.util.ArrayList;
import java.util.List;

public class ImageFrame extends ReaderResult {
    private com.talbemex.dms.readers.ImageFrame attachedImage;
    private int attachedFrameIndex = -1;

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

    /** Keeps a copy of the frame the payloads were read from, for as long as this result lives. */
    public void attachImage(int frameIndex, ImageData data) {
        if (data.mImageData instanceof ImagePlane[]) {
            attachedImage = new com.talbemex.dms.readers.ImageFrame((ImagePlane[]) data.mImageData, data.mWidth, data.mHeight,
                    CaptureFormat.fromHelperFormat(data.mImageFormat)).createCopy();
            attachedFrameIndex = frameIndex;
        }
    }

    public com.talbemex.dms.readers.ImageFrame getAttachedImage(int frameIndex) {
        return frameIndex == attachedFrameIndex ? attachedImage : null;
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
