/*
 * Checks that the live wallpaper engine picks its bitmap by the stored wallpaper type. The engine
 * is sized to 36x64, and each type is then stored and the bitmap rebuilt, comparing only its
 * top-left pixel. Types 0 and 1 give the built-in background before any file exists. Once PNGs are
 * saved under files/wp/, type 1 draws bg_lck and type 2 draws bg_lck_internet.
 */
package com.zalratec.lockscreen.locker.livewallpaper;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zalratec.lockscreen.locker.prefs.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

/**
 * Native graphics mode lets compress and getPixel work on real pixel data, so the colour checks
 * mean something.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperTest {
    private static final int BG_CORNER = Color.rgb(16, 60, 72);

    // A green left edge that the centre crop must cut off.
    private static void save(File file, int width, int color) throws Exception {
        // Filling 36x64 from height 8 scales by 8. The 16-wide image becomes 128 wide and keeps
        // columns 46 to 81, and the 8-wide one becomes 64 wide and keeps columns 14 to 49. In both
        // cases the green column, scaled to 0 to 7, never reaches the corner.
        Bitmap image = Bitmap.createBitmap(width, 8, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        for (int y = 0; y < 8; y++) {
            image.setPixel(0, y, Color.GREEN);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static int drawnCorner(LiveWallpaper.WallpaperEngine engine, int type) {
        // The type is written before each load, so the engine must read it on every call.
        PrefsManager.getInstance().putInt("KEY_WP_TYPE", type);
        Bitmap drawn = engine.loadWallpaperBitmap();
        assertEquals(36, drawn.getWidth());
        assertEquals(64, drawn.getHeight());
        return drawn.getPixel(0, 0);
    }

    @Test
    public void engineDrawsTheWallpaperChosenByType() throws Exception {
        LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
        LiveWallpaper.WallpaperEngine engine = (LiveWallpaper.WallpaperEngine) service.onCreateEngine();
        engine.onSurfaceChanged(null, 0, 36, 64);
        assertEquals(BG_CORNER, drawnCorner(engine, 0));
        assertEquals(BG_CORNER, drawnCorner(engine, 1));

        File folder = new File(service.getFilesDir() + "/wp/");
        folder.mkdirs();
        save(new File(folder, "bg_lck"), 16, Color.RED);
        save(new File(folder, "bg_lck_internet"), 8, Color.BLUE);
        assertEquals(Color.RED, drawnCorner(engine, 1));
        assertEquals(Color.BLUE, drawnCorner(engine, 2));
    }
}
