/*
 * Single-method callback delivering a CommentInfo object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.CommentInfo;

public interface CommentListCallBack {

    void getCallBack(CommentInfo commentInfo);
}
