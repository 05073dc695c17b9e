/*
 * Copies a whole response body into a string while leaving the body itself readable, and returns
 * an empty string on an I/O error.
 */
package com.cyberia.game.ui.main.http;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Reads a response body as text without consuming it, so the parser can still read it afterwards.
 */
public class LogUtils {
    public static String getResult(ResponseBody body) {
        try {
            BufferedSource source = body.source();
            // Long.MAX_VALUE makes the source buffer the entire body, so the clone below holds all
            // of it.
            source.request(Long.MAX_VALUE);
            MediaType contentType = body.contentType();
            Charset charset = contentType == null ? null : contentType.charset();
            // Reading from a clone leaves the original buffer untouched; UTF-8 is used when there
            // is no content type or it names no charset.
            return source.buffer().clone().readString(charset == null ? Charset.forName("UTF-8") : charset);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
