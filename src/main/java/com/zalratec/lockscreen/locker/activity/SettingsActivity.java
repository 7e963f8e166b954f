/*
 * Shows the settings screen: onCreate titles the action bar, then puts a SettingsFragment in the
 * activity's content area.
 */
package com.zalratec.lockscreen.locker.activity;

import android.os.Bundle;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.fragment.SettingsFragment;

/**
 * Hosts SettingsFragment. Its language change restarts this screen in the new language.
 */
public class SettingsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.settings);
        if (savedInstanceState == null) {
            // Only on a fresh start, because after a recreation the fragment manager restores the
            // fragment it already holds, and a second replace would build a new one.
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }
}
