/*
 * Checks two things the app shows outside its own screens. Tapping the home-screen widget's icon
 * opens MainActivity. The image manager sets the placeholder first and later the loaded asset
 * image at the override size.
 */
package com.zalratec.lockscreen.locker.widget;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetAndImageRequestTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void widgetTapOpensTheApp() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int widget = shadowOf(manager).createWidget(MyWidgetProvider.class, R.layout.appwidget_provider_layout);
        // The tap only opens MainActivity if creating the widget gave ic_launcher a click intent.
        shadowOf(manager).getViewFor(widget).findViewById(R.id.ic_launcher).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void requestShowsThePlaceholderThenTheImageAtTheOverrideSize() throws Exception {
        assertTrue(ImageManagerHelper.getImageManager(app) instanceof ImageRequestManager);
        ImageView view = new ImageView(app);
        ImageManagerHelper.getImageManager(app).load("file:///android_asset/wallpaper/love/1.jpg")
                .centerCrop().placeholder(R.drawable.color_primary_dark).override(30, 20).into(view);
        // The placeholder is already set when into returns, before any image has loaded.
        assertEquals(R.drawable.color_primary_dark, shadowOf(view.getDrawable()).getCreatedFromResId());

        // Waits up to 500 rounds of 20 ms, about 10 seconds, and idles the main looper each time
        // so a result posted to it gets applied.
        for (int i = 0; i < 500 && view.getDrawable().getIntrinsicWidth() != 30; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The drawable is 30x20 from override, whatever the asset's own size.
        assertEquals(30, view.getDrawable().getIntrinsicWidth());
        assertEquals(20, view.getDrawable().getIntrinsicHeight());
    }
}
