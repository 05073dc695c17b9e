/*
 * Holds one page of the gifts the member holds, with paginated telling whether another page
 * follows. Each GiftListBean keeps the gift_code beside the id, the text and a thumbnail under
 * gift_image. Unlike GiftInfo entries, it has no counts or deadline.
 */
package com.cyberia.game.bean;

import java.util.List;

public class MyGiftInfo {

    private List<GiftListBean> gift_list;
    /**
     * Read through getMore: 1 means another page can be requested.
     */
    private PaginatedBean paginated;

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public static class GiftListBean {

        private String gift_id;
        private String gift_name;
        private String gift_desc;
        private String gift_code;
        private GiftImageBean gift_image;

        public String getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_desc() {
            return gift_desc;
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
}
