/*
 * An Executor that runs each submitted Runnable on a Looper's thread by posting it to a Handler
 * built on that Looper.
 */
package com.google.android.gms.common.util.concurrent;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    private final Handler a;

    public HandlerExecutor(Handler handler) {
        // A fresh Handler is built on the given handler's Looper, so only that Looper is kept, not
        // the passed Handler itself.
        this(handler.getLooper());
    }

    public HandlerExecutor(Looper looper) {
        this.a = new Handler(looper);
    }

    @Override
    public void execute(@NonNull Runnable command) {
        this.a.post(command);
    }
}
