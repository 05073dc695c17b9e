/*
 * Holds a page of vouchers as a list of VouchersList entries plus a PaginatedBean summary.
 * VouchersList and ExceptGames are inner classes, not static nested ones, so each instance is tied
 * to an enclosing instance. They must be created through one, as in info.new VouchersList() and
 * voucher.new ExceptGames(). Every voucher field, including amounts, counts, times and the is_
 * flags, is a String, so callers parse values themselves.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

public class VouchersInfo implements Serializable {
    /**
     * Null until setList is called, and getList hands back this same list reference rather than a
     * copy.
     */
    private List<VouchersList> list;
    private PaginatedBean paginated;

    public List<VouchersList> getList() {
        return list;
    }

    public void setList(List<VouchersList> list) {
        this.list = list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    /**
     * As a non-static inner class, each VouchersList holds a hidden reference to the VouchersInfo
     * it was created through. Java serialization of a VouchersList also writes that outer object.
     */
    public class VouchersList implements Serializable {
        private String amount;
        private String end_time;
        /**
         * Per-voucher list of ExceptGames entries, null when never set.
         */
        private List<ExceptGames> except_games;
        private String game_id;
        private String game_name;
        private String id;
        /**
         * is_available, is_expired, is_received and is_used are Strings rather than booleans, so a
         * check must compare text, and an unset flag reads null, not false.
         */
        private String is_available;
        private String is_expired;
        private String is_received;
        private String is_used;
        private String maiyou_gameid;
        /**
         * meet_amount and amount are independent Strings, and no relation between them is enforced
         * here.
         */
        private String meet_amount;
        private String name;
        private String received_time;
        /**
         * received_total, surplus_total and total are stored independently, and this class derives
         * none of them from the others.
         */
        private String received_total;
        private String start_time;
        private String surplus_total;
        private String total;
        private String use_type;
        private String used_time;

        public String getAmount() {
            return amount;
        }

        public String getEnd_time() {
            return end_time;
        }

        public List<ExceptGames> getExcept_games() {
            return except_games;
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

        public String getIs_available() {
            return is_available;
        }

        public String getIs_expired() {
            return is_expired;
        }

        public String getIs_received() {
            return is_received;
        }

        public String getIs_used() {
            return is_used;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        public String getMeet_amount() {
            return meet_amount;
        }

        public String getName() {
            return name;
        }

        public String getReceived_time() {
            return received_time;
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

        public String getUse_type() {
            return use_type;
        }

        public String getUsed_time() {
            return used_time;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setExcept_games(List<ExceptGames> except_games) {
            this.except_games = except_games;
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

        public void setIs_available(String is_available) {
            this.is_available = is_available;
        }

        public void setIs_expired(String is_expired) {
            this.is_expired = is_expired;
        }

        public void setIs_received(String is_received) {
            this.is_received = is_received;
        }

        public void setIs_used(String is_used) {
            this.is_used = is_used;
        }

        public void setMaiyou_gameid(String maiyou_gameid) {
            this.maiyou_gameid = maiyou_gameid;
        }

        public void setMeet_amount(String meet_amount) {
            this.meet_amount = meet_amount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReceived_time(String received_time) {
            this.received_time = received_time;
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

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }

        public void setUsed_time(String used_time) {
            this.used_time = used_time;
        }

        /**
         * An inner class of VouchersList, so an ExceptGames can only be created from an existing
         * VouchersList instance.
         */
        public class ExceptGames implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Static, so it can be created without a VouchersInfo. count and total are Strings here, while
     * more is an int that reads 0 until set.
     */
    public static class PaginatedBean {
        private String count;
        private int more;
        private String total;

        public String getCount() {
            return count;
        }

        public int getMore() {
            return more;
        }

        public String getTotal() {
            return total;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
