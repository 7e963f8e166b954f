/*
 * Lists a fixed set of bundled font files and renders each row's text view in that row's typeface,
 * loaded from assets/fonts. A FontClickListener holding the row position reports the chosen file
 * name to this adapter's listener, which it reads when the click happens.
 */
package com.zalratec.lockscreen.locker.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.GSS.LockScreenForAmongUsPro.R;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    /**
     * Names are relative to assets/fonts, but the listener gets the bare name: position 5 gives
     * SF-UI-Display-Thin.otf, without the folder prefix.
     */
    static final String[] fontFiles = {
            "font2.otf",
            "font3.otf",
            "font4.otf",
            "font5.otf",
            "font6.otf",
            "SF-UI-Display-Thin.otf"
    };

    /**
     * Item count; it must not exceed the length of fontFiles, because binding indexes that array
     * by position.
     */
    private static int fontCount = 6;

    private Context context = null;
    FontSelectListener listener = null;

    public FontAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return fontCount;
    }

    @Override
    public FontAdapter.FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.font_item, parent, false);
        return new FontAdapter.FontViewHolder(itemView);
    }

    public FontAdapter setOnFontSelectListener(FontSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(FontAdapter.FontViewHolder holder, int position) {
        // A new Typeface is created from the asset on every bind; nothing is cached between rows.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFiles[position]);
        holder.fontName.setTypeface(font);
        holder.fontName.setOnClickListener(new FontClickListener(this, position));
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        TextView fontName;

        public FontViewHolder(View view) {
            super(view);
            fontName = view.findViewById(R.id.font);
        }
    }

    public interface FontSelectListener {
        void onFontSelected(String font);
    }
}
