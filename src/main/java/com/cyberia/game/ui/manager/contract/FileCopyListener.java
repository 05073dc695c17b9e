/*
 * Single-method callback interface whose completed() takes no arguments and returns nothing.
 */
package com.cyberia.game.ui.manager.contract;

public interface FileCopyListener {
    public void completed();
}
