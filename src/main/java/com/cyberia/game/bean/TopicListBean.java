/*
 * Holds a list of topic entries. Each ThemeListBean implements the adapter library's
 * MultiItemEntity, so a multi-type list adapter can ask it for a view type. Apart from its name,
 * every field of an entry is an int.
 */
package com.cyberia.game.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class TopicListBean implements Serializable {


    private List<ThemeListBean> themeList;

    public List<ThemeListBean> getThemeList() {
        return themeList;
    }

    public void setThemeList(List<ThemeListBean> themeList) {
        this.themeList = themeList;
    }

    /**
     * Implements Serializable alongside MultiItemEntity, so the list and its items can go through
     * Java serialization as a whole.
     */
    public static class ThemeListBean implements Serializable,MultiItemEntity {


        /**
         * id : 36
         * themename : sefsedf
         * sort : 12
         * is_recommend : 1
         * status : 1
         * createuserid : 79
         * createtime : 1616466256
         */

        private int id;
        private String themename;
        private int sort;
        private int is_recommend;
        private int status;
        private int createuserid;
        /**
         * An int, whose largest value is 2147483647. The sample's 1616466256 fits, but a larger
         * value would not fit in this field.
         */
        private int createtime;

        public int getId() {
            return id;
        }

        public String getThemename() {
            return themename;
        }

        public int getSort() {
            return sort;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public int getStatus() {
            return status;
        }

        public int getCreateuserid() {
            return createuserid;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setThemename(String themename) {
            this.themename = themename;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreateuserid(int createuserid) {
            this.createuserid = createuserid;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        /**
         * Returns 1 for every theme item, whatever its fields hold, so all of them share one view
         * type in the adapter.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
