/*
 * Holds app settings in one Serializable object: two int codes, one boolean and twelve Strings
 * behind plain accessors. Six of the seven is_-prefixed settings are Strings, not booleans, so
 * callers compare their text; only is_activity is a real boolean. Six String fields start as empty
 * strings and the other six start as null, so callers must handle whichever default applies to
 * each field.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

public class ConfigInfo implements Serializable{
    /**
     * Primitive ints, so both read 0 until set; the two codes are independent and neither setter
     * checks range.
     */
    private int android_store_code;
    private int android_store_code_9917;
    /**
     * Read through isIs_activity, which bean conventions treat as a boolean property named
     * is_activity; false by default.
     */
    private boolean is_activity;
    private String activity_thumb;
    /**
     * Initialized to an empty string, so getIs_open_discount returns "" rather than null on a
     * fresh instance; a null passed to the setter replaces it.
     */
    private String is_open_discount = "";
    private String is_open_h5 = "";
    private String is_open_gm = "";
    private String app_home_search_default_title;
    private String app_my_tips;
    private String priority_game_type = "";
    /**
     * No initializer, unlike is_open_discount and the other empty-string defaults, so
     * getIs_open_intro can return null; the same holds for intro_video_url and monthcard.
     */
    private String is_open_intro;
    private String intro_video_url;
    private String is_new_ui = "";

    private String is_close_trade = "";
    private String monthcard;
    public int getAndroid_store_code() {
        return android_store_code;
    }

    public String getActivity_thumb() {
        return activity_thumb;
    }

    public String getApp_home_search_default_title() {
        return app_home_search_default_title;
    }

    public String getApp_my_tips() {
        return app_my_tips;
    }

    public String getIs_open_discount() {
        return is_open_discount;
    }

    public String getIs_open_h5() {
        return is_open_h5;
    }

    public String getIs_open_gm() {
        return is_open_gm;
    }

    public boolean isIs_activity() {
        return is_activity;
    }

    public void setAndroid_store_code(int android_store_code) {
        this.android_store_code = android_store_code;
    }

    public void setActivity_thumb(String activity_thumb) {
        this.activity_thumb = activity_thumb;
    }

    public void setApp_home_search_default_title(String app_home_search_default_title) {
        this.app_home_search_default_title = app_home_search_default_title;
    }

    public void setApp_my_tips(String app_my_tips) {
        this.app_my_tips = app_my_tips;
    }

    public void setIs_activity(boolean is_activity) {
        this.is_activity = is_activity;
    }

    public void setIs_open_discount(String is_open_discount) {
        this.is_open_discount = is_open_discount;
    }

    public void setIs_open_h5(String is_open_h5) {
        this.is_open_h5 = is_open_h5;
    }

    public void setIs_open_gm(String is_open_gm) {
        this.is_open_gm = is_open_gm;
    }

    public String getPriority_game_type() {

        return priority_game_type;
    }

    public void setPriority_game_type(String priority_game_type) {
        this.priority_game_type = priority_game_type;
    }

    public String getIs_new_ui() {
        return is_new_ui;
    }

    public void setIs_new_ui(String is_new_ui) {
        this.is_new_ui = is_new_ui;
    }


    public String getIs_close_trade() {
        return is_close_trade;
    }

    public void setIs_close_trade(String is_close_trade) {
        this.is_close_trade = is_close_trade;
    }

    public String getMonthcard() {
        return monthcard;
    }

    public void setMonthcard(String monthcard) {
        this.monthcard = monthcard;
    }

    public String getIs_open_intro() {
        return is_open_intro;
    }

    public void setIs_open_intro(String is_open_intro) {
        this.is_open_intro = is_open_intro;
    }

    public String getIntro_video_url() {
        return intro_video_url;
    }

    public void setIntro_video_url(String intro_video_url) {
        this.intro_video_url = intro_video_url;
    }

    public int getAndroid_store_code_9917() {
        return android_store_code_9917;
    }

    public void setAndroid_store_code_9917(int android_store_code_9917) {
        this.android_store_code_9917 = android_store_code_9917;
    }
}
