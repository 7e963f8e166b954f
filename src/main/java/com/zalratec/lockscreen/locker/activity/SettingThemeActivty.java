/*
 * Previews one theme before the user confirms it. The theme code passed in by ThemeActivity picks
 * which keypad layout is built. The clock preview is styled from the stored text colour and font
 * and is kept current by a minute-tick receiver. The settings button opens SettingTextActivity for
 * result, and a saved change there restyles the clock. The OK button hands the launching intent
 * back, so ThemeActivity can store the theme code.
 */
package com.zalratec.lockscreen.locker.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.TextView;

import com.GSS.LockScreenForAmongUsPro.R;

import com.zalratec.lockscreen.locker.custom.DefaultKeypadLayout;
import com.zalratec.lockscreen.locker.custom.KeypadLayout1993;
import com.zalratec.lockscreen.locker.custom.KeypadLayout1994;
import com.zalratec.lockscreen.locker.custom.KeypadLayoutManager;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;

import java.util.Date;

public class SettingThemeActivty extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_CODE_SETTINGS = 2020;

    private AppCompatButton saveButton;
    private AppCompatImageButton settingsButton;

    TextView timeView, dateView;

    KeypadLayoutManager numpadTheme = null;
    /**
     * Starts at the fallback code. onCreate replaces it with the extra, which itself defaults to
     * the fallback.
     */
    private int themeCode = ThemeActivity.THEME_CODE_FALLBACK;

    private BroadcastReceiver timeReceiver = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        setContentView(R.layout.setting_theme_activity);

        saveButton =  findViewById(R.id.btn_ok);
        saveButton.setOnClickListener(this);

        settingsButton =  findViewById(R.id.btn_settings);
        settingsButton.setOnClickListener(this);

        themeCode =  getIntent().getIntExtra(ThemeActivity.THEME_CODE_KEY, ThemeActivity.THEME_CODE_FALLBACK);

        // THEME_CODE_THIRD and THEME_CODE_SECOND get their own layouts; every other value, the
        // fallback included, gets DefaultKeypadLayout.
        if (themeCode == ThemeActivity.THEME_CODE_THIRD) {
            numpadTheme = new KeypadLayout1994(this, findViewById(R.id.numpad_view), null);
        } else if (themeCode == ThemeActivity.THEME_CODE_SECOND) {
            numpadTheme = new KeypadLayout1993(this, findViewById(R.id.numpad_view), null);
        } else {
            numpadTheme = new DefaultKeypadLayout(this, findViewById(R.id.numpad_view), null);
        }

        dateView =  findViewById(R.id.txt_date);
        timeView =  findViewById(R.id.txt_time);

        refreshClockStyle();

        // Shown at once, since the first tick only comes at the next minute.
        dateView.setText(dateFormat.format(new Date()));
        timeView.setText(timeFormat.format(new Date()));

        timeReceiver = new SettingThemeTimeReceiver(this);
        registerReceiver(timeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }


    @Override
    protected void onDestroy() {
        if (timeReceiver != null) {
            unregisterReceiver(timeReceiver);
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
            {
                // Returning getIntent() sends back the same THEME_CODE_KEY extra this screen was
                // started with; ThemeActivity reads it to save the theme.
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            }
            case R.id.btn_settings:
            {
                Intent intent  = new Intent(this, SettingTextActivity.class);
                // The result comes back to onActivityResult under REQUEST_CODE_SETTINGS.
                startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                break;
            }

        }
    }

    /**
     * Rereads the stored style on each call. When no font is stored, the current typeface is left
     * unchanged rather than reset, and a failed font load is printed and skipped.
     */
    private void refreshClockStyle() {
        dateView.setTextColor(PrefsManager.getTextColor());
        timeView.setTextColor(PrefsManager.getTextColor());

        try {
            String font = PrefsManager.getInstance().getString("KEY_TEXT_FONT", null);
            if (font != null) {
                Typeface typeFace=Typeface.createFromAsset(getAssets(), "fonts/" + font);
                timeView.setTypeface(typeFace);
                dateView.setTypeface(typeFace);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != REQUEST_CODE_SETTINGS) {
            return;
        }

        // Only SettingTextActivity's save sets RESULT_OK; backing out leaves the result cancelled
        // and the preview as it was.
        if (resultCode == RESULT_OK) {
            refreshClockStyle();
        }
    }
}
