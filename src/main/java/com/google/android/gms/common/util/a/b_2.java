package com.google.android.gms.common.util.a;

import com.google.android.gms.common.internal.v;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Every thread gets the same name. Each runnable is handed to d together with the stored priority.
 */
public class b_2 implements ThreadFactory {
    private final ThreadFactory c = Executors.defaultThreadFactory();
    private final String a;
    private final int b;

    public b_2(String name) {
        this(name, 0);
    }

    /**
     * The one-argument constructor passes priority 0.
     */
    public b_2(String name, int priority) {
        v.a((Object) name, "Name must not be null");
        this.a = name;
        this.b = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = this.c.newThread(new d(runnable, this.b));
        thread.setName(this.a);
        return thread;
    }
}
