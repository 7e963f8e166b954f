/*
 * Lets the user preview and save the clock's text colour and font. A view pager of setting pages
 * reports picks through the colour and font listener callbacks, and these restyle the live time
 * and date preview at once. Nothing is stored until the save button writes the colour, and the
 * font if one was chosen, to PrefsManager and finishes with RESULT_OK. A minute-tick receiver
 * keeps the preview time current from setupClockViews until onDestroy.
 */
package com.zalratec.lockscreen.locker.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import com.GSS.LockScreenForAmongUsPro.R;

import com.zalratec.lockscreen.locker.prefs.PrefsManager;
import com.zalratec.lockscreen.locker.ui.ColorAdapter;
import com.zalratec.lockscreen.locker.ui.FontAdapter;
import com.zalratec.lockscreen.locker.ui.MainPagerAdapter;

import io.karim.MaterialTabs;

import java.util.Date;

public class SettingTextActivity extends BaseActivity implements ColorAdapter.ColorSelectListener, View.OnClickListener, FontAdapter.FontSelectListener {

    private AppCompatButton saveButton;

    private ViewPager viewPager = null;
    private MaterialTabs tabs = null;

    TextView timeView;
    TextView dateView;

    private BroadcastReceiver timeReceiver = null;

    private int textColor = PrefsManager.getTextColor();
    /**
     * Stays null until onFontSelected runs, and that null tells the save step to leave the stored
     * font alone.
     */
    private String fontName = null;

    @Override
    public void onColorSelected(int color) {
        textColor = color;

        dateView.setTextColor(color);
        timeView.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_btn) {
            // Written on every save. If no colour was picked in this session, the saved colour
            // that the preview started from is kept.
            PrefsManager.getInstance().putInt("KEY_TEXT_COLOR", textColor);
            if (fontName != null) {
                PrefsManager.getInstance().putString("KEY_TEXT_FONT", fontName);
            }

            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_text_activity);
        getSupportActionBar().setTitle(getString(R.string.settings));

        viewPager =  findViewById(R.id.view_pager);
        tabs =  findViewById(R.id.material_tabs);

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        // The adapter is set before the tabs are attached, so the tabs have pages to build from.
        viewPager.setAdapter(adapter);
        tabs.setViewPager(viewPager);

        saveButton =  findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);

        setupClockViews();
    }


    @Override
    protected void onDestroy() {
        if (timeReceiver != null) {
            unregisterReceiver(timeReceiver);
        }

        super.onDestroy();
    }

    private void setupClockViews() {
        dateView =  findViewById(R.id.txt_date);
        timeView =  findViewById(R.id.txt_time);

        dateView.setTextColor(PrefsManager.getTextColor());
        timeView.setTextColor(PrefsManager.getTextColor());

        // Filled in now because the tick broadcast arrives only at the next minute boundary, and
        // the views would be empty until then.
        dateView.setText(dateFormat.format(new Date()));
        timeView.setText(timeFormat.format(new Date()));

        // A missing or unreadable font asset under fonts/ ends up in this catch and leaves the
        // default typeface.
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

        timeReceiver = new SettingTextTimeReceiver(this);
        // ACTION_TIME_TICK reaches only receivers registered in code, not ones declared in the
        // manifest; onDestroy undoes this registration.
        registerReceiver(timeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    /**
     * Only previews the font and remembers its name. The file is read from fonts/ on each pick,
     * and storing waits for the save button.
     */
    @Override
    public void onFontSelected(String fontName) {
        this.fontName = fontName;

        Typeface typeFace=Typeface.createFromAsset(getAssets(), "fonts/" + fontName);
        timeView.setTypeface(typeFace);
        dateView.setTypeface(typeFace);
    }
}
