/*
 * Tests the theme picker and the clock-text styling screens. ThemeActivity lists three themes;
 * tapping one starts SettingThemeActivty for a result with the theme code. The test builds that
 * preview itself and passes its result back with receiveResult, because Robolectric does not
 * deliver results between activities. SettingTextActivity holds two tab fragments, fonts at page 0
 * and colours at page 1 as the assertions use them. A pick from either tab previews on timeView at
 * once and is stored only on save.
 */
package com.zalratec.lockscreen.locker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StyleTest {
    /**
     * Idling runs pending adapter updates. The fixed 720 by 4000 measure and layout then give
     * every item a child view to inspect. The result is the last index whose check mark is
     * visible, or -1 when none is.
     */
    private static int checkedTheme(RecyclerView grid) {
        shadowOf(Looper.getMainLooper()).idle();
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 4000);
        int checked = -1;
        for (int i = 0; i < grid.getChildCount(); i++) {
            checked = grid.getChildAt(i).findViewById(R.id.img_checked).getVisibility() == View.VISIBLE ? i : checked;
        }
        return checked;
    }

    @Test
    public void pickedThemeIsPreviewedAndStoredOnOk() {
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        RecyclerView grid = themes.findViewById(R.id.recycle_view);
        // Exactly three themes are offered, and the first is checked before anything is stored.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(0, checkedTheme(grid));

        // The third grid item carries THEME_CODE_SECOND, so grid position and theme code do not
        // line up one to one.
        grid.getChildAt(2).findViewById(R.id.img_style).performClick();
        Intent pick = shadowOf(themes).getNextStartedActivityForResult().intent;
        assertEquals(ThemeActivity.THEME_CODE_SECOND, pick.getIntExtra(ThemeActivity.THEME_CODE_KEY, 0));
        SettingThemeActivty preview = Robolectric.buildActivity(SettingThemeActivty.class, pick).setup().get();
        View key = preview.findViewById(R.id.numpad_view).findViewWithTag(1);
        // The preview's keypad already shows that theme's oval keys before OK is pressed.
        assertEquals(GradientDrawable.OVAL, ((GradientDrawable) key.getBackground()).getShape());

        preview.findViewById(R.id.btn_ok).performClick();
        // The preview's result code and intent are passed back to ThemeActivity by hand. After
        // that the code is stored, a toast shows, and the check mark moves to index 2.
        shadowOf(themes).receiveResult(pick, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertEquals(ThemeActivity.THEME_CODE_SECOND, PrefsManager.getInstance().getInt("KEY_CURRENT_THEME", 0));
        assertEquals(themes.getString(R.string.changed_theme), ShadowToast.getTextOfLatestToast());
        assertEquals(2, checkedTheme(grid));
    }

    private static View item(SettingTextActivity activity, int page, int position) {
        // page indexes the fragment manager's list. position is a child index, so only items that
        // have been laid out can be reached.
        Fragment tab = activity.getSupportFragmentManager().getFragments().get(page);
        return ((RecyclerView) tab.getView().findViewById(R.id.recycle_view)).getChildAt(position);
    }

    @Test
    public void pickedColourAndFontPreviewAtOnceAndAreSaved() {
        SettingTextActivity activity = Robolectric.buildActivity(SettingTextActivity.class).setup().get();
        Typeface before = activity.timeView.getTypeface();
        // The colour at position 2 of page 1 is clicked through its circle_view, while the font
        // row at position 1 of page 0 is clicked as a whole.
        item(activity, 1, 2).findViewById(R.id.circle_view).performClick();
        item(activity, 0, 1).performClick();
        // The expected colour is entry 2 of the color_picker array, the same position that was
        // tapped.
        int red = activity.getResources().getIntArray(R.array.color_picker)[2];
        assertEquals(red, activity.timeView.getCurrentTextColor());
        // The typeface changes at once, before anything is saved.
        assertNotEquals(before, activity.timeView.getTypeface());

        activity.findViewById(R.id.save_btn).performClick();
        assertEquals(red, PrefsManager.getInstance().getInt("KEY_TEXT_COLOR", 0));
        // Font position 1 is stored under the file name font3.otf.
        assertEquals("font3.otf", PrefsManager.getInstance().getString("KEY_TEXT_FONT", null));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fontOnlySaveKeepsTheSavedColour() {
        // A colour is stored first; saving after only a font pick must leave it as it is.
        PrefsManager.getInstance().putInt("KEY_TEXT_COLOR", Color.RED);
        SettingTextActivity activity = Robolectric.buildActivity(SettingTextActivity.class).setup().get();
        item(activity, 0, 1).performClick();
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals(Color.RED, PrefsManager.getInstance().getInt("KEY_TEXT_COLOR", 0));
    }

    @Test
    public void themePreviewTakesTheSavedClockStyleOnOk() {
        SettingThemeActivty preview = Robolectric.buildActivity(SettingThemeActivty.class).setup().get();
        // With no colour stored, the preview clock is white.
        assertEquals(Color.WHITE, preview.timeView.getCurrentTextColor());
        preview.findViewById(R.id.btn_settings).performClick();
        Intent settings = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(SettingTextActivity.class.getName(), settings.getComponent().getClassName());

        // The stored colour changes while the settings screen is open. A cancelled result leaves
        // white; only RESULT_OK reloads the colour and shows green.
        PrefsManager.getInstance().putInt("KEY_TEXT_COLOR", Color.GREEN);
        shadowOf(preview).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(Color.WHITE, preview.timeView.getCurrentTextColor());
        shadowOf(preview).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(Color.GREEN, preview.timeView.getCurrentTextColor());
    }
}
