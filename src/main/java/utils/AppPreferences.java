/*
 * Reads and writes settings in one private SharedPreferences file named app_prefs. Each call looks
 * the file up again through the context it is given, so any context of the app works.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings (first launch, chosen language).
 */
public class AppPreferences {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background, and a read made straight afterwards already sees
        // the new value from memory.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A key that was never written yields the empty string, so getCodeName returns the empty
        // string before any language is chosen.
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The code of the saved language. */
    public static String getCodeName(Context context) {
        return getString(context, "LANGUAGE_CODE");
    }
}
