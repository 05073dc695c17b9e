/*
 * Holds a user name and a password as a plain mutable pair; both fields stay null until their
 * setters are called.
 */
package com.cyberia.game.bean;

public class UserNameListInfo {

    private String userName;
    private String passWord;

    public String getUserName() {
        return userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
