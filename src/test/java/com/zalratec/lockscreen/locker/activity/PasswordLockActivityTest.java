/*
 * Drives the PIN lock screen through its on-screen keypad, with the PIN 1234 stored before each
 * test. press clicks keys found by tag inside the numpad view and then drains the main looper so
 * that posted work runs; dotsFilled counts the activated children of the dot row. Delayed effects
 * of a wrong PIN are checked by moving the paused looper clock forward by set amounts. Other tests
 * cover the reset route, theme-dependent key backgrounds, and the clock, wallpaper and isShowing
 * flag across the lifecycle.
 */
package com.zalratec.lockscreen.locker.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.MainActivity;
import com.zalratec.lockscreen.locker.custom.KeypadLayoutManager;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PasswordLockActivityTest {
    @Before
    public void setPin() {
        // Runs before every test, so each one unlocks with 1234.
        PrefsManager.getInstance().putString("KEY_LS_PASSWORD", "1234");
    }

    private static PasswordLockActivity start() {
        // Each call builds a fresh activity that has gone through the whole lifecycle up to
        // resumed.
        return Robolectric.buildActivity(PasswordLockActivity.class).setup().get();
    }

    private static void press(PasswordLockActivity activity, int... keys) {
        for (int key : keys) {
            // findViewWithTag compares tags with equals, so the boxed int matches a key whose tag
            // is the Integer of the same value. This includes KEY_DELETE.
            activity.findViewById(R.id.numpad_view).findViewWithTag(key).performClick();
        }
        // idle runs only the tasks that are due at the current looper time. Delayed work waits
        // until a test moves the clock with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int dotsFilled(PasswordLockActivity activity) {
        int filled = 0;
        // A dot counts as filled when it is in the activated state.
        for (int i = 0; i < activity.passSymbolLayout.getChildCount(); i++) {
            filled += activity.passSymbolLayout.getChildAt(i).isActivated() ? 1 : 0;
        }
        return filled;
    }

    @Test
    public void rightPinUnlocks() {
        PasswordLockActivity activity = start();
        press(activity, 1, 2, 3, 4);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keysFillDotsAndDeleteTakesOneBack() {
        PasswordLockActivity activity = start();
        press(activity, 1, 2);
        assertEquals(2, dotsFilled(activity));
        // Delete removes only the last digit: after 1 and 2 one dot is left, and 2, 3, 4 then
        // complete 1234.
        press(activity, KeypadLayoutManager.KEY_DELETE);
        assertEquals(1, dotsFilled(activity));
        press(activity, 2, 3, 4);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPinShakesClearsAndOffersForgotPin() {
        PasswordLockActivity activity = start();
        // The fourth wrong digit neither finishes the activity nor waits; the forgot-PIN holder is
        // visible at once.
        press(activity, 4, 3, 2, 1);
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.forgetPassHolder.getVisibility());

        // The dots are cleared by delayed work that has run once 300 ms have passed. Presses after
        // that count from empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, dotsFilled(activity));
        press(activity, 1, 2);
        assertEquals(2, dotsFilled(activity));

        // The forgot-PIN holder hides again, by delayed work, within about 3.3 s after the wrong
        // PIN.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.forgetPassHolder.getVisibility());
    }

    @Test
    public void forgotPinOpensPinResetWhileTheLockStays() {
        PasswordLockActivity activity = start();
        // Any wrong PIN, here 9999, brings up the forgot-PIN button that is clicked next.
        press(activity, 9, 9, 9, 9);
        activity.findViewById(R.id.btn_forget_pass).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("RESET_PASS", false));
        // Back does not finish the lock while the reset screen is open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void keypadFollowsTheStoredTheme() {
        View key = start().findViewById(R.id.numpad_view).findViewWithTag(5);
        // The default theme gives rectangular keys, THEME_CODE_SECOND gives oval ones, and
        // THEME_CODE_THIRD uses the key_heart drawable. A new activity is started after each theme
        // change.
        assertEquals(GradientDrawable.RECTANGLE, ((GradientDrawable) key.getBackground()).getShape());

        PrefsManager.getInstance().putInt("KEY_CURRENT_THEME", ThemeActivity.THEME_CODE_SECOND);
        key = start().findViewById(R.id.numpad_view).findViewWithTag(5);
        assertEquals(GradientDrawable.OVAL, ((GradientDrawable) key.getBackground()).getShape());

        PrefsManager.getInstance().putInt("KEY_CURRENT_THEME", ThemeActivity.THEME_CODE_THIRD);
        key = start().findViewById(R.id.numpad_view).findViewWithTag(5);
        assertEquals(R.drawable.key_heart, shadowOf(key.getBackground()).getCreatedFromResId());
    }

    @Test
    public void showsWallpaperAndTickingClockInTheSavedColourWhileTracked() {
        PrefsManager.getInstance().putInt("KEY_TEXT_COLOR", Color.RED);
        ActivityController<PasswordLockActivity> controller = Robolectric.buildActivity(PasswordLockActivity.class).setup();
        PasswordLockActivity activity = controller.get();
        ImageView background = activity.findViewById(R.id.img_background);
        // With no wallpaper stored, the background falls back to ic_bg.
        assertEquals(R.drawable.ic_bg, shadowOf(background.getDrawable()).getCreatedFromResId());
        assertEquals(Color.RED, activity.timeText.getCurrentTextColor());
        assertTrue(PasswordLockActivity.isShowing);

        // The text is cleared first, so the assertion can only pass if the time-tick receiver
        // rewrote it.
        activity.timeText.setText("");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.timeFormat.format(new java.util.Date()), activity.timeText.getText().toString());

        // Pause and stop leave isShowing true; only destroy clears it.
        controller.pause().stop();
        assertTrue(PasswordLockActivity.isShowing);
        controller.destroy();
        assertFalse(PasswordLockActivity.isShowing);
    }
}
