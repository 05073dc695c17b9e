/*
 * Declares a view and abstract presenter for loading one comment's detail and its paged replies,
 * both keyed by the same comment id string.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ReplyDetailBean;

import java.util.List;

public interface GameCommentDetailContract {
    interface View extends BaseView {

        void getCommentDetailFail();

        void getCommentSuccess(CommentDetailBean info);

        /**
         * Replies arrive as a List of ReplyDetailBean, whereas the comment detail arrives as a
         * single CommentDetailBean.
         */
        void getCommentListSuccess(List<ReplyDetailBean> info);

        void getCommentListFail();
    }

    abstract class Presenter extends BasePresenter<View> {


        public abstract void getCommentDetail(String id_comment);


        public abstract void getCommentList(String id_comment, Pagination pagination);


    }
}
