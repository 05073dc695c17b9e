/*
 * Single-method callback delivering a CommentSelfInfo object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.CommentSelfInfo;

public interface CommentSelfInfoCallBack {

    void getCallBack(CommentSelfInfo commentSelfInfo);
}
