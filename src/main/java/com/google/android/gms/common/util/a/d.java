package com.google.android.gms.common.util.a;

import android.os.Process;

/**
 * Wraps a task so that it runs at the given thread priority (android.os.Process values).
 */
final class d implements Runnable {
    private final Runnable a;
    private final int b;

    d(Runnable runnable, int priority) {
        this.a = runnable;
        this.b = priority;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(this.b);
        this.a.run();
    }
}
