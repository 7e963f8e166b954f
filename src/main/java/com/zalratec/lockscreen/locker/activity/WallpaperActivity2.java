/*
 * Shows a grid of wallpapers and lets the user set one or pick an image. Picked images are loaded
 * through the image loader with WallpaperLoadListener, which shows progressDialog, saves the
 * bitmap to wp/bg_lck.jpg and then leads to openWallpaperSettings. Grid items call the same method
 * after storing their own URI. The grid is built by a runnable posted to the list view.
 */
package com.zalratec.lockscreen.locker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.GSS.LockScreenForAmongUsPro.R;

import com.bsoft.core.BannerAdLoader;
import com.zalratec.lockscreen.locker.util.AppUtils;
import com.zalratec.lockscreen.locker.fragment.ProgressDialogFragment;

import java.io.File;

public class WallpaperActivity2 extends AppCompatActivity {
    static final String TAG = WallpaperActivity.class.getSimpleName();
    static final int REQUEST_CODE_PICK_IMAGE = 273;
    /**
     * Static, so all instances share it; setupRecyclerView resets it to 26 each time the screen is
     * created.
     */
    static int gridItemCount = 26;
    static final int GRID_SPAN_COUNT = 2;
    RecyclerView wallpaperList;
    /**
     * Created on first use by WallpaperLoadListener, and dismissed by it or by
     * WallpaperSaveRunnable.
     */
    ProgressDialogFragment progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the loader's in-memory bitmap cache each time the screen is created.
        ImageLoader.getInstance().clearMemoryCache();

        setContentView(R.layout.change_wallpaper_layout);

        setupRecyclerView();
        setupFab();
        setupToolbar();

        loadBannerAd();
    }

    final void openWallpaperSettings() {
        startActivity(new Intent(this, SetWallpaperActivity.class));
        Toast.makeText(this, R.string.alert_wallpaper_changed, Toast.LENGTH_SHORT).show();
    }

    private void loadBannerAd() {
        FrameLayout adContainer = findViewById(R.id.ad_view);
        new BannerAdLoader(getApplicationContext(), adContainer)
                .setAdSize(com.google.android.gms.ads.d.c)
                .setAdUnitId(getString(R.string.banner_ad_unit_id))
                .load();
    }

    private void setupRecyclerView() {
        gridItemCount = 26;
        wallpaperList = findViewById(R.id.recycler_view);
        // post defers the list setup until the view's message queue runs it, after onCreate has
        // returned.
        wallpaperList.post(new WallpaperListSetupRunnable(this));
    }

    private void setupFab() {
        FloatingActionButton imagePickFab = findViewById(R.id.fab);

        imagePickFab.setOnClickListener(new PickImageFabListener(this));
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setTitle(R.string.wallpapers);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new Wallpaper2BackListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_PICK_IMAGE)
            return;

        // Returns early unless the chooser succeeded and actually delivered a content URI.
        if (resultCode != RESULT_OK || data == null || data.getData() == null)
            return;

        File wallFile = new File(getFilesDir() + "/wp/", "bg_lck.jpg");
        // mkdirs creates the wp folder under the files directory so the bitmap can be saved there.
        wallFile.getParentFile().mkdirs();

        ImageLoader.getInstance().loadImage(data.getData().toString(),
                AppUtils.getDisplayOptions(), new WallpaperLoadListener(this, wallFile));
    }

    /**
     * Lets the listener classes reach this object as an Activity.
     */
    public Activity getActivity() {
        return this;
    }
}
