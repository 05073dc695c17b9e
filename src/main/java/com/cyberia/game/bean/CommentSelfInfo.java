/*
 * Holds six String values with plain getters and setters.
 */
package com.cyberia.game.bean;

public class CommentSelfInfo {
    private String reward_intergral_amount, like_count, nick_name, user_name, user_logo, user_level;

    /**
     * Starts every field as an empty string, so a fresh instance returns "" from each getter
     * instead of null; a setter called with null still stores null, since none checks its
     * argument.
     */
    public CommentSelfInfo() {
        this.reward_intergral_amount = "";
        this.like_count = "";
        this.user_name = "";
        this.user_logo = "";
        this.nick_name = "";
        this.user_level = "";
    }

    public String getLike_count() {
        return like_count;
    }

    public String getNick_name() {
        return nick_name;
    }

    /**
     * Returned as text like the other five, so a numeric reading must be parsed by the caller; on
     * a fresh instance Integer.parseInt("") throws NumberFormatException.
     */
    public String getReward_intergral_amount() {
        return reward_intergral_amount;
    }

    public String getUser_level() {
        return user_level;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setReward_intergral_amount(String reward_intergral_amount) {
        this.reward_intergral_amount = reward_intergral_amount;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
