/*
 * Static helpers with no shared state. They check for blank text, round and scale decimals through
 * BigDecimal, format byte sizes and detect emoji. They also copy text to the clipboard with a
 * toast through ToastUitl, and size a ListView or GridView to its full content so it can sit
 * inside a scrolling parent.
 */
package com.cyberia.common.commonutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class StringUtil {

    /**
     * True for null, empty or blank text.
     */
    public static boolean isEmpty(String str) {
        // The null check runs first, so null never reaches trim; trimming means "  " counts as
        // empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * The number rounded to two decimals.
     */
    public static float getSingleDouble(String str) {
        // str must be a non-null decimal, or BigDecimal throws NumberFormatException; "3.145"
        // rounds half up to 3.15, which a float then holds only approximately.
        return new BigDecimal(str.trim()).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * At most two decimals without trailing zeros: "5.5000005" gives "5.5", "8.0" gives "8".
     */
    public static String getSingleDouble2(String str) {
        // toPlainString keeps "100" as "100", where the stripped value would otherwise print as
        // "1E+2".
        return new BigDecimal(str.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * The count in units of ten thousand with one decimal: "12345" gives "1.2".
     */
    public static String getSingleDouble3(String str) {
        // Dividing straight to one decimal rounds only once: "500" is 0.05 and gives "0.1", and
        // "15000" gives "1.5".
        return new BigDecimal(str.trim()).divide(new BigDecimal(10000), 1, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Readable file size: 1536 gives "1.50KB".
     */
    public static String formatFileSize(long size) {
        // DecimalFormat follows the default locale, so the decimal separator may be a comma.
        DecimalFormat df = new DecimalFormat("0.00");
        // Units step at each power of 1024: 1023 gives "1023B", 1024 gives "1.00KB", and 1048576
        // gives "1.00MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * Returns true as soon as one code point lies above 0xFFFF or in one of the listed ranges;
     * empty text gives false, and null throws.
     */
    public static boolean isEmoji(String str) {
        // Stepping by Character.charCount keeps a surrogate pair together, so a character outside
        // the Basic Multilingual Plane is tested as one code point rather than as two halves.
        for (int i = 0; i < str.length(); ) {
            int codePoint = str.codePointAt(i);
            if (codePoint > 0xFFFF || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                    || (codePoint >= 0xFE00 && codePoint <= 0xFE0F) || codePoint == 0x200D) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    public static void copyContent(Context context, String content) {
        // Passes the built-in message as the toast text.
        copyContents(context, content, "已复制到剪切板");
    }

    /**
     * Copies content to the clipboard and toasts msg.
     */
    public static void copyContents(Context context, String content, String msg) {
        // The clip gets no label, and the toast goes through ToastUitl on the application context
        // rather than the context passed in.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, content));
        ToastUitl.showShort(msg);
    }

    /**
     * Sets the list's height to the sum of its rows, for lists inside a scroll view.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Each row is built and measured fresh; measure(0, 0) passes UNSPECIFIED specs, so every
        // row reports its natural height.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: three rows of 100 px with a 2 px divider give 304 px.
        // The list must already have layout params, which means it belongs to a parent.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /**
     * Sets the grid's height to fit count items in rows of its column count.
     */
    public static void setGridViewHeightBasedOnChildren(GridView gridView, int count) {
        ListAdapter adapter = gridView.getAdapter();
        // With a count of zero, the grid keeps its current height.
        if (adapter == null || count == 0) {
            return;
        }
        // A non-positive column count is raised to one, so the division below always has a
        // positive divisor.
        int columns = Math.max(gridView.getNumColumns(), 1);
        // Ceiling division: 7 items in 3 columns need 3 rows.
        int rows = (count + columns - 1) / columns;
        // Only the first item is measured, so every cell is taken to have its height: 3 rows of
        // 200 px with 10 px spacing give 620 px.
        View item = adapter.getView(0, null, gridView);
        item.measure(0, 0);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = item.getMeasuredHeight() * rows + gridView.getVerticalSpacing() * (rows - 1);
        gridView.setLayoutParams(params);
    }
}
