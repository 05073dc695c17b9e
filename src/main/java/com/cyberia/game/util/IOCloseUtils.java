package com.cyberia.game.util;

import java.io.Closeable;
import java.io.IOException;

public class IOCloseUtils {
    public static void close(Closeable closeable) throws IOException {
        if (closeable != null) {
            closeable.close();
        }
    }
}
