/*
 * Draw task posted by the wallpaper engine: it paints one frame through drawFrame, then asks the
 * owning wallpaper service to stop itself.
 */
package com.zalratec.lockscreen.locker.livewallpaper;

class WallpaperDrawTask implements Runnable {

    final LiveWallpaper.WallpaperEngine engine;

    WallpaperDrawTask(LiveWallpaper.WallpaperEngine livewallpaperEngine) {
        this.engine = livewallpaperEngine;
    }

    @Override
    public void run() {
        this.engine.drawFrame();
        engine.wallpaper.stopSelf();
    }
}
