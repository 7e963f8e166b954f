package com.zalratec.lockscreen.locker;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import c.d.a.b.a.d;
import c.d.a.b.a.g;
import c.d.a.b.d_2;
import c.d.a.b.f_2;
import c.d.a.b.h;

import com.zalratec.lockscreen.locker.prefs.PrefsManager;
import com.zalratec.lockscreen.locker.receiver.LockScreenService;

public class MyApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        initImageLoader();
        // Must run before the getInstance call below.
        PrefsManager.init(this);

        //Check & Start service lock screen
        if (PrefsManager.getInstance().getBoolean("KEY_ENABLE_LOCK_SCREEN", false)){
            //Start service
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                // From O, the service has to be started with startForegroundService. It must then
                // call startForeground quickly or the system stops it.
                getApplicationContext().startForegroundService(new Intent(this, LockScreenService.class));
            } else {
                startService(new Intent(this, LockScreenService.class));
            }
        }
    }
    private void initImageLoader() {
        // Display options for the image loader
        d_2 options = new d_2.a_2()
                .c(false)
                .a(false)
                .a(new c.d.a.b.c.c_2(400))
                .d(true)
                .e(true)
                .a(Bitmap.Config.RGB_565)
                .a(d.EXACTLY)
                .a();
        h.a_2 builder = new h.a_2(this);
        // The value passed to d is 50 * 1024 * 1024 = 52,428,800 bytes.
        builder.h(3).b().a(new c.d.a.a.b.a.h()).b(new c.d.a.a.a.b.c_2()).g(5).d(50 * 1024 * 1024).a(g.LIFO).a(options).c();
        f_2.g().a(builder.a());
    }
}
