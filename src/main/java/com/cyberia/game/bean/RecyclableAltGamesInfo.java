/*
 * Holds one page of the recycling lists, with paginated for paging. Fields that a list does not
 * send stay null, so any getter may return null, and a screen should read only the fields its list
 * fills. All numbers and times are strings.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Recyclable games, recyclable sub-accounts or recycled sub-accounts, depending on the request;
 * each fills the ListBean fields it concerns.
 */
public class RecyclableAltGamesInfo {

    private List<ListBean> list;
    private PaginatedBean paginated;

    public List<ListBean> getList() {
        return list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    /**
     * Serializable, because a game is handed to the sub-account screen in an intent.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String name;
        /**
         * The same ImgBean type also serves GameBean.img, so both images are read through
         * getThumb.
         */
        private ImgBean img;
        private String alias;
        private String recyclable;
        /**
         * Amounts and coins are strings, so parse them before adding: summed as text, "10" + "5"
         * gives "105".
         */
        private String recyclableCoin;
        private String rechargedAmount;
        private String recycledCoin;
        private String recycledAmount;
        private String redeemdAmount;
        private String redeemUrl;
        /**
         * Unix seconds, as strings.
         */
        private String redeemEndTime;
        /**
         * Same form as redeemEndTime.
         */
        private String redeemedTime;
        /**
         * Nested game and sub-account records, null in any list that does not send them.
         */
        private GameBean game;
        private AltBean alt;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ImgBean getImg() {
            return img;
        }

        public String getAlias() {
            return alias;
        }

        public String getRecyclable() {
            return recyclable;
        }

        public String getRecyclableCoin() {
            return recyclableCoin;
        }

        public String getRechargedAmount() {
            return rechargedAmount;
        }

        public String getRecycledCoin() {
            return recycledCoin;
        }

        public String getRecycledAmount() {
            return recycledAmount;
        }

        public String getRedeemdAmount() {
            return redeemdAmount;
        }

        public String getRedeemUrl() {
            return redeemUrl;
        }

        public String getRedeemEndTime() {
            return redeemEndTime;
        }

        public String getRedeemedTime() {
            return redeemedTime;
        }

        public GameBean getGame() {
            return game;
        }

        public AltBean getAlt() {
            return alt;
        }

        /**
         * Serializable like every nested class here: writing a ListBean writes its img, game and
         * alt, and any of them that was not Serializable would throw NotSerializableException.
         */
        public static class ImgBean implements Serializable {

            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }

        public static class GameBean implements Serializable {

            private String name;
            private ImgBean img;

            public String getName() {
                return name;
            }

            public ImgBean getImg() {
                return img;
            }
        }

        public static class AltBean implements Serializable {

            private String alias;

            public String getAlias() {
                return alias;
            }
        }
    }
}
