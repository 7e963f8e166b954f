/*
 * Runs a foreground service that brings up the password lock activity. onCreate stores the
 * instance, registers ScreenStateReceiver for screen, boot and restart broadcasts, attaches
 * PhoneCallListener to call-state changes and posts the ongoing notification that startForeground
 * needs. The phone listener unregisters and re-registers the screen receiver around calls through
 * the two package-level receiver methods, and onDestroy releases both listeners. startPasswordLock
 * is the static launcher used by the receivers, the listener and onStartCommand.
 */
package com.zalratec.lockscreen.locker.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.karumi.dexter.R;
import com.zalratec.lockscreen.locker.MainActivity;
import com.zalratec.lockscreen.locker.activity.PasswordLockActivity;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;

public class LockScreenService extends Service {
    public static final int NOTIFICATION_ID = 999;
    public static final int PENDING_REQUEST_CODE = 0;
    private static final int LEGACY_REQUEST_CODE = 2016;

    private int serviceState = 0;

    public static final String CHANNEL_ID = "app_lock_screen";

    public static final String ACTION_STOP_NOTIFICATION = "action_stop_notification";

    public static final String ACTION_START_NOTIFICATION = "action_start_notification";

    public static final String ACTION_RESTART_SERVICE = "com.aes.lock.screen.action.RESTART_SERVICE";

    private static LockScreenService instance;
    private boolean started = false;
    /**
     * Both listeners are built with this service, so they can re-register the receiver and launch
     * the lock from their callbacks.
     */
    private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
    private PhoneStateListener phoneListener = new PhoneCallListener(this);

    /**
     * Shows the lock activity on any broadcast it receives, while KEY_ENABLE_LOCK_SCREEN is set.
     */
    public static class BootReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent i) {
            if (PrefsManager.getInstance().getBoolean("KEY_ENABLE_LOCK_SCREEN", false))
                startPasswordLock(context);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceState = 0;
        instance = this;
        registerScreenReceiver();
        listenPhoneState();
        // startForeground runs inside onCreate. AppUpdatedReceiver starts this service through
        // startForegroundService, and the system requires the service to call startForeground soon
        // after such a start.
        createForegroundNotification();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is released through unregisterScreenReceiver, which tolerates a receiver
        // that is not registered, as it is during a call.
        stopListeningPhone();
        unregisterScreenReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system restarts a sticky service with a null intent, so such starts skip both
        // branches and only keep the service running.
        if (intent != null && intent.getAction() != null) {
            // ACTION_STOP_NOTIFICATION removes the notification and ends the service, and
            // ACTION_START_NOTIFICATION shows the lock screen. Any other action only keeps the
            // service alive.
            if (intent.getAction().equals(ACTION_STOP_NOTIFICATION)) {
                stopForeground(true);
                stopSelf();
            }
            if (intent.getAction().equals(ACTION_START_NOTIFICATION)) {
                LockScreenService.startPasswordLock(getApplicationContext());
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed for memory.
        return START_STICKY;
    }

    /**
     * Notification channels exist from Android 8 onward, so the channel is created only there;
     * creating it again with the same id just updates it. The channel has low importance, no
     * vibration and no badge. The notification is ongoing, has minimum priority and opens
     * MainActivity when tapped.
     */
    private void createForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getApplicationContext().getResources().getString(R.string.app_name);
            NotificationChannel chan = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
            chan.enableVibration(false);
            chan.setShowBadge(false);

            NotificationManager notifyMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

            if (notifyMgr != null)
                notifyMgr.createNotificationChannel(chan);
        }
        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        // With FLAG_UPDATE_CURRENT, an existing PendingIntent for request code 0 and this intent
        // is reused and its extras are replaced.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                PENDING_REQUEST_CODE, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(getApplicationContext().getString(R.string.app_name))
                .setContentText(getApplicationContext().getString(R.string.app_name))
                .setContentIntent(pendingIntent).setOngoing(true).setShowWhen(false);
        builder.setSmallIcon(com.GSS.LockScreenForAmongUsPro.R.mipmap.ic_launcher);
        builder.setPriority(NotificationCompat.PRIORITY_MIN);

        Notification notification = builder.build();
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Screen on and off broadcasts reach only receivers registered at run time, which is why this
     * filter is built in code; the boot and restart actions share the same receiver.
     */
    final void registerScreenReceiver() {
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_BOOT_COMPLETED);
        screenFilter.addAction(LockScreenService.ACTION_RESTART_SERVICE);
        registerReceiver(screenReceiver, screenFilter);
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * Swallowing it lets callers unregister unconditionally, as PhoneCallListener does on every
     * call-state change.
     */
    final void unregisterScreenReceiver() {
        try {
            unregisterReceiver(screenReceiver);
        } catch (Exception ex) {

        }
    }

    public void listenPhoneState() {
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        // LISTEN_CALL_STATE delivers onCallStateChanged callbacks to phoneListener until
        // stopListeningPhone passes LISTEN_NONE for the same listener.
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void stopListeningPhone() {
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a service or receiver context start the activity. CLEAR_TOP
     * finishes any activities above an existing lock instance in its task.
     */
    public static void startPasswordLock(Context context) {
        Intent lockIntent = new Intent(context, PasswordLockActivity.class);
        lockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(lockIntent);
    }
}
