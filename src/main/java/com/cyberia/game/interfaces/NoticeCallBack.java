/*
 * Single-method callback delivering a NoticeInfo object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.NoticeInfo;

public interface NoticeCallBack {

    void getCallBack(NoticeInfo noticeInfo);
}
