package com.google.android.gms.common.util.a;

import com.google.android.gms.common.internal.v;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The counter is shared by all threads from this factory and numbers them from 0 in creation
 * order.
 */
public class c_2 implements ThreadFactory {
    private final AtomicInteger c = new AtomicInteger();
    private final ThreadFactory d = Executors.defaultThreadFactory();
    private final String a;
    private final int b;

    public c_2(String name) {
        this(name, 0);
    }

    public c_2(String name, int priority) {
        v.a((Object) name, "Name must not be null");
        this.a = name;
        this.b = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = this.d.newThread(new d(r, this.b));
        String name = this.a;
        int number = this.c.getAndIncrement();
        // Produces names like "pool[0]", "pool[1]". The 13 extra chars cover the two brackets and
        // up to 11 chars of an int, a sign plus 10 digits.
        thread.setName((new StringBuilder(13 + String.valueOf(name).length())).append(name).append("[").append(number).append("]").toString());
        return thread;
    }
}
