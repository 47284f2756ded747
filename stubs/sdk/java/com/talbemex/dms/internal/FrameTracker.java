// Stand-in for the Talbemex SDK's frame tracker, written from its one caller: one shared record of
// the frames the video reader has begun.
package com.talbemex.dms.internal;

public class FrameTracker {
    private static final FrameTracker INSTANCE = new FrameTracker();
    private int limit;
    private int frameCount;
    private int lastFrame = -1;

    public static FrameTracker create() {
        return INSTANCE;
    }

    /** Frames counted before the count starts again; 0 counts without end. */
    public synchronized void setLimit(int limit) {
        this.limit = limit;
    }

    public synchronized void reset() {
        frameCount = 0;
        lastFrame = -1;
    }

    public synchronized void beginFrame(int index) {
        lastFrame = index;
        frameCount = (limit > 0 && frameCount >= limit) ? 1 : frameCount + 1;
    }
}
