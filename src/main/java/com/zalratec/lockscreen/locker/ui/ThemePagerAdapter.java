/*
 * Pages through five wallpaper categories with one WallpaperFragment per tab, passing each
 * fragment its tab through the TAB_TYPE argument. getItem keeps fragments in a map keyed by the
 * position as a string, so each position is built once and then reused. It also records the last
 * fragment it handed out, for getCurrentFragment.
 */
package com.zalratec.lockscreen.locker.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.fragment.WallpaperFragment;

import java.util.HashMap;
import java.util.Map;

public class ThemePagerAdapter extends FragmentPagerAdapter {

    private Context context = null;
    FragmentManager fragmentManager = null;
    private Map<String, WallpaperFragment> fragments = new HashMap<>();
    private WallpaperFragment currentFragment = null;

    private static final int[] tabTitles = {
            R.string.tab_featured,
            R.string.tab_love,
            R.string.tab_animal,
            R.string.tab_flower,
            R.string.tab_other
    };
    private static final int maxTabs = 6;

    public ThemePagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be within the five tab titles; any other value throws from the array
        // index.
        return context.getString(tabTitles[position]);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Fragments are cached per tab position
        currentFragment = fragments.get(position + "");
        if (currentFragment == null) {
            currentFragment = new WallpaperFragment();
            Bundle args = new Bundle();
            // Position 3, the flower tab in tabTitles order, stores 3 here.
            args.putInt("TAB_TYPE", position);
            currentFragment.setArguments(args);
            fragments.put(position + "", currentFragment);
        }
        // currentFragment is set even when the fragment comes from the cache, so it tracks the
        // last getItem call, which the pager may make for a page next to the visible one.
        return currentFragment;
    }

    /**
     * Returns whatever getItem created or returned last; null until getItem first runs.
     */
    public WallpaperFragment getCurrentFragment() {
        return currentFragment;
    }
}
