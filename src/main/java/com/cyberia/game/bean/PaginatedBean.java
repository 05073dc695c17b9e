/*
 * Read-only paging data. Because more is an int, a missing value reads as 0, which means no
 * further page. total stays a String.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Paging state sent back with a list; more is 1 while further pages exist.
 */
public class PaginatedBean implements Serializable {

    private int more;
    private String total;

    public int getMore() {
        return more;
    }

    public String getTotal() {
        return total;
    }
}
