/*
 * Pixel and screen-size helpers plus a random five-character string; all sizes are in pixels of
 * the current display.
 */
package com.cyberia.common.commonutils;

import android.content.Context;
import android.content.res.Resources;

import java.util.Random;

public class DisplayUtil {
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public static int dip2px(float dpValue) {
        // Adding 0.5 rounds to the nearest pixel before the cast truncates: 10 dp at density 2.75
        // is 27.5 + 0.5, which gives 28 px. System resources are used, so no Context is needed.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Peek height of a bottom sheet: three fifths of the screen height.
     */
    public static int getPeekHeight(Context context) {
        // Multiplies before dividing in integer math: a 1920 px screen gives 1920 * 3 / 5 = 1152
        // px.
        return getScreenHeight(context) * 3 / 5;
    }

    /**
     * Five random letters or digits, the prefix of encoded request fields.
     */
    public static String getRandomString() {
        // A fresh Random on each call; each of the five characters is drawn from the 62 in
        // RANDOM_CHARS.
        Random random = new Random();
        StringBuilder sb = new StringBuilder(5);
        for (int i = 0; i < 5; i++) {
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }
}
