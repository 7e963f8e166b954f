/*
 * Runs a wallpaper service whose engine paints one still image onto the wallpaper surface. The
 * engine records the surface size in onSurfaceChanged. Each draw task it posts on its Handler
 * calls drawFrame, which loads the image chosen by the KEY_WP_TYPE pref, center-crops it to that
 * size through centerCropBitmap and posts it to the canvas. Visibility changes and surface
 * teardown add or drop the queued draw task, and drawFrame drops any repeat still queued after it
 * paints.
 */
package com.zalratec.lockscreen.locker.livewallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;

import java.io.File;

public class LiveWallpaper extends WallpaperService {
    public static final String SETTINGS_NAME = "livewallpapersettings";

    /**
     * Returns the drawable's own bitmap when it is a BitmapDrawable that holds one. Otherwise it
     * renders the drawable into a new ARGB_8888 bitmap of its intrinsic size. A drawable with no
     * intrinsic size reports 0 or -1 (a plain color does this), and it gets a 1x1 bitmap so that
     * createBitmap never receives a non-positive size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // The bounds cover the whole new bitmap, so the drawable is stretched to fill it; these
        // bounds stay set on the drawable object after the call.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The surface size fields are written by onSurfaceChanged and read by loadWallpaperBitmap. The
     * visible flag gates drawFrame. The draw task runs on the looper of the thread that built the
     * Handler.
     */
    class WallpaperEngine extends Engine {

        private int surfaceWidth = 0, surfaceHeight = 0;
        private boolean visible = true;
        private final Handler handler;
        private final Runnable drawRunnable;
        // Owning service, used by the draw task to stop it.
        final LiveWallpaper wallpaper = LiveWallpaper.this;

        public WallpaperEngine() {
            this.handler = new Handler();
            this.drawRunnable = new WallpaperDrawTask(this);
            PreferenceManager.getDefaultSharedPreferences(LiveWallpaper.this);
            // Queues the first draw as soon as the engine exists; it runs when that looper next
            // handles its queue.
            handler.post(this.drawRunnable);
        }

        Bitmap loadWallpaperBitmap() {
            PrefsManager.init(LiveWallpaper.this);
            int wpType = PrefsManager.getInstance().getInt("KEY_WP_TYPE", 0);
            Bitmap bitmap = null;
            if (wpType == 1) {
                File file = new File(LiveWallpaper.this.getFilesDir() + "/wp/", "bg_lck");
                if (file.exists())
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            } else if (wpType == 2) {
                File file = new File(LiveWallpaper.this.getFilesDir() + "/wp/", "bg_lck_internet");
                if (file.exists())
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            } else {
                bitmap = BitmapFactory.decodeResource(LiveWallpaper.this.getResources(), R.drawable.ic_bg);
            }
            // Height goes before width here, matching centerCropBitmap's (viewHeight, viewWidth)
            // order.
            return centerCropBitmap(bitmap == null ? BitmapFactory.decodeResource(LiveWallpaper.this.getResources(), R.drawable.ic_bg) : bitmap, surfaceHeight, surfaceWidth);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // The size is only stored for the next loadWallpaperBitmap; no draw is posted here, so
            // a new size shows at the next queued draw.
            this.surfaceWidth = width;
            this.surfaceHeight = height;
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing visible makes any later drawFrame a no-op, and removeCallbacks drops the
            // draw already queued.
            this.visible = false;
            handler.removeCallbacks(this.drawRunnable);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Becoming visible posts a fresh draw; becoming hidden drops the queued one so nothing
            // paints off screen.
            this.visible = visible;
            if (visible) {
                handler.post(this.drawRunnable);
            } else {
                handler.removeCallbacks(this.drawRunnable);
            }
        }

        /**
         * Paints only while visible. lockCanvas can return null when the surface is not ready, and
         * then nothing is drawn or posted. The finally block posts any canvas that was locked,
         * even when decoding or drawing throws, so the surface is not left locked.
         */
        final void drawFrame() {
            if (visible) {
                final SurfaceHolder holder = getSurfaceHolder();
                Canvas canvas = null;
                try {
                    canvas = holder.lockCanvas();
                    if (canvas != null) {
                        canvas.save();
                        // The bitmap is cropped to exactly the surface size, so drawing it at 0,0
                        // with no paint covers the whole canvas.
                        canvas.drawBitmap(this.loadWallpaperBitmap(), 0, 0, null);
                        canvas.restore();
                    }
                } finally {
                    if (canvas != null) holder.unlockCanvasAndPost(canvas);
                }
                // Drops repeat posts that were queued while this frame painted, so one trigger
                // gives one painted frame.
                handler.removeCallbacks(drawRunnable);
            }
        }
    }

    /**
     * Scales the bitmap by the larger of the two fit ratios so it covers the whole view, centers
     * it and lets the canvas clip the overflow. Example: a 1000x500 bitmap into a 400x800 view
     * gives scaleX 0.4 and scaleY 1.6. Scale 1.6 makes it 1600x800, so left = (400-1600)/2 = -600
     * and top = 0, and the middle 400 columns show. The output keeps the source bitmap's config.
     */
    public static Bitmap centerCropBitmap(Bitmap normal, int viewHeight, int viewWidth) {

        int bmpWidth = normal.getWidth();
        int bmpHeight = normal.getHeight();
        float scaleX = viewWidth / (float) bmpWidth;
        float scaleY = viewHeight / (float) bmpHeight;
        float scale = Math.max(scaleX, scaleY);
        float scaledBmpWidth = bmpWidth * scale;
        float scaledBmpHeight = bmpHeight * scale;
        float left = (viewWidth - scaledBmpWidth) / 2;
        float top = (viewHeight - scaledBmpHeight) / 2;
        RectF targetRect = new RectF(left, top, left + scaledBmpWidth, top + scaledBmpHeight);
        Bitmap dest = Bitmap.createBitmap(viewWidth, viewHeight, normal.getConfig());
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(normal, null, targetRect, null);
        return dest;
    }
}
