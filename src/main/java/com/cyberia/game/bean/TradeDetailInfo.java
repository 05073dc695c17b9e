/*
 * Models one trade listing for a detail view: flat text fields for the trade and account, a list
 * of screenshot images, a nested game description and a list of related trades. Gson's
 * @SerializedName is used only where a JSON key cannot be a Java field name, and every other field
 * takes its key from its own name. Every nested type implements Serializable, so one
 * TradeDetailInfo can be written and read back through Java serialization together with its nested
 * objects. There is no logic: getters return the stored references and setters replace them.
 */
package com.cyberia.game.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TradeDetailInfo implements Serializable{

    /**
     * Every top-level scalar here is a String, including prices, money and times. Each must be
     * parsed before arithmetic, and comparing them as strings puts "10" before "9".
     */
    private String trade_id;
    /**
     * buyer_username and seller_username are separate strings, and nothing here compares them.
     */
    private String buyer_username;
    private String game_id;
    /**
     * Also present inside GameInfoBean. The two are separate fields, and nothing in this class
     * keeps them equal.
     */
    private String maiyou_gameid;
    /**
     * related_tradesBean has a field of the same name, and each item keeps its own value.
     */
    private String game_device_type;
    private String seller_username;
    private String check_status;
    private String reject_content;
    private String title;
    private String content;
    /**
     * Text, not a number. Related items carry their price under a different key, trade_price, so
     * code that reads both must use each name.
     */
    private String sell_price;
    private String xh_username;
    private String xh_alias;
    /**
     * This and the other time fields are plain strings; this class neither parses them nor checks
     * their format.
     */
    private String xh_create_time;
    private String xh_recharge_money;
    private String server_name;
    private String second_level_pwd;
    /**
     * Held as a string, not a parsed URL, so nothing here checks its form.
     */
    private String trade_detail_url;
    private String sell_time;
    private String trade_time;
    private String account_icon;
    /**
     * A String rather than a boolean, so it has to be compared with equals rather than used
     * directly as a condition.
     */
    private String is_collected;
    /**
     * Each item pairs a source path with a thumb path. The list is null until it is set.
     */
    private List<GameScreenshotsBean> game_screenshots;
    /**
     * A single nested object, not a list. It is null until set, so reaching into it such as
     * game_info.getGame_url() needs a null check first.
     */
    private GameInfoBean game_info;
    /**
     * related_tradesBean is a non-static inner class that implements Serializable. Java
     * serialization of its items also writes their enclosing TradeDetailInfo, which is
     * Serializable. Gson also has to build these items without an outer instance.
     */
    private List<related_tradesBean> related_trades;

    /**
     * Getters and setters hand back and store the same references, so a caller who edits a
     * returned list edits this object's list.
     */
    public String getTrade_id() {
        return trade_id;
    }

    public String getBuyer_username() {
        return buyer_username;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getMaiyou_gameid() {
        return maiyou_gameid;
    }

    public String getGame_device_type() {
        return game_device_type;
    }

    public String getSeller_username() {
        return seller_username;
    }


    public String getCheck_status() {
        return check_status;
    }

    public String getReject_content() {
        return reject_content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getXh_username() {
        return xh_username;
    }

    public String getXh_alias() {
        return xh_alias;
    }

    public String getXh_create_time() {
        return xh_create_time;
    }

    public String getXh_recharge_money() {
        return xh_recharge_money;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getSecond_level_pwd() {
        return second_level_pwd;
    }

    public String getTrade_detail_url() {
        return trade_detail_url;
    }

    public String getSell_time() {
        return sell_time;
    }

    public String getTrade_time() {
        return trade_time;
    }

    public String getAccount_icon() {
        return account_icon;
    }

    public String getIs_collected() {
        return is_collected;
    }

    public List<GameScreenshotsBean> getGame_screenshots() {
        return game_screenshots;
    }

    public List<related_tradesBean> getRelated_trades() {
        return related_trades;
    }

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public void setBuyer_username(String buyer_username) {
        this.buyer_username = buyer_username;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setMaiyou_gameid(String maiyou_gameid) {
        this.maiyou_gameid = maiyou_gameid;
    }

    public void setGame_device_type(String game_device_type) {
        this.game_device_type = game_device_type;
    }

    public void setSeller_username(String seller_username) {
        this.seller_username = seller_username;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public void setReject_content(String reject_content) {
        this.reject_content = reject_content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setXh_username(String xh_username) {
        this.xh_username = xh_username;
    }

    public void setXh_alias(String xh_alias) {
        this.xh_alias = xh_alias;
    }

    public void setXh_create_time(String xh_create_time) {
        this.xh_create_time = xh_create_time;
    }

    public void setXh_recharge_money(String xh_recharge_money) {
        this.xh_recharge_money = xh_recharge_money;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setSecond_level_pwd(String second_level_pwd) {
        this.second_level_pwd = second_level_pwd;
    }

    public void setTrade_detail_url(String trade_detail_url) {
        this.trade_detail_url = trade_detail_url;
    }

    public void setSell_time(String sell_time) {
        this.sell_time = sell_time;
    }

    public void setTrade_time(String trade_time) {
        this.trade_time = trade_time;
    }

    public void setAccount_icon(String account_icon) {
        this.account_icon = account_icon;
    }

    public void setIs_collected(String is_collected) {
        this.is_collected = is_collected;
    }

    public void setGame_screenshots(List<GameScreenshotsBean> game_screenshots) {
        this.game_screenshots = game_screenshots;
    }

    public void setRelated_trades(List<related_tradesBean> related_trades) {
        this.related_trades = related_trades;
    }

    public void setGame_info(GameInfoBean game_info) {
        this.game_info = game_info;
    }

    /**
     * Has the same two fields as GameImageBean yet is a separate type, so one cannot be assigned
     * to the other.
     */
    public static class GameScreenshotsBean implements Serializable {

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
     * Describes the game the trade belongs to. Beside its scalar fields it nests URL, image, size
     * and tag beans, each its own Serializable type.
     */
    public static class GameInfoBean implements Serializable{


        /**
         * id : 489
         * game_name : miu
         * game_species_type : 格斗
         * game_desc : 一个新的游戏对不对
         * game_classify_type : 1,2,4,3,8,16,32
         * game_classify_name : [{"id":"1","tagname":"角色扮演"},{"id":"2","tagname":"传奇"},{"id":"4","tagname":"精品"},{"id":"3","tagname":"仙侠"},{"id":"8","tagname":"玄幻"},{"id":"16","tagname":"魔幻"},{"id":"32","tagname":"动作"}]
         * game_url : {"ios_url":"","android_url":""}
         * downurl :
         * game_download_num : 4
         * game_size : {"ios_size":"","android_size":"213.49MB"}
         * maiyou_gameid : 5299
         * games_attribute :
         * appdownurl :
         * 9917_android_url :
         * 9917_ios_url :
         */

        private String id;
        /**
         * Has a getter but no setter, unlike the other fields here, so only field-level filling
         * such as Gson's reflection sets it.
         */
        private String game_id;
        private String game_name;
        private String game_desc;
        /**
         * In the sample this is the comma-joined list of the ids in game_classify_name, in the
         * same order: "1,2,4,3,8,16,32" against ids 1, 2, 4, 3, 8, 16 and 32. The class does not
         * check that the two agree.
         */
        private String game_classify_type;
        private GameUrlBean game_url;
        private String downurl;
        /**
         * Not listed in the sample above. When set, it holds a source and thumb pair shaped like a
         * screenshot.
         */
        private GameImageBean game_image;
        /**
         * A count kept as text ("4" in the sample).
         */
        private String game_download_num;
        private String game_species_type;
        /**
         * Sizes are text with a unit attached, "213.49MB" in the sample, and the iOS size is empty
         * there. A reader must strip the unit to get a number and must handle the empty case.
         */
        private GameSizeBean game_size;
        private String maiyou_gameid;
        private String games_attribute;
        private String appdownurl;
        @SerializedName("9917_android_url")
        private String _$9917_android_url;
        /**
         * Bound to "9917_ios_url" in the same way as the field above.
         */
        @SerializedName("9917_ios_url")
        private String _$9917_ios_url;
        /**
         * Each item pairs a tag id with its name. The id is text, so "16".equals(16) is false.
         */
        private List<GameClassifyNameBean> game_classify_name;

        /**
         * Both id and game_id exist on this type. The sample fills id ("489") and has no game_id
         * key.
         */
        public String getId() {
            return id;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public GameUrlBean getGame_url() {
            return game_url;
        }

        public String getDownurl() {
            return downurl;
        }

        public GameImageBean getGame_image() {
            return game_image;
        }

        public String getGame_download_num() {
            return game_download_num;
        }

        public String getGame_species_type() {
            return game_species_type;
        }

        public GameSizeBean getGame_size() {
            return game_size;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        public String getGames_attribute() {
            return games_attribute;
        }

        public String getAppdownurl() {
            return appdownurl;
        }

        /**
         * Named after the field with the _$ prefix kept, so callers write get_$9917_android_url().
         */
        public String get_$9917_android_url() {
            return _$9917_android_url;
        }

        public String get_$9917_ios_url() {
            return _$9917_ios_url;
        }

        public List<GameClassifyNameBean> getGame_classify_name() {
            return game_classify_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setGame_desc(String game_desc) {
            this.game_desc = game_desc;
        }

        public void setGame_classify_type(String game_classify_type) {
            this.game_classify_type = game_classify_type;
        }

        public void setGame_url(GameUrlBean game_url) {
            this.game_url = game_url;
        }

        public void setDownurl(String downurl) {
            this.downurl = downurl;
        }

        public void setGame_image(GameImageBean game_image) {
            this.game_image = game_image;
        }

        public void setGame_download_num(String game_download_num) {
            this.game_download_num = game_download_num;
        }

        public void setGame_species_type(String game_species_type) {
            this.game_species_type = game_species_type;
        }

        public void setGame_size(GameSizeBean game_size) {
            this.game_size = game_size;
        }

        public void setMaiyou_gameid(String maiyou_gameid) {
            this.maiyou_gameid = maiyou_gameid;
        }

        public void setGames_attribute(String games_attribute) {
            this.games_attribute = games_attribute;
        }

        public void setAppdownurl(String appdownurl) {
            this.appdownurl = appdownurl;
        }

        public void set_$9917_android_url(String _$9917_android_url) {
            this._$9917_android_url = _$9917_android_url;
        }

        public void set_$9917_ios_url(String _$9917_ios_url) {
            this._$9917_ios_url = _$9917_ios_url;
        }

        public void setGame_classify_name(List<GameClassifyNameBean> game_classify_name) {
            this.game_classify_name = game_classify_name;
        }

        /**
         * Holds per-platform links. Both are empty strings in the sample, so an empty value is a
         * normal case alongside null.
         */
        public static class GameUrlBean implements Serializable {
            /**
             * ios_url :
             * android_url :
             */

            private String ios_url;
            private String android_url;

            public String getIos_url() {
                return ios_url;
            }

            public String getAndroid_url() {
                return android_url;
            }

            public void setIos_url(String ios_url) {
                this.ios_url = ios_url;
            }

            public void setAndroid_url(String android_url) {
                this.android_url = android_url;
            }
        }

        /**
         * Has the same shape as GameScreenshotsBean: a source path and a thumb path.
         */
        public static class GameImageBean implements Serializable{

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

        public static class GameSizeBean implements Serializable{
            /**
             * ios_size :
             * android_size : 213.49MB
             */

            private String ios_size;
            private String android_size;

            public String getIos_size() {
                return ios_size;
            }

            public String getAndroid_size() {
                return android_size;
            }

            public void setIos_size(String ios_size) {
                this.ios_size = ios_size;
            }

            public void setAndroid_size(String android_size) {
                this.android_size = android_size;
            }
        }

        public static class GameClassifyNameBean implements Serializable{
            /**
             * id : 1
             * tagname : 角色扮演
             */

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
    }
   /**
    * Unlike the other nested types, this one is not static. Each instance
    * holds a reference to its enclosing TradeDetailInfo.
    */
   public class related_tradesBean implements Serializable{

        /**
         * These fields cover part of the top-level trade plus the game name and type. The price
         * key here is trade_price, not sell_price.
         */
        private String trade_id;
        private String trade_time;
        private String server_name;
        private String trade_price;
        /**
         * The only int field in this type. Left unset it reads 0, so 0 cannot tell an absent value
         * from a sent one.
         */
        private int trade_type;
        private String title;
        private String game_id;
        private String game_name;
        private String game_species_type;
        private String game_device_type;
        private String sell_time;
        /**
         * Holds the icon of the related trade, separate from the top-level account_icon.
         */
        private String account_icon;

       /**
        * Getters return fields as stored, with no defaults filled in.
        */
       public String getTrade_id() {
           return trade_id;
       }

       public String getTrade_time() {
           return trade_time;
       }

       public String getServer_name() {
           return server_name;
       }

       public String getTrade_price() {
           return trade_price;
       }

       /**
        * Returns the raw int; this class maps it to no names.
        */
       public int getTrade_type() {
           return trade_type;
       }

       public String getTitle() {
           return title;
       }

       public String getGame_id() {
           return game_id;
       }

       public String getGame_name() {
           return game_name;
       }

       public String getGame_species_type() {
           return game_species_type;
       }

       public String getGame_device_type() {
           return game_device_type;
       }

       public String getSell_time() {
           return sell_time;
       }

       public String getAccount_icon() {
           return account_icon;
       }

       /**
        * Setters only store the value; nothing checks format or range, so an empty price or id is
        * kept as it is.
        */
       public void setTrade_id(String trade_id) {
           this.trade_id = trade_id;
       }

       public void setTrade_time(String trade_time) {
           this.trade_time = trade_time;
       }

       public void setServer_name(String server_name) {
           this.server_name = server_name;
       }

       public void setTrade_price(String trade_price) {
           this.trade_price = trade_price;
       }

       public void setTrade_type(int trade_type) {
           this.trade_type = trade_type;
       }

       public void setTitle(String title) {
           this.title = title;
       }

       public void setGame_id(String game_id) {
           this.game_id = game_id;
       }

       public void setGame_name(String game_name) {
           this.game_name = game_name;
       }

       public void setGame_species_type(String game_species_type) {
           this.game_species_type = game_species_type;
       }

       public void setGame_device_type(String game_device_type) {
           this.game_device_type = game_device_type;
       }

       public void setSell_time(String sell_time) {
           this.sell_time = sell_time;
       }

       public void setAccount_icon(String account_icon) {
           this.account_icon = account_icon;
       }


    }
}
