package utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import data.FileDatabaseHelper;
import data.FileItem;

/**
 * Moves files into and out of the vault folder and keeps their rows in step.
 */
public class FileMover {

    /**
     * Returns the Uris of the originals that were copied into the vault but could not be deleted.
     */
    public static ArrayList<Uri> hideFiles(Context context, HashMap<String, Uri> scanned, FileDatabaseHelper db, int vault, ProgressCallback cb) {
        ArrayList<Uri> undeleted = new ArrayList<>();
        int i = 0;
        // HashMap order: files are moved and reported in no fixed order.
        for (Map.Entry<String, Uri> entry : scanned.entrySet()) {
            File src = new File(entry.getKey());
            String name = src.getName();
            // The hidden name is the prefix plus the original; on a clash a counter goes between:
            // .a.jpg, then .1_a.jpg, .2_a.jpg.
            File dst = new File(FilePaths.VAULT_DIR, FilePaths.HIDE_PREFIX + name);
            for (int n = 1; dst.exists(); n++)
                dst = new File(FilePaths.VAULT_DIR, FilePaths.HIDE_PREFIX + n + "_" + name);
            if (move(src, dst)) {
                FileItem item = new FileItem();
                item.displayName = name;
                item.oriPath = src.getPath();
                item.newPath = dst.getPath();
                // Size is read after the move, from the vault copy.
                item.fileSize = dst.length();
                item.mimeType = MimeUtils.getMimeType(name);
                db.addFile(item);
                // The move worked but the original still exists, so its delete failed; its Uri is
                // kept only when the scan gave one.
                if (src.exists() && entry.getValue() != null)
                    undeleted.add(entry.getValue());
            }
            // Reported for every entry, moved or not, so positions run 0 to scanned.size() - 1.
            cb.onProgress(i++, name);
        }
        return undeleted;
    }

    public static boolean restoreFile(Context context, String oriPath, String newPath, String hiddenName, int vault) {
        File dst = new File(oriPath);
        // oriPath must name a folder; mkdirs recreates it if it has gone. The database row is left
        // as it is.
        dst.getParentFile().mkdirs();
        return move(new File(newPath), dst);
    }

    /**
     * With fromTrash the file and its row go for good; without it the row moves to the recycle bin.
     */
    public static void deleteFile(Context context, int id, String newPath, FileDatabaseHelper db, boolean fromCloud, boolean fromTrash, int vault) {
        // For good: file and row both go. Otherwise only the row's trash flag becomes 1 and the
        // vault file stays.
        if (fromTrash) {
            new File(newPath).delete();
            db.removeFile(id);
        } else db.setTrash(id, 1);
    }

    /**
     * Renames, else copies and then deletes the source (which may stay if it cannot be deleted).
     */
    static boolean move(File src, File dst) {
        // A rename works only within one file system; otherwise the bytes are copied.
        if (src.renameTo(dst))
            return true;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
        } catch (IOException e) {
            // A failed copy removes the partial target; the source is untouched.
            dst.delete();
            return false;
        }
        // The delete result is ignored: true comes back even if src remains, which hideFiles
        // checks with exists().
        src.delete();
        return true;
    }
}
