/*
 * Records one timed step with its byte size and state. The duration field holds the start time
 * until stop() replaces it with the elapsed milliseconds. timestamp holds the creation or stop
 * time; for example, started at 1000 and stopped at 1250 gives duration 250 and timestamp 1250.
 */
package com.talbemex;

public class TimedEntry {

	long timestamp;

	// mutable state.
	long duration;
	final long size;
	final EntryState state;

	/**
	 * Takes the start time as started, with the timestamp set to now.
	 */
	TimedEntry(long started, long size, EntryState state) {
		this.timestamp = System.currentTimeMillis();
		this.duration = started;
		this.size = size;
		this.state = state;
	}

	void stop() {
		timestamp = System.currentTimeMillis();
		duration = timestamp - duration;
	}

	long getDuration() {
		return duration;
	}

	public enum EntryState {
		Buffering,
		Waiting,
		Reading,
		Dropped_Scheduler,
		Dropped_Perf;
	}

	TimedEntry(long size, EntryState state) {
		// The timestamp stays 0 until stop(), so TimingTracker leaves such an entry out of
		// summaries.
		this.duration = System.currentTimeMillis();
		this.size = size;
		this.state = state;
	}
}
