/*
 * Hands out one lazily created pool that every caller shares. Work is queued with execute, and a
 * job still waiting in the queue can be taken back with cancel.
 */
package com.ixretro.zswl.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One shared background pool for uploads and other slow work.
 */
public class ThreadManager {
    private static ThreadPool pool;

    public static synchronized ThreadPool getThreadPool() {
        // Synchronized on the class, so two first callers can't each create a pool.
        if (pool == null) pool = new ThreadPool(3, 5, 5000L);
        return pool;
    }

    public static class ThreadPool {
        private final ThreadPoolExecutor executor;

        ThreadPool(int core, int max, long keepAliveMs) {
            executor = new ThreadPoolExecutor(core, max, keepAliveMs, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }

        public void execute(Runnable r) {
            executor.execute(r);
        }

        public void cancel(Runnable r) {
            // remove only drops a job that has not started; one already running goes on.
            executor.remove(r);
        }
    }
}
