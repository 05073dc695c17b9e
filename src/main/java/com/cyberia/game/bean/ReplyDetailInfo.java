/*
 * Wraps one page of replies: a list of ReplyDetailBean items plus a PaginatedBean with three int
 * counters.
 */
package com.cyberia.game.bean;

import java.util.List;

public class ReplyDetailInfo {


    /**
     * comment_list : [{"id":"110","content":"回复回复1","comment_id":"107","reply_id":"0","reply_user_id":"492","time":"43分钟前","user_id":"492","user_level":"0","device_name":"","like_count":"1","me_like":0}]
     * paginated : {"count":20,"total":1,"more":0}
     */

    private PaginatedBean paginated;
    /**
     * Each element has the shape of ReplyDetailBean. The list is null until it is set.
     */
    private List<ReplyDetailBean> comment_list;

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public List<ReplyDetailBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<ReplyDetailBean> comment_list) {
        this.comment_list = comment_list;
    }

    /**
     * In the sample, count is 20 while total is 1 and the list holds one item, so count is not the
     * list's size. Counters that are never set read 0.
     */
    public static class PaginatedBean {
        /**
         * count : 20
         * total : 1
         * more : 0
         */

        private int count;
        private int total;
        private int more;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }
    }
}
