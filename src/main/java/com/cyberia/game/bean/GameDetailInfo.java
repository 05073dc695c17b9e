/*
 * Holds one game detail record as plain serializable data: top-level counts and a comment topic
 * id, a voucher summary, one GameInfoBean with its nested activity, tag, feature, size, URL,
 * image, server and gift-bag beans, a list of recommended games, and a list of vouchers. None of
 * the types computes or validates anything. Values enter through setters, or the ActivityListBean
 * constructor, and come back unchanged from the getters. The whole object graph is filled in by a
 * caller and then read or serialized as one unit. Every nested type implements Serializable,
 * because Java serialization of a GameDetailInfo walks into every field it reaches.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested type, so the runtime derives one from each
 * class's structure. Adding, removing or retyping a field changes that value, and bytes written
 * before the change then fail to deserialize with InvalidClassException.
 */
public class GameDetailInfo implements Serializable {

    /**
     * Counts at this level are kept as String, not numbers, so callers must parse them and handle
     * null or non-numeric text themselves; a field that was never set stays null.
     */
    private String game_trade_num;
    private String game_comment_num;
    private String comment_topic_id;
    /**
     * Typed with the non-static inner class voucherInfo, so a value can only be built from some
     * existing GameDetailInfo instance, as in detail.new voucherInfo(); it does not have to be the
     * same instance that later stores it.
     */
    private voucherInfo voucher_info;

    public String getComment_topic_id() {
        return comment_topic_id;
    }

    public String getGame_comment_num() {
        return game_comment_num;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes a caller makes to the returned
     * GameInfoBean are seen through this object too; the result is null until setGame_info is
     * called.
     */
    public GameInfoBean getGame_info() {
        return game_info;
    }

    public String getGame_trade_num() {
        return game_trade_num;
    }

    public void setComment_topic_id(String comment_topic_id) {
        this.comment_topic_id = comment_topic_id;
    }

    public void setGame_comment_num(String game_comment_num) {
        this.game_comment_num = game_comment_num;
    }

    public void setGame_info(GameInfoBean game_info) {
        this.game_info = game_info;
    }

    public void setGame_trade_num(String game_trade_num) {
        this.game_trade_num = game_trade_num;
    }

    public voucherInfo getVoucher_info() {
        return voucher_info;
    }

    public void setVoucher_info(voucherInfo voucher_info) {
        this.voucher_info = voucher_info;
    }
    /**
     * Unlike every other nested type here this one is not static, so each instance keeps a hidden
     * reference to its enclosing GameDetailInfo. Serializing a voucherInfo therefore also writes
     * that whole enclosing object, which works only because GameDetailInfo is Serializable as
     * well.
     */
    public class  voucherInfo implements Serializable {
        /**
         * Both int fields default to 0, so an amount or num that was never set cannot be told
         * apart from a real zero by reading the getter.
         */
        private int amount;
        private int num;

        public int getAmount() {
            return amount;
        }

        public int getNum() {
            return num;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * This field is declared after the methods that read it; Java resolves fields regardless of
     * their position in the class, so the ordering has no effect on behaviour.
     */
    private GameInfoBean game_info;

    /**
     * Static nested, so instances need no enclosing GameDetailInfo and can be created, stored and
     * serialized on their own. All of its own nested beans are static as well.
     */
    public static class GameInfoBean implements Serializable {

        /**
         * Flags here use mixed types: allow_download, is_collected and is_reserved are String,
         * while allow_rebate is int. Each must be checked in its own form, a text comparison for
         * the first three and a numeric one for allow_rebate, whose unset value is 0.
         */
        private String allow_download;
        private int allow_rebate;
        private String answer_count;
        private String banner_url;
        private String cp_channel_id;
        private String cp_game_id;
        /**
         * Stored as float, so a decimal such as 0.1 is held only approximately; display formatting
         * and equality checks with == need to allow for that.
         */
        private float discount;
        /**
         * The list fields stay null until set, and their getters hand out the same list object
         * that is stored. A caller that adds to or clears a returned list changes this bean as
         * well.
         */
        private List<ActivityListBean> game_activity;
        private List<GameFeatureListBean>game_feature_list;
        private String game_customernum;
        private String game_desc;
        private String game_download_num;
        private String game_group_key;
        private String game_id;
        /**
         * Uses GameImageBean, a different type from RecommendInfoBean.GameImageBeanX even though
         * both hold source and thumb, so a value of one cannot be assigned to the other without
         * copying the two fields.
         */
        private GameImageBean game_image;
        private String game_name;
        private String game_classify_type;
        private GameSizeBean game_size;
        /**
         * Kept as int, so an unset value reads as 0, the same as an explicit 0.
         */
        private int game_species_type;
        private GameUrlBean game_url;
        private List<GiftBagListBean> gift_bag_list;
        private String introduction;
        private String is_collected;
        private String is_reserved;
        private List<KaifuInfoBean> kaifu_info;
        private String maiyou_gameid;
        private String package_name;
        private String played_count;
        private String question_count;
        private String received_voucher;//返回数量
        private String reserved_total;
        private String reserved_type;
        private String starting_time;
        private String valid_voucher;
        private String video_img_url;
        private String video_url;
        private String voucher;//代金券
        private List<GameClassifyNameBean> game_classify_name;

        /**
         * Defaults to 0 when never set, so a reader cannot distinguish "not provided" from an
         * explicit 0 through this field alone.
         */
        private int screen_orientation;//游戏方向
        public int getScreen_orientation() {
            return screen_orientation;
        }

        public void setScreen_orientation(int screen_orientation) {
            this.screen_orientation = screen_orientation;
        }

        private String game_introduce;
        /**
         * A plain list of strings, separate from game_url, which holds per-platform URLs in a
         * GameUrlBean; setting one never updates the other.
         */
        private List<String>game_ur_list;

        private String game_group;
        /**
         * Typed as Object, so any value can be stored and readers must cast to the type they
         * expect, with a wrong cast failing as ClassCastException in the caller. For Java
         * serialization of this bean to succeed, whatever object is actually stored here must
         * itself be Serializable, otherwise writeObject throws NotSerializableException.
         */
        private Object game_attribute;

        public String getGame_group() {
            return game_group;
        }

        public Object getGame_attribute() {
            return game_attribute;
        }

        public void setGame_group(String game_group) {
            this.game_group = game_group;
        }

        public void setGame_attribute(Object game_attribute) {
            this.game_attribute = game_attribute;
        }
        public String getGame_introduce() {
            return game_introduce;
        }

        public List<String> getGame_ur_list() {
            return game_ur_list;
        }

        public void setGame_introduce(String game_introduce) {
            this.game_introduce = game_introduce;
        }

        public void setGame_ur_list(List<String> game_ur_list) {
            this.game_ur_list = game_ur_list;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public void setGame_classify_type(String game_classify_type) {
            this.game_classify_type = game_classify_type;
        }

        public String getAllow_download() {
            return allow_download;
        }

        /**
         * Returns 0 when setAllow_rebate was never called, because the field is a primitive int.
         */
        public int getAllow_rebate() {
            return allow_rebate;
        }

        public String getAnswer_count() {
            return answer_count;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public String getCp_channel_id() {
            return cp_channel_id;
        }

        public String getCp_game_id() {
            return cp_game_id;
        }

        public float getDiscount() {
            return discount;
        }

        /**
         * Hands back the stored list reference directly, so null means the list was never set,
         * while an empty list means it was set with no entries.
         */
        public List<ActivityListBean> getGame_activity() {
            return game_activity;
        }

        public String getGame_customernum() {
            return game_customernum;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public String getGame_download_num() {
            return game_download_num;
        }

        public String getGame_group_key() {
            return game_group_key;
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

        public GameSizeBean getGame_size() {
            return game_size;
        }

        public int getGame_species_type() {
            return game_species_type;
        }

        public GameUrlBean getGame_url() {
            return game_url;
        }

        public List<GiftBagListBean> getGift_bag_list() {
            return gift_bag_list;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getIs_collected() {
            return is_collected;
        }

        public String getIs_reserved() {
            return is_reserved;
        }

        public List<KaifuInfoBean> getKaifu_info() {
            return kaifu_info;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        public String getPackage_name() {
            return package_name;
        }

        public String getPlayed_count() {
            return played_count;
        }

        public String getQuestion_count() {
            return question_count;
        }

        /**
         * The value is text, so arithmetic on it, such as comparing it with valid_voucher, needs a
         * parse step, and null must be handled when the field was never set.
         */
        public String getReceived_voucher() {
            return received_voucher;
        }

        public String getReserved_total() {
            return reserved_total;
        }

        public String getReserved_type() {
            return reserved_type;
        }

        public String getStarting_time() {
            return starting_time;
        }

        public String getValid_voucher() {
            return valid_voucher;
        }

        public String getVideo_img_url() {
            return video_img_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getVoucher() {
            return voucher;
        }

        public void setAllow_download(String allow_download) {
            this.allow_download = allow_download;
        }

        public void setAllow_rebate(int allow_rebate) {
            this.allow_rebate = allow_rebate;
        }

        public void setAnswer_count(String answer_count) {
            this.answer_count = answer_count;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public void setCp_channel_id(String cp_channel_id) {
            this.cp_channel_id = cp_channel_id;
        }

        public void setCp_game_id(String cp_game_id) {
            this.cp_game_id = cp_game_id;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public void setGame_activity(List<ActivityListBean> game_activity) {
            this.game_activity = game_activity;
        }

        public void setGame_customernum(String game_customernum) {
            this.game_customernum = game_customernum;
        }

        public void setGame_desc(String game_desc) {
            this.game_desc = game_desc;
        }

        public void setGame_download_num(String game_download_num) {
            this.game_download_num = game_download_num;
        }

        public void setGame_group_key(String game_group_key) {
            this.game_group_key = game_group_key;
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
         * Accessor placement among the setters does not matter; the getter and setter for
         * game_feature_list work on the same field as any other pair.
         */
        public List<GameFeatureListBean> getGame_feature_list() {
            return game_feature_list;
        }

        public void setGame_feature_list(List<GameFeatureListBean> game_feature_list) {
            this.game_feature_list = game_feature_list;
        }

        public void setGame_size(GameSizeBean game_size) {
            this.game_size = game_size;
        }

        public List<GameClassifyNameBean> getGame_classify_name() {
            return game_classify_name;
        }

        public void setGame_classify_name(List<GameClassifyNameBean> game_classify_name) {
            this.game_classify_name = game_classify_name;
        }

        public void setGame_species_type(int game_species_type) {
            this.game_species_type = game_species_type;
        }

        public void setGame_url(GameUrlBean game_url) {
            this.game_url = game_url;
        }

        public void setGift_bag_list(List<GiftBagListBean> gift_bag_list) {
            this.gift_bag_list = gift_bag_list;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setIs_collected(String is_collected) {
            this.is_collected = is_collected;
        }

        public void setIs_reserved(String is_reserved) {
            this.is_reserved = is_reserved;
        }

        public void setKaifu_info(List<KaifuInfoBean> kaifu_info) {
            this.kaifu_info = kaifu_info;
        }

        public void setMaiyou_gameid(String maiyou_gameid) {
            this.maiyou_gameid = maiyou_gameid;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public void setPlayed_count(String played_count) {
            this.played_count = played_count;
        }

        public void setQuestion_count(String question_count) {
            this.question_count = question_count;
        }

        public void setReceived_voucher(String received_voucher) {
            this.received_voucher = received_voucher;
        }

        public void setReserved_total(String reserved_total) {
            this.reserved_total = reserved_total;
        }

        public void setReserved_type(String reserved_type) {
            this.reserved_type = reserved_type;
        }

        public void setStarting_time(String starting_time) {
            this.starting_time = starting_time;
        }

        public void setValid_voucher(String valid_voucher) {
            this.valid_voucher = valid_voucher;
        }

        public void setVideo_img_url(String video_img_url) {
            this.video_img_url = video_img_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setVoucher(String voucher) {
            this.voucher = voucher;
        }

        /**
         * The only type here with an explicit constructor. Declaring it removes Java's implicit
         * no-argument constructor, so every instance must be created with all five values, and
         * anything that needs a no-arg constructor cannot instantiate this class.
         */
        public static class ActivityListBean implements Serializable {
            private String title;
            private String dateline;
            private String newid;
            private String hint;
            private String content;
            /**
             * Arguments are assigned in the order title, dateline, newid, hint, content. All five
             * are Strings, so swapping two of them at a call site still compiles and silently
             * stores values in the wrong fields.
             */
            public ActivityListBean(String title, String dateline, String newid, String hint, String content) {
                this.title = title;
                this.dateline = dateline;
                this.newid = newid;
                this.hint = hint;
                this.content = content;
            }

            public String getContent() {
                return content;
            }

            /**
             * The accessor pair is spelled DateLine while the field is dateline. Property names
             * derived from these methods come out as dateLine, not the field's own spelling.
             */
            public String getDateLine() {
                return dateline;
            }

            public String getHint() {
                return hint;
            }

            public String getNewid() {
                return newid;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDateLine(String dateline) {
                this.dateline = dateline;
            }

            public void setHint(String hint) {
                this.hint = hint;
            }

            public void setNewid(String newid) {
                this.newid = newid;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Pairs an id with a tag name; GameInfoBean keeps a list of these, and nothing here checks
         * for duplicate ids within that list.
         */
        public static class GameClassifyNameBean implements Serializable{
            private String id;
            private String tagname;

            public String getId() {
                return id;
            }

            public String getTagname() {
                return tagname;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTagname(String tagname) {
                this.tagname = tagname;
            }
        }
        /**
         * Holds the same title and content shape as part of ActivityListBean but is a separate
         * type with the default no-argument constructor, so values cannot be passed between the
         * two without copying.
         */
        public static class GameFeatureListBean implements Serializable {
            private String content;
            private String title;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Sizes are free-form Strings per platform with no unit or format enforced, and either one
         * may be null independently of the other.
         */
        public static class GameSizeBean implements Serializable  {
            private String android_size;
            private String ios_size;

            public String getAndroid_size() {
                return android_size;
            }

            public String getIos_size() {
                return ios_size;
            }

            public void setAndroid_size(String android_size) {
                this.android_size = android_size;
            }

            public void setIos_size(String ios_size) {
                this.ios_size = ios_size;
            }
        }

        /**
         * Keeps one URL per platform; either may be null on its own, so code choosing by platform
         * should check the one it is about to use.
         */
        public static class GameUrlBean implements Serializable {
            private String android_url;
            private String ios_url;

            public String getAndroid_url() {
                return android_url;
            }

            public String getIos_url() {
                return ios_url;
            }

            public void setAndroid_url(String android_url) {
                this.android_url = android_url;
            }

            public void setIos_url(String ios_url) {
                this.ios_url = ios_url;
            }
        }

        /**
         * Holds two image address strings; this type belongs only to GameInfoBean and is not
         * shared with the recommended-game entries.
         */
        public static class GameImageBean implements Serializable {
            private String source;
            private String thumb;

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
         * All three fields are text. Nothing here parses starttime or sorts entries, so the order
         * of kaifu_info is exactly the order the caller stored.
         */
        public static class KaifuInfoBean implements Serializable {
            private String kaifuid;
            private String kaifuname;
            private String starttime;

            public String getKaifuid() {
                return kaifuid;
            }

            public String getKaifuname() {
                return kaifuname;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setKaifuid(String kaifuid) {
                this.kaifuid = kaifuid;
            }

            public void setKaifuname(String kaifuname) {
                this.kaifuname = kaifuname;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }
        }

        /**
         * gift_type is the only int among the data fields, while counts such as packcount and
         * surplus_num are Strings that must be parsed before any arithmetic, e.g. comparing
         * remaining gifts against the total.
         */
        public static class GiftBagListBean implements Serializable {
            private String endtime;
            private int gift_type;
            private String packcontent;
            private String packcount;
            private String packid;
            private String packname;
            private String starttime;
            private String surplus_num;

            /**
             * Defaults to false and is not among the other data fields' naming scheme. Its
             * accessor pair isFistShow/setFistShow makes bean introspection report the property as
             * fistShow, not as the field name.
             */
            private boolean isFistShow;

            public String getEndtime() {
                return endtime;
            }

            public int getGift_type() {
                return gift_type;
            }

            public String getPackcontent() {
                return packcontent;
            }

            public String getPackcount() {
                return packcount;
            }

            public String getPackid() {
                return packid;
            }

            public String getPackname() {
                return packname;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getSurplus_num() {
                return surplus_num;
            }

            public boolean isFistShow() {
                return isFistShow;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setFistShow(boolean fistShow) {
                isFistShow = fistShow;
            }

            public void setGift_type(int gift_type) {
                this.gift_type = gift_type;
            }

            public void setPackcontent(String packcontent) {
                this.packcontent = packcontent;
            }

            public void setPackcount(String packcount) {
                this.packcount = packcount;
            }

            public void setPackid(String packid) {
                this.packid = packid;
            }

            public void setPackname(String packname) {
                this.packname = packname;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public void setSurplus_num(String surplus_num) {
                this.surplus_num = surplus_num;
            }
        }
    }


    /**
     * Returns the stored list itself, or null before setRecommend_info is called; the backing
     * field is declared just below and is resolved regardless of position.
     */
    public List<RecommendInfoBean> getRecommend_info() {
        return recommend_info;
    }

    public void setRecommend_info(List<RecommendInfoBean> recommend_info) {
        this.recommend_info = recommend_info;
    }

    private List<RecommendInfoBean> recommend_info;

    /**
     * A reduced game entry with only id, name and image, independent of GameInfoBean. Turning one
     * into the other means copying the three values by hand and rebuilding the image as the
     * matching image type.
     */
    public static class RecommendInfoBean implements Serializable {

        private String game_id;
        private GameImageBeanX game_image;
        private String game_name;

        public String getGame_id() {
            return game_id;
        }

        public GameImageBeanX getGame_image() {
            return game_image;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setGame_image(GameImageBeanX game_image) {
            this.game_image = game_image;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        /**
         * Structurally identical to GameInfoBean.GameImageBean but a distinct class, so the two
         * types are not assignable to each other.
         */
        public static class GameImageBeanX implements Serializable {

            private String source;
            private String thumb;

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
    }

    /**
     * Stays null until setVoucherslist is called; the getter returns this same list object, so
     * edits through it change this record.
     */
    private List<VoucherslistBean> voucherslist;

    public List<VoucherslistBean> getVoucherslist() {
        return voucherslist;
    }

    public void setVoucherslist(List<VoucherslistBean> voucherslist) {
        this.voucherslist = voucherslist;
    }

    /**
     * Here amount is a String, whereas voucherInfo.amount is an int, so comparing or adding the
     * two needs a parse step first, and a null or non-numeric string must be handled by the
     * caller.
     */
    public static class VoucherslistBean implements Serializable {

        private String id;
        private String name;
        private String game_id;
        private String amount;
        /**
         * meet_amount, total, surplus_total and received_total are all text. Any check such as
         * whether surplus_total is above zero requires parsing, and nothing in this class keeps
         * these values consistent with one another.
         */
        private String meet_amount;
        private String start_time;
        private String end_time;
        /**
         * Kept as a String rather than a boolean, so readers must compare text to decide whether
         * the voucher counts as received; null means the value was never set.
         */
        private String is_received;
        private String total;
        private String surplus_total;
        private String use_type;
        private String game_types;
        private String received_total;
        private String game_name;//使用范围

        public String getAmount() {
            return amount;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_types() {
            return game_types;
        }

        public String getId() {
            return id;
        }

        public String getIs_received() {
            return is_received;
        }

        public String getMeet_amount() {
            return meet_amount;
        }

        public String getName() {
            return name;
        }

        public String getReceived_total() {
            return received_total;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getSurplus_total() {
            return surplus_total;
        }

        public String getTotal() {
            return total;
        }

        public String getUse_type() {
            return use_type;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setGame_types(String game_types) {
            this.game_types = game_types;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_received(String is_received) {
            this.is_received = is_received;
        }

        public void setMeet_amount(String meet_amount) {
            this.meet_amount = meet_amount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReceived_total(String received_total) {
            this.received_total = received_total;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setSurplus_total(String surplus_total) {
            this.surplus_total = surplus_total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }
    }
}
