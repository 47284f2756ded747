// Stand-in for the Talbemex SDK's native audio watermark library (libAudioWatermark), which is not
// served and has no served replacement: readers open and close as usual, and no audio watermark is
// ever found, so the reader's result callback is never called.
package com.talbemex.natives;

import java.nio.ByteBuffer;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class AudioWatermark {
    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Set<Long> open = ConcurrentHashMap.newKeySet();

    private AudioWatermark() {
    }

    public static long initialize(int sampleRate) {
        if (sampleRate <= 0) return 0;
        long handle = nextHandle.getAndIncrement();
        open.add(handle);
        return handle;
    }

    public static void deinitialize(long handle) {
        open.remove(handle);
    }

    /** Audio is taken and dropped: there is no decoder to look for a watermark in it. */
    public static void receiveData(long handle, ByteBuffer data, int length) {
        if (!open.contains(handle)) throw new IllegalStateException("Audio reader " + handle + " is not open");
        data.position(Math.min(data.limit(), data.position() + length));
    }
}
