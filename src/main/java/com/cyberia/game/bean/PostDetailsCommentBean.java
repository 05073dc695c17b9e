/*
 * Holds the comment list of one post. ForuminvitCommentListBean wraps the list, and each ListBean
 * is one comment: its id, text, time, agree count with the viewer's flag, a god-comment marker,
 * its author and, for a reply, the user it answers. Because ListBean implements MultiItemEntity,
 * the list can go straight into a multi-type adapter. The list is null when the data leaves it
 * out.
 */
package com.cyberia.game.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The comments of one forum post.
 */
public class PostDetailsCommentBean {

    private ForuminvitCommentListBean foruminvitCommentList;

    public ForuminvitCommentListBean getForuminvitCommentList() {
        return foruminvitCommentList;
    }

    public static class ForuminvitCommentListBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A MultiItemEntity of type 1, the only type the comment list registers.
         */
        public static class ListBean implements MultiItemEntity {

            /**
             * A numeric id, where PostListBean keeps the post id as a String.
             */
            private int id;
            private String content;
            /**
             * Unix seconds.
             */
            private int createtime;
            /**
             * Named agree_count here, while the post types use agreeCount, so the key differs
             * between the two kinds of data.
             */
            private int agree_count;
            private boolean isAgreed;
            private boolean isGodCom;
            private UserBean user;
            /**
             * The user replied to; null for a plain comment.
             */
            private UserBean replyUser;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public int getCreatetime() {
                return createtime;
            }

            public int getAgree_count() {
                return agree_count;
            }

            /**
             * Change this together with setAgreed: from 5 with isAgreed false, agreeing gives 6
             * and true, and taking it back gives 5 and false.
             */
            public void setAgree_count(int agree_count) {
                this.agree_count = agree_count;
            }

            public boolean isAgreed() {
                return isAgreed;
            }

            public void setAgreed(boolean agreed) {
                isAgreed = agreed;
            }

            public boolean isGodCom() {
                return isGodCom;
            }

            public UserBean getUser() {
                return user;
            }

            public UserBean getReplyUser() {
                return replyUser;
            }

            @Override
            public int getItemType() {
                return 1;
            }

            /**
             * Used for both the author and replyUser, so one comment can show two names from the
             * same type.
             */
            public static class UserBean {

                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
