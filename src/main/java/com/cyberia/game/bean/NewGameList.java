/*
 * Holds one game entry as a flat set of mutable properties: descriptive text and numbers, download
 * and video data, voucher and reservation flags, a list of strings in game_ur_list, a list of
 * kaifu_list entries and an attached ad bean. Every field has a plain getter and setter that store
 * and return the value as given, with no validation, conversion or copying. The object therefore
 * carries no rules of its own beyond its field types. Being Serializable, its serialized form is
 * bound to its exact field set.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the default no-argument one is the only one. Instances start with
 * every object field null, discount at 0.0f, game_species_type, screen_orientation and percent at
 * 0, and the three boolean fields false until a setter runs. Because it implements Serializable
 * without a serialVersionUID, the JVM computes one from the class structure. Adding, removing or
 * renaming a field can then make earlier serialized instances fail with InvalidClassException.
 */
public class NewGameList implements Serializable {
    private String game_name;
    private String thumb;
    private String game_attribute;
    /**
     * Held as a float here, while the voucher list's GameInfoBean keeps discount as a String, so
     * moving a value between the two needs an explicit conversion.
     */
    private float discount;
    private String game_id;
    private String game_desc;
    private String maiyou_gameid;
    /**
     * Counts such as this one, reserved_total, videoLikeNum, videoShareNum, game_trade_num and
     * game_comment_num are Strings. Arithmetic or numeric sorting needs parsing first, and the
     * caller must handle null or non-numeric text.
     */
    private String game_download_num;
    private String introduction;
    /**
     * This list, like kaifu_list, is stored and returned by reference. A caller that adds to or
     * clears the list from getGame_ur_list changes this object's contents too.
     */
    private List<String> game_ur_list;
    private List<GameInfo.KaifuListBean> kaifu_list;
    private String cp_channel_id;
    private String cp_game_id;
    private String comment_topic_id;
    private String starting_time;
    private String group;
    private String game_classify_type;
    /**
     * An int while game_classify_type is a String. It reads 0 when never set, so an unset value
     * and an explicit 0 look the same.
     */
    private int game_species_type;
    private int screen_orientation;
    private String allow_download;
    private String package_name;
    private String android_size;
    private String android_url;
    /**
     * Has no access modifier, so it is package-private. Classes in com.cyberia.game.bean can read and
     * write it directly without going through the accessors.
     */
    GameBannerInfo.AdListBean adListBean;
    private String label;


    private boolean videoIsLiked;
    private String videoLikeNum;
    private String videoShareNum;


    private String video_url;
    private String video_img_url;
    private String reserved_total;
    /**
     * A String even though it reads as a flag, whereas has_voucher and is_give_first_recharge are
     * booleans. Checks on it compare text and must allow for null, the default.
     */
    private String is_reserved;
    private String use_type;
    private boolean has_voucher;
    private boolean is_give_first_recharge;

    /**
     * setPercent stores any int unchecked, so values outside 0 to 100 pass through unchanged.
     */
    private int percent;
    private String game_trade_num;
    private String game_comment_num;


    public GameBannerInfo.AdListBean getAdListBean() {
        return adListBean;
    }

    public void setAdListBean(GameBannerInfo.AdListBean adListBean) {
        this.adListBean = adListBean;
    }

    public String getAllow_download() {
        return allow_download;
    }

    public void setAllow_download(String allow_download) {
        this.allow_download = allow_download;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getAndroid_size() {
        return android_size;
    }

    public void setAndroid_size(String android_size) {
        this.android_size = android_size;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public int getScreen_orientation() {
        return screen_orientation;
    }

    public void setScreen_orientation(int screen_orientation) {
        this.screen_orientation = screen_orientation;
    }

    public String getGame_classify_type() {
        return game_classify_type;
    }

    public void setGame_classify_type(String game_classify_type) {
        this.game_classify_type = game_classify_type;
    }

    public int getGame_species_type() {
        return game_species_type;
    }

    public void setGame_species_type(int game_species_type) {
        this.game_species_type = game_species_type;
    }

    /**
     * Uses the JavaBeans is prefix, so introspection reports the property as has_voucher. The same
     * rule gives is_give_first_recharge for isIs_give_first_recharge and videoIsLiked for
     * isVideoIsLiked.
     */
    public boolean isHas_voucher() {
        return has_voucher;
    }

    public void setHas_voucher(boolean has_voucher) {
        this.has_voucher = has_voucher;
    }

    public String getReserved_total() {
        return reserved_total;
    }

    public void setReserved_total(String reserved_total) {
        this.reserved_total = reserved_total;
    }

    public String getIs_reserved() {
        return is_reserved;
    }

    public void setIs_reserved(String is_reserved) {
        this.is_reserved = is_reserved;
    }

    public String getUse_type() {
        return use_type;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_img_url() {
        return video_img_url;
    }

    public void setVideo_img_url(String video_img_url) {
        this.video_img_url = video_img_url;
    }

    public boolean isVideoIsLiked() {
        return videoIsLiked;
    }

    public void setVideoIsLiked(boolean videoIsLiked) {
        this.videoIsLiked = videoIsLiked;
    }

    public String getVideoLikeNum() {
        return videoLikeNum;
    }

    public void setVideoLikeNum(String videoLikeNum) {
        this.videoLikeNum = videoLikeNum;
    }

    public String getVideoShareNum() {
        return videoShareNum;
    }

    public void setVideoShareNum(String videoShareNum) {
        this.videoShareNum = videoShareNum;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getComment_topic_id() {
        return comment_topic_id;
    }

    public void setComment_topic_id(String comment_topic_id) {
        this.comment_topic_id = comment_topic_id;
    }

    public String getCp_channel_id() {
        return cp_channel_id;
    }

    public void setCp_channel_id(String cp_channel_id) {
        this.cp_channel_id = cp_channel_id;
    }

    public String getCp_game_id() {
        return cp_game_id;
    }

    public void setCp_game_id(String cp_game_id) {
        this.cp_game_id = cp_game_id;
    }

    public String getGame_download_num() {
        return game_download_num;
    }

    public void setGame_download_num(String game_download_num) {
        this.game_download_num = game_download_num;
    }


    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getStarting_time() {
        return starting_time;
    }

    public void setStarting_time(String starting_time) {
        this.starting_time = starting_time;
    }

    public List<String> getGame_ur_list() {
        return game_ur_list;
    }

    public void setGame_ur_list(List<String> game_ur_list) {
        this.game_ur_list = game_ur_list;
    }

    public List<GameInfo.KaifuListBean> getKaifu_list() {
        return kaifu_list;
    }

    public void setKaifu_list(List<GameInfo.KaifuListBean> kaifu_list) {
        this.kaifu_list = kaifu_list;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_attribute() {
        return game_attribute;
    }

    public void setGame_attribute(String game_attribute) {
        this.game_attribute = game_attribute;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_desc() {
        return game_desc;
    }

    public void setGame_desc(String game_desc) {
        this.game_desc = game_desc;
    }

    public String getMaiyou_gameid() {
        return maiyou_gameid;
    }

    public void setMaiyou_gameid(String maiyou_gameid) {
        this.maiyou_gameid = maiyou_gameid;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getGame_comment_num() {
        return game_comment_num;
    }

    public void setGame_comment_num(String game_comment_num) {
        this.game_comment_num = game_comment_num;
    }

    public String getGame_trade_num() {
        return game_trade_num;
    }

    public void setGame_trade_num(String game_trade_num) {
        this.game_trade_num = game_trade_num;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public boolean isIs_give_first_recharge() {
        return is_give_first_recharge;
    }

    public void setIs_give_first_recharge(boolean is_give_first_recharge) {
        this.is_give_first_recharge = is_give_first_recharge;
    }
}
