/*
 * Shows short or long toasts from text or a string resource, plus a centred toast built from a
 * layout with text and an image. Every method takes its context from BaseApplication, so callers
 * need no activity. As with any toast, the call must run on a thread with a Looper, normally the
 * main thread.
 */
package com.cyberia.common.commonutils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyberia.common.R;
import com.cyberia.common.baseapp.BaseApplication;

/**
 * Toasts shown with the application context.
 */
public class ToastUitl {

    public static void showShort(CharSequence message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * An int is read as a string resource id, not as text; a number meant to be shown must go
     * through the CharSequence overload.
     */
    public static void showShort(int strResId) {
        Toast.makeText(BaseApplication.getAppContext(), strResId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int strResId) {
        Toast.makeText(BaseApplication.getAppContext(), strResId, Toast.LENGTH_LONG).show();
    }

    /**
     * A toast with an image, centred on the screen.
     */
    public static void showToastWithImg(String tvStr, int imageResource) {
        Context context = BaseApplication.getAppContext();
        // Inflated without a parent, so layout params on the layout's root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.common_toast_img, null);
        ((TextView) view.findViewById(R.id.toast_text)).setText(tvStr);
        ((ImageView) view.findViewById(R.id.toast_img)).setImageResource(imageResource);
        Toast toast = new Toast(context);
        // Zero offsets keep the toast exactly at the centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
