package data;

/**
 * One file of the vault: a row of tabFiles.
 */
public class FileItem {
    public int id;
    public String displayName, oriPath, newPath;
    public long fileSize;
    public String mimeType, cloudFileId;
    public int trash;
    /**
     * selected is list state only; it has no column in tabFiles.
     */
    public boolean selected;
}
