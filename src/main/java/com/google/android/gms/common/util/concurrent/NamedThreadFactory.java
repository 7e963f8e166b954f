/*
 * Creates threads through the platform's default factory, then renames them, and defers priority
 * to the task wrapper so it takes effect on the new thread.
 */
package com.google.android.gms.common.util.concurrent;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Every thread gets the same name. Each runnable is handed to PriorityRunnable together with the
 * stored priority.
 */
public class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory factory = Executors.defaultThreadFactory();
    private final String name;
    private final int priority;

    public NamedThreadFactory(String name) {
        // Priority 0 is android.os.Process's default thread priority.
        this(name, 0);
    }

    public NamedThreadFactory(String name, int priority) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Priority is applied inside the thread when the wrapped task starts, not here on the
        // creating thread.
        Thread thread = this.factory.newThread(new PriorityRunnable(runnable, this.priority));
        thread.setName(this.name);
        return thread;
    }
}
