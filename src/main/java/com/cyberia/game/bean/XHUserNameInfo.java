/*
 * Holds a page of xh_ account entries, each with an id, username and alias, plus a paging summary.
 * The list and the summary are stored by reference and stay null until set.
 */
package com.cyberia.game.bean;

import java.util.List;

public class XHUserNameInfo {

    private PaginatedBean paginated;
    private List<XhListBean> xh_list;

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public List<XhListBean> getXh_list() {
        return xh_list;
    }

    public void setXh_list(List<XhListBean> xh_list) {
        this.xh_list = xh_list;
    }

    /**
     * Has the same fields and types as TradeInfo.PaginatedBean but is a distinct class, so one
     * cannot stand in for the other. more and count read 0 until set.
     */
    public static class PaginatedBean {

        private int more;
        private int count;
        private String total;

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * Holds three independent Strings, and xh_alias is not filled from xh_username here when it is
     * missing.
     */
    public static class XhListBean {

        private String xh_id;
        private String xh_username;
        private String xh_alias;

        public String getXh_id() {
            return xh_id;
        }

        public void setXh_id(String xh_id) {
            this.xh_id = xh_id;
        }

        public String getXh_username() {
            return xh_username;
        }

        public void setXh_username(String xh_username) {
            this.xh_username = xh_username;
        }

        public String getXh_alias() {
            return xh_alias;
        }

        public void setXh_alias(String xh_alias) {
            this.xh_alias = xh_alias;
        }
    }
}
