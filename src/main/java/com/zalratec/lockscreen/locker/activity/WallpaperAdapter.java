/*
 * Fills a grid with bundled wallpapers. Each position becomes an asset URI that the image loader
 * shows and that a click listener keeps, and each cell's size comes from the list's width split
 * across GRID_SPAN_COUNT columns.
 */
package com.zalratec.lockscreen.locker.activity;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * WallpaperActivity2's grid: the bundled wallpapers assets/wallpapers/wp_1.jpg to
 * wp_{gridItemCount}.jpg, as image-loader thumbnails 3:2 high.
 */
class WallpaperAdapter extends RecyclerView.Adapter<WallpaperViewHolder> {
    final WallpaperListSetupRunnable host;

    WallpaperAdapter(WallpaperListSetupRunnable setupRunnable) {
        host = setupRunnable;
    }

    @Override
    public int getItemCount() {
        return WallpaperActivity2.gridItemCount;
    }

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Reads the parent's width, so the list must already be laid out. For example, a 1080 px
        // list with a span count of 3 gives cells 360 wide and 540 high.
        int width = parent.getWidth() / WallpaperActivity2.GRID_SPAN_COUNT;
        image.setLayoutParams(new RecyclerView.LayoutParams(width, width * 3 / 2));
        return new WallpaperViewHolder(this, image);
    }

    @Override
    public void onBindViewHolder(WallpaperViewHolder holder, int position) {
        // Positions start at 0 but file names start at 1, so position 0 loads wp_1.jpg.
        Uri uri = Uri.parse("assets://wallpapers/wp_" + (position + 1) + ".jpg");
        ImageLoader.getInstance().displayImage(uri.toString(), (ImageView) holder.itemView);
        // Set on every bind because holders are reused, so the new listener replaces the one that
        // held the last position's URI.
        holder.itemView.setOnClickListener(new WallpaperItemClickListener(this, uri));
    }
}
