/*
 * Holds a list of banner entries, each with four String fields and one BannerImageBean pairing a
 * source and a thumb string. Accessors only store or return references, so a null or empty list
 * passed to setBanner_list comes back unchanged.
 */
package com.cyberia.game.bean;

import java.util.List;

public  class BannerInfo {


    private List<BannerListBean> banner_list;

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerListBean> banner_list) {
        this.banner_list = banner_list;
    }

    /**
     * Declared static, so entries can be built with new BannerInfo.BannerListBean() without an
     * enclosing BannerInfo, unlike the inner classes in ActivityInfo.
     */
    public static class BannerListBean {
        private String banner_id, banner_desc, banner_color, banner_type;
        /**
         * Null until setBanner_image is called, so reading getBanner_image().getSource() needs a
         * null check first.
         */
        private BannerImageBean banner_image;


        public String getBanner_color() {
            return banner_color;
        }

        public String getBanner_desc() {
            return banner_desc;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public BannerImageBean getBanner_image() {
            return banner_image;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public void setBanner_color(String banner_color) {
            this.banner_color = banner_color;
        }

        public void setBanner_desc(String banner_desc) {
            this.banner_desc = banner_desc;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        public void setBanner_image(BannerImageBean banner_image) {
            this.banner_image = banner_image;
        }

        public void setBanner_type(String banner_type) {
            this.banner_type = banner_type;
        }

        /**
         * Also static; source and thumb are set and read independently, with no link between them.
         */
        public static class BannerImageBean {
            private String source, thumb;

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
    }


}
