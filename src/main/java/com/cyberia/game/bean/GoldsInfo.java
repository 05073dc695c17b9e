/*
 * Holds one page of gold-coin records. Each OrderListBean pairs a note with an amount and a time,
 * and paginated tells whether more pages follow. gold_coin is a String, so it must be parsed
 * before any sum.
 */
package com.cyberia.game.bean;

import java.util.List;

public class GoldsInfo {

    private List<OrderListBean> order_list;
    private PaginatedBean paginated;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public static class OrderListBean {

        private String note;
        private String gold_coin;
        /**
         * Unix seconds, as a string.
         */
        private String gold_time;

        public String getNote() {
            return note;
        }

        public String getGold_coin() {
            return gold_coin;
        }

        public String getGold_time() {
            return gold_time;
        }
    }
}
