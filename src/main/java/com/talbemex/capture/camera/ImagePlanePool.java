/*
 * Keeps a synchronized queue of reusable ImagePlane arrays, seeded with one single-plane array of
 * dataSize bytes; acquire takes the oldest or returns null when empty, and release appends.
 */
package com.talbemex.capture.camera;

import java.util.ArrayList;
import java.util.List;

/* package */class ImagePlanePool {

    private final List planePool = new ArrayList();

    ImagePlanePool(int dataSize) {
        planePool.add(new ImagePlane[] {ImagePlane.allocate(dataSize)});
    }

    public synchronized ImagePlane[] acquire() {
        if (!planePool.isEmpty()) {
            return (ImagePlane[]) planePool.remove(0);
        }
        return null;
    }

    public synchronized void release(ImagePlane[] imageData) {
        planePool.add(imageData);
    }
}
