/*
 * An empty concrete subclass, so MediaItem's fields can be instantiated.
 */
package media;

public class MediaItemImpl extends MediaItem {
}
