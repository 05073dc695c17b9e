// Stand-in for XPopup's XPopupCallback (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** After the popup's views are built, once per popup. */
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    /** Returning true consumes the back key: the popup stays open. */
    boolean onBackPressed(BasePopupView popupView);
}
