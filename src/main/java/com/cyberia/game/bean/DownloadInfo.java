/*
 * Pairs two strings with one boolean, all exposed through plain getters and setters.
 */
package com.cyberia.game.bean;

public class DownloadInfo {
    private String game_name, game_icon;
    /**
     * Read with isYorN and written with setYorN; false when never set.
     */
    private boolean isYorN;

    public String getGame_icon() {
        return game_icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public boolean isYorN() {
        return isYorN;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setYorN(boolean yorN) {
        isYorN = yorN;
    }
}
