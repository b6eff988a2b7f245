package flags;

/** Flags of the running session. */
public class SessionFlags {
    /**
     * Static, so it is reset only when the process restarts.
     */
    public static boolean splashStarted;
}
