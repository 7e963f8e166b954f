/*
 * Shows a three-column grid of font choices and relays the picked font name to the host activity.
 * onCreateView inflates the tab layout, and onViewCreated then wires a grid layout manager,
 * spacing decoration and FontAdapter onto the RecyclerView. The adapter reports a tap through
 * onFontSelected. That call is forwarded only when the activity also implements
 * FontAdapter.FontSelectListener.
 */
package com.zalratec.lockscreen.locker.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.ui.ColorAdapter;
import com.zalratec.lockscreen.locker.ui.FontAdapter;

public class FontStyleFragment extends BaseFragment implements FontAdapter.FontSelectListener {
    /**
     * Spacing in pixels handed to the shared color spacing decoration, so font cells and color
     * cells keep the same gaps.
     */
    private static final int ITEM_SPACING = 20;
    private static final int SPAN_COUNT = 3;

    RecyclerView recyclerView = null;
    FontAdapter adapter = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.text_font_style_tab_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle didSaved) {

        recyclerView = view.findViewById(R.id.recycle_view);

        // set layout manager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        recyclerView.setLayoutManager(gridLayoutManager);
        // setOnFontSelectListener returns the adapter itself, which lets the construction and
        // listener registration happen in one expression.
        adapter = new FontAdapter(getActivity())
                .setOnFontSelectListener(this);
        recyclerView.addItemDecoration(new ColorAdapter.ColorSpacingDecoration(ITEM_SPACING));
        // set adapter
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onFontSelected(String font_name) {
        // If the host activity does not implement the listener, the selection is silently dropped.
        if (getActivity() instanceof FontAdapter.FontSelectListener) {
            ((FontAdapter.FontSelectListener) getActivity()).onFontSelected(font_name);
        }
    }

}
