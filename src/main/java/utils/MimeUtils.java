package utils;

import android.webkit.MimeTypeMap;

public class MimeUtils {

    /**
     * The MIME type of the name's extension, or null when it has none or it is unknown.
     */
    public static String getMimeType(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0)
            return null;
        // The extension is lowercased, so "A.JPG" looks up "jpg"; "a." looks up "".
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
    }
}
