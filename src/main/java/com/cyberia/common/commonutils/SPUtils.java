/*
 * All values live in one private preferences file named config, shared by every key. Writes use
 * apply, so the new value is visible to reads at once while saving to disk happens in the
 * background. Object values go through Java serialization and then Base64, so only Serializable
 * objects round-trip. For missing keys the getters return defaults: false, an empty string or 0.
 */
package com.cyberia.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences access; objects are stored as Base64 of their Java serialization.
 */
public class SPUtils {
    private static final String FILE_NAME = "config";

    /**
     * Opened on each call; MODE_PRIVATE keeps the file to this app.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setSharedObjectData(Context context, String key, Object object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (ObjectOutputStream oos = new ObjectOutputStream(baos)) {
            // A non-Serializable object throws NotSerializableException, which is an IOException,
            // so nothing is stored and any earlier value under key stays.
            oos.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The DEFAULT flag inserts line breaks; decoding with the same flag accepts them.
        getSp(context).edit().putString(key, Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)).apply();
    }

    /**
     * Null when nothing was stored or it cannot be read back.
     */
    public static Object getSharedObjectData(Context context, String key) {
        String value = getSp(context).getString(key, null);
        if (value == null) {
            return null;
        }
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)))) {
            // The caller must cast the result. If the stored class is missing or has changed
            // incompatibly, the exception is caught and null is returned.
            return ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        return getSp(context).getBoolean(key, false);
    }

    /**
     * Returns the primitive result boxed, so it is never null.
     */
    public static Boolean getSharedBooleanData(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        // A missing key gives an empty string, not null, so an absent key and a stored empty value
        // look the same.
        return getSp(context).getString(key, "");
    }

    public static void setSharedIntData(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key) {
        // A missing key reads as 0, the same as a stored 0.
        return getSp(context).getInt(key, 0);
    }

    public static void clear(Context context) {
        // Removes every key in the file, stored objects included.
        getSp(context).edit().clear().apply();
    }
}
