// Stand-in for SwipeMenuListView's SwipeMenuCreator (com.gnet.uc.swipe.listview), written from this app's calls.
package com.gnet.uc.swipe.listview;

public interface SwipeMenuCreator {
    /** Fills the menu of one row. */
    void create(SwipeMenu menu);
}
