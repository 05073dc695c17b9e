/*
 * Keeps one static loading dialog. Showing cancels any current one first, and cancelling drops the
 * reference, so at most one dialog is tracked at a time.
 */
package com.cyberia.common.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyberia.common.R;

/**
 * The one loading dialog shown while a request runs.
 */
public class LoadingDialog {
    private static Dialog mLoadingDialog;

    /**
     * Shows the loading dialog with msg (the text is hidden when msg is empty), replacing one that
     * is still showing.
     */
    public static void showDialogForLoading(Activity context, String msg, boolean cancelable) {
        // Cancelled first so that a second show never leaves the earlier dialog on screen with no
        // reference left to close it.
        cancelDialogForLoading();
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_loading, null);
        TextView loadingText = view.findViewById(R.id.loading_text);
        if (msg == null || msg.isEmpty()) {
            loadingText.setVisibility(View.GONE);
        } else {
            loadingText.setText(msg);
        }
        // The context must be an Activity, since a dialog needs an activity's window.
        mLoadingDialog = new Dialog(context, R.style.CommonLoadingDialog);
        mLoadingDialog.setCancelable(cancelable);
        // Even when cancelable, touches outside never close the dialog; only the back key does.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view);
        mLoadingDialog.show();
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            // Calling this again with nothing shown does nothing.
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
    }
}
