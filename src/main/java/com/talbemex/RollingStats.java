package com.talbemex;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps timestamped request stats in insertion order, so the oldest entry is always at index 0.
 */
class RollingStats {
    private final List entries = new ArrayList();
    private final Object lock = new Object();

    private class TimedStats {
        final long timestamp = System.currentTimeMillis();
        final RequestStats stats;

        TimedStats(RequestStats stats) {
            this.stats = stats;
        }
    }

    void add(RequestStats stats) {
        TimedStats timedStats = new TimedStats(stats);

        synchronized (lock) {
            entries.add(timedStats);
        }
    }

    /**
     * Drops entries older than 5 seconds from the front; it stops at the first fresh entry,
     * relying on insertion order.
     */
    private void evictExpired() {
        final int MAX_RX_STAT_HISTORY = 5 * 1000;  // in milliseconds
        long now = System.currentTimeMillis();

        // remove old entries from the data
        synchronized (lock) {
            boolean done = false;

            while (!done && entries.size() != 0) {
                // The fresh entry is removed and then put back at index 0, preserving order.
                TimedStats pop = (TimedStats) entries.remove(0);

                if (now - pop.timestamp > MAX_RX_STAT_HISTORY) {
                    // the data's too old; forget about it
                } else {
                    // keep it in our little book
                    entries.add(0, pop);
                    done = true;
                }
            }
        }
    }

    /**
     * Sums entries within the last duration ms. Elapsed measures from the window start, not the
     * full duration when history is shorter.
     */
    RequestStats snapshot(long duration, boolean evict) {
        RequestStats snapshot = new RequestStats();
        long now;
        long cutoff;
        long earliest;

        synchronized (lock) {
            now = System.currentTimeMillis();
            cutoff = now - duration;

            // With no entries this returns 0, so cutoff stays now - duration.
            earliest = oldestTimestamp();

            // if the oldest entry is after our cutoff, then start the window at
            // the oldest entry (shifting the cutoff later in time accordingly)
            cutoff = Math.max(cutoff, earliest);

            for (int i = 0; i < entries.size(); i++) {
                TimedStats stats = (TimedStats) entries.get(i);

                if (stats.timestamp >= cutoff) {
                    // this entry is inside the window, so merge its stats into
                    // the snapshot
                    snapshot.accumulate(stats.stats, false);
                }
            }

            // the elapsed time is just the now minus the start of the window
            snapshot.elapsed = now - cutoff;
        }

        // Eviction runs after the snapshot, so expired entries still count in this result.
        if (evict) {
            evictExpired();
        }

        return snapshot;
    }

    private long oldestTimestamp() {
        if (!entries.isEmpty()) {
            return ((TimedStats) entries.get(0)).timestamp;
        }

        return 0;
    }

}
