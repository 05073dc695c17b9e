/*
 * Holds a list of banner entries, each with display fields, an image pair and a link pair. Only
 * getProject_location does any work: it turns the stored string into a number one lower. The value
 * read back therefore differs from the value set.
 */
package com.cyberia.game.bean;

import com.cyberia.common.commonutils.StringUtil;

import java.util.List;

public class GameBannerInfo {

    /**
     * Null until set; the list reference is kept as given.
     */
    private List<AdListBean> ad_list;

    public List<AdListBean> getAd_list() {
        return ad_list;
    }

    public void setAd_list(List<AdListBean> ad_list) {
        this.ad_list = ad_list;
    }

    public static class AdListBean {

        private String ad_id;
        private String cat_name;
        private String show_type;
        private String project_location;
        private String ad_name;
        private BannerImageBean ad_image;
        private LinkInfoBean link_info;

        public String getAd_id() {
            return ad_id;
        }

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        // Returns the location shifted down by one, or "" when unset
        public String getProject_location() {
            // Example: a stored "3" returns "2", "1" returns "0" and "0" returns "-1". A
            // non-numeric value such as "a" makes Integer.parseInt throw NumberFormatException,
            // and "-2147483648" wraps to "2147483647". Feeding the result back into
            // setProject_location and reading again lowers it once more, so copying through get
            // and set drifts by one each time.
            return !StringUtil.isEmpty(project_location) ? Integer.parseInt(project_location) - 1 + "" : "";
        }

        public void setProject_location(String project_location) {
            this.project_location = project_location;
        }

        public String getAd_name() {
            return ad_name;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }

        public BannerImageBean getAd_image() {
            return ad_image;
        }

        public void setAd_image(BannerImageBean ad_image) {
            this.ad_image = ad_image;
        }

        public LinkInfoBean getLink_info() {
            return link_info;
        }

        public void setLink_info(LinkInfoBean link_info) {
            this.link_info = link_info;
        }

        /**
         * source and thumb are stored on their own; nothing here falls back from one to the other
         * when one is null.
         */
        public static class BannerImageBean {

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

        /**
         * link_route and link_value are plain strings; how they combine into a target is left to
         * the caller.
         */
        public static class LinkInfoBean {

            private String link_route;
            private String link_value;

            public String getLink_route() {
                return link_route;
            }

            public void setLink_route(String link_route) {
                this.link_route = link_route;
            }

            public String getLink_value() {
                return link_value;
            }

            public void setLink_value(String link_value) {
                this.link_value = link_value;
            }
        }
    }


}
