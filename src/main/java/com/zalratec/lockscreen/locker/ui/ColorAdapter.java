/*
 * Shows one circular color swatch per entry of the given color array, drawing each in the item's
 * circle view with a shape drawable built by ImageLoader. Binding attaches a ColorClickListener
 * that holds the bound color. On click it reads this adapter's listener field, so a listener set
 * through setOnColorSelectListener after binding still receives the click.
 */
package com.zalratec.lockscreen.locker.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.battery.ImageLoader;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    private Context context = null;
    /**
     * Must be non-null; its length is the item count, and each bound position indexes it directly.
     */
    private int[] colors = null;
    /**
     * Package-private so ColorClickListener can read it at click time; while it is null, taps are
     * ignored.
     */
    ColorSelectListener listener = null;

    public class ColorViewHolder extends RecyclerView.ViewHolder {

        private View circleView;

        public ColorViewHolder(View view) {
            super(view);
            circleView = view.findViewById(R.id.circle_view);
        }
    }

    public static class ColorSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public ColorSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the left, right and top get spacing, so side-by-side items sit two spacings
            // apart, rows sit one spacing apart, and there is no bottom inset.
            outRect.bottom = 0;
            outRect.right = spacing;
            outRect.left = spacing;
            outRect.top = spacing;
        }
    }

    public ColorAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public interface ColorSelectListener {
        void onColorSelected(int color);
    }

    public ColorAdapter setOnColorSelectListener(ColorSelectListener listener) {
        this.listener = listener;
        // Returns the adapter so the call can be chained right after the constructor.
        return this;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.circle_item, parent, false);
        return new ColorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        int color = colors[position];
        Drawable shapeDrawable = ImageLoader.with(context).color(color, true).shape(R.drawable.circle_shape).build().toDrawable();

        // setBackground exists only from API 16; older devices fall back to the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            holder.circleView.setBackground(shapeDrawable);
        } else {
            holder.circleView.setBackgroundDrawable(shapeDrawable);
        }

        // The listener receives the color value, not the position
        holder.circleView.setOnClickListener(new ColorClickListener(this, color));
    }
}
