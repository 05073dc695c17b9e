/*
 * Shows short toasts through one shared Toast built from the application context, and reuses it
 * for later messages instead of creating new ones.
 */
package com.cyberia.game.util;

import android.widget.Toast;

import com.cyberia.game.app.GameApplication;

public class ToastUtil {
	private static String oldMsg;
    protected static Toast toast = null;
    private static long oneTime=0;
    private static long twoTime=0;

    public static void showToast(String s) {
        if (toast == null) {

            toast = Toast.makeText(GameApplication.getInstance(), s, Toast.LENGTH_SHORT);
            toast.show();
            oneTime=System.currentTimeMillis();
        } else {
            twoTime=System.currentTimeMillis();
            // The same text is shown again only when the clock has moved past the time recorded by
            // the previous call. Different text is swapped into the existing toast and shown at
            // once.
            if (s.equals(oldMsg)) {
                if (twoTime-oneTime>0) {
                    toast.show();
                }
            } else {
                oldMsg = s;
                toast.setText(s);
                toast.show();
            }
        }
        oneTime=twoTime;
    }

    public static void showToast(int resId) {
        showToast(GameApplication.getInstance().getString(resId));
    }
}
