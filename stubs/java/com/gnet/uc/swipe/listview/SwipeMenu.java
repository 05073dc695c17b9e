// Stand-in for SwipeMenuListView's SwipeMenu (com.gnet.uc.swipe.listview), written from this app's calls.
package com.gnet.uc.swipe.listview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
