package com.tianpeng.client.tina.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread: {@code Schedulers.subscribeOn(1001).run(new SNullRunnable() {...})}.
 * 1001, the only type the callers use, is the worker pool.
 */
public class Schedulers {

    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    private Schedulers() {
    }

    public static Schedulers subscribeOn(int threadType) {
        return new Schedulers();
    }

    public void run(final SNullRunnable runnable) {
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.callable();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public abstract static class SNullRunnable {
        public abstract void callable() throws Exception;
    }
}
