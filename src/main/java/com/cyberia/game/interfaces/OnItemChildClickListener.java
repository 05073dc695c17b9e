package com.cyberia.game.interfaces;

/**
 * Listener receiving the int position of a clicked item child.
 */
public interface OnItemChildClickListener {

    void onItemChildClick(int position);
}
