/*
 * Opens SetWallpaperActivity for the wallpaper at a fixed adapter position once a grid cell's
 * ripple animation finishes. It reads the context and URL list from the adapter it was created
 * with.
 */
package com.zalratec.lockscreen.locker.fragment;

import android.content.Intent;

import com.andexert.library.RippleView;
import com.zalratec.lockscreen.locker.activity.SetWallpaperActivity;

class WallpaperClickListener implements RippleView.OnRippleCompleteListener {
    final WallpaperFragment.WallpaperAdapter adapter;
    /**
     * The position is captured when the cell is bound, and the URL is looked up only at
     * completion. The list therefore must still hold that index when the ripple ends.
     */
    final int position;

    WallpaperClickListener(WallpaperFragment.WallpaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        Intent intent = new Intent(adapter.context, SetWallpaperActivity.class);
        // The intent carries type value 2 plus the image URL, the two extras SetWallpaperActivity
        // is started with here.
        intent.putExtra("KEY_WP_TYPE", 2);
        intent.putExtra("KEY_WP_URL_IMG", adapter.urls.get(position));
        adapter.context.startActivity(intent);
    }
}
