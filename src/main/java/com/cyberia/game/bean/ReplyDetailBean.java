/*
 * Carries one reply record as plain fields, with a getter and a setter for each and no logic of
 * its own. Every field is a String except me_like, which is an int. Ids and counts therefore
 * arrive as text and must be parsed before any arithmetic or numeric comparison.
 */
package com.cyberia.game.bean;

public class ReplyDetailBean {

    /**
     * id : 110
     * content : 回复回复1
     * comment_id : 107
     * reply_id : 0
     * reply_user_id : 492
     * time : 43分钟前
     * user_id : 492
     * user_level : 0
     * device_name :
     * like_count : 1
     * me_like : 0
     */

    private String id;
    private String content;
    /**
     * Holds the id of the comment this reply belongs to, as text. In the sample it is "107" while
     * the reply's own id is "110", so compare ids with equals, not with ==.
     */
    private String comment_id;
    private String reply_id;
    private String reply_user_id;
    private String time;
    private String user_id;
    /**
     * This field, user_nickname, reply_logo and reply_nickname have no key in the sample above. An
     * instance that never has them set returns Java's default of null for each.
     */
    private String user_logo;
    private String user_nickname;
    private String user_level;
    private String device_name;
    /**
     * A count kept as a String ("1" in the sample). Integer.parseInt throws NumberFormatException
     * on an empty or non-numeric value.
     */
    private String like_count;
    /**
     * The only int field. Left unset it reads 0, the same value the sample carries, so 0 cannot
     * tell an absent value from a sent one.
     */
    private int me_like;
    private String reply_logo;
    private String reply_nickname;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getReply_id() {
        return reply_id;
    }

    public String getReply_user_id() {
        return reply_user_id;
    }

    public String getTime() {
        return time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_level() {
        return user_level;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getLike_count() {
        return like_count;
    }

    public int getMe_like() {
        return me_like;
    }

    public String getReply_logo() {
        return reply_logo;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public void setReply_user_id(String reply_user_id) {
        this.reply_user_id = reply_user_id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setMe_like(int me_like) {
        this.me_like = me_like;
    }

    public void setReply_logo(String reply_logo) {
        this.reply_logo = reply_logo;
    }

    public void setReply_nickname(String reply_nickname) {
        this.reply_nickname = reply_nickname;
    }
}
