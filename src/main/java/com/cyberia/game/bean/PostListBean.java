/*
 * Holds one page of the forum post feed. ForuminvitListBean has the posts and a PaginationBean.
 * Each ListBean is one post with its text, time, counts, the viewer's votes, theme, author,
 * optional video, images and inline comments. VideoBean and ImgsBean are reused by
 * PostDetailsBean, so the feed and the detail parse media the same way. Paging here uses
 * pageCount, currentPage and hasNextPage, unlike the single more flag in PaginatedBean.
 */
package com.cyberia.game.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of the forum post feed.
 */
public class PostListBean {

    private ForuminvitListBean foruminvitList;

    public ForuminvitListBean getForuminvitList() {
        return foruminvitList;
    }

    public static class ForuminvitListBean {

        /**
         * Null when the data leaves it out, so check it before adding it to an adapter.
         */
        private List<ListBean> list;
        private PaginationBean pagination;

        public List<ListBean> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        /**
         * The next page to request is currentPage + 1, so after page 2 of pageCount 3 it is page
         * 3; hasNextPage says whether that page exists.
         */
        public static class PaginationBean {

            private int pageCount;
            private int currentPage;
            private boolean hasNextPage;

            public int getPageCount() {
                return pageCount;
            }

            public int getCurrentPage() {
                return currentPage;
            }

            public boolean isHasNextPage() {
                return hasNextPage;
            }
        }

        /**
         * One post. The agree/disagree flags and counts are also changed locally when tapped.
         */
        public static class ListBean {

            /**
             * A String id, while the comment type uses an int, so convert before comparing the
             * two.
             */
            private String id;
            private String content;
            /**
             * Unix seconds.
             */
            private int createtime;
            /**
             * Keep each flag and its count in step: switching from disagree to agree with 3 and 7
             * sets isDisagreed false with disagreeCount 2, and isAgreed true with agreeCount 8.
             */
            private int agreeCount;
            private int disagreeCount;
            /**
             * A plain int, so an absent value reads as 0, where PostDetailsBean uses a nullable
             * Integer.
             */
            private int commentCount;
            private boolean isAgreed;
            private boolean isDisagreed;
            /**
             * A String, while ThemelistBean keeps its id as an int, so convert before matching.
             */
            private String themeid;
            private String themename;
            private UserBean user;
            private VideoBean video;
            /**
             * Null when the data leaves it out, so a post without pictures may have no list at
             * all.
             */
            private List<ImgsBean> imgs;
            /**
             * Inline comments of this post in the feed; each one keeps its own agree state.
             */
            private List<CommentsBean> comments;

            public String getId() {
                return id;
            }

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

            public int getCommentCount() {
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

            /**
             * Null when the post has no video.
             */
            public VideoBean getVideo() {
                return video;
            }

            public List<ImgsBean> getImgs() {
                return imgs;
            }

            public List<CommentsBean> getComments() {
                return comments;
            }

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

            /**
             * Width and height give an aspect ratio without loading the video: 1280 by 720 gives a
             * height of 0.5625 times the width. Cast to float first, since int division of 720 by
             * 1280 gives 0, and check for a width of 0 before dividing.
             */
            public static class VideoBean {

                private String video;
                private int width;
                private int height;

                public String getVideo() {
                    return video;
                }

                public int getWidth() {
                    return width;
                }

                public int getHeight() {
                    return height;
                }
            }

            /**
             * A MultiItemEntity of type 1, the only type the photo grid registers.
             */
            public static class ImgsBean implements MultiItemEntity {

                /**
                 * The one image address that is kept; the getter returns it as received.
                 */
                private String original;

                public String getOriginal() {
                    return original;
                }

                @Override
                public int getItemType() {
                    return 1;
                }
            }

            /**
             * Has agree state with setters like the post, but no id or time of its own, unlike the
             * ListBean in PostDetailsCommentBean.
             */
            public static class CommentsBean {

                private String content;
                private int agreeCount;
                private boolean isAgreed;
                private boolean isGodCom;
                /**
                 * Named UserBeanX, so inside CommentsBean the name UserBean still means
                 * ListBean.UserBean; both hold the same two fields.
                 */
                private UserBeanX user;

                public String getContent() {
                    return content;
                }

                public int getAgreeCount() {
                    return agreeCount;
                }

                /**
                 * Move this with setAgreed: agreeing at 4 gives 5 and isAgreed true.
                 */
                public void setAgreeCount(int agreeCount) {
                    this.agreeCount = agreeCount;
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

                public UserBeanX getUser() {
                    return user;
                }

                public static class UserBeanX {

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
}
