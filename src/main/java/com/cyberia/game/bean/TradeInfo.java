/*
 * Holds one page of trade listings as two lists of listing records plus a paging summary. Nothing
 * is validated or copied: each getter returns the exact list or object last passed to its setter.
 * A caller that changes a returned list therefore changes what later callers see. The two listing
 * types carry the same fields except total_amount, which only AccountListBean has, so code that
 * handles both cannot expect total_amount on a FeaturedListBean.
 */
package com.cyberia.game.bean;

import java.util.List;

public class TradeInfo {

    /**
     * Stays null until setPaginated is called, since nothing here fills in a default, so readers
     * of getPaginated must handle null.
     */
    private PaginatedBean paginated;
    /**
     * account_list and featured_list hold different element types, and an entry in one is neither
     * converted into nor linked to the other.
     */
    private List<AccountListBean> account_list;
    private List<FeaturedListBean> featured_list;

    /**
     * Returns the stored reference itself, so it is null before any set call, and changes made
     * through the result affect this object.
     */
    public List<AccountListBean> getAccount_list() {
        return account_list;
    }

    /**
     * Stores the given list as is, so passing null clears it and the caller keeps sharing the list
     * with this object.
     */
    public void setAccount_list(List<AccountListBean> account_list) {
        this.account_list = account_list;
    }

    public List<FeaturedListBean> getFeatured_list() {
        return featured_list;
    }

    public void setFeatured_list(List<FeaturedListBean> featured_list) {
        this.featured_list = featured_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    /**
     * Paging summary in which more and count are ints that read 0 when never set, while total is a
     * String that reads null, so numeric use of total needs its own parsing and null check.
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
     * One listing row in which prices, amounts and times are all Strings, so any arithmetic or
     * date comparison needs parsing by the caller. Only trade_type is an int, and it reads 0 until
     * set.
     */
    public static class AccountListBean {

        private String trade_id;
        private String game_name;
        private String game_icon;
        private String account_icon;
        private String title;
        /**
         * trade_price and total_amount are set independently, and this class keeps no relation
         * between them.
         */
        private String trade_price;
        private String total_amount;
        private String game_species_type;
        private String server_name;
        private String game_device_type;
        /**
         * sell_time and trade_time are plain Strings, and this class neither parses nor orders
         * them.
         */
        private String sell_time;
        private String trade_time;
        private String game_id;
        private int trade_type;

        public int getTrade_type() {return trade_type;}

        public void setTrade_type(int trade_type) {this.trade_type = trade_type;}

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getTrade_id() {
            return trade_id;
        }

        public void setTrade_id(String trade_id) {
            this.trade_id = trade_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public void setGame_icon(String game_icon) {
            this.game_icon = game_icon;
        }

        public String getAccount_icon() {
            return account_icon;
        }

        public void setAccount_icon(String account_icon) {
            this.account_icon = account_icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTrade_price() {
            return trade_price;
        }

        public void setTrade_price(String trade_price) {
            this.trade_price = trade_price;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getGame_species_type() {
            return game_species_type;
        }

        public void setGame_species_type(String game_species_type) {
            this.game_species_type = game_species_type;
        }

        public String getServer_name() {
            return server_name;
        }

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }

        public String getGame_device_type() {
            return game_device_type;
        }

        public void setGame_device_type(String game_device_type) {
            this.game_device_type = game_device_type;
        }

        public String getSell_time() {
            return sell_time;
        }

        public void setSell_time(String sell_time) {
            this.sell_time = sell_time;
        }

        public String getTrade_time() {
            return trade_time;
        }

        public void setTrade_time(String trade_time) {
            this.trade_time = trade_time;
        }
    }

    /**
     * Has the same fields as AccountListBean except total_amount, and the two share no common
     * supertype, so a method taking one of them cannot take the other.
     */
    public static class FeaturedListBean {

        private String trade_id;
        private String game_name;
        private String game_icon;
        private String account_icon;
        private String title;
        private String trade_price;
        private String game_species_type;
        private String server_name;
        private String game_device_type;
        private String sell_time;
        private String trade_time;
        private String game_id;
        /**
         * As in AccountListBean, trade_type is the only numeric field and reads 0 until set.
         */
        private int trade_type;

        public int getTrade_type() {return trade_type;}

        public void setTrade_type(int trade_type) {this.trade_type = trade_type;}
        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getTrade_id() {
            return trade_id;
        }

        public void setTrade_id(String trade_id) {
            this.trade_id = trade_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public void setGame_icon(String game_icon) {
            this.game_icon = game_icon;
        }

        public String getAccount_icon() {
            return account_icon;
        }

        public void setAccount_icon(String account_icon) {
            this.account_icon = account_icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTrade_price() {
            return trade_price;
        }

        public void setTrade_price(String trade_price) {
            this.trade_price = trade_price;
        }

        public String getGame_species_type() {
            return game_species_type;
        }

        public void setGame_species_type(String game_species_type) {
            this.game_species_type = game_species_type;
        }

        public String getServer_name() {
            return server_name;
        }

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }

        public String getGame_device_type() {
            return game_device_type;
        }

        public void setGame_device_type(String game_device_type) {
            this.game_device_type = game_device_type;
        }

        public String getSell_time() {
            return sell_time;
        }

        public void setSell_time(String sell_time) {
            this.sell_time = sell_time;
        }

        public String getTrade_time() {
            return trade_time;
        }

        public void setTrade_time(String trade_time) {
            this.trade_time = trade_time;
        }
    }
}
