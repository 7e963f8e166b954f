/*
 * Builds the lock screen in onCreate: wallpaper and clock from BaseActivity, a time-tick receiver,
 * a keypad chosen by the saved theme, and a local receiver that finishes the screen on the call
 * broadcast. Every key click lands in onClick, which edits enteredPass and passLength together,
 * redraws the dots and compares a full entry with KEY_LS_PASSWORD. The status bar updater runs
 * only between onResume and onPause. onDestroy undoes what onCreate set up: both receivers, the
 * handler's pending runnables and the sound player.
 */
package com.zalratec.lockscreen.locker.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.MainActivity;
import com.zalratec.lockscreen.locker.custom.DefaultKeypadLayout;
import com.zalratec.lockscreen.locker.custom.KeypadLayout1993;
import com.zalratec.lockscreen.locker.custom.KeypadLayout1994;
import com.zalratec.lockscreen.locker.custom.KeypadLayoutManager;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;
import com.zalratec.lockscreen.locker.sound.SoundPlayer;
import com.zalratec.lockscreen.locker.ui.StatusBarIconUpdater;

/**
 * The lock screen. It shows over the keyguard and closes when the stored PIN is typed on the keypad
 * of the current theme, or when a call rings (the "thuckechsu" local broadcast).
 */
public class PasswordLockActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Must match the four digits SetPasswordActivity enforces with [0-9]{4}, or no entry could
     * equal the saved PIN.
     */
    private static final int PASSWORD_LENGTH = 4;
    /**
     * Delay in milliseconds before HideLayoutRunnable runs after a wrong PIN.
     */
    private static final int FORGET_PASS_SHOW_MS = 3000;

    // True from the lock screen's creation until it is gone, also while a call screen covers it;
    // PhoneCallListener reads it when a call rings.
    public static boolean isShowing = false;

    TextView timeText;
    TextView dateText;
    LinearLayout passSymbolLayout;
    View forgetPassHolder;
    /**
     * Created while the activity is constructed on the main thread, so its posts run on the UI
     * thread.
     */
    final Handler handler = new Handler();
    /**
     * Mirrors enteredPass.length(); onClick changes both together, keeping it within 0 to
     * PASSWORD_LENGTH.
     */
    int passLength = 0;
    StringBuffer enteredPass = new StringBuffer();

    private BroadcastReceiver timeReceiver;
    private BroadcastReceiver callReceiver;
    private SoundPlayer soundPlayer;
    private StatusBarIconUpdater statusBarUpdater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowing = true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.password_lock_activity);

        showWallpaper(findViewById(R.id.img_background),
                PrefsManager.getInstance().getString("key_wallpaper_uri", null));
        timeText = findViewById(R.id.txt_time);
        dateText = findViewById(R.id.txt_date);
        showClock(timeText, dateText);
        timeReceiver = new PasswordTimeReceiver(this);
        // ACTION_TIME_TICK reaches only receivers registered in code, so it is registered here and
        // unregistered in onDestroy.
        registerReceiver(timeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        LinearLayout numpad = findViewById(R.id.numpad_view);
        // Any code other than THIRD or SECOND, including the default when nothing is saved, gets
        // DefaultKeypadLayout.
        int theme = PrefsManager.getInstance().getInt("KEY_CURRENT_THEME", ThemeActivity.THEME_CODE_DEFAULT);
        // The keypad builds its keys into numpad; nothing else is kept of it.
        if (theme == ThemeActivity.THEME_CODE_THIRD) {
            new KeypadLayout1994(this, numpad, this);
        } else if (theme == ThemeActivity.THEME_CODE_SECOND) {
            new KeypadLayout1993(this, numpad, this);
        } else {
            new DefaultKeypadLayout(this, numpad, this);
        }

        passSymbolLayout = findViewById(R.id.pass_symbols);
        forgetPassHolder = findViewById(R.id.forget_pass_holder);
        // Shares onClick with the keys; it is handled first there, so the Integer tag cast never
        // runs for it.
        findViewById(R.id.btn_forget_pass).setOnClickListener(this);

        soundPlayer = new SoundPlayer(this);
        statusBarUpdater = new StatusBarIconUpdater(findViewById(R.id.status_bar));
        callReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                exitActivity();
            }
        };
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app's process
        // reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(callReceiver, new IntentFilter("thuckechsu"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusBarUpdater.start();
    }

    @Override
    protected void onPause() {
        statusBarUpdater.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        isShowing = false;
        unregisterReceiver(timeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(callReceiver);
        // Drops an unlock or hide runnable that has not run yet, so none runs after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        soundPlayer.destroy();
        super.onDestroy();
    }

    // The back key does not leave the lock screen.
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_forget_pass) {
            // MainActivity opens on top with RESET_PASS; the lock screen itself is not finished
            // here.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("RESET_PASS", true);
            startActivity(intent);
            return;
        }
        // The click sound plays for every key, including delete and digits ignored because the
        // entry is full.
        soundPlayer.play();
        // KEY_DELETE marks the delete key; any other tag value is appended as its decimal text,
        // e.g. tag 7 appends "7".
        int key = (Integer) v.getTag();
        if (key == KeypadLayoutManager.KEY_DELETE) {
            if (passLength > 0) {
                // Pre-decrement: with "123", passLength goes from 3 to 2 and the char at index 2,
                // '3', is removed.
                enteredPass.deleteCharAt(--passLength);
            }
        } else if (passLength < PASSWORD_LENGTH) {
            enteredPass.append(key);
            passLength++;
        }
        resetPassSymbols();

        if (passLength == PASSWORD_LENGTH) {
            // If no PIN is saved, equals(null) is false, so every full entry counts as wrong.
            if (enteredPass.toString().equals(PrefsManager.getInstance().getString("KEY_LS_PASSWORD", null))) {
                // Queued on handler, so onDestroy can still cancel it if it has not run.
                handler.post(new PasswordLockRunnable(this));
            } else {
                runOnUiThread(new ShakeAnimationThread(this));
                forgetPassHolder.setVisibility(View.VISIBLE);
                // Each wrong full entry posts another hide, 3000 ms after the holder is shown.
                handler.postDelayed(new HideLayoutRunnable(this), FORGET_PASS_SHOW_MS);
            }
        }
    }

    // Fills one dot per entered digit.
    void resetPassSymbols() {
        for (int i = 0; i < passSymbolLayout.getChildCount(); i++) {
            // Dots are activated by index, e.g. passLength 2 activates children 0 and 1 and clears
            // the rest.
            passSymbolLayout.getChildAt(i).setActivated(i < passLength);
        }
    }

    void exitActivity() {
        // Called from callReceiver; finish leads to onDestroy, which clears isShowing.
        finish();
    }
}
