/*
 * Common base type extended by the font, color and wallpaper tab fragments; it adds no behavior of
 * its own.
 */
package com.zalratec.lockscreen.locker.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

}
