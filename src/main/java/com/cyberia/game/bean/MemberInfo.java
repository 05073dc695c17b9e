/*
 * Holds the member's account and profile strings as received, including the real name and identity
 * card number. Only the mobile number has a setter, so it is the one field that local code can
 * change after loading.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * The member's profile, cached locally after login.
 */
public class MemberInfo implements Serializable {

    private String member_name;
    private String nick_name;
    private String mobile;
    private String icon_link;
    private String vip_level;
    private String real_name;
    private String identity_card;
    private String qq;

    public String getMember_name() {
        return member_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Changes only this object; a copy already serialized elsewhere keeps the old number until it
     * is written again.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIcon_link() {
        return icon_link;
    }

    public String getVip_level() {
        return vip_level;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public String getQq() {
        return qq;
    }
}
