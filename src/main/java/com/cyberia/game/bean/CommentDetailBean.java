/*
 * Holds one comment record: text content, user fields, counters, a picture list, an optional game
 * summary and a list of ReplyDetailBean replies. Almost every scalar is a String, counts and the
 * like-user list included, so callers parse what they need; only me_like is an int. Accessors
 * store and return references without copying or validation. GameInfoBean nests two small static
 * helpers, one pairing image source and thumb strings, one pairing an id with a name.
 */
package com.cyberia.game.bean;

import java.util.List;

public class CommentDetailBean {
    /**
     * Eighteen String fields, all null until set; id and comment_id are separate, so setId leaves
     * getComment_id unchanged and the reverse. like_count and reply_count are text, so
     * incrementing one means parsing, adding and writing back a String.
     */
    private String comment_id, time, status, content, user_nickname, reply_nickname, reply_user_id, like_user_id_list, user_comment_count, reward_intergral_amount, user_id, user_level,user_icon,device_name
            ,reply_count,like_count,view_count,id;
    /**
     * Picture entries as plain strings; null until setPic_list, and an empty list is kept as is.
     */
    private List<String> pic_list;
    /**
     * Primitive int, so it reads as 0 when not set; no code here restricts it to particular
     * values.
     */
    private int me_like;


    private GameInfoBean game_info;
    /**
     * The field name reply_list differs from the accessor pair getReplyList and setReplyList, so
     * reflection that maps by field name sees reply_list while bean-property tools see replyList.
     */
    private List<ReplyDetailBean> reply_list;

    public String getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public String getDevice_name() {
        return device_name;
    }

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public String getId() {
        return id;
    }

    public String getLike_count() {
        return like_count;
    }

    public int getMe_like() {
        return me_like;
    }

    /**
     * A single String rather than a List, so splitting it into separate ids is left to the caller.
     */
    public String getLike_user_id_list() {
        return like_user_id_list;
    }

    public List<String> getPic_list() {
        return pic_list;
    }

    public List<ReplyDetailBean> getReplyList() {
        return reply_list;
    }

    public String getReply_count() {
        return reply_count;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }

    public String getReply_user_id() {
        return reply_user_id;
    }

    public String getReward_intergral_amount() {
        return reward_intergral_amount;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getUser_comment_count() {
        return user_comment_count;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_level() {
        return user_level;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getView_count() {
        return view_count;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setGame_info(GameInfoBean game_info) {
        this.game_info = game_info;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setLike_user_id_list(String like_user_id_list) {
        this.like_user_id_list = like_user_id_list;
    }

    public void setMe_like(int me_like) {
        this.me_like = me_like;
    }

    public void setPic_list(List<String> pic_list) {
        this.pic_list = pic_list;
    }

    public void setReplyList(List<ReplyDetailBean> replyList) {
        this.reply_list = replyList;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public void setReply_nickname(String reply_nickname) {
        this.reply_nickname = reply_nickname;
    }

    public void setReply_user_id(String reply_user_id) {
        this.reply_user_id = reply_user_id;
    }

    public void setReward_intergral_amount(String reward_intergral_amount) {
        this.reward_intergral_amount = reward_intergral_amount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUser_comment_count(String user_comment_count) {
        this.user_comment_count = user_comment_count;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    /**
     * Static nested type, so it can be created without a CommentDetailBean; game_download_num is a
     * String like the outer counters, and game_image may be null.
     */
    public static class GameInfoBean {
        private String game_id, game_name,game_download_num;
        private GameImageBean game_image;
        /**
         * A list of GameClassifyNameBean pairs rather than a single name; null until
         * setGame_classify_name is called.
         */
        private List<GameClassifyNameBean> game_classify_name;

        public List<GameClassifyNameBean> getGame_classify_name() {
            return game_classify_name;
        }

        public String getGame_download_num() {
            return game_download_num;
        }

        public String getGame_id() {
            return game_id;
        }

        public GameImageBean getGame_image() {
            return game_image;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_classify_name(List<GameClassifyNameBean> game_classify_name) {
            this.game_classify_name = game_classify_name;
        }

        public void setGame_download_num( String game_download_num) {
            this.game_download_num = game_download_num;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setGame_image(GameImageBean game_image) {
            this.game_image = game_image;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        /**
         * Same two-string source and thumb shape as the image types in ActivityInfo and
         * BannerInfo, but a separate class, so values move between them only by copying fields.
         */
        public static class GameImageBean {
            private String source, thumb;

            public String getSource() {
                return source;
            }

            public String getThumb() {
                return thumb;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }

        /**
         * Stores name, but its accessors are getTagname and setTagname, so a property-based mapper
         * sees tagname while field-based mapping sees name.
         */
        public static class GameClassifyNameBean {
            private String id, name;

            public String getId() {
                return id;
            }

            public String getTagname() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTagname(String tagname) {
                this.name = tagname;
            }
        }
    }
}
