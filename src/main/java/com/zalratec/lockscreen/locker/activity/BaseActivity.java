package com.zalratec.lockscreen.locker.activity;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.GSS.LockScreenForAmongUsPro.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;
import com.zalratec.lockscreen.locker.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Applies the language stored under KEY_LANG before the screen is created. The lock-screen style
 * screens share its clock formats.
 */
public class BaseActivity extends AppCompatActivity {
    SimpleDateFormat timeFormat;
    SimpleDateFormat dateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String lang = PrefsManager.getInstance().getString("KEY_LANG", null);
        if (lang != null) {
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = getResources().getConfiguration();
            config.setLocale(locale);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        // Made here, after the locale, so the date is in the chosen language.
        timeFormat = new SimpleDateFormat("HH:mm");
        dateFormat = new SimpleDateFormat("EEE, dd MMM");
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the lock-screen wallpaper (an image-loader URI), or R.drawable.ic_bg when there is none.
     * It is read anew each time, since a saved wallpaper keeps its file name.
     */
    void showWallpaper(ImageView view, String uri) {
        view.setImageResource(R.drawable.ic_bg);
        if (uri != null) {
            ImageLoader.getInstance().displayImage(uri, view, AppUtils.getDisplayOptions());
        }
    }

    /**
     * Sets the current time and date in the saved clock colour and font.
     */
    void showClock(TextView timeView, TextView dateView) {
        timeView.setTextColor(PrefsManager.getTextColor());
        dateView.setTextColor(PrefsManager.getTextColor());
        timeView.setText(timeFormat.format(new Date()));
        dateView.setText(dateFormat.format(new Date()));
        String font = PrefsManager.getInstance().getString("KEY_TEXT_FONT", null);
        if (font != null) {
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/" + font);
            timeView.setTypeface(typeFace);
            dateView.setTypeface(typeFace);
        }
    }
}
