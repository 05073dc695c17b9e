/*
 * Holds a list of themes, each pairing an int id with a name. Posts carry themeid as a String, so
 * compare the two only after converting one of them.
 */
package com.cyberia.game.bean;

import java.util.List;

public class RecommendedGroupChatAndTopicBean {

    private List<ThemelistBean> themelist;

    public List<ThemelistBean> getThemelist() {
        return themelist;
    }

    public static class ThemelistBean {

        private int id;
        private String themename;

        public int getId() {
            return id;
        }

        public String getThemename() {
            return themename;
        }
    }
}
