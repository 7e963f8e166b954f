/*
 * The main screen sends every button and switch click through onClick, which plays a sound and
 * then opens another screen or flips a stored flag. The lock-screen and sound states are stored in
 * PrefsManager under KEY_ENABLE_LOCK_SCREEN (default false) and KEY_ENABLE_SOUND (default true).
 * The switches are set from those values in onCreate, and the lock switch again in onResume.
 * Turning the lock on needs a stored password, overlay permission from Android M on, and a true
 * result from the phone permission request; without a password the set-password screen opens
 * instead.
 */
package com.zalratec.lockscreen.locker;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.GSS.LockScreenForAmongUsPro.R;
import com.bsoft.core.e;
import com.bsoft.core.h;
import com.bsoft.core.k;
import com.bsoft.core.v;
import com.zalratec.lockscreen.locker.activity.SetPasswordActivity;
import com.zalratec.lockscreen.locker.activity.SettingsActivity;
import com.zalratec.lockscreen.locker.activity.ThemeActivity;
import com.zalratec.lockscreen.locker.activity.WallpaperActivity;
import com.zalratec.lockscreen.locker.activity.WallpaperActivity2;
import com.zalratec.lockscreen.locker.permission.PermissionHelper;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;
import com.zalratec.lockscreen.locker.receiver.LockScreenService;
import com.zalratec.lockscreen.locker.sound.SoundPlayer;

/**
 * Settings screen. It toggles the lock screen and sound, opens the password, wallpaper, theme and
 * settings screens, and shows ads.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, PermissionHelper.PermissionGrantedCallback {

    public static final int LEGACY_REQUEST_CODE=78;
    private static final String TAG = "MainActivity";
    private static final int REQUEST_CODE_OVERLAY_ALT = 10001;
    private static final int REQUEST_CODE_SET_PASSWORD = 2900;

    private static final int REQUEST_CODE_OVERLAY = 10001;

    //Views
    private ImageView iconView = null;
    private ImageView logoView = null;
    private Toolbar toolbar = null;
    private SwitchCompat lockSwitch = null;
    private SwitchCompat soundSwitch = null;

    private int pendingCode = 111;
    private boolean overlayRequested = false;

    //Media manager
    private SoundPlayer soundPlayer = null;

    /**
     * startService goes in under KEY_NEED_START_SERVICE. Callers pass true only when no password
     * is stored yet (toggleLockScreen and onCreate), and false for changing or resetting it.
     */
    private void startSetPassword(boolean startService){
        Intent intent = new Intent(this,SetPasswordActivity.class);
        intent.putExtra("KEY_NEED_START_SERVICE", startService);
        startActivityForResult(intent, REQUEST_CODE_SET_PASSWORD);
    }

    private void loadNativeAd(){
        // Builds nativeAd with the ad_view container, the native layout and the id from string
        // resources, then calls b() on the result; onCreate calls this once.
        nativeAd = new h.a_2(this)
                .a((FrameLayout) findViewById(R.id.ad_view))
                .a(R.layout.layout_ad_native)
                .a(getString(R.string.lib_crs_admob_native_id))
                .a();
        nativeAd.b();
    }
    private void openWallpaper(){
        startActivity(new Intent(this, WallpaperActivity2.class));
        // Started on the same object that loadFullscreenAd prepared, right after the wallpaper
        // screen is launched.
        showFullscreenAd();
    }

    private e fullscreenAd;
    private k nativeAdvancedAd;
    private h nativeAd;


    private void loadFullscreenAd(){
        // Built on the application context rather than the activity; a() is called at once, and
        // showFullscreenAd later calls b() on this same object.
        fullscreenAd = e.a(getApplicationContext()).b(false).a(getString(R.string.full_ad_id));
        fullscreenAd.a();
    }

    private void requestOverlayPermission(){
        // canDrawOverlays exists from API 23 (M); below that the overlay permission comes with
        // installation, so nothing is asked.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)){
            //Prompt the display permission dialog
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_CODE_OVERLAY);
        }
    }

    private void toggleLockScreen(){
        // A null password means the lock cannot be turned on yet, so the set-password screen opens
        // with startService true and nothing is toggled.
        String password = PrefsManager.getInstance().getString("KEY_LS_PASSWORD", null);
        if (password == null){
            //Prompt to set new password
            startSetPassword(true);
        } else {
            boolean isEnabled = PrefsManager.getInstance().getBoolean("KEY_ENABLE_LOCK_SCREEN", false);
            // Enabled gives an unchecked switch and a stopped service; disabled gives a checked
            // switch and a started service. Setting the switch explicitly overrides its own click
            // toggle, so it always matches the value written below.
            if (isEnabled){
                lockSwitch.setChecked(false);
                //Stop service
                Intent serviceIntent = new Intent(this, LockScreenService.class);
                stopService(serviceIntent);
            } else {
                lockSwitch.setChecked(true);
                //Start service
                Intent serviceIntent = new Intent(this, LockScreenService.class);
                startService(serviceIntent);
            }
            // Stores the negation of the value read above, after the service has been started or
            // stopped.
            PrefsManager.getInstance().putBoolean("KEY_ENABLE_LOCK_SCREEN", !isEnabled);
        }
    }

    private void showFullscreenAd(){
        if (fullscreenAd !=null){
            fullscreenAd.b();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so pressing back does not finish this screen here;
        // the only effect is showFullscreenAd, and only when nativeAdvancedAd.a() returns true.
        // The finish() call for this screen is in ActivityFinisher.a(), which is passed in when
        // nativeAdvancedAd is built.
        if(nativeAdvancedAd.a()){
            showFullscreenAd();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Runs for every click before the id is checked, even for ids with no case below.
        soundPlayer.play();
        switch (id) {
            case R.id.btn_wallpaper:
                boolean allow = PermissionHelper.requestStoragePermissions(MainActivity.this, this);
                // When the helper returns false, this click does nothing more here.
                if(allow){
                    openWallpaper();
                }
                break;
            case R.id.btn_enable_ls:
            // The row button and the switch itself share this path.
            case R.id.my_switch:
                // Asked on every such click, whatever the overlay state, but its result counts
                // only once overlay drawing is allowed.
                boolean phoneGranted = PermissionHelper.requestCallPhonePermission(MainActivity.this, this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                    requestOverlayPermission();
                } else if (phoneGranted) {
                    toggleLockScreen();
                    showFullscreenAd();
                }
                break;

            case R.id.btn_change_pass:
                //Prompt to set new password
                startSetPassword(false);
                showFullscreenAd();
                break;
            case R.id.btn_enable_sound:
                //Toggle the sound state and update the switch
                boolean isEnabledSound = PrefsManager.getInstance().getBoolean("KEY_ENABLE_SOUND", true);
                // Defaults to true, as in onCreate; the switch shows the new state and the
                // negation is stored.
                if(isEnabledSound){
                    soundSwitch.setChecked(false);
                }else {
                    soundSwitch.setChecked(true);
                }
                PrefsManager.getInstance().putBoolean("KEY_ENABLE_SOUND", !isEnabledSound);
                showFullscreenAd();

                break;

            case R.id.btn_wallpaper_categories:
                // Its image pick reads the picked file, so storage permission comes first, as above.
                if (PermissionHelper.requestStoragePermissions(MainActivity.this, this)) {
                    startActivity(new Intent(this, WallpaperActivity.class));
                }
                break;
            case R.id.btn_theme:
                startActivity(new Intent(this, ThemeActivity.class));
                break;
            case R.id.btn_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;

            case R.id.btn_moreapp:
                new v().a(getSupportFragmentManager(), "CrsDialogFragment");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_n2);
        toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);

        //Register views events
        findViewById(R.id.btn_enable_ls).setOnClickListener(this);
        findViewById(R.id.btn_change_pass).setOnClickListener(this);
        findViewById(R.id.btn_wallpaper).setOnClickListener(this);
        findViewById(R.id.btn_moreapp).setOnClickListener(this);
        findViewById(R.id.btn_enable_sound).setOnClickListener(this);
        findViewById(R.id.btn_wallpaper_categories).setOnClickListener(this);
        findViewById(R.id.btn_theme).setOnClickListener(this);
        findViewById(R.id.btn_settings).setOnClickListener(this);

        // get the switch
        lockSwitch = findViewById(R.id.my_switch);
        // The switch uses the same listener, so tapping it goes to the btn_enable_ls case.
        lockSwitch.setOnClickListener(this);

        // get the boolean
        boolean isEnabledLockScreen = PrefsManager.getInstance().getBoolean("KEY_ENABLE_LOCK_SCREEN", false);
        // assign a boolean
        lockSwitch.setChecked(isEnabledLockScreen);

        soundSwitch = findViewById(R.id.my_switch_sound);

        // get the boolean
        boolean isEnabledSound = PrefsManager.getInstance().getBoolean("KEY_ENABLE_SOUND", true);
        // assign a boolean
        soundSwitch.setChecked(isEnabledSound);


        // Gets an ActivityFinisher bound to this activity; onBackPressed later queries the built
        // object.
        nativeAdvancedAd = new k.a_2(MainActivity.this, getString(R.string.ad_native_advanced_id),
                new ActivityFinisher(MainActivity.this)).b(false).a(true).a();

        //Check reset password
        boolean mRequestSetPass = getIntent().getBooleanExtra("RESET_PASS", false);
        // RESET_PASS opens set-password with false; otherwise it opens only when no password is
        // stored, with true. So at most one set-password screen starts from here.
        if (mRequestSetPass) {
            startSetPassword(false);
        } else {
            //Init Lock screen password
            String lsPass = PrefsManager.getInstance().getString("KEY_LS_PASSWORD", null);
            if (lsPass == null) {
                //Prompt to set new password
                startSetPassword(true);
            }
        }
        // Created after any set-password launch, but clicks arrive only after onCreate returns, so
        // it is set before onClick uses it.
        soundPlayer = new SoundPlayer(this);
        loadFullscreenAd();
        loadNativeAd();
    }

    @Override
    public void onDestroy() {
        if (soundPlayer != null)
            soundPlayer.destroy();
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume, so the switch shows the stored flag after other screens have
        // run over this one.
        boolean isEnabledLockScreen = PrefsManager.getInstance().getBoolean("KEY_ENABLE_LOCK_SCREEN", false);
        // assign a boolean
        if (lockSwitch != null){
            lockSwitch.setChecked(isEnabledLockScreen);
        }
    }
    @Override
    public void onPermissionGranted(int requestCode) {
    }

}
