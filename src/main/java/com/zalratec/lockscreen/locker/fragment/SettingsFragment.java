/*
 * Builds the settings screen from XML and keeps two settings in step with the app's PrefsManager
 * store. Changes to the lock-screen checkbox start or stop LockScreenService. A new language
 * choice is copied to PrefsManager, and the activity is then restarted. onCreate loads the
 * preferences, wires click listeners and seeds the language list and checkbox from PrefsManager.
 * The change listener is registered only between onResume and onPause. As a result, values set
 * during onCreate do not trigger a restart.
 */
package com.zalratec.lockscreen.locker.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.util.Log;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;
import com.zalratec.lockscreen.locker.receiver.LockScreenService;

import java.util.Locale;

public class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returning false leaves each click to the preference's default handling, such as toggling
        // a checkbox or opening a list dialog.
        return false;
    }

    private void setPreferenceClickListeners(Preference.OnPreferenceClickListener listener) {
        int numPreferences = this.getPreferenceScreen().getPreferenceCount();
        for (int i = 0; i < numPreferences; i++) {
            // Assumes every top-level item in setting_layout is a PreferenceCategory; any other
            // type here throws ClassCastException. Only preferences one level inside a category
            // get the listener.
            PreferenceCategory pc = (PreferenceCategory) this.getPreferenceScreen()
                    .getPreference(i);
            int numCategoryPreferences = pc.getPreferenceCount();
            for (int j = 0; j < numCategoryPreferences; j++) {
                Preference p = pc.getPreference(j);
                p.setOnPreferenceClickListener(listener);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.setting_layout);

        setPreferenceClickListeners(this);

        initLanguagePreference();

        // The checkbox state comes from PrefsManager, not from the preference's own stored value,
        // so the two stores agree when the screen opens.
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) findPreference("bsoft_enable_ls");
        checkBoxPreference.setChecked(PrefsManager.getInstance().getBoolean("KEY_ENABLE_LOCK_SCREEN", false));
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The service call and the PrefsManager write both follow the checkbox state after the
        // change.
        if (key.equals("bsoft_enable_ls")) {
            CheckBoxPreference p = (CheckBoxPreference) findPreference(key);
            if (p.isChecked()) {
                getActivity().startService(new Intent(getActivity(), LockScreenService.class));
            } else {
                getActivity().stopService(new Intent(getActivity(), LockScreenService.class));
            }

            PrefsManager.getInstance().putBoolean("KEY_ENABLE_LOCK_SCREEN", p.isChecked());
        } else if (key.equals("bsoft_language")) {
            // The value is a language code from the entry values set in initLanguagePreference. A
            // null value skips the write but still restarts the activity.
            String languageToLoad = sharedPreferences.getString(key, null);
            Log.d("tag", "languageToLoad: " + languageToLoad);
            if (languageToLoad != null)
                PrefsManager.getInstance().putString("KEY_LANG", languageToLoad);

            // Finishing and relaunching the same intent recreates the activity, so the newly
            // stored language can take effect.
            getActivity().finish();
            getActivity().startActivity(getActivity().getIntent());
        }
    }

    private void initLanguagePreference() {
        // Language
        try {
            // A null value means no language has been saved yet; the device default is used below.
            String currentLang = PrefsManager.getInstance().getString("KEY_LANG", null);

            String[] lstLang = getResources().getStringArray(R.array.entries_list_language);

            String[] lstLangName = new String[lstLang.length];
            for (int i = 0; i < lstLang.length; i++) {
                // Each entry's label is the language name rendered in the device's current locale.
                // For example, "de" shows as "German" on an English device.
                Locale locale = new Locale(lstLang[i]);
                String currentLangName = locale.getDisplayLanguage();
                lstLangName[i] = currentLangName;
            }

            ListPreference listPreferenceLanguage = (ListPreference) findPreference("bsoft_language");
            listPreferenceLanguage.setEntries(lstLangName);

            listPreferenceLanguage.setEntryValues(lstLang);
            // If the saved or default code is not in the list, findIndexOfValue gives -1. The code
            // then falls back to the first entry.
            int indexChoosen = listPreferenceLanguage.findIndexOfValue(currentLang == null ? Locale.getDefault().getLanguage() : currentLang);
            if (indexChoosen == -1)
                indexChoosen = 0;

            Locale locale = new Locale(lstLang[indexChoosen]);
            listPreferenceLanguage.setValueIndex(indexChoosen);
            listPreferenceLanguage.setSummary(locale.getDisplayLanguage());

        } catch (Exception exp) {
            // Any failure here, such as a missing preference or array, is only logged, so the
            // screen still opens with its XML defaults.
            exp.printStackTrace();
        }
    }
}
