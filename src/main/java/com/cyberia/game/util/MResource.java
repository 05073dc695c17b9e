package com.cyberia.game.util;

import android.content.Context;

/**
 * Looks a resource id up by its type ("string", "layout", ...) and name.
 */
public class MResource {
    public static int getIdByName(Context context, String className, String name) {
        return context.getResources().getIdentifier(name, className, context.getPackageName());
    }
}
