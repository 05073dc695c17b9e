/*
 * Holds a list of gifts, each with an id, text, counts, a deadline and a thumbnail inside
 * NewImageBean. gift_list stays null when the data leaves it out, so callers must check it before
 * iterating.
 */
package com.cyberia.game.bean;

import java.util.List;

public class GiftInfo {

    private List<GiftListBean> gift_list;

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    /**
     * Unlike GiftDetailInfo, a list entry carries gift_id but no gift_code. Its image sits under
     * new_image rather than gift_image.
     */
    public static class GiftListBean {

        private String gift_id;
        private String gift_name;
        private String gift_desc;
        private String gift_num;
        private String gift_surplus_num;
        /**
         * Unix seconds, as a string.
         */
        private String gift_dealine;
        private NewImageBean new_image;

        public String getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_desc() {
            return gift_desc;
        }

        public String getGift_num() {
            return gift_num;
        }

        public String getGift_surplus_num() {
            return gift_surplus_num;
        }

        public String getGift_dealine() {
            return gift_dealine;
        }

        public NewImageBean getNew_image() {
            return new_image;
        }

        /**
         * A wrapper object, so reading the URL takes getNew_image().getThumb(), and the first call
         * may return null.
         */
        public static class NewImageBean {

            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }
    }
}
