/*
 * Shows a five-column grid of colors read from the color_picker array and passes the tapped color
 * on to the host activity. onViewCreated builds the grid, the spacing decoration and the
 * ColorAdapter. onColorSelected receives the adapter's callback and forwards the color. Forwarding
 * happens only if the activity implements ColorAdapter.ColorSelectListener.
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

public class TextStyleFragment extends BaseFragment implements ColorAdapter.ColorSelectListener {
    private static final int ITEM_SPACING = 20;
    private static final int SPAN_COUNT = 5;

    RecyclerView recyclerView = null;
    ColorAdapter adapter = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.text_style_tab_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Colors are packed int values in resource order, and that order sets the order of the
        // grid cells.
        int[] color = getActivity().getResources().getIntArray(R.array.color_picker);

        recyclerView = view.findViewById(R.id.recycle_view);

        // set layout manager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The listener must be attached before taps arrive; it is set right after construction and
        // before the adapter is attached.
        adapter = new ColorAdapter(getActivity(), color);
        adapter.setOnColorSelectListener(this);
        recyclerView.addItemDecoration(new ColorAdapter.ColorSpacingDecoration(ITEM_SPACING));
        // set adapter
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onColorSelected(int color) {
        // If the host activity does not implement the listener, the tapped color is ignored.
        if (getActivity() instanceof ColorAdapter.ColorSelectListener) {
            ((ColorAdapter.ColorSelectListener) getActivity()).onColorSelected(color);
        }
    }


}
