/*
 * Holds one full forum post: ForuminvitBean has the text, the creation time, the agree and
 * disagree counts with the viewer's flags, the theme id and name, the author and the media. The
 * video and image types are borrowed from PostListBean's ListBean, so a change there changes how
 * both the feed and the detail parse. A local vote should change a flag and its count together:
 * agreeing from neutral with agreeCount 10 sets isAgreed to true and agreeCount to 11.
 */
package com.cyberia.game.bean;

import java.util.List;

/**
 * One forum post in full. Its images and video use the types of the post feed.
 */
public class PostDetailsBean {

    private ForuminvitBean foruminvit;

    public ForuminvitBean getForuminvit() {
        return foruminvit;
    }

    public static class ForuminvitBean {

        private String content;
        /**
         * Unix seconds.
         */
        private int createtime;
        private int agreeCount;
        private int disagreeCount;
        /**
         * Null when the reply leaves it out.
         */
        private Integer commentCount;
        private boolean isAgreed;
        private boolean isDisagreed;
        private String themeid;
        private String themename;
        private UserBean user;
        /**
         * Null when the post has no video, as in the feed type it reuses.
         */
        private PostListBean.ForuminvitListBean.ListBean.VideoBean video;
        /**
         * Null when the data leaves it out; check it before taking its size.
         */
        private List<PostListBean.ForuminvitListBean.ListBean.ImgsBean> imgs;

        public String getContent() {
            return content;
        }

        public int getCreatetime() {
            return createtime;
        }

        public int getAgreeCount() {
            return agreeCount;
        }

        public void setAgreeCount(int agreeCount) {
            this.agreeCount = agreeCount;
        }

        public int getDisagreeCount() {
            return disagreeCount;
        }

        public void setDisagreeCount(int disagreeCount) {
            this.disagreeCount = disagreeCount;
        }

        public Integer getCommentCount() {
            return commentCount;
        }

        public boolean isAgreed() {
            return isAgreed;
        }

        public void setAgreed(boolean agreed) {
            isAgreed = agreed;
        }

        public boolean isDisagreed() {
            return isDisagreed;
        }

        public void setDisagreed(boolean disagreed) {
            isDisagreed = disagreed;
        }

        public String getThemeid() {
            return themeid;
        }

        public String getThemename() {
            return themename;
        }

        public UserBean getUser() {
            return user;
        }

        public PostListBean.ForuminvitListBean.ListBean.VideoBean getVideo() {
            return video;
        }

        public List<PostListBean.ForuminvitListBean.ListBean.ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * A type of its own, apart from PostListBean's UserBean, though both hold the same avatar
         * and nickname.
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
