/*
 * Single-method callback delivering a CommentDetailBean object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.CommentDetailBean;

public interface CommentDetailCallBack {

    void getCallBack(CommentDetailBean commentDetailBean);
}
