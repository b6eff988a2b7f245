package events;

/**
 * Marks the screen that hosts the video pager; it has no callbacks.
 */
public interface PlayerEventListener {
}
