package com.zalratec.lockscreen.locker.wallpaper;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the wallpapers bundled for one tab (assets/wallpaper/TAB/1.jpg ...) as URLs that Glide
 * loads. The list is made off the UI thread and handed to the listener on it.
 */
public class WallpaperLoader {
    private static final String ASSET_URL = "file:///android_asset/wallpaper/";
    // Folder names by tab, in ThemePagerAdapter's order, and how many images each holds.
    private static final String[] TABS = {"featured", "love", "animal", "flower", "other"};
    private static final int IMAGES_PER_TAB = 3;

    private final int tab;
    private WallpaperListener listener;

    public interface WallpaperListener {
        void onWallpapersLoaded(List<String> wallpapers);

        void onLoadFailed();
    }

    public WallpaperLoader(int tab) {
        this.tab = tab;
    }

    public void setListener(WallpaperListener listener) {
        this.listener = listener;
    }

    public void execute() {
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> urls = new ArrayList<>();
                for (int i = 1; tab >= 0 && tab < TABS.length && i <= IMAGES_PER_TAB; i++) {
                    urls.add(ASSET_URL + TABS[tab] + "/" + i + ".jpg");
                }
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (urls.isEmpty()) {
                            listener.onLoadFailed();
                        } else {
                            listener.onWallpapersLoaded(urls);
                        }
                    }
                });
            }
        }).start();
    }
}
