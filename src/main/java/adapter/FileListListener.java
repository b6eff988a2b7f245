package adapter;

/**
 * Told when a row of the vault list is tapped or long-pressed.
 */
public interface FileListListener {
    /**
     * position is the row's adapter position as the holder reports it.
     */
    void onItemClick(int position);

    void onItemLongClick(int position);
}
