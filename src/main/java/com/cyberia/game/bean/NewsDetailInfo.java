/*
 * Holds one news article and the game it may belong to. NewsInfoBean has the title, the date and
 * the HTML body. GameInfoBean has the id, name, download count and size, and nests the thumbnail
 * in ImageBean and the Android link in DownloadUrlBean. A game block should be shown only when
 * game_info and its name are both present.
 */
package com.cyberia.game.bean;

public class NewsDetailInfo {

    private NewsInfoBean news_info;
    /**
     * The game the article belongs to; null or without a name when there is none.
     */
    private GameInfoBean game_info;

    public NewsInfoBean getNews_info() {
        return news_info;
    }

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public static class NewsInfoBean {

        private String title;
        /**
         * Unix seconds, as a string.
         */
        private String creat_date;
        /**
         * HTML.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCreat_date() {
            return creat_date;
        }

        public String getContent() {
            return content;
        }
    }

    public static class GameInfoBean {

        private String game_id;
        private String name;
        private ImageBean image;
        /**
         * Both downloadcount and size are plain strings with no unit attached here, so they are
         * shown as received.
         */
        private String downloadcount;
        private String size;
        private DownloadUrlBean download_url;

        public String getGame_id() {
            return game_id;
        }

        public String getName() {
            return name;
        }

        public ImageBean getImage() {
            return image;
        }

        public String getDownloadcount() {
            return downloadcount;
        }

        public String getSize() {
            return size;
        }

        public DownloadUrlBean getDownload_url() {
            return download_url;
        }

        /**
         * Reaching the thumbnail takes getImage().getThumb(), and each step may be null.
         */
        public static class ImageBean {

            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }

        /**
         * Only the Android link is modelled, so other keys inside download_url are not kept.
         */
        public static class DownloadUrlBean {

            private String android_url;

            public String getAndroid_url() {
                return android_url;
            }
        }
    }
}
