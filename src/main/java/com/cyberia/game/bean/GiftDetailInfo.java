/*
 * Holds the detail of one gift: its text, total and remaining counts, a deadline, the member's
 * code and an image nested in GiftImageBean. Every scalar is a String, so counts and the deadline
 * must be parsed before use. There are no setters, so the object is only read once it is built.
 */
package com.cyberia.game.bean;

public class GiftDetailInfo {

    private String gift_name;
    private String gift_desc;
    private String gift_num;
    private String gift_surplus_num;
    /**
     * Unix seconds, as a string.
     */
    private String gift_dealine;
    /**
     * Empty until the member has received the gift.
     */
    private String gift_code;
    private GiftImageBean gift_image;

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

    public String getGift_code() {
        return gift_code;
    }

    public GiftImageBean getGift_image() {
        return gift_image;
    }

    public static class GiftImageBean {

        private String thumb;

        public String getThumb() {
            return thumb;
        }
    }
}
