/*
 * A checked exception, so callers must catch or declare it.
 */
package com.cyberia.common.baserx;

/**
 * An error reported by the server; the message is its description.
 */
public class ServerException extends Exception {
    public ServerException(String msg) {
        super(msg);
    }
}
