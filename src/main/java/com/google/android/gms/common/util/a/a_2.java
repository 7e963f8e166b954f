package com.google.android.gms.common.util.a;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Posts each task to the looper's thread. Tasks run in posting order, and execute returns before
 * the task runs.
 */
public class a_2 implements Executor {
    private final Handler a;

    public a_2(Handler handler) {
        this(handler.getLooper());
    }

    public a_2(Looper looper) {
        this.a = new Handler(looper);
    }

    @Override
    public void execute(@NonNull Runnable command) {
        this.a.post(command);
    }
}
