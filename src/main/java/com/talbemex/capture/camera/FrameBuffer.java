/*
 * Process-wide single-slot handoff between frame producers and the FrameWorker consumer.
 * Producers, the Camera2 view's queueFrame and LegacyPreviewCallback, call swapPending: it
 * replaces any untaken frame and releases a semaphore permit. The worker blocks in takeFrame,
 * takes the pending frame, and after dispatch adds it to frameQueue, which producers drain to
 * recycle buffers. stop wakes the worker, and reset prepares the buffer for the next session.
 */
package com.talbemex.capture.camera;

import android.graphics.Point;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.ReentrantLock;

class FrameBuffer implements Cloneable {
    private static Method cloneMethod;
    private static final FrameBuffer INSTANCE = new FrameBuffer();
    final  ConcurrentLinkedQueue<ImageData> frameQueue = new ConcurrentLinkedQueue<>();
    private ImageData currentFrame;
    private final java.util.concurrent.locks.ReentrantLock lock = new ReentrantLock();
    /**
     * One permit is released per swap, so permits can outnumber frames. Two swaps before a take
     * leave two permits: the first take gets the second frame, and the next take returns null,
     * which FrameWorker skips.
     */
    private final Semaphore frameReady = new Semaphore(0);
    private boolean stopped = false;
    private ImageData pendingFrame = null;
    private final Point scratchPoint = new Point();

    private FrameBuffer() {
        try {
            cloneMethod = Object.class.getMethod("clone");
        } catch (NoSuchMethodException e) {
        }

    }

    public static FrameBuffer getInstance() {
        return INSTANCE;
    }


    boolean isStopped() {
        return this.stopped;
    }


    /**
     * Returns null when interrupted, when stopped, or when the pending frame was already taken by
     * an earlier permit.
     */
    ImageData takeFrame() {
        try {
            this.frameReady.acquire();
        } catch (InterruptedException e) {
            return null;
        }

        if (this.stopped) {
            return null;
        } else {
            this.lock.lock();
            ImageData result = null;

            try {
                result = this.currentFrame = this.pendingFrame;
                this.pendingFrame = null;
            }
            finally {
                this.lock.unlock();
            }

            return result;
        }
    }


    /**
     * Permits are not drained; leftover permits only produce null returns from takeFrame.
     */
    public void reset() {
        this.stopped = false;
        this.pendingFrame = null;
        this.currentFrame = null;
        this.frameQueue.clear();
    }


    /**
     * The released permit wakes a worker blocked in acquire, which then sees stopped and gets
     * null.
     */
    void stop() {
        this.stopped = true;
        this.frameReady.release();
    }


    ImageData swapPending(ImageData newData) {
        ImageData oldData = null;
        this.lock.lock();

        try {
            oldData = this.pendingFrame;
            this.pendingFrame = newData;
            this.currentFrame = null;
            this.frameReady.release();
        }
        finally {
            this.lock.unlock();
        }

        return oldData;
    }


    void enqueue(ImageData data) {
        this.frameQueue.add(data);
    }
}
