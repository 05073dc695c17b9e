/*
 * Holds the user id and token; because it is Serializable, it can be put into an intent or a
 * bundle.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

public class LoginInfo implements Serializable {

    private String user_id;
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }
}
