/*
 * Wraps the member_info object in a MemberInfo.
 */
package com.cyberia.game.bean;

public class MemberBean {

    private MemberInfo member_info;

    public MemberInfo getMember_info() {
        return member_info;
    }
}
