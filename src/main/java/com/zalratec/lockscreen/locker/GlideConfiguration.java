package com.zalratec.lockscreen.locker;

import android.content.Context;
import android.support.annotation.F;

import c.a.a.f_2;
import c.a.a.g_2;
import c.a.a.n;

/**
 * Both hooks are left empty, so no options or components are changed here.
 */
public class GlideConfiguration implements c.a.a.g.c_2 {
    @Override
    public void a(Context context, g_2 builder) {
    }

    @Override
    public void a(@F Context context, @F f_2 glide, @F n registry) {
    }
}
