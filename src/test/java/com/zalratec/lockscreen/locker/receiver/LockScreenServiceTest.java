/*
 * Drives the lock service with broadcasts and phone-call states and checks which activity gets
 * started in response. Each helper posts its event and then idles the main looper, so registered
 * receivers and listeners have run before the next assertion. nextActivity drains every started
 * activity, so each assertion sees only the starts since the previous one. The tests cover screen
 * off and on, stopping the service, ringing and outgoing calls, and starts after boot and after an
 * app update.
 */
package com.zalratec.lockscreen.locker.receiver;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.zalratec.lockscreen.locker.activity.PasswordLockActivity;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void call(int state) {
        // The number is only the caller id the shadow reports along with the state.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state, "555");
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The activity started last, if any.
    private String nextActivity() {
        shadowOf(Looper.getMainLooper()).idle();
        String last = null;
        // Loops until the queue is empty and keeps the last name, so null means nothing was
        // started.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            last = next.getComponent().getClassName();
        }
        return last;
    }

    @Test
    public void screenOffShowsTheLockUntilTheServiceStops() {
        ServiceController<LockScreenService> controller = Robolectric.buildService(LockScreenService.class).create();
        // Creating the service must already have put it in the foreground with a notification.
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());

        send(Intent.ACTION_SCREEN_OFF);
        assertEquals(PasswordLockActivity.class.getName(), nextActivity());
        send(Intent.ACTION_SCREEN_ON);
        assertNull(nextActivity());

        // The stop action must make the service stop itself. After destroy, a later screen-off
        // starts no lock.
        controller.withIntent(new Intent(LockScreenService.ACTION_STOP_NOTIFICATION)).startCommand(0, 1);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        send(Intent.ACTION_SCREEN_OFF);
        assertNull(nextActivity());
    }

    @Test
    public void ringingClosesTheLockAndIdleBringsItBack() {
        Robolectric.buildService(LockScreenService.class).create();
        ActivityController<PasswordLockActivity> lock = Robolectric.buildActivity(PasswordLockActivity.class).setup();

        call(TelephonyManager.CALL_STATE_RINGING);
        // Ringing finishes the lock that is showing, and the test then takes the activity through
        // to destroy.
        assertTrue(lock.get().isFinishing());
        lock.pause().stop().destroy();
        // The screen going off during the call does not lock.
        send(Intent.ACTION_SCREEN_OFF);
        assertNull(nextActivity());

        call(TelephonyManager.CALL_STATE_IDLE);
        // Going idle after a ring reopens the lock at once, and screen-off locks again once the
        // call is over.
        assertEquals(PasswordLockActivity.class.getName(), nextActivity());
        send(Intent.ACTION_SCREEN_OFF);
        assertEquals(PasswordLockActivity.class.getName(), nextActivity());
    }

    @Test
    public void outgoingCallDoesNotBringTheLockBack() {
        Robolectric.buildService(LockScreenService.class).create();
        call(TelephonyManager.CALL_STATE_OFFHOOK);
        call(TelephonyManager.CALL_STATE_IDLE);
        // Without a ring first, the idle state does not reopen the lock.
        assertNull(nextActivity());
    }

    @Test
    public void bootAndUpdateStartTheLockOnlyWhenEnabled() {
        // Android 8 refuses a plain service start from an app in the background, as after an update.
        Context background = new ContextWrapper(app) {
            @Override
            public ComponentName startService(Intent service) {
                throw new IllegalStateException("Not allowed to start service: app is in background");
            }
        };
        // With the lock setting not yet stored, neither receiver starts anything.
        new LockScreenService.BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(nextActivity());
        new AppUpdatedReceiver().onReceive(background, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertNull(shadowOf(app).getNextStartedService());

        // With the lock enabled, boot starts the lock activity directly, and the update start is
        // recorded on app.
        PrefsManager.getInstance().putBoolean("KEY_ENABLE_LOCK_SCREEN", true);
        new LockScreenService.BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(PasswordLockActivity.class.getName(), nextActivity());
        new AppUpdatedReceiver().onReceive(background, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
