/*
 * Holds the languages the app offers as name and code pairs, and init fills the list once.
 */
package utils;

import java.util.ArrayList;

public class AppConstants {
    /** The app's languages, each {name, code}. */
    public static final ArrayList<String[]> languages = new ArrayList<>();

    public static void init() {
        // The emptiness check means repeated init calls still leave six entries instead of
        // appending duplicates.
        if (languages.isEmpty()) {
            languages.add(new String[]{"English", "en"});
            languages.add(new String[]{"हिन्दी", "hi"});
            languages.add(new String[]{"Español", "es"});
            languages.add(new String[]{"Français", "fr"});
            languages.add(new String[]{"Deutsch", "de"});
            languages.add(new String[]{"Português", "pt"});
        }
    }
}
