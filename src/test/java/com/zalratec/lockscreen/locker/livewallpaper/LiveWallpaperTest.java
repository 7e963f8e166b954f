package com.zalratec.lockscreen.locker.livewallpaper;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperTest {
    @Test
    public void centerCropFillsTheViewAndCutsTheOverflow() {
        Bitmap wide = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.BLUE);
        for (int y = 0; y < 50; y++) {
            wide.setPixel(0, y, Color.RED);
        }
        Bitmap cropped = LiveWallpaper.centerCropBitmap(wide, 96, 54);
        assertEquals(54, cropped.getWidth());
        assertEquals(96, cropped.getHeight());
        // Scaled by 1.92 to 192 x 96 and centred, so the red left edge falls outside.
        assertEquals(Color.BLUE, cropped.getPixel(0, 48));
    }
}
