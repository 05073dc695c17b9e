/*
 * Holds one page of news items. Each TopNewsListBean has an id, a title, a date and a thumbnail
 * under new_image. paginated reports whether more pages follow, and it comes in the same object as
 * the list, so a page's items and its more flag arrive together.
 */
package com.cyberia.game.bean;

import java.util.List;

public class NewsInfo {

    private List<TopNewsListBean> top_news_list;
    private PaginatedBean paginated;

    public List<TopNewsListBean> getTop_news_list() {
        return top_news_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public static class TopNewsListBean {

        private String news_id;
        private String news_title;
        /**
         * Unix seconds, as a string.
         */
        private String news_date;
        private NewImageBean new_image;

        public String getNews_id() {
            return news_id;
        }

        public String getNews_title() {
            return news_title;
        }

        public String getNews_date() {
            return news_date;
        }

        public NewImageBean getNew_image() {
            return new_image;
        }

        /**
         * A wrapper around the URL; reach it through getNew_image().getThumb().
         */
        public static class NewImageBean {

            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }
    }
}
