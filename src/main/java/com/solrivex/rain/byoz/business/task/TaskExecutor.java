package com.solrivex.rain.byoz.business.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads: execute runs on a shared pool, post on one serial thread.
 */
public final class TaskExecutor {

    /**
     * The pool grows with demand and reuses idle threads, so execute tasks may run at the same
     * time.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    /**
     * post tasks run one at a time, in the order they were posted.
     */
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static void post(Runnable task) {
        SERIAL.execute(task);
    }
}
