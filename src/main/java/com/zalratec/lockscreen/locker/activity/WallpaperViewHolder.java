/*
 * RecyclerView holder for one wallpaper item view that also keeps the WallpaperAdapter it belongs
 * to; toString only defers to the base class.
 */
package com.zalratec.lockscreen.locker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public String toString() {
        return super.toString();
    }

    final WallpaperAdapter adapter;

    WallpaperViewHolder(WallpaperAdapter wallpaperAdapter, View view) {
        super(view);
        adapter = wallpaperAdapter;
    }
}
