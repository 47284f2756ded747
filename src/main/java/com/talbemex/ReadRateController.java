/*
 * Throttles reads of one media stream by skipping requests, with a skip rate tuned from timing
 * samples. allowRead lets a request through once every rate+1 counted requests. track and
 * recordDrop feed timed or dropped events into a TimingTracker. collectSample summarizes those
 * events, publishes them to the shared ValueList and moves rate one step within its priority
 * preset's bounds.
 */
package com.talbemex;

import java.util.Locale;

public class ReadRateController {
  private int rate;
  private boolean enabled;
  private int readCount;
  private int lastAcceptedCount;
  private TaskScheduler.Priority mode;
  private int modeIndex;
  private String name;
  private final TimingTracker queue = new TimingTracker();
  private ValueList stats;
  private int readStatId;
  private int droppedSchedulerStatId;
  private int droppedPerfStatId;
  private int perfRateStatId;
  private int perfTargetStatId;
  private int skipRateStatId;
  TaskScheduler.MediaType2 type;

  private TaskScheduler config;

  private static class Preset {
    final int initialRate;
    final int maxRate;
    final float targetRatio;

    Preset(int initialRate, int maxRate, float targetRatio) {
      this.initialRate = initialRate;
      this.maxRate = maxRate;
      this.targetRatio = targetRatio;
    }
  }

  // one preset per priority, indexed by ordinal
  private static final Preset[] presets = new Preset[] {
      // initial, max, targetRatio
      new Preset(0, 0, 1.2f), new Preset(1, 4, 0.8f), new Preset(2, 6, 0.75f), new Preset(3, 8, 0.4f),

      new Preset(0, 0, 0.0f),

      new Preset(2, 2, 1.0f),
  };

  ReadRateController(String name, TaskScheduler.MediaType2 type, boolean enabled, TaskScheduler.Priority mode, ValueList stats) {

    // Presets are looked up by Priority ordinal, so the table length must match the enum.
    if (TaskScheduler.Priority.values().length != presets.length) {
      throw new AssertionError("Mismatched array");
    }
    this.name = name;
    this.type = type;
    this.enabled = enabled;
    this.mode = mode;
    this.modeIndex = this.mode.ordinal();
    // The rate starts at the preset's minimum; for the preset (1, 4, 0.8) it begins at 1.
    this.rate = presets[this.modeIndex].initialRate;
    this.stats = stats;
    this.readStatId = this.stats.addValue(this.name + " Read");
    this.droppedSchedulerStatId = this.stats.addValue(this.name + " Dropped - scheduler");
    this.droppedPerfStatId = this.stats.addValue(this.name + " Dropped - perf");
    this.perfRateStatId = this.stats.addValue(this.name + " Perf Rate");
    this.perfTargetStatId = this.stats.addValue(this.name + " Perf Target");
    this.skipRateStatId = this.stats.addValue(this.name + " Skip Rate");
    this.config = TaskScheduler.getInstance();
  }

  public void addDrop(long duration, boolean isSchedulerDrop) {
    TimedEntry.EntryState dropType = isSchedulerDrop ? TimedEntry.EntryState.Dropped_Scheduler : TimedEntry.EntryState.Dropped_Perf;

    TimedEntry dropEvent = new TimedEntry(0L, duration, dropType);
    queue.add(dropEvent);
  }

  public boolean allowRead() {

    boolean rv;
    // Disabled controllers and NonScheduled mode accept every request without advancing readCount.
    if (!enabled) {
      return true;
    }

    if (mode == TaskScheduler.Priority.NonScheduled) {
      return true;
    }

    int delta = readCount - lastAcceptedCount;

    // A request passes when more than rate requests have been counted since the last accepted one,
    // or always when rate is 0. With rate 2 and both counts at zero, the first three calls see
    // delta 0, 1 and 2 and are rejected. The fourth sees 3 and is accepted, then every third call
    // after that.
    if (delta > rate || rate == 0) {
      rv = true;
      lastAcceptedCount = readCount;
    } else {
      rv = false;
    }

    readCount++;
    return rv;
  }

  /**
   * @param event timed event associated with this request
   */
  public long track(TimedEntry event) {
    // Stopping fixes the duration before the event joins the queue that collectSample summarizes.
    event.stop();
    queue.add(event);

    // wake the scheduler
    config.wake();

    return event.getDuration();
  }

  /**
   * Records a dropped request
   */
  public void recordDrop(long duration, boolean isSchedulerDrop) {
    // Drops are queued as entries starting at time 0 with the given duration, tagged by drop kind.
    addDrop(duration, isSchedulerDrop);

    // Treat as read for rate limiting purposes
    readCount++;
  }

  public String getName() {
    return this.name;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  RequestStats collectSample(long now) {

    RequestStats sampleStats = queue.summarize(now);

    Preset preset = ReadRateController.presets[this.modeIndex];
    int initial = preset.initialRate;
    int max = preset.maxRate;
    float targetRatio = preset.targetRatio;

    // Audio samples adjust the rate but publish no stats.
    if (type != TaskScheduler.MediaType2.Audio) {
      if (sampleStats.successCount != 0) {
        sampleStats.tags = String.format(Locale.US, "%s, %.2f, %d", sampleStats.tags, sampleStats.average(), this.rate);
      }

      stats.setWeight(readStatId, sampleStats.successCount);
      stats.setWeight(droppedSchedulerStatId, sampleStats.errorCount);
      stats.setWeight(droppedPerfStatId, sampleStats.retryCount);
      stats.setWeight(perfRateStatId, sampleStats.average());
      stats.setWeight(perfTargetStatId, targetRatio);
      stats.setWeight(skipRateStatId, rate);
    }
    // An average above targetRatio raises the skip rate by one up to max; otherwise it drops by
    // one down to the preset's initial rate. With preset (2, 6, 0.75) and an average of 0.9, rate
    // 2 becomes 3.
    if (sampleStats.average() > targetRatio) {
      if (this.rate < max) {
        this.rate += 1;
      }
    } else {
      if (this.rate > initial) {
        this.rate -= 1;
      }
    }


    // Expired entries are pruned after the summary is taken.
    queue.removeExpired(now);
    return sampleStats;
  }

  /**
   * @param state state associated with this event - used for categorization
   * @param now   current time of the event
   * @return timed event instance
   */
  public TimedEntry newEvent(TimedEntry.EntryState state, long now) {
    return new TimedEntry(now, state);
  }
}
