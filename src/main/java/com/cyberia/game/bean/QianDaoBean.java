/*
 * Holds the sign-in result: the gold given, the balance as a String, month_keep_day and the list
 * of signed days. To mark a day, format it as the same zero-padded yyyy-MM-dd text and look for it
 * in sign_date_list, since a day formatted without padding would not match.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Sign-in result; handed on to the sign-in screen.
 */
public class QianDaoBean implements Serializable {

    /**
     * Gold given for this sign-in.
     */
    private int sign_gold;
    private String balance;
    private int month_keep_day;
    /**
     * Signed days as yyyy-MM-dd.
     */
    private List<String> sign_date_list;

    public int getSign_gold() {
        return sign_gold;
    }

    public String getBalance() {
        return balance;
    }

    public int getMonth_keep_day() {
        return month_keep_day;
    }

    public List<String> getSign_date_list() {
        return sign_date_list;
    }
}
