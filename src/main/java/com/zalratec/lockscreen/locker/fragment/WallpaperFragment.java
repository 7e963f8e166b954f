/*
 * Shows one tab of remote wallpaper thumbnails in a three-column grid and hands each loaded list
 * to the host activity. onCreateView notifies the host through onLoadFailed before inflating.
 * onViewCreated builds the grid over the shared wallpapers list and starts a WallpaperLoader for
 * the TAB_TYPE argument. onWallpapersLoaded refills that list, refreshes the adapter and forwards
 * the result. Tapping a cell goes through WallpaperClickListener to SetWallpaperActivity.
 */
package com.zalratec.lockscreen.locker.fragment;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;

import com.GSS.LockScreenForAmongUsPro.R;
import com.andexert.library.RippleView;
import com.zalratec.lockscreen.locker.util.ScreenUtils;
import com.zalratec.lockscreen.locker.widget.ImageManagerHelper;
import com.zalratec.lockscreen.locker.wallpaper.WallpaperLoader;

import java.util.ArrayList;
import java.util.List;

public class WallpaperFragment extends BaseFragment implements WallpaperLoader.WallpaperListener {

    private static final int ITEM_SPACING = 5;
    public static final int TAB_TYPE_0 = 0;
    public static final int TAB_TYPE_1 = 1;
    public static final int TAB_TYPE_2 = 2;
    public static final int TAB_TYPE_3 = 3;
    public static final int TAB_TYPE_4 = 4;
    public static final int TAB_TYPE_5 = 5;
    public static final int TAB_TYPE_6 = 6;

    private WallpaperLoader loader = null;
    /**
     * The adapter is given this same list instance, so refilling it in place is how new results
     * reach the grid.
     */
    List<String> wallpapers = new ArrayList<String>();
    RecyclerView recyclerView = null;
    WallpaperAdapter adapter;
    int tabIndex;
    int pageOffset;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Runs on every view creation, before any loading starts, whenever the host activity is a
        // WallpaperListener.
        if (activity instanceof WallpaperLoader.WallpaperListener) {
            ((WallpaperLoader.WallpaperListener) activity).onLoadFailed();
        }

        return inflater.inflate(R.layout.wallpaper_tab_fragment, container, false);
    }


    /**
     * Order matters here: the adapter and layout animation are set before startLayoutAnimation, so
     * the fade-in applies to the first cells laid out.
     */
    public void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recycle_view);

        adapter = new WallpaperAdapter(getActivity(), wallpapers);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.grid_item_fadein);
        LayoutAnimationController controller = new LayoutAnimationController(animation);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.setAdapter(adapter);
        recyclerView.startLayoutAnimation();
        recyclerView.addItemDecoration(new MarginDecoration(ITEM_SPACING));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView(view);
        // Requires arguments with a TAB_TYPE int; getArguments() is dereferenced directly. If the
        // key is absent, the loader gets type 0.
        loader = new WallpaperLoader(getArguments().getInt("TAB_TYPE", 0));
        loader.setListener(this);
        loader.execute();
    }

    @Override
    public void onWallpapersLoaded(List<String> wallpapers) {
        // The list is cleared and refilled rather than replaced, so the adapter's reference stays
        // valid.
        this.wallpapers.clear();
        this.wallpapers.addAll(wallpapers);
        adapter.notifyDataSetChanged();

        FragmentActivity activity = getActivity();
        if (activity instanceof WallpaperLoader.WallpaperListener) {
            ((WallpaperLoader.WallpaperListener) activity).onWallpapersLoaded(wallpapers);
        }
    }

    @Override
    public void onLoadFailed() {

    }

    public static class MarginDecoration extends RecyclerView.ItemDecoration {
        private final int margin;

        public MarginDecoration(int margin) {
            this.margin = margin;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each cell gets the margin on top, left and right but none below, so rows are
            // separated by the top margin alone.
            outRect.bottom = 0;
            outRect.right = margin;
            outRect.left = margin;
            outRect.top = margin;

        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        RippleView rippleView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            rippleView = itemView.findViewById(R.id.rippleView);
        }
    }

    static class WallpaperAdapter extends RecyclerView.Adapter<ImageViewHolder> {
        int thumbWidth = 200;
        int thumbHeight = 400;
        Point screenSize;
        List<String> urls = new ArrayList<String>();
        Context context;

        public WallpaperAdapter(Context context, List<String> urls) {
            this.context = context;
            this.urls = urls;
            screenSize = ScreenUtils.getScreenSize(context);
            // Thumbnails take a third of the screen width at a 2:3 aspect ratio. For example, a
            // 1080 px wide screen gives 360 x 540. The initial 200 x 400 values are always
            // overwritten here.
            thumbWidth = screenSize.x / 3;
            thumbHeight = (int) (thumbWidth * 1.5);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }

        public List<String> getUrls() {
            return urls;
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.image_wall_item, parent, false);
            ImageViewHolder cvh = new ImageViewHolder(v);
            return cvh;
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, final int position) {
            // Each URL loads into a thumbnail-sized, center-cropped image. A placeholder drawable
            // is shown until the load completes.
            ImageManagerHelper.getImageManager(context)
                    .load(urls.get(position))
                    .placeholder(R.drawable.color_primary_dark)
                    .override(thumbWidth, thumbHeight)
                    .centerCrop()
                    .into(holder.imageView);

            // A new listener replaces any earlier one on a recycled holder, so a tap always uses
            // this binding's position.
            holder.rippleView.setOnRippleCompleteListener(new WallpaperClickListener(this, position));
        }
    }
}
