/*
 * Robolectric tests of MainActivity's routing, switches and buttons, and of the Application
 * starting LockScreenService. They share the application and the values PrefsManager stores.
 * startWithPassword saves a PIN first, while the tests without one expect SetPasswordActivity to
 * open. Started and stopped services and activities are read from the shadows' queues of intents,
 * and Dexter's permission requests are answered by answerDexter.
 */
package com.zalratec.lockscreen.locker;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.SwitchCompat;

import com.GSS.LockScreenForAmongUsPro.R;
import com.karumi.dexter.DexterActivity;
import com.zalratec.lockscreen.locker.activity.SetPasswordActivity;
import com.zalratec.lockscreen.locker.activity.SettingsActivity;
import com.zalratec.lockscreen.locker.activity.ThemeActivity;
import com.zalratec.lockscreen.locker.activity.WallpaperActivity;
import com.zalratec.lockscreen.locker.activity.WallpaperActivity2;
import com.zalratec.lockscreen.locker.permission.PermissionHelper;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;
import com.zalratec.lockscreen.locker.receiver.LockScreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity start(Intent intent) {
        // setup() runs create, start and resume, so the activity is fully shown before the test
        // acts on it.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private MainActivity startWithPassword() {
        // A saved PIN lets the main screen itself be tested, since the first-start tests leave it
        // unset and expect to be sent to SetPasswordActivity.
        PrefsManager.getInstance().putString("KEY_LS_PASSWORD", "1234");
        return start(new Intent(app, MainActivity.class));
    }

    @Test
    public void firstStartAsksForAPinThatStartsTheLock() {
        Intent next = shadowOf(start(new Intent(app, MainActivity.class))).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // On a first start the PIN screen is told to start the lock service once a PIN is set.
        assertTrue(next.getBooleanExtra("KEY_NEED_START_SERVICE", false));
    }

    @Test
    public void resetPassAsksForAPinWithoutStartingTheLock() {
        Intent next = shadowOf(start(new Intent(app, MainActivity.class).putExtra("RESET_PASS", true)))
                .getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes this fail if the extra is missing, so the reset path must put
        // false explicitly.
        assertFalse(next.getBooleanExtra("KEY_NEED_START_SERVICE", true));
    }

    @Test
    public void applicationStartsTheServiceWhenTheLockIsOn() {
        PrefsManager.getInstance().putBoolean("KEY_ENABLE_LOCK_SCREEN", true);
        // onCreate is called again by hand after the flag is saved, so the start-up check sees the
        // lock as on.
        app.onCreate();
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void lockSwitchStartsAndStopsTheService() {
        // The overlay and phone-state permissions are both granted up front, so the enable button
        // goes straight to saving the flag and starting the service.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity activity = startWithPassword();
        SwitchCompat lockSwitch = activity.findViewById(R.id.my_switch);

        activity.findViewById(R.id.btn_enable_ls).performClick();
        assertTrue(PrefsManager.getInstance().getBoolean("KEY_ENABLE_LOCK_SCREEN", false));
        assertTrue(lockSwitch.isChecked());
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The switch toggles too: turning it off clears the flag, unchecks it and stops the
        // service.
        lockSwitch.performClick();
        assertFalse(PrefsManager.getInstance().getBoolean("KEY_ENABLE_LOCK_SCREEN", true));
        assertFalse(lockSwitch.isChecked());
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void lockSwitchAsksForOverlayThenPhonePermissionFirst() {
        ShadowSettings.setCanDrawOverlays(false);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity activity = startWithPassword();
        activity.findViewById(R.id.btn_enable_ls).performClick();
        // Without overlay permission, the first click only opens the system's overlay settings
        // screen.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // Second pass: overlays are now allowed but phone state is denied, so the click goes
        // through PermissionHelper and Dexter.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.findViewById(R.id.btn_enable_ls).performClick();
        answerDexter(false, Manifest.permission.READ_PHONE_STATE);
        assertFalse(PrefsManager.getInstance().getBoolean("KEY_ENABLE_LOCK_SCREEN", false));
        // Null because the denied request queued no service start.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void soundSwitchFlipsTheClickSound() {
        MainActivity activity = startWithPassword();
        // Each click flips the sound flag (on by default) and the switch follows it; the second
        // click turns it back on.
        activity.findViewById(R.id.btn_enable_sound).performClick();
        assertFalse(PrefsManager.getInstance().getBoolean("KEY_ENABLE_SOUND", true));
        assertFalse(((SwitchCompat) activity.findViewById(R.id.my_switch_sound)).isChecked());
        activity.findViewById(R.id.btn_enable_sound).performClick();
        assertTrue(PrefsManager.getInstance().getBoolean("KEY_ENABLE_SOUND", false));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        // Storage is granted beforehand, so PermissionHelper's storage request returns true at
        // once if a button makes one.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = startWithPassword();
        // The two arrays pair up by index: each button must start the screen at the same index.
        int[] buttons = {R.id.btn_change_pass, R.id.btn_wallpaper, R.id.btn_wallpaper_categories, R.id.btn_theme, R.id.btn_settings};
        Class<?>[] screens = {SetPasswordActivity.class, WallpaperActivity2.class, WallpaperActivity.class, ThemeActivity.class, SettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void storagePermissionIsAskedThroughDexterAndReportedOnGrant() {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app).denyPermissions(storage);
        final int[] granted = {0};
        MainActivity activity = startWithPassword();
        // With storage denied, the helper returns false and starts Dexter, and the lambda records
        // whatever code comes back.
        assertFalse(PermissionHelper.requestStoragePermissions(activity, code -> granted[0] = code));
        answerDexter(true, storage);
        assertEquals(PermissionHelper.REQUEST_STORAGE, granted[0]);
        // Now granted, so the helper returns true without asking; the callback that would write -1
        // never runs and the earlier code stays.
        assertTrue(PermissionHelper.requestStoragePermissions(activity, code -> granted[0] = -1));
        assertEquals(PermissionHelper.REQUEST_STORAGE, granted[0]);
    }

    // Answers Dexter's request as the system would, which also ends it (Dexter takes one at a time).
    private void answerDexter(boolean grant, String... permissions) {
        Intent request = shadowOf(app).getNextStartedActivity();
        // Dexter asks through its own DexterActivity, so that must be the next activity the
        // application started.
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        if (grant) {
            // The shadow's permission state is updated before the result is delivered, so later
            // checkSelfPermission calls see the grant.
            shadowOf(app).grantPermissions(permissions);
        }
        int[] results = new int[permissions.length];
        // One result per permission, all granted or all denied, as the system would report them.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(42, permissions, results);
    }

    @Test
    public void moreAppsShowsADialogAndBackClosesTheScreen() {
        MainActivity activity = startWithPassword();
        activity.findViewById(R.id.btn_moreapp).performClick();
        // Runs the pending fragment transaction now, so the dialog can be found by its tag at
        // once.
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CrsDialogFragment");
        assertTrue(dialog.getDialog().isShowing());

        activity.onBackPressed();
        // Back on the main screen finishes the activity instead of leaving it open.
        assertTrue(activity.isFinishing());
    }
}
