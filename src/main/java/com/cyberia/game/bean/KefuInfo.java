/*
 * Holds the support contact data: the online hours inside KefuInfoBean and a complaint phone
 * number. FaqBean is not a field of KefuInfo. It models a group of its own: a heading text with a
 * list of question and answer pairs.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

public class KefuInfo {

    private KefuInfoBean kefu_info;
    private String complaint_tel;

    public KefuInfoBean getKefu_info() {
        return kefu_info;
    }

    public String getComplaint_tel() {
        return complaint_tel;
    }

    public static class KefuInfoBean {

        private String online_time;

        public String getOnline_time() {
            return online_time;
        }
    }

    /**
     * One FAQ group. Serializable, because it is handed to the question list screen in an intent.
     */
    public static class FaqBean implements Serializable {

        private String text;
        private List<ItemsBean> items;

        public String getText() {
            return text;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Serializable as well, since writing a FaqBean writes its items list; a single
         * non-Serializable element there would make the whole group fail to serialize.
         */
        public static class ItemsBean implements Serializable {

            private String q;
            private String a;

            public String getQ() {
                return q;
            }

            public String getA() {
                return a;
            }
        }
    }
}
