/*
 * Holds a list of game entries, each with download links, images, discount, voucher flags and size
 * data. ListBean groups plain values with two nested static types: GamaUrlBean for per-platform
 * URLs and GameImageBean for source and thumb images. It also reuses a size type declared inside
 * HomeListBean. All fields start at Java defaults, so object fields are null, discount is 0.0 and
 * the booleans are false until set.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, as are ListBean and the nested beans declared here.
 */
public class WeekTopBean implements Serializable {

    /**
     * getList returns this reference directly, so edits to the returned list are edits to this
     * bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * game_species_type is an int and discount a float here, while counts such as
     * game_download_num and game_comment_num stay Strings.
     */
    public static class ListBean implements Serializable {
        private GamaUrlBean gama_url;
        private int game_species_type;
        private String game_download_num;
        private String label;
        private String use_type;//是否支持代金券的使用
        private String introduction;
        private String game_comment_num;
        private String game_desc;
        /**
         * Reads 0.0 when never set, which looks the same as an explicit zero discount.
         */
        private float discount;
        private String game_id;
        private String game_classify_type;
        private String maiyou_gameid;
        private GameImageBean game_image;
        private boolean has_voucher;//是否支持代金券
        /**
         * The field is named gama_size, but its accessors are getGame_size and setGame_size.
         * Anything that looks the value up by field name must use gama_size, while code calls the
         * game_size accessors.
         */
        private HomeListBean.ListBeanX.DiycategorylistBean.GamaSizeBeanXXXXX gama_size;
        private String game_name;
        /**
         * The getter for this flag is isIs_give_first_recharge, formed by putting "is" before the
         * whole field name. The flag is false until set.
         */
        private boolean is_give_first_recharge;
        public String getUse_type() {
            return use_type;
        }

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }

        public boolean isHas_voucher() {
            return has_voucher;
        }

        public void setHas_voucher(boolean has_voucher) {
            this.has_voucher = has_voucher;
        }

        public boolean isIs_give_first_recharge() {
            return is_give_first_recharge;
        }

        public void setIs_give_first_recharge(boolean is_give_first_recharge) {
            this.is_give_first_recharge = is_give_first_recharge;
        }
        public GamaUrlBean getGama_url() {
            return gama_url;
        }

        public void setGama_url(GamaUrlBean gama_url) {
            this.gama_url = gama_url;
        }

        public int getGame_species_type() {
            return game_species_type;
        }

        public void setGame_species_type(int game_species_type) {
            this.game_species_type = game_species_type;
        }

        public String getGame_download_num() {
            return game_download_num;
        }

        public void setGame_download_num(String game_download_num) {
            this.game_download_num = game_download_num;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getGame_comment_num() {
            return game_comment_num;
        }

        public void setGame_comment_num(String game_comment_num) {
            this.game_comment_num = game_comment_num;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public void setGame_desc(String game_desc) {
            this.game_desc = game_desc;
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

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public void setGame_classify_type(String game_classify_type) {
            this.game_classify_type = game_classify_type;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        public void setMaiyou_gameid(String maiyou_gameid) {
            this.maiyou_gameid = maiyou_gameid;
        }

        public GameImageBean getGame_image() {
            return game_image;
        }

        public void setGame_image(GameImageBean game_image) {
            this.game_image = game_image;
        }

        public HomeListBean.ListBeanX.DiycategorylistBean.GamaSizeBeanXXXXX getGame_size() {
            return gama_size;
        }

        public void setGame_size(HomeListBean.ListBeanX.DiycategorylistBean.GamaSizeBeanXXXXX game_size) {
            this.gama_size = game_size;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        /**
         * Holds Android and iOS URLs side by side, and either may be null on its own. Nothing here
         * picks one for the running platform.
         */
        public static class GamaUrlBean implements Serializable {

            private String android_url;
            private String ios_url;

            public String getAndroid_url() {
                return android_url;
            }

            public void setAndroid_url(String android_url) {
                this.android_url = android_url;
            }

            public String getIos_url() {
                return ios_url;
            }

            public void setIos_url(String ios_url) {
                this.ios_url = ios_url;
            }
        }

        /**
         * source and thumb are separate Strings, and a null thumb is not replaced by source here.
         */
        public static class GameImageBean implements Serializable {

            private String source;
            private String thumb;

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
