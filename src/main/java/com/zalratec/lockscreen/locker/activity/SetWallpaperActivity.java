/*
 * onCreate picks a source string by type, displays it and registers a battery receiver; onClick
 * copies bytes from that same source into a fixed file and stores that file's URI. A type 1 source
 * is a file URI, so its path is read directly; a type 2 source is either a bundled-asset URL, read
 * through AssetManager, or any other URL opened with java.net.URL. The battery receiver lives from
 * onCreate to onDestroy.
 */
package com.zalratec.lockscreen.locker.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;
import com.zalratec.lockscreen.locker.util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Previews a wallpaper as the lock screen shows it, with the clock and the battery. KEY_WP_TYPE 1
 * (the picked copy files/wp/bg_lck_tmp) or 2 (KEY_WP_URL_IMG) adds an apply button that saves it
 * as files/wp/bg_lck or bg_lck_internet; without a type it shows the current wallpaper.
 */
public class SetWallpaperActivity extends BaseActivity implements View.OnClickListener {
    private static final String ASSET_URL = "file:///android_asset/";

    TextView batteryPercentText;
    ImageView batteryImage;

    /**
     * 0 when the extra is absent, which hides the apply button.
     */
    private int wallpaperType;
    private String source;
    private BroadcastReceiver batteryReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_wallpaper_activity);

        wallpaperType = getIntent().getIntExtra("KEY_WP_TYPE", 0);
        if (wallpaperType == 1) {
            source = Uri.fromFile(new File(getFilesDir() + "/wp/", "bg_lck_tmp")).toString();
        } else if (wallpaperType == 2) {
            source = getIntent().getStringExtra("KEY_WP_URL_IMG");
        } else {
            // Without a type this previews the wallpaper already applied.
            source = PrefsManager.getInstance().getString("key_wallpaper_uri", null);
        }
        // The image loader reads bundled assets under its own assets:// scheme.
        showWallpaper(findViewById(R.id.img_background),
                source == null ? null : source.replace(ASSET_URL, "assets://"));
        showClock(findViewById(R.id.txt_time), findViewById(R.id.txt_date));

        batteryPercentText = findViewById(R.id.txt_battery);
        batteryImage = findViewById(R.id.img_battery);
        batteryReceiver = new BatteryReceiver(this);
        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current state at once instead
        // of waiting for a change.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        View applyButton = findViewById(R.id.btn_apply);
        applyButton.setVisibility(wallpaperType == 1 || wallpaperType == 2 ? View.VISIBLE : View.GONE);
        applyButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Any type other than 1 writes bg_lck_internet; applying again overwrites the same file.
        File wallpaper = new File(getFilesDir() + "/wp/", wallpaperType == 1 ? "bg_lck" : "bg_lck_internet");
        // The result is ignored; if the folder cannot be made, FileOutputStream throws
        // FileNotFoundException, which the catch below handles.
        wallpaper.getParentFile().mkdirs();
        try {
            InputStream input = wallpaperType == 1 ? new FileInputStream(Uri.parse(source).getPath())
                    : source.startsWith(ASSET_URL) ? getAssets().open(source.substring(ASSET_URL.length()))
                    : new URL(source).openStream();
            // On failure a toast is shown and the prefs keep the old wallpaper.
            if (!AppUtils.copyFile(input, new FileOutputStream(wallpaper))) {
                AppUtils.showToast(this, getString(R.string.failed_to_get_image));
                return;
            }
        } catch (IOException e) {
            // The exception message is shown; the prefs are unchanged and the screen stays open.
            AppUtils.showToast(this, e.getMessage());
            return;
        }
        // LiveWallpaper reads the type; the lock screen reads the URI.
        PrefsManager.getInstance().putInt("KEY_WP_TYPE", wallpaperType);
        // Stores the URI of the saved copy, not the source, so later loads read the local file.
        PrefsManager.getInstance().putString("key_wallpaper_uri", Uri.fromFile(wallpaper).toString());
        AppUtils.showToast(this, getString(R.string.alert_wallpaper_changed));
        // Reached only after a successful copy.
        finish();
    }
}
