/*
 * Holds a set of contact strings, with a getter and a setter for each and no logic.
 */
package com.cyberia.game.bean;

public class ServiceInfo {

    /**
     * game_qq :
     * qq_group :
     * rebeta_qq :
     * game_group_key :
     */

    private String contact_tel;
    /**
     * In the sample every key is present with an empty string, so readers should test for both
     * null and empty before showing a value.
     */
    private String game_qq;
    private String qq_group;
    private String rebeta_qq;
    private String game_group_key;

    public String getContact_tel() {
        return contact_tel;
    }

    public String getGame_qq() {
        return game_qq;
    }

    public String getQq_group() {
        return qq_group;
    }

    public String getRebeta_qq() {
        return rebeta_qq;
    }

    public String getGame_group_key() {
        return game_group_key;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public void setGame_qq(String game_qq) {
        this.game_qq = game_qq;
    }

    public void setQq_group(String qq_group) {
        this.qq_group = qq_group;
    }

    public void setRebeta_qq(String rebeta_qq) {
        this.rebeta_qq = rebeta_qq;
    }

    public void setGame_group_key(String game_group_key) {
        this.game_group_key = game_group_key;
    }
}
