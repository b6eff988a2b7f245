/*
 * Stores integer sort codes by key in a private sort_prefs file, kept apart from the app_prefs
 * settings.
 */
package utils;

import android.content.Context;

/**
 * Saved sort codes, 0 when none is saved.
 */
public class SortPreferences {

    public static int getSortType(Context context, String key) {
        return context.getSharedPreferences("sort_prefs", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void setSortType(Context context, String key, int type) {
        context.getSharedPreferences("sort_prefs", Context.MODE_PRIVATE).edit().putInt(key, type).apply();
    }
}
