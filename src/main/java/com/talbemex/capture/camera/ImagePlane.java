/*
 * Wraps one image plane as a ByteBuffer with its pixel and row strides, either referencing an
 * existing buffer through attach or owning a direct copy made by cloneBuffer. The copy methods
 * reuse the current buffer when they can and otherwise reallocate, and both copy helpers leave
 * every buffer they touch rewound to position 0 so later reads start at the beginning.
 */
package com.talbemex.capture.camera;

import android.media.Image;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ImagePlane {
    public int mPixelStride;
    public int mRowStride;
    public ByteBuffer mPlane;

    public ImagePlane(ByteBuffer buffer, int pixelStride, int rowStride) {
        mPlane = buffer;
        mPixelStride = pixelStride;
        mRowStride = rowStride;
    }

    private ImagePlane() {
    }

    /**
     * Rewinds first so the copy starts at byte 0 whatever the source's position; the clone has the
     * source's capacity, but only bytes up to the source's limit are written and the rest stay
     * zero.
     */
    private ByteBuffer cloneBuffer(ByteBuffer buffer) {
        if (buffer != null) {
            ((Buffer) buffer).rewind();
            final ByteBuffer clone = ByteBuffer.allocateDirect(buffer.capacity());
            clone.put(buffer);
            ((Buffer) clone).rewind();
            ((Buffer) buffer).rewind();
            return clone;
        } else {
            return null;
        }
    }

    /**
     * Makes a plane with a zeroed direct buffer of dataSize bytes and both strides left at 0.
     */
    public static ImagePlane allocate(int dataSize) {
        ImagePlane imagePlane = new ImagePlane();
        imagePlane.mPlane = ByteBuffer.allocateDirect(dataSize);
        return imagePlane;
    }

    public static ImagePlane attachToPlane(Image.Plane plane) {
        ImagePlane imagePlane = new ImagePlane();
        imagePlane.attach(plane);
        return imagePlane;
    }

    public void attach(Image.Plane plane) {
        mPlane = plane.getBuffer();
        mPixelStride = plane.getPixelStride();
        mRowStride = plane.getRowStride();
    }

    public int capacity() {
        if (mPlane != null) {
            return mPlane.capacity();
        }
        return 0;
    }

    public void copy(Image.Plane plane) {
        if (mPlane != null) {
            copyBuffer(this.mPlane, plane.getBuffer());
        } else {
            this.mPlane = cloneBuffer(plane.getBuffer());
        }

        mPixelStride = plane.getPixelStride();
        mRowStride = plane.getRowStride();
    }

    public void rewind() {
        if (mPlane != null) {
            ((Buffer) mPlane).rewind();
        }
    }

    public ImagePlane(ImagePlane fromPlane) {
        this.mPlane = cloneBuffer(fromPlane.mPlane);
        mPixelStride = fromPlane.mPixelStride;
        mRowStride = fromPlane.mRowStride;
    }

    /**
     * Overwrites buffer in place from index 0; buffer's limit must be at least fromBuffer's limit,
     * otherwise put throws BufferOverflowException.
     */
    private void copyBuffer(ByteBuffer buffer, ByteBuffer fromBuffer) {
        ((Buffer) buffer).rewind();
        ((Buffer) fromBuffer).rewind();
        buffer.put(fromBuffer);
        ((Buffer) buffer).rewind();
        ((Buffer) fromBuffer).rewind();
    }

    public void copy(ImagePlane fromPlane) {
        // Reallocates when either buffer is null or this one is too small, e.g. 100 bytes here
        // against 120 in fromPlane gives a new 120-byte clone; a null source leaves this plane's
        // buffer null.
        if (this.mPlane == null || fromPlane.mPlane == null || this.mPlane.capacity() < fromPlane.mPlane.capacity()) {
            this.mPlane = cloneBuffer(fromPlane.mPlane);
        } else {
            copyBuffer(this.mPlane, fromPlane.mPlane);
        }
        mPixelStride = fromPlane.mPixelStride;
        mRowStride = fromPlane.mRowStride;
    }

    public ImagePlane(Image.Plane plane) {
        this.mPlane = cloneBuffer(plane.getBuffer());
        mPixelStride = plane.getPixelStride();
        mRowStride = plane.getRowStride();
    }
}
