/*
 * Checks that ExpandListView, offered at most 100 pixels for ten rows, grows tall enough for every
 * row, while a plain ListView stops at the 100 pixels it is offered.
 */
package com.cyberia.game.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExpandListViewTest {

    /**
     * Ten one-line rows at an exact width of 480 and a height of at most 100, so a list that keeps
     * to the limit reports 100.
     */
    private static int measuredHeight(ListView list) {
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c", "d", "e", "f", "g", "h", "i", "j")));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        return list.getMeasuredHeight();
    }

    @Test
    public void measuresEveryRowInsteadOfTheOfferedHeight() {
        ExpandListView expand = new ExpandListView(RuntimeEnvironment.getApplication());
        int plain = measuredHeight(new ListView(RuntimeEnvironment.getApplication()));
        int full = measuredHeight(expand);
        // A row measured with no height limit gives the row height h. With divider height d, ten
        // rows need 10h + 9d because dividers sit only between rows; e.g. if h were 48 and d were
        // 1, the list would measure 489.
        View row = expand.getAdapter().getView(0, null, expand);
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(100, plain);
        assertEquals(10 * row.getMeasuredHeight() + 9 * expand.getDividerHeight(), full);
    }
}
