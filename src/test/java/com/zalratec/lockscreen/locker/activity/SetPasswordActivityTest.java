/*
 * Exercises the PIN-setup screen by typing into its two fields and clicking save. The
 * KEY_NEED_START_SERVICE extra in the start intent decides whether a good save also sets
 * KEY_ENABLE_LOCK_SCREEN and starts LockScreenService. Other tests cover the toast shown for each
 * kind of rejected input and the toolbar's back arrow.
 */
package com.zalratec.lockscreen.locker.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageButton;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;
import com.zalratec.lockscreen.locker.receiver.LockScreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SetPasswordActivity start(boolean startService) {
        // This boolean extra is the only thing that differs between the two save tests.
        Intent intent = new Intent(app, SetPasswordActivity.class).putExtra("KEY_NEED_START_SERVICE", startService);
        return Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
    }

    /**
     * setText replaces whatever the fields held before, so one activity can take several attempts
     * in a row.
     */
    private static void save(SetPasswordActivity activity, String password, String confirmation) {
        ((EditText) activity.findViewById(R.id.edt_password)).setText(password);
        ((EditText) activity.findViewById(R.id.edt_confirm_password)).setText(confirmation);
        activity.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void pinWithTheStartFlagIsStoredAndStartsTheLock() {
        SetPasswordActivity activity = start(true);
        save(activity, "2580", "2580");
        assertEquals("2580", PrefsManager.getInstance().getString("KEY_LS_PASSWORD", null));
        assertTrue(PrefsManager.getInstance().getBoolean("KEY_ENABLE_LOCK_SCREEN", false));
        // getNextStartedService consumes the recorded service intent, which was sent through the
        // application.
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A good save sets RESULT_OK and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pinWithoutTheFlagLeavesTheLockAsItIs() {
        save(start(false), "0000", "0000");
        assertEquals("0000", PrefsManager.getInstance().getString("KEY_LS_PASSWORD", null));
        // With the flag false, the lock stays off (the getter's default of false comes back) and
        // no service is started.
        assertFalse(PrefsManager.getInstance().getBoolean("KEY_ENABLE_LOCK_SCREEN", false));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void emptyShortOrUnequalPinsAreRejected() {
        SetPasswordActivity activity = start(true);
        // Attempts are paired by index with the expected messages. Empty gives password_empty.
        // Both "123" and the four-character "12a4" give password_length, so a letter is rejected
        // with the same message as a short PIN. "1234" against "1243" gives password_not_match.
        String[][] attempts = {{"", ""}, {"123", "123"}, {"12a4", "12a4"}, {"1234", "1243"}};
        int[] messages = {R.string.password_empty, R.string.password_length, R.string.password_length, R.string.password_not_match};
        for (int i = 0; i < attempts.length; i++) {
            save(activity, attempts[i][0], attempts[i][1]);
            assertEquals(activity.getString(messages[i]), ShadowToast.getTextOfLatestToast());
        }
        // None of the attempts stored a PIN, and the screen stays open, so the same instance took
        // all four.
        assertNull(PrefsManager.getInstance().getString("KEY_LS_PASSWORD", null));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void toolbarArrowGoesBack() {
        SetPasswordActivity activity = start(false);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation arrow has no id of its own here, so every ImageButton child of the
        // toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
