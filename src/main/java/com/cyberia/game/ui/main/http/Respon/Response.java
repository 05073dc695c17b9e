/*
 * The fields have no setters here, so only the code that decodes a reply fills them.
 */
package com.cyberia.game.ui.main.http.Respon;

/**
 * The forum's envelope: code 0 means success, message is the server's text, data the payload.
 */
public class Response<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
