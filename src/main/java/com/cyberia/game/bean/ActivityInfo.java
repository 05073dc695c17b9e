/*
 * Holds a paged activity listing as plain data: two int counters, a list of TopNewsListBeans
 * entries and a PaginatedBean, each reached through matching getters and setters. Each entry has
 * mostly String fields, an int type and an optional NewImageBean with source and thumb strings. No
 * method validates, converts or copies, so whatever object or null a setter receives is exactly
 * what its getter returns. Both nested types are non-static inner classes, so every entry is tied
 * to an enclosing instance.
 */
package com.cyberia.game.bean;

import java.util.List;

public class ActivityInfo {
    /**
     * Both int counters start at 0 and stay 0 unless setValid_voucher or setVoucher is called;
     * nothing here links one to the other.
     */
    private int valid_voucher;
    private int voucher;
    /**
     * Null until setList is called; the list is stored by reference, so later changes the caller
     * makes to it show through getList.
     */
    private List<TopNewsListBeans> list;
    /**
     * Typed as the package-level PaginatedBean, not the class of the same simple name nested in
     * CommentInfo; null until setPaginated is called.
     */
    private PaginatedBean paginated;


    public List<TopNewsListBeans> getList() {
        return list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public int getValid_voucher() {
        return valid_voucher;
    }

    public int getVoucher() {
        return voucher;
    }

    public void setList(List<TopNewsListBeans> list) {
        this.list = list;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public void setValid_voucher(int valid_voucher) {
        this.valid_voucher = valid_voucher;
    }

    public void setVoucher(int voucher) {
        this.voucher = voucher;
    }

    /**
     * Non-static inner class: creating one needs an existing ActivityInfo, as in outer.new
     * TopNewsListBeans(), and each instance keeps a hidden reference to that outer object.
     */
    public class TopNewsListBeans {
        /**
         * All of these are Strings, even where values may look numeric or date-like, so any
         * arithmetic or time comparison needs the caller to parse them; an unset field reads as
         * null.
         */
        private String id, new_content, end_time, start_time, total, news_id, news_title, amount, name, is_received, received_total, surplus_total, news_type, game_id, game_name,news_date;
        private NewImageBean new_image;
        /**
         * Unlike the String fields, type is a primitive and reads as 0 when never set.
         */
        private int type;
        public String getAmount() {
            return amount;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getId() {
            return id;
        }

        public String getIs_received() {
            return is_received;
        }

        public String getName() {
            return name;
        }

        public String getNew_content() {
            return new_content;
        }

        public NewImageBean getNew_image() {
            return new_image;
        }

        public String getNews_date() {
            return news_date;
        }

        public String getNews_id() {
            return news_id;
        }

        public String getNews_title() {
            return news_title;
        }

        public String getNews_type() {
            return news_type;
        }

        public String getReceived_total() {
            return received_total;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getSurplus_total() {
            return surplus_total;
        }

        public String getTotal() {
            return total;
        }

        public int getType() {
            return type;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_received(String is_received) {
            this.is_received = is_received;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNew_content(String new_content) {
            this.new_content = new_content;
        }

        public void setNew_image(NewImageBean new_image) {
            this.new_image = new_image;
        }

        public void setNews_date(String news_date) {
            this.news_date = news_date;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public void setNews_type(String news_type) {
            this.news_type = news_type;
        }

        public void setReceived_total(String received_total) {
            this.received_total = received_total;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setSurplus_total(String surplus_total) {
            this.surplus_total = surplus_total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Inner class two levels deep, so building one needs a TopNewsListBeans instance, which in
         * turn needs an ActivityInfo; source and thumb are independent strings, both null until
         * set.
         */
        public class NewImageBean {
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
