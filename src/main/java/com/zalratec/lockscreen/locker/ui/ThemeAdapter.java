/*
 * Shows three theme previews loaded from the mainscreenstyle asset folder, marks the theme stored
 * under KEY_CURRENT_THEME with a check image, and reports taps through ThemeSelectListener. List
 * positions and stored theme ids are translated by themeIndexForId and themeIdForIndex. The check
 * in binding and ThemeItemClickListener rely on these two, so the mappings must agree with each
 * other. Thumbnail size is fixed once in the constructor from the screen width.
 */
package com.zalratec.lockscreen.locker.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.activity.ThemeActivity;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;
import com.zalratec.lockscreen.locker.util.ScreenUtils;
import com.zalratec.lockscreen.locker.widget.ImageManagerHelper;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    public static final int maxThemes = 10;
    /**
     * Item count; it must not exceed the length of imageFiles, which binding indexes by position.
     */
    public static int themeCount = 3;
    private static final String[] imageFiles = {
            "keypad.jpg",
            "heart_keypad.jpg",
            "circle_keypad.jpg"
    };

    private Context context = null;
    int thumbWidth = 200;
    int thumbHeight = 400;

    ThemeSelectListener listener = null;
    Point screenSize;

    public ThemeAdapter(Context context) {
        this.context = context;
        screenSize = ScreenUtils.getScreenSize(this.context);
        // Half the screen width, with a height 1.7 times that: a screen 1080 pixels wide gives 540
        // by 918 thumbnails.
        thumbWidth = screenSize.x/2;
        thumbHeight = (int) (1.7 * thumbWidth);
    }

    @Override
    public int getItemCount() {
        return themeCount;
    }

    public ThemeAdapter setOnThemeSelectListener(ThemeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.theme_grid_item, parent, false);
        return new ThemeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        ImageManagerHelper.getImageManager(context)
                .load(Uri.parse("file:///android_asset/mainscreenstyle/" + imageFiles[position]))
                .centerCrop()
                .placeholder(R.color.colorPrimaryDark)
                .override(thumbWidth, thumbHeight)
                .into(holder.styleImage);

        // The stored theme is read on every bind, so after it changes the check moves only once
        // rows are bound again.
        if (position == themeIndexForId(PrefsManager.getInstance().getInt("KEY_CURRENT_THEME", ThemeActivity.THEME_CODE_DEFAULT))) {
            // Visibility is set in both branches because a recycled holder keeps the previous
            // row's state.
            holder.checkedImage.setVisibility(View.VISIBLE);
        } else {
            holder.checkedImage.setVisibility(View.GONE);
        }

        // The image forwards its position; the root view gets a do-nothing listener, so taps
        // around the image lead to no action.
        holder.styleImage.setOnClickListener(new ThemeItemClickListener(this, position));
        holder.rootView.setOnClickListener(new EmptyClickListener(this));
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        ImageView styleImage;
        ImageView checkedImage;
        View rootView;

        public ThemeViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.root_view);
            styleImage = view.findViewById(R.id.img_style);
            checkedImage = view.findViewById(R.id.img_checked);
        }
    }

    public interface ThemeSelectListener {
        void onThemeSelected(int theme);
    }

    public static class ThemeSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public ThemeSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Same insets as ColorSpacingDecoration: items sit two spacings apart sideways and one
            // apart vertically, with no bottom inset.
            outRect.bottom = 0;
            outRect.right = spacing;
            outRect.left = spacing;
            outRect.top = spacing;
        }
    }

    // Maps a stored theme id to its list position
    public static int themeIndexForId(int id) {
        // Position 1 holds THEME_CODE_THIRD and position 2 holds THEME_CODE_SECOND, so the list
        // order differs from the code names; any other id falls back to position 0.
        int index = 0;

        if (id == ThemeActivity.THEME_CODE_SECOND) {
            index = 2;
        } else if (id == ThemeActivity.THEME_CODE_THIRD) {
            index = 1;
        }

        return index;
    }

    // Maps a list position to the stored theme id
    public static int themeIdForIndex(int index) {
        // Reverses themeIndexForId: 1 gives THEME_CODE_THIRD, 2 gives THEME_CODE_SECOND, and any
        // other index, including one out of range, gives THEME_CODE_DEFAULT.
        int id = ThemeActivity.THEME_CODE_DEFAULT;

        if (index == 1) {
            id = ThemeActivity.THEME_CODE_THIRD;
        } else if (index == 2) {
            id = ThemeActivity.THEME_CODE_SECOND;
        }

        return id;
    }
}
