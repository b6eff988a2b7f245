/*
 * SQLite store of vault files, with one helper shared through getInstance per application context.
 * addFile writes a new row from a FileItem and returns its id. setTrash moves a row into or out of
 * the recycle bin, and removeFile deletes a row by id. New rows get trash 0 from the column
 * default, and cloud_file_id stays null because addFile does not set it.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The vault's database: one row of tabFiles per hidden file; trash 1 means it is in the recycle bin.
 */
public class FileDatabaseHelper extends SQLiteOpenHelper {

    /**
     * The shared helper. getInstance is the synchronized path that reads or replaces it.
     */
    public static FileDatabaseHelper instance;
    public final Context appContext;

    public FileDatabaseHelper(Context appContext) {
        super(appContext, "vault.db", null, 1);
        this.appContext = appContext;
    }

    public static synchronized FileDatabaseHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new helper is built on first use, or when a different application context comes in.
        // The old helper is closed first, which releases its open database.
        if (instance == null || instance.appContext != app) {
            if (instance != null)
                instance.close();
            instance = new FileDatabaseHelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when vault.db is first created at version 1.
        db.execSQL("CREATE TABLE tabFiles (id INTEGER PRIMARY KEY AUTOINCREMENT, displayName TEXT, oripath TEXT,"
                + " newpath TEXT, filesize INTEGER, mimeType TEXT, cloud_file_id TEXT, trash INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long addFile(FileItem item) {
        ContentValues values = new ContentValues();
        values.put("displayName", item.displayName);
        values.put("oripath", item.oriPath);
        values.put("newpath", item.newPath);
        values.put("filesize", item.fileSize);
        values.put("mimeType", item.mimeType);
        // insert returns the new row's id, or -1 if the row could not be written.
        return getWritableDatabase().insert("tabFiles", null, values);
    }

    public void removeFile(int id) {
        // An id that matches no row deletes nothing.
        getWritableDatabase().delete("tabFiles", "id=?", new String[]{String.valueOf(id)});
    }

    public void setTrash(int id, int trash) {
        ContentValues values = new ContentValues();
        values.put("trash", trash);
        getWritableDatabase().update("tabFiles", values, "id=?", new String[]{String.valueOf(id)});
    }
}
