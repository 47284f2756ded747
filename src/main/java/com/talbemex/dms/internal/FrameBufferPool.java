/*
 * Pools direct byte buffers that each hold one converted camera image per stream, so repeated
 * captures reuse memory instead of allocating every time. acquire sizes the buffers from the
 * image, takes a free frame or builds a new one up to the cap, fills its buffer through the
 * NV21Helper converter and files the frame under the stream id. release moves that frame back to
 * the free list. The public methods lock the pool object, and the free list's own monitor is also
 * taken wherever the list is used.
 */
package com.talbemex.dms.internal;

import com.talbemex.capture.camera.ImageData;
import com.talbemex.capture.camera.ImagePlane;
import com.talbemex.dms.readers.ImageFrame;
import com.talbemex.dms.readers.image.CaptureFormat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FrameBufferPool {
    private static FrameBufferPool instance = null;

    /**
     * Frames not held by any stream; they are taken from the front and returned to the back, so
     * reuse is first-in first-out.
     */
    final private List freeFrames = Collections.synchronizedList(new ArrayList());
    /**
     * Maps a stream id, boxed as an Integer, to the frame last filled for it; an entry stays until
     * release or clear removes it.
     */
    final private HashMap activeFrames = new HashMap();

    final private NV21Helper converter = new NV21Helper();

    /**
     * Byte size of every pooled buffer; it only grows, and each growth drops all pooled frames.
     */
    private int bufferSize = 0;

    /**
     * Caps free and active frames together, as counted by getPoolSize; once the cap is reached and
     * no frame is free, acquire returns null.
     */
    static final private int MAX_FRAMES = 8;

    public static FrameBufferPool getInstance() {
        if (instance == null) {
            instance = new FrameBufferPool();
        }

        return instance;
    }

    int getPoolSize() {
        synchronized (freeFrames) {
            return activeFrames.size() + freeFrames.size();
        }
    }

    public synchronized void clear() {
        synchronized (freeFrames) {
            freeFrames.clear();
        }
        activeFrames.clear();
    }

    public void setLogLevel(int level) {
        this.converter.setLogLevel(level);
    }

    public synchronized ImageFrame acquire(int streamId, ImageData image) {
        // Needs 1.5 bytes per pixel, so a 640x480 image needs 640*480*3/2 = 460800 bytes; clearing
        // on growth ensures no smaller buffer stays in the pool.
        int requestSize = image.mWidth * image.mHeight * 3 / 2;
        if (requestSize > bufferSize) {
            clear();
            bufferSize = requestSize;
        }

        // If we're asking again for the same streamId which is already "active", we handle it
        // by looking up activeFrames hashmap and then re-converting to the same buffer
        ImageFrame frame = (ImageFrame) activeFrames.get(streamId);

        if (frame == null) {
            synchronized (freeFrames) {
                if (freeFrames.size() > 0) {
                    frame = (ImageFrame) freeFrames.remove(0);
                }
                else if (getPoolSize() < MAX_FRAMES) {
                    ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);
                    ImagePlane[] planes = new ImagePlane[1];
                    planes[0] = new ImagePlane(buffer, /*pixelStride=*/1, image.mWidth);

                    // A frame's buffer is reused later; its width, height and format are set again
                    // on every acquire.
                    frame = new ImageFrame(planes,
                            image.mWidth,
                            image.mHeight,
                            CaptureFormat.fromHelperFormat(image.mImageFormat));
                }
            }
        }

        if (frame != null) {
            // The frame is rebuilt around the same buffer with the current width, height and
            // format, so the map holds the new object and the frame taken from the list or map is
            // dropped.
            ByteBuffer buffer = frame.getImageBuffer()[0].mPlane;
            if (buffer != null) {
                ImagePlane[] planes = new ImagePlane[1];
                planes[0] = new ImagePlane(buffer, /*pixelStride=*/1, image.mWidth);
                frame = new ImageFrame(planes,
                        image.mWidth,
                        image.mHeight,
                        CaptureFormat.fromHelperFormat(image.mImageFormat));
                // fillBuffer writes from position 0, so acquiring again for an active stream
                // overwrites its previous image in place.
                this.converter.fillBuffer(image, buffer);
                activeFrames.put(streamId, frame);
            }
        }

        return frame;
    }

    public synchronized void release(int streamId) {
        // An unknown or already released id leaves the pool unchanged.
        ImageFrame frame = (ImageFrame) activeFrames.remove(streamId);

        if (frame != null) {
            synchronized (freeFrames) {
                freeFrames.add(frame);
            }
        }
    }
}
