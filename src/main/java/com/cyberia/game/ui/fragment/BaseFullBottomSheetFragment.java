/*
 * Shows a bottom sheet dialog that opens fully expanded, with a height taken from the screen.
 * onCreateDialog builds a BottomSheetDialog in the DialogsTheme style. onStart then finds the
 * sheet view, sets its height to the display height minus topOffset, and expands it. setTopOffset
 * therefore has to be called before onStart runs for the offset to apply. getBehavior returns null
 * until onStart has found the sheet.
 */
package com.cyberia.game.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cyberia.game.R;

public class BaseFullBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Assigned in onStart only when the design_bottom_sheet view is found, so it stays null before
     * that or if the view is absent.
     */
    private BottomSheetBehavior<FrameLayout> behavior;

    /**
     * Pixels subtracted from the display height; 0 gives a sheet as tall as the display.
     */
    private int topOffset = 0;

    private int getHeight() {
        // Fallback height, kept when there is no context or no window manager.
        int height = 1920;
        if (getContext() != null) {
            WindowManager mWm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point mPoint = new Point();
            if (mWm != null) {
                mWm.getDefaultDisplay().getSize(mPoint);
                // Example: a display 2000 pixels high with topOffset 150 gives a sheet 1850 pixels
                // high.
                height = mPoint.y - getTopOffset(); //使50dp重叠的样式，这里设置getHeight()-50即可
            }
        }
        return height;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        // Without a context the default dialog from the superclass is used, so the DialogsTheme
        // style is not applied.
        return new BottomSheetDialog(getContext(), R.style.DialogsTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the soft keyboard hidden when the sheet first appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Changes the existing layout params in place; no setLayoutParams call follows.
            layoutParams.height = getHeight();
            behavior = BottomSheetBehavior.from(bottomSheet);
            // The expanded state opens the sheet at its full set height instead of stopping at a
            // peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }
}
