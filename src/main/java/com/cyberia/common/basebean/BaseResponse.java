/*
 * A plain holder for whatever deserializes the responses: status can only be read through getters,
 * while data is a public field typed by the caller's T.
 */
package com.cyberia.common.basebean;

/**
 * Envelope of every API response: status tells success or failure, data carries the payload.
 */
public class BaseResponse<T> {
    private Status status;
    public T data;

    public Status getStatus() {
        return status;
    }

    /**
     * Read-only from code; nothing here sets its fields.
     */
    public static class Status {
        /** 1 success, 0 failure */
        private int succeed;
        private int error_code;
        private String error_desc;

        public int getSucceed() {
            return succeed;
        }

        public int getError_code() {
            return error_code;
        }

        public String getError_desc() {
            return error_desc;
        }
    }
}
