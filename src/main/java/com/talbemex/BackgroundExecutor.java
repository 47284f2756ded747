/*
 * Shares one thread pool across the process for background work, created lazily on the first
 * getInstance call and handed out through getExecutor.
 */
package com.talbemex;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor {

    private static BackgroundExecutor instance;

    /**
     * The pool is built on the first call and every later call returns that same instance.
     */
    public static BackgroundExecutor getInstance() {
        if (instance == null) {
            instance = new BackgroundExecutor();
        }
        return instance;
    }

    private final ExecutorService executor;

    private BackgroundExecutor() {

        // With an unbounded LinkedBlockingQueue, extra tasks wait in the queue once both core
        // threads are busy, instead of starting threads up to the maximum of 4.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(2, 4, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<>());
        // Core threads also stop after one idle minute, so an idle pool can shrink to no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor; // store for later usage

    }

    public ExecutorService getExecutor() {
        return executor;
    }

}
