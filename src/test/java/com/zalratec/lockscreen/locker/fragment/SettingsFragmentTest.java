/*
 * Tests the preferences screen in SettingsActivity, whose SettingsFragment sits in
 * android.R.id.content of the platform fragment manager. The lock checkbox is mirrored into
 * KEY_ENABLE_LOCK_SCREEN and starts or stops LockScreenService. The language list stores KEY_LANG,
 * finishes the activity and starts it again in the chosen locale. The default Locale is captured
 * for each test and restored afterwards, so a changed default cannot leak into later tests.
 */
package com.zalratec.lockscreen.locker.fragment;

import android.app.Application;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.TextView;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.activity.SettingThemeActivty;
import com.zalratec.lockscreen.locker.activity.SettingsActivity;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;
import com.zalratec.lockscreen.locker.receiver.LockScreenService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for every test, so this holds the locale from before that test.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static SettingsFragment start(Intent intent) {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // The fragment is held by the platform fragment manager, not the support one.
        return (SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void lockCheckboxStartsAndStopsTheService() {
        // buildActivity accepts a null intent. The checkbox starts unchecked when nothing is
        // stored.
        CheckBoxPreference lock = (CheckBoxPreference) start(null).findPreference("bsoft_enable_ls");
        assertFalse(lock.isChecked());
        // setChecked alone is enough to store the flag and start the service.
        lock.setChecked(true);
        assertTrue(PrefsManager.getInstance().getBoolean("KEY_ENABLE_LOCK_SCREEN", false));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        lock.setChecked(false);
        // A default of true makes this check prove that false was actually written.
        assertFalse(PrefsManager.getInstance().getBoolean("KEY_ENABLE_LOCK_SCREEN", true));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void chosenLanguageRestartsTheScreenInIt() {
        SettingsFragment settings = start(new Intent(app, SettingsActivity.class));
        ListPreference language = (ListPreference) settings.findPreference("bsoft_language");
        // With nothing chosen, the summary reads English.
        assertEquals("English", language.getSummary());
        language.setValue("fr");
        assertEquals("fr", PrefsManager.getInstance().getString("KEY_LANG", null));
        // Choosing a language stores its code and finishes the current screen.
        assertTrue(settings.getActivity().isFinishing());
        // The first clock screen made after the choice shows its date in the new language.
        TextView date = Robolectric.buildActivity(SettingThemeActivty.class).setup().get().findViewById(R.id.txt_date);
        assertEquals(new SimpleDateFormat("EEE, dd MMM", Locale.FRENCH).format(new Date()), date.getText().toString());

        // The restart intent was started through the application, so it is read from the
        // application's shadow.
        Intent restart = shadowOf(app).getNextStartedActivity();
        SettingsFragment restarted = start(restart);
        // The restarted screen runs with a French configuration and names its language as
        // français.
        assertEquals("fr", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("français", restarted.findPreference("bsoft_language").getSummary());
    }
}
