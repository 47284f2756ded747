/*
 * Keeps TimedEntry records in arrival order, drops old ones from the front and summarizes a recent
 * window into RequestStats. The summary holds counts per state, total reading latency, bytes,
 * elapsed time and a comma-separated tags report. add, removeExpired and summarize all synchronize
 * on the same lock. removeExpired stops at the first entry that is not expired, so it assumes
 * timestamps rise along the list.
 */
package com.talbemex;

import java.util.ArrayList;
import java.util.List;

class TimingTracker {

	private final List entries;

	private final Object lock;

	TimingTracker() {
		this.entries = new ArrayList<>();
		this.lock = new Object();
	}

	void add(TimedEntry entry) {
		synchronized (lock) {
			entries.add(entry);
		}
	}

	public void removeExpired(long expiration) {
		final long now = System.currentTimeMillis();
		// E.g. now 10000 and expiration 3000: front entries stamped before 7000 are removed, and
		// the first one at 7000 or later is put back.
		final long expirationTime = now - expiration;
		boolean finished = false;
		synchronized (lock) {
			while (!finished && entries.size() != 0) {
				final TimedEntry elt = (TimedEntry) entries.remove(0);
				if (elt.timestamp >= expirationTime) {
					finished = true;
					entries.add(0, elt);
				}
			}
		}
	}

	RequestStats summarize(long intervalEnd) {
		final RequestStats stats = new RequestStats();

		StringBuilder info = new StringBuilder();
		int count = 0;
		// Buffering and waiting times have no field in RequestStats; buffering goes into the report.
		long buffering = 0;
		long waiting = 0;

		synchronized (lock) {

			final long now = System.currentTimeMillis();
			// The window starts at the later of now minus intervalEnd and the oldest entry: now
			// 10000, intervalEnd 5000 and oldest 7000 give begin 7000 and elapsed 3000; an empty
			// list gives 0, so intervalEnd alone sets it.
			final long intervalBegin = Math.max(now - intervalEnd, oldestTimestamp());

			for (TimedEntry entry : (List<TimedEntry>) entries) {
				if (entry.timestamp >= intervalBegin) {
					// -1 keeps buffering and waiting entries out of the per-entry list; dropped
					// entries are listed with duration 0.
					long duration = -1;
					switch (entry.state) {
						case Buffering:
							buffering += entry.duration;
							break;
						case Waiting:
							waiting += entry.duration;
							break;
						case Reading:
							stats.totalLatency += entry.duration;
							stats.successCount++;
							stats.count++;
							duration = entry.getDuration();
							count++;
							break;
						case Dropped_Scheduler:
							stats.errorCount++;
							duration = 0;
							count++;
							break;
						case Dropped_Perf:
							stats.retryCount++;
							duration = 0;
							count++;
							break;
					}
					if (duration != -1) {
						if (info.length() != 0) {
							info.append(", ");
						}
						// Each listed entry adds "duration, size".
						info.append(duration);
						info.append(", ");
						info.append(entry.size);
					}
					// Bytes count every entry in the window, including buffering and waiting ones.
					stats.bytes += entry.size;
				}
			}

			// Pad the report to a fixed number of entries.
			final long maxCount = 30;
			// With 28 listed entries, two ",," are added; beyond 30, none are added.
			while (count < maxCount) {
				info.append(",,");
				count++;
			}

			stats.elapsed = now - intervalBegin;

			stats.tags = info.append(", ").append(stats.totalLatency).append(", ").append(buffering)
				.append(", ").append(stats.bytes).append(", ").append(stats.elapsed).toString();
		}
		return stats;
	}

	/**
	 * Called with the lock held; returns 0 when the list is empty.
	 */
	private long oldestTimestamp() {
		long result = 0;
		if (!entries.isEmpty()) {
			result = ((TimedEntry) entries.get(0)).timestamp;
		}
		return result;
	}

}
