/*
 * Supplies two pages, a FontStyleFragment at position 0 and a TextStyleFragment at any other
 * position, and builds each tab's view as an icon image. The page count comes from tabTitles,
 * while a indexes tabIcons, so tabIcons needs at least as many entries in the same page order.
 */
package com.zalratec.lockscreen.locker.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.fragment.FontStyleFragment;
import com.zalratec.lockscreen.locker.fragment.TextStyleFragment;

import io.karim.MaterialTabs;

public class MainPagerAdapter extends FragmentPagerAdapter implements MaterialTabs.a_2 {

    private final int[] tabTitles = {
            R.string.tab_fonts,
            R.string.tab_colors
    };

    private final int[] tabIcons = {
            R.drawable.ic_text_format_white_24px,
            R.drawable.ic_color_picker_white_24px,
    };

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 is special-cased; any other position, even one past the two tabs, yields
        // a TextStyleFragment.
        if (position == 0) {
            return new FontStyleFragment();
        } else {
            return new TextStyleFragment();
        }
    }

    @Override
    public View a(ViewGroup parent, int position) {
        // Each tab shows an icon
        ImageView img = (ImageView) View.inflate(parent.getContext(), R.layout.image_tab, null);
        // Indexes tabIcons by page position, so the icon order must follow the page order in
        // getItem.
        img.setImageResource(tabIcons[position]);
        return img;
    }
}
