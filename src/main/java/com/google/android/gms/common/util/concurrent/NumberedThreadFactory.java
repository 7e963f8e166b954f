/*
 * A thread factory that lets the default executor factory create the threads. It wraps each task
 * in a PriorityRunnable together with the configured priority, and names every thread with the
 * base name plus a running index, such as name[0], then name[1].
 */
package com.google.android.gms.common.util.concurrent;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NumberedThreadFactory implements ThreadFactory {
    private final AtomicInteger c = new AtomicInteger();
    private final ThreadFactory factory = Executors.defaultThreadFactory();
    private final String name;
    private final int priority;

    public NumberedThreadFactory(String name) {
        // With no priority given, 0 is used.
        this(name, 0);
    }

    public NumberedThreadFactory(String name, int priority) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = this.factory.newThread(new PriorityRunnable(r, this.priority));
        // getAndIncrement is atomic, so concurrent calls get distinct numbers starting at 0.
        int number = this.c.getAndIncrement();
        // The capacity of 13 plus the name length is only a sizing hint; the builder grows if the
        // text is longer.
        thread.setName((new StringBuilder(13 + String.valueOf(name).length())).append(name).append("[").append(number).append("]").toString());
        return thread;
    }
}
