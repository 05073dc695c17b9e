/*
 * Wraps one page's items; the list stays null until something fills it.
 */
package com.cyberia.game.ui.main.http;

import java.util.List;

/**
 * One page of a forum list, as the data of a Response.
 */
public class PageList<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
