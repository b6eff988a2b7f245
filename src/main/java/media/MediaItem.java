package media;

import java.io.Serializable;

/**
 * A file handed to the viewer.
 */
public abstract class MediaItem implements Serializable {
    /**
     * All fields are strings or primitives, so Serializable needs nothing more here.
     */
    public String mimeType, uri, path, fileType;
    public long size, dateModified;
    public int id;
}
