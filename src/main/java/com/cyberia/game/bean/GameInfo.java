/*
 * Plain data holders for a game listing payload. A top-level object carries banner, category and
 * game lists, plus a group name and a paginated part, and static nested classes describe each kind
 * of entry. Field names follow the snake_case JSON keys, so Gson can fill them by name; only a
 * category's game list carries an annotation. Each category has its own nested GameListBean,
 * separate from the top-level one and with several fields typed differently, and banners have
 * their own GamaUrlBean. Every class implements Serializable so a filled object graph can be
 * written out whole, and no class validates or copies what it stores.
 */
package com.cyberia.game.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level payload with five independent fields; nothing ties paginated to the size of any list,
 * and nothing fills one list from another.
 */
public class GameInfo implements Serializable {

    private List<BannerListBean> banner_list;
    /**
     * Each GameCateBean holds its games as GameCateBean.GameListBean, not GameInfo.GameListBean,
     * so entries reached through here and through game_list below are different types.
     */
    private List<GameCateBean> game_cate;
    private List<GameListBean> game_list;
    /**
     * Independent of the group field on each GameListBean; nothing in this file copies one into
     * the other.
     */
    private String group;
    /**
     * Stays null when the payload has no matching key, as do the three lists, so callers check for
     * null before use.
     */
    private PaginatedBean paginated;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object; the
     * same holds for every list getter in this file.
     */
    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public List<GameCateBean> getGame_cate() {
        return game_cate;
    }

    public List<GameListBean> getGame_list() {
        return game_list;
    }

    public String getGroup() {
        return group;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    /**
     * Stores the reference as given, including null; no copy is taken, so later edits to the
     * passed list are visible through the getter.
     */
    public void setBanner_list(List<BannerListBean> banner_list) {
        this.banner_list = banner_list;
    }

    public void setGame_cate(List<GameCateBean> game_cate) {
        this.game_cate = game_cate;
    }

    public void setGame_list(List<GameListBean> game_list) {
        this.game_list = game_list;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    /**
     * Entry of a game's kaifu_list. The start date is kept as raw text and never parsed, so its
     * format is whatever the payload sends. Only GameInfo.GameListBean types its list with this
     * class; the category copy uses List<?>.
     */
    public static class KaifuListBean implements Serializable {

        private String kaifu_id;
        private String kaifu_name;
        private String kaifu_start_date;

        public String getKaifu_id() {
            return kaifu_id;
        }

        public String getKaifu_name() {
            return kaifu_name;
        }

        public String getKaifu_start_date() {
            return kaifu_start_date;
        }

        public void setKaifu_id(String kaifu_id) {
            this.kaifu_id = kaifu_id;
        }

        public void setKaifu_name(String kaifu_name) {
            this.kaifu_name = kaifu_name;
        }

        public void setKaifu_start_date(String kaifu_start_date) {
            this.kaifu_start_date = kaifu_start_date;
        }
    }

    /**
     * One game entry, used by game_list here and by GameInfoList. Its only constructor takes
     * arguments, so when Gson builds one it allocates the object without running any constructor,
     * and every key absent from the JSON leaves its field at null, 0, 0.0 or false.
     */
    public static class GameListBean implements Serializable {

        /**
         * Kept as text, so any flag it carries is compared as a String, not read as a boolean.
         */
        private String allow_download;
        private String cp_channel_id;
        private String cp_game_id;
        /**
         * Primitive float: a JSON value Gson cannot read as a number fails the parse, and an
         * absent key gives 0.0. The category copy stores discount as a String instead.
         */
        private float discount;
        private GameImageBean game_image;
        private String game_name;
        private String game_download_num;
        private String maiyou_gameid;
        private String game_attribute;
        /**
         * This GamaUrlBean is the nested class below, whose ios_url is a boolean; the banner and
         * category url classes hold ios_url as a String.
         */
        private GamaUrlBean gama_url;
        private String game_desc;
        private String game_id;
        private GamaSizeBean gama_size;
        private String game_classify_type;
        private String introduction;
        private String comment_topic_id;
        private String package_name;
        /**
         * An int here and in BannerListBean, but a String in the category copy, so a value from
         * one cannot be assigned to the other without conversion.
         */
        private int game_species_type;
        private String game_comment_num;
        private String game_trade_num;
        /**
         * Primitive boolean, so an absent key and an explicit false both read as false.
         */
        private boolean has_voucher;
        private String use_type;
        private String label;
        private String reserved_total;
        /**
         * Text rather than a boolean; whatever the payload sends is stored unchanged.
         */
        private String is_reserved;
        /**
         * Typed elements, unlike the wildcard list in the category copy, so Gson builds
         * KaifuListBean objects here.
         */
        private List<KaifuListBean> kaifu_list;
        /**
         * The like and share counts are Strings here but ints in the category copy; nothing
         * converts between the two.
         */
        private String videoLikeNum;
        private String videoShareNum;
        /**
         * Raw text, not parsed into a time value.
         */
        private String starting_time;
        /**
         * Set by the constructor or setPercent. No range is enforced, so any int, negative or
         * above 100, is kept as given.
         */
        private int percent;
        /**
         * A list of Strings; Gson leaves it null rather than empty when the key is absent.
         */
        private List<String> game_ur_list;
        private boolean videoIsLiked;
        private String video_img_url;
        private String video_url;
        private String group;
        /**
         * This is package-private, unlike the other fields, so code in com.cyberia.game.bean can
         * assign it directly without the setter. It lets a banner ad ride along in a game list as
         * an extra item.
         */
        GameBannerInfo.AdListBean adListBean;
        /**
         * An int here, a String in the category copy; an absent key gives 0.
         */
        private int screen_orientation;
        /**
         * Gson maps the key is_give_first_recharge exactly; the getter's doubled prefix isIs_
         * comes from keeping the field name intact.
         */
        private boolean is_give_first_recharge;

        /**
         * Returns null unless the setter or same-package code has attached a banner ad to this
         * entry.
         */
        public GameBannerInfo.AdListBean getAdListBean() {
            return adListBean;
        }

        /**
         * Replaces any ad already attached; passing null detaches it.
         */
        public void setAdListBean(GameBannerInfo.AdListBean adListBean) {
            this.adListBean = adListBean;
        }

        /**
         * Fills eleven fields for an entry built in code rather than parsed. Every other field
         * keeps its default: for example discount 0.0, game_species_type 0, has_voucher false, and
         * kaifu_list, group and adListBean null. Arguments are stored as given, so passing a null
         * gama_url makes getGama_url return null.
         */
        public GameListBean(GameImageBean game_image, String game_name, String game_download_num, String game_attribute, GamaUrlBean gama_url, String game_desc, String game_id, GamaSizeBean gama_size, String game_classify_type, String package_name, int percent) {
            this.game_image = game_image;
            this.game_name = game_name;
            this.game_download_num = game_download_num;
            this.game_attribute = game_attribute;
            this.gama_url = gama_url;
            this.game_desc = game_desc;
            this.game_id = game_id;
            this.gama_size = gama_size;
            this.game_classify_type = game_classify_type;
            this.package_name = package_name;
            this.percent = percent;
        }


        /**
         * Its only constructor takes the android url, so an instance built in code starts with
         * ios_url false until setIos_url is called.
         */
        public static class GamaUrlBean implements Serializable {

            private String android_url;
            private boolean ios_url;

            public GamaUrlBean(String android_url) {
                this.android_url = android_url;
            }

            public String getAndroid_url() {
                return android_url;
            }

            public boolean isIos_url() {
                return ios_url;
            }

            public void setAndroid_url(String android_url) {
                this.android_url = android_url;
            }

            public void setIos_url(boolean ios_url) {
                this.ios_url = ios_url;
            }
        }

        /**
         * The constructor takes thumb first and source second. Both are plain Strings, so swapping
         * the arguments silently swaps the two values. The category copy and BannerListBean reuse
         * this class by its qualified name.
         */
        public static class GameImageBean implements Serializable {

            private String thumb;
            private String source;

            public GameImageBean(String thumb, String source) {
                this.thumb = thumb;
                this.source = source;
            }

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
         * Sizes stay as text and are never parsed. BannerListBean and the category copy reuse this
         * class by qualified name, so a field added here appears on all three entry types.
         */
        public static class GamaSizeBean implements Serializable {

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


        public String getAllow_download() {
            return allow_download;
        }

        public String getCp_channel_id() {
            return cp_channel_id;
        }

        public String getCp_game_id() {
            return cp_game_id;
        }

        /**
         * Returns 0.0 both when discount was never set and when it was absent from the JSON, and
         * callers cannot tell either case from a real zero.
         */
        public float getDiscount() {
            return discount;
        }

        public GameImageBean getGame_image() {
            return game_image;
        }

        public String getGame_name() {
            return game_name;
        }

        public List<String> getGame_ur_list() {
            return game_ur_list;
        }

        public void setGame_ur_list(List<String> game_ur_list) {
            this.game_ur_list = game_ur_list;
        }

        public String getGame_download_num() {
            return game_download_num;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        public String getGame_attribute() {
            return game_attribute;
        }

        public GamaUrlBean getGama_url() {
            return gama_url;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public String getGame_id() {
            return game_id;
        }

        public GamaSizeBean getGama_size() {
            return gama_size;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getComment_topic_id() {
            return comment_topic_id;
        }

        public String getPackage_name() {
            return package_name;
        }

        public String getGame_comment_num() {
            return game_comment_num;
        }

        public boolean isHas_voucher() {
            return has_voucher;
        }

        public String getUse_type() {
            return use_type;
        }

        public String getLabel() {
            return label;
        }

        public String getReserved_total() {
            return reserved_total;
        }

        /**
         * Returns text, not a boolean, so callers compare the String themselves.
         */
        public String getIs_reserved() {
            return is_reserved;
        }

        public List<KaifuListBean> getKaifu_list() {
            return kaifu_list;
        }

        public String getVideoLikeNum() {
            return videoLikeNum;
        }

        public String getVideoShareNum() {
            return videoShareNum;
        }

        public String getStarting_time() {
            return starting_time;
        }

        public boolean isVideoIsLiked() {
            return videoIsLiked;
        }

        public String getVideo_img_url() {
            return video_img_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getGroup() {
            return group;
        }

        /**
         * Lets code tag an entry with a group after parsing; GameInfo's own group field is not
         * updated.
         */
        public void setGroup(String group) {
            this.group = group;
        }

        public String getGame_trade_num() {
            return game_trade_num;
        }

        /**
         * Returns 0 when the key was absent, the same as an explicit 0.
         */
        public int getGame_species_type() {
            return game_species_type;
        }

        public void setAllow_download(String allow_download) {
            this.allow_download = allow_download;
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

        public void setGame_image(GameImageBean game_image) {
            this.game_image = game_image;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setGame_download_num(String game_download_num) {
            this.game_download_num = game_download_num;
        }

        public void setMaiyou_gameid(String maiyou_gameid) {
            this.maiyou_gameid = maiyou_gameid;
        }

        public void setGame_attribute(String game_attribute) {
            this.game_attribute = game_attribute;
        }

        public void setGama_url(GamaUrlBean gama_url) {
            this.gama_url = gama_url;
        }

        public void setGame_desc(String game_desc) {
            this.game_desc = game_desc;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setGama_size(GamaSizeBean gama_size) {
            this.gama_size = gama_size;
        }

        public void setGame_classify_type(String game_classify_type) {
            this.game_classify_type = game_classify_type;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setComment_topic_id(String comment_topic_id) {
            this.comment_topic_id = comment_topic_id;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public void setGame_comment_num(String game_comment_num) {
            this.game_comment_num = game_comment_num;
        }

        public void setHas_voucher(boolean has_voucher) {
            this.has_voucher = has_voucher;
        }

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setReserved_total(String reserved_total) {
            this.reserved_total = reserved_total;
        }

        public void setIs_reserved(String is_reserved) {
            this.is_reserved = is_reserved;
        }

        public void setKaifu_list(List<KaifuListBean> kaifu_list) {
            this.kaifu_list = kaifu_list;
        }

        public void setVideoLikeNum(String videoLikeNum) {
            this.videoLikeNum = videoLikeNum;
        }

        public void setVideoShareNum(String videoShareNum) {
            this.videoShareNum = videoShareNum;
        }

        public void setStarting_time(String starting_time) {
            this.starting_time = starting_time;
        }

        public void setVideoIsLiked(boolean videoIsLiked) {
            this.videoIsLiked = videoIsLiked;
        }

        public void setVideo_img_url(String video_img_url) {
            this.video_img_url = video_img_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setGame_trade_num(String game_trade_num) {
            this.game_trade_num = game_trade_num;
        }

        public void setGame_species_type(int game_species_type) {
            this.game_species_type = game_species_type;
        }


        /**
         * An int, 0 when absent; the category copy returns this value as a String.
         */
        public int getScreen_orientation() {
            return screen_orientation;
        }

        public void setScreen_orientation(int screen_orientation) {
            this.screen_orientation = screen_orientation;
        }

        public boolean isIs_give_first_recharge() {
            return is_give_first_recharge;
        }

        public void setIs_give_first_recharge(boolean is_give_first_recharge) {
            this.is_give_first_recharge = is_give_first_recharge;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }
    }


    /**
     * Category with its own game list. Implementing MultiItemEntity lets a multi-type list adapter
     * call getItemType to choose a layout for it.
     */
    public static class GameCateBean implements Serializable, MultiItemEntity {

        private String game_classify_id;
        private String game_classify_name;
        /**
         * Pins the JSON key to game_list, so the field can be renamed without breaking parsing.
         * Inside this class, GameListBean names the nested category type declared below.
         */
        @SerializedName("game_list")
        private List<GameListBean> game_list;

        public String getGame_classify_id() {
            return game_classify_id;
        }

        public String getGame_classify_name() {
            return game_classify_name;
        }

        /**
         * The X suffix exists only on the accessors. Gson reads the field itself, so renaming
         * these methods does not affect parsing.
         */
        public List<GameListBean> getGame_listX() {
            return game_list;
        }

        public void setGame_classify_id(String game_classify_id) {
            this.game_classify_id = game_classify_id;
        }

        public void setGame_classify_name(String game_classify_name) {
            this.game_classify_name = game_classify_name;
        }

        public void setGame_listX(List<GameListBean> game_list) {
            this.game_list = game_list;
        }


        @Override
        public int getItemType() {
            // Every category returns 1, so an adapter keyed on item type shows all categories with
            // the same layout.
            return 1;
        }


        /**
         * A separate class from GameInfo.GameListBean despite the shared simple name, so instances
         * of the two are not interchangeable. Moving a category game into the top-level list means
         * copying fields one by one and converting discount, game_species_type, screen_orientation
         * and the video counts between String and number.
         */
        public static class GameListBean implements Serializable {

            private String comment_topic_id;
            private String cp_channel_id;
            private String cp_game_id;
            private String discount;
            /**
             * Only the category copy has this field; an int, 0 when absent.
             */
            private int down_type;
            /**
             * Qualified names are needed here because an unqualified GameListBean would mean this
             * class, which declares no GamaSizeBean or GameImageBean.
             */
            private GameInfo.GameListBean.GamaSizeBean gama_size;
            private GamaUrlBeanX gama_url;
            private String game_attribute;
            private String game_classify_type;
            private String game_comment_num;
            private String game_desc;
            private String game_download_num;
            private String game_id;
            private GameInfo.GameListBean.GameImageBean game_image;
            private String game_name;
            private GameQqnumberBean game_qqnumber;
            private String game_species_type;
            private String game_trade_num;
            private List<String> game_ur_list;
            private boolean has_voucher;
            private String introduction;
            private boolean is_give_first_recharge;
            /**
             * A wildcard list: when Gson fills it, each JSON object element becomes a generic map
             * rather than a KaifuListBean, so callers read values by key.
             */
            private List<?> kaifu_list;
            private String label;
            private String maiyou_gameid;
            private String package_name;
            private String reserved_total;
            private String screen_orientation;
            private String starting_time;
            /**
             * Only the category copy has a status field; it is kept as text.
             */
            private String status;
            /**
             * Declared as Object, so Gson picks the Java type from the JSON: a string stays a
             * String, a number becomes a Double and an object becomes a map.
             */
            private Object use_type;
            private boolean videoIsLiked;
            /**
             * An int here but a String in GameInfo.GameListBean; an absent key gives 0.
             */
            private int videoLikeNum;
            private int videoShareNum;
            private String video_img_url;
            private String video_url;
            /**
             * Only the category copy has this field.
             */
            private String vip_ios_url;

            public String getComment_topic_id() {
                return comment_topic_id;
            }

            public String getCp_channel_id() {
                return cp_channel_id;
            }

            public String getCp_game_id() {
                return cp_game_id;
            }

            public String getDiscount() {
                return discount;
            }

            public int getDown_type() {
                return down_type;
            }

            public GameInfo.GameListBean.GamaSizeBean getGama_size() {
                return gama_size;
            }

            public GamaUrlBeanX getGama_url() {
                return gama_url;
            }

            public String getGame_attribute() {
                return game_attribute;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public String getGame_comment_num() {
                return game_comment_num;
            }

            public String getGame_desc() {
                return game_desc;
            }

            public String getGame_download_num() {
                return game_download_num;
            }

            public String getGame_id() {
                return game_id;
            }

            public GameInfo.GameListBean.GameImageBean getGame_image() {
                return game_image;
            }

            public String getGame_name() {
                return game_name;
            }

            public GameQqnumberBean getGame_qqnumber() {
                return game_qqnumber;
            }

            public String getGame_species_type() {
                return game_species_type;
            }

            public String getGame_trade_num() {
                return game_trade_num;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public String getIntroduction() {
                return introduction;
            }

            public List<?> getKaifu_list() {
                return kaifu_list;
            }

            public String getLabel() {
                return label;
            }

            public String getMaiyou_gameid() {
                return maiyou_gameid;
            }

            public String getPackage_name() {
                return package_name;
            }

            public String getReserved_total() {
                return reserved_total;
            }

            public String getScreen_orientation() {
                return screen_orientation;
            }

            public String getStarting_time() {
                return starting_time;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Callers must check the runtime type before casting, since the stored value depends
             * on what the JSON held.
             */
            public Object getUse_type() {
                return use_type;
            }

            public int getVideoLikeNum() {
                return videoLikeNum;
            }

            public int getVideoShareNum() {
                return videoShareNum;
            }

            public String getVideo_img_url() {
                return video_img_url;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getVip_ios_url() {
                return vip_ios_url;
            }

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public boolean isIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public boolean isVideoIsLiked() {
                return videoIsLiked;
            }

            public void setComment_topic_id(String comment_topic_id) {
                this.comment_topic_id = comment_topic_id;
            }

            public void setCp_channel_id(String cp_channel_id) {
                this.cp_channel_id = cp_channel_id;
            }

            public void setCp_game_id(String cp_game_id) {
                this.cp_game_id = cp_game_id;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setDown_type(int down_type) {
                this.down_type = down_type;
            }

            public void setGama_size(GameInfo.GameListBean.GamaSizeBean gama_size) {
                this.gama_size = gama_size;
            }

            public void setGama_url(GamaUrlBeanX gama_url) {
                this.gama_url = gama_url;
            }

            public void setGame_attribute(String game_attribute) {
                this.game_attribute = game_attribute;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
            }

            public void setGame_comment_num(String game_comment_num) {
                this.game_comment_num = game_comment_num;
            }

            public void setGame_desc(String game_desc) {
                this.game_desc = game_desc;
            }

            public void setGame_download_num(String game_download_num) {
                this.game_download_num = game_download_num;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public void setGame_image(GameInfo.GameListBean.GameImageBean game_image) {
                this.game_image = game_image;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public void setGame_qqnumber(GameQqnumberBean game_qqnumber) {
                this.game_qqnumber = game_qqnumber;
            }

            public void setGame_species_type(String game_species_type) {
                this.game_species_type = game_species_type;
            }

            public void setGame_trade_num(String game_trade_num) {
                this.game_trade_num = game_trade_num;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }

            public void setKaifu_list(List<?> kaifu_list) {
                this.kaifu_list = kaifu_list;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setMaiyou_gameid(String maiyou_gameid) {
                this.maiyou_gameid = maiyou_gameid;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }

            public void setReserved_total(String reserved_total) {
                this.reserved_total = reserved_total;
            }

            public void setScreen_orientation(String screen_orientation) {
                this.screen_orientation = screen_orientation;
            }

            public void setStarting_time(String starting_time) {
                this.starting_time = starting_time;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUse_type(Object use_type) {
                this.use_type = use_type;
            }

            public void setVideoIsLiked(boolean videoIsLiked) {
                this.videoIsLiked = videoIsLiked;
            }

            public void setVideoLikeNum(int videoLikeNum) {
                this.videoLikeNum = videoLikeNum;
            }

            public void setVideoShareNum(int videoShareNum) {
                this.videoShareNum = videoShareNum;
            }

            public void setVideo_img_url(String video_img_url) {
                this.video_img_url = video_img_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public void setVip_ios_url(String vip_ios_url) {
                this.vip_ios_url = vip_ios_url;
            }


            /**
             * Three text values from a game's game_qqnumber block, stored and returned only as
             * Strings.
             */
            public static class GameQqnumberBean implements Serializable {

                private String game_customernum;
                private String game_qunnum;
                private String game_qunnum_key;

                public String getGame_customernum() {
                    return game_customernum;
                }

                public String getGame_qunnum() {
                    return game_qunnum;
                }

                public String getGame_qunnum_key() {
                    return game_qunnum_key;
                }

                public void setGame_customernum(String game_customernum) {
                    this.game_customernum = game_customernum;
                }

                public void setGame_qunnum(String game_qunnum) {
                    this.game_qunnum = game_qunnum;
                }

                public void setGame_qunnum_key(String game_qunnum_key) {
                    this.game_qunnum_key = game_qunnum_key;
                }
            }

            /**
             * Same field names and types as BannerListBean.GamaUrlBean, yet a separate class, so
             * values cannot pass between the two without copying.
             */
            public static class GamaUrlBeanX implements Serializable {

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


        }
    }


    /**
     * Banner entry with a subset of the game fields plus its own image. Inside this class
     * GameListBean means GameInfo.GameListBean, because the category copy is not in scope, and
     * GamaUrlBean means the nested class below.
     */
    public static class BannerListBean implements Serializable {

        /**
         * A float, as in GameInfo.GameListBean, so the same numeric-value rule applies when
         * parsing.
         */
        private float discount;
        private GameListBean.GamaSizeBean gama_size;
        private GamaUrlBean gama_url;
        private String game_classify_type;
        private String game_comment_num;
        private String game_desc;
        private String game_download_num;
        private String game_id;
        private GameListBean.GameImageBean game_image;
        private String game_name;
        private int game_species_type;
        /**
         * The banner picture, held apart from game_image; nothing here falls back from one to the
         * other.
         */
        private String image;
        private String maiyou_gameid;
        /**
         * An Object for the same reason as in the category copy: the JSON decides whether a
         * String, Double or map lands here.
         */
        private Object use_type;
        private String video_url;

        public float getDiscount() {
            return discount;
        }

        public GameListBean.GamaSizeBean getGama_size() {
            return gama_size;
        }

        public GamaUrlBean getGama_url() {
            return gama_url;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public String getGame_comment_num() {
            return game_comment_num;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public String getGame_download_num() {
            return game_download_num;
        }

        public String getGame_id() {
            return game_id;
        }

        public GameListBean.GameImageBean getGame_image() {
            return game_image;
        }

        public String getGame_name() {
            return game_name;
        }

        public int getGame_species_type() {
            return game_species_type;
        }

        public String getImage() {
            return image;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        /**
         * Callers check the runtime type before casting.
         */
        public Object getUse_type() {
            return use_type;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public void setGama_size(GameListBean.GamaSizeBean gama_size) {
            this.gama_size = gama_size;
        }

        public void setGama_url(GamaUrlBean gama_url) {
            this.gama_url = gama_url;
        }

        public void setGame_classify_type(String game_classify_type) {
            this.game_classify_type = game_classify_type;
        }

        public void setGame_comment_num(String game_comment_num) {
            this.game_comment_num = game_comment_num;
        }

        public void setGame_desc(String game_desc) {
            this.game_desc = game_desc;
        }

        public void setGame_download_num(String game_download_num) {
            this.game_download_num = game_download_num;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setGame_image(GameListBean.GameImageBean game_image) {
            this.game_image = game_image;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setGame_species_type(int game_species_type) {
            this.game_species_type = game_species_type;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setMaiyou_gameid(String maiyou_gameid) {
            this.maiyou_gameid = maiyou_gameid;
        }

        public void setUse_type(Object use_type) {
            this.use_type = use_type;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }


        /**
         * Shadows GameListBean.GamaUrlBean inside BannerListBean. ios_url here is a String, not a
         * boolean, so the two are not interchangeable.
         */
        public static class GamaUrlBean implements Serializable {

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

    }


}
