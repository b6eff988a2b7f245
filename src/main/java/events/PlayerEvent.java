package events;

import java.util.ArrayList;

/**
 * Carries a playlist to VideoPlayerActivity. The constructor sets the static fields, which the
 * player reads.
 */
public class PlayerEvent {

    public static int position;
    public static ArrayList<String> list = new ArrayList<>();

    public PlayerEvent(int position, ArrayList<String> list) {
        PlayerEvent.position = position;
        // Static fields: each new event replaces the last, and the list is the caller's own
        // instance.
        PlayerEvent.list = list;
    }
}
