/*
 * Shows a full-screen, non-cancelable progress dialog that shows a "processing" label over a
 * dimmed background. onViewCreated styles the dialog window and looks up the progress bar and
 * text. onResume then stretches the window to match the parent in both directions. Subclasses can
 * reach progressBar and percentText once onViewCreated has run.
 */
package com.zalratec.lockscreen.locker.fragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.GSS.LockScreenForAmongUsPro.R;

public class ProgressDialogFragment extends DialogFragment {

    private static final String TAG = ProgressDialogFragment.class.getSimpleName();

    /**
     * Window dim level, from 0 (no dim) to 1 (fully dark). It is read only in onViewCreated.
     */
    private float dimAmount = 0.9f;

    protected ProgressBar progressBar;

    protected TextView percentText;


    /**
     * Must be called before the dialog's view is created; later calls have no effect on a dialog
     * already shown.
     */
    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.progress_saving_layout, container, false);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume rather than at creation, so the dialog window fills the screen instead
        // of keeping its default wrap-content size.
        android.view.WindowManager.LayoutParams params = getDialog().getWindow()
                .getAttributes();
        params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps the display from turning off while the work behind this dialog runs.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = dimAmount;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // A ColorDrawable of 0 is fully transparent, so only the layout's own views and the dim
        // layer are visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(windowParams);

        // With cancel disabled, back presses and outside taps do not close the dialog; the code
        // that shows it has to dismiss it.
        setCancelable(false);
        progressBar = getView().findViewById(R.id.progress);
        percentText = getView().findViewById(R.id.percent_tv);
        percentText.setText(R.string.processing);
    }
}
