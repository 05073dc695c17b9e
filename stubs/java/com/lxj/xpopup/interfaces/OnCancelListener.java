// Stand-in for XPopup's OnCancelListener (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
