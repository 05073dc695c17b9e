/*
 * Wraps a page of CommentDetailBean entries together with a small paging record of three ints.
 */
package com.cyberia.game.bean;

import java.util.List;

public class CommentInfo {

    private PaginatedBean paginated;

    private List<CommentDetailBean> list;

    /**
     * The accessor names use comment_list while the field is named list.
     */
    public List<CommentDetailBean> getComment_list() {
        return list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setComment_list(List<CommentDetailBean> list) {
        this.list = list;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    /**
     * Inside CommentInfo this nested class shadows the package-level PaginatedBean used by
     * ActivityInfo, so paginated here is a CommentInfo.PaginatedBean; its three ints default to 0.
     */
    public static class PaginatedBean {
        private int count, more, total;

        public int getCount() {
            return count;
        }

        public int getMore() {
            return more;
        }

        public int getTotal() {
            return total;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }
}
