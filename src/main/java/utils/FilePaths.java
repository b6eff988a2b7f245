package utils;

import android.os.Environment;

/**
 * Where the vault keeps its files, and the kind of a file by its name.
 */
public class FilePaths {

    /**
     * Computed once, when the class loads, from the external storage root.
     */
    public static final String VAULT_DIR = Environment.getExternalStorageDirectory() + "/.vault";
    public static final String TEMP_DIR = Environment.getExternalStorageDirectory() + "/.vault_temp";
    /**
     * By Unix convention a leading dot marks a hidden file.
     */
    public static final String HIDE_PREFIX = ".";

    /**
     * "image", "video" or "audio" from the MIME type of the name's extension, else "other".
     */
    public static String getFileType(String name) {
        String mime = MimeUtils.getMimeType(name);
        // A null MIME type, from no extension or an unknown one, gives "other".
        if (mime != null)
            for (String type : new String[]{"image", "video", "audio"})
                if (mime.startsWith(type + "/"))
                    return type;
        return "other";
    }
}
