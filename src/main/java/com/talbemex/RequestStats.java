package com.talbemex;

// represents a combination of statistics for resolve requests
class RequestStats {

    long elapsed;
    long sentBytes;
    long bytes;
    long count;
    long totalLatency;
    int successCount;
    int errorCount;
    int retryCount;
    String tags;

    /**
     * Adds rhs into this instance and returns this. With replaces set, elapsed is taken from rhs
     * instead of summed.
     */
    public RequestStats accumulate(RequestStats rhs, boolean replaces) {
        // for the case of accumulating another snapshot, we want to pick up
        // the latest elapsed time since that represents the latest snapshot
        if (replaces) {
            elapsed = rhs.elapsed;
        } else {
            elapsed += rhs.elapsed;
        }

        count += rhs.count;
        bytes += rhs.bytes;
        sentBytes += rhs.sentBytes;
        totalLatency += rhs.totalLatency;
        successCount += rhs.successCount;
        errorCount += rhs.errorCount;
        retryCount += rhs.retryCount;
        // A null tags value is concatenated as the text "null", e.g. null merged with "a" gives
        // "null, a".
        tags += ", " + rhs.tags;
        return this;
    }

    float average() {
        if (count != 0) {
            // Mean latency per request, e.g. totalLatency 900 over count 3 gives 300.
            return (float) totalLatency / (float) count;
        }

        return 0.0f;
    }

    public void reset() {
        elapsed = 0;
        count = 0;
        bytes = 0;
        sentBytes = 0;
        totalLatency = 0;
        successCount = 0;
        errorCount = 0;
        retryCount = 0;
        tags = null;
    }
}
