package com.google.android.gms.common.util.concurrent;

import android.os.Process;

/**
 * Wraps a task so that it runs at the given thread priority (android.os.Process values).
 */
final class PriorityRunnable implements Runnable {
    private final Runnable runnable;
    private final int priority;

    PriorityRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(this.priority);
        this.runnable.run();
    }
}
