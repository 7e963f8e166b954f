/*
 * Lists wallpapers in a pager and lets the user pick an image of their own. The floating button
 * goes through WallpaperPickListener to pickImage, which opens a system chooser for image content.
 * The result returns to onActivityResult, and handlePickedImage copies the chosen file to a
 * temporary file under the app's files directory before starting SetWallpaperActivity. An ad is
 * also loaded when the screen is created.
 */
package com.zalratec.lockscreen.locker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.GSS.LockScreenForAmongUsPro.R;

import com.bsoft.core.AdManager;
import com.zalratec.lockscreen.locker.util.AppUtils;
import com.zalratec.lockscreen.locker.ui.ThemePagerAdapter;

import io.karim.MaterialTabs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class WallpaperActivity extends BaseActivity {
    private static final int REQUEST_CODE_PICK_IMAGE = 2016;
    private static final String TAG = WallpaperActivity.class.getSimpleName();
    private ViewPager viewPager = null;
    private MaterialTabs tabs = null;
    private ThemePagerAdapter pagerAdapter = null;
    Toolbar toolbar;
    AdManager adManager = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.wallpaper_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);


        toolbar.setTitle(R.string.wallpapers);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new WallpaperBackListener(this));

        setSupportActionBar(toolbar);

        adManager = new AdManager(this)
                .setAdUnitId(getString(R.string.full_ad_id))
                .setAutoShow(false);
        adManager.load();



        viewPager =  findViewById(R.id.view_pager);
        tabs =  findViewById(R.id.material_tabs);
        // The tabs are hidden but are still attached to the pager below.
        tabs.setVisibility(View.GONE);


        pagerAdapter = new ThemePagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(pagerAdapter);
        tabs.setViewPager(viewPager);


        findViewById(R.id.float_action_btn).setOnClickListener(new WallpaperPickListener(this));
    }

    private void handlePickedImage(Intent data) {
        try {
            // The content URI is turned into a file path. A null path makes new File throw, and
            // the outer catch shows that as a toast.
            String realPath = AppUtils.getRealPath(this, data.getData());
            Log.d(TAG, "onActivityResult: realPath: " + realPath);
            File imageFile = new File(realPath);

            if (!imageFile.exists()) {
                AppUtils.showToast(this, getResources().getString(R.string.file_not_exist));
                return;
            }

            // mkdir creates only the wp folder, whose parent, the files directory, already exists;
            // any previous temporary file is deleted before the copy.
            File imageTemp = new File(getFilesDir() + "/wp/", "bg_lck_tmp");
            File imageDir = new File(getFilesDir() + "/wp/");
            imageDir.mkdir();
            imageTemp.delete();

            try {
                // copyFile reports success as a boolean. Only on success is SetWallpaperActivity
                // started with KEY_WP_TYPE set to 1; otherwise a failure toast is shown.
                if (AppUtils.copyFile(new FileInputStream(imageFile), new FileOutputStream(imageTemp))) {
                    Log.d(TAG, "decoded file ok");

                    Intent intent = new Intent(this, SetWallpaperActivity.class);
                    intent.putExtra("KEY_WP_TYPE", 1);
                    startActivity(intent);

                } else {
                    AppUtils.showToast(this, getResources().getString(R.string.failed_to_get_image));
                }
            } catch (IOException innerEx) {
                innerEx.printStackTrace();
                AppUtils.showToast(this, innerEx.getMessage());
            }

        } catch (Exception ex) {
            AppUtils.showToast(this, ex.getMessage());
            ex.printStackTrace();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult: requestCode: " + requestCode);
        Log.d(TAG, "onActivityResult: resultCode: " + resultCode);
        Log.d(TAG, "onActivityResult: data: " + data);

        // Only the image pick request with RESULT_OK is handled; a cancelled chooser returns here.
        if (requestCode != REQUEST_CODE_PICK_IMAGE) {
            return;
        }

        if (resultCode != RESULT_OK) {
            return;
        }

        handlePickedImage(data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Package-private so WallpaperPickListener can call it; the chosen image comes back to
     * onActivityResult under REQUEST_CODE_PICK_IMAGE.
     */
    final void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Pick image"), REQUEST_CODE_PICK_IMAGE);
    }
}
