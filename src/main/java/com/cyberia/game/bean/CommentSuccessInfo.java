/*
 * Holds one comment id, starting as an empty string, read and written through getId and setId.
 */
package com.cyberia.game.bean;

public class CommentSuccessInfo {
    private String comment_id;

    public CommentSuccessInfo() {
        this.comment_id = "";
    }

    public String getId() {
        return comment_id;
    }

    public void setId(String comment_id) {
        this.comment_id = comment_id;
    }
}
