/*
 * Shows the themes in a two-column grid and stores the one the user confirms. Tapping a theme
 * opens SettingThemeActivty for result with the theme code. When that screen returns RESULT_OK,
 * the code in its result intent is saved as KEY_CURRENT_THEME, the grid is refreshed and a toast
 * confirms the change.
 */
package com.zalratec.lockscreen.locker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.GSS.LockScreenForAmongUsPro.R;

import com.zalratec.lockscreen.locker.util.AppUtils;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;
import com.zalratec.lockscreen.locker.ui.ThemeAdapter;

public class ThemeActivity extends BaseActivity implements ThemeAdapter.ThemeSelectListener {
    private static final String TAG = ThemeActivity.class.getSimpleName();
    private static final int REQUEST_CODE_PICK_THEME = 2016;
    private static final int GRID_SPAN_COUNT = 2;

    /**
     * Extra key and codes shared with SettingThemeActivty. The fallback has the same value as the
     * default, so a missing code resolves to the default theme.
     */
    public static final String THEME_CODE_KEY = "KEY_THEME_CODE";
    public static final int THEME_CODE_FALLBACK = 1990;
    public static final int THEME_CODE_DEFAULT = 1990;
    public static final int THEME_CODE_SECOND = 1993;
    public static final int THEME_CODE_THIRD = 1994;

    private RecyclerView themeList = null;
    private ThemeAdapter themeAdapter = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        if (requestCode == REQUEST_CODE_PICK_THEME) {
            // A cancelled preview, such as a back press, changes nothing.
            if (resultCode != RESULT_OK) {
                return;
            }

            int code = data.getIntExtra(THEME_CODE_KEY, THEME_CODE_FALLBACK);
            Log.d(TAG, "got back theme code: " + code);

            PrefsManager.getInstance().putInt("KEY_CURRENT_THEME", code);
            // Rebinds every grid item after the stored theme changes.
            themeAdapter.notifyDataSetChanged();
            AppUtils.showToast(this, getResources().getString(R.string.changed_theme));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.theme_activity);
        getSupportActionBar().setTitle(getString(R.string.theme));

        themeList =  findViewById(R.id.recycle_view);
        // setOnThemeSelectListener returns the adapter, so the chained result is what gets stored.
        themeAdapter = new ThemeAdapter(this).setOnThemeSelectListener(this);

        GridLayoutManager manager = new GridLayoutManager(this, GRID_SPAN_COUNT);
        themeList.setLayoutManager(manager);
        themeList.addItemDecoration(new ThemeAdapter.ThemeSpacingDecoration(10));
        themeList.setAdapter(themeAdapter);
    }

    @Override
    public void onThemeSelected(int themeCode) {
        Log.d(TAG, "theme code: " + themeCode);

        Intent intent = new Intent(this, SettingThemeActivty.class);
        // The same extra comes back in the result intent and is read again in onActivityResult.
        intent.putExtra(THEME_CODE_KEY, themeCode);
        startActivityForResult(intent, REQUEST_CODE_PICK_THEME);
    }
}
