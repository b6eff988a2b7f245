/*
 * Binds the vault's FileItem list to rows and passes taps and long presses to a FileListListener.
 * The adapter keeps the caller's ArrayList and does not copy it, so whoever adds, removes or
 * reorders items must call a notify method afterwards. Selection mode applies to the whole
 * adapter, while each row's ticked or empty mark comes from that item's own selected flag.
 * listener has to be set before the first tap, because the holder calls it directly.
 */
package adapter;

import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.almetix.privategallery.managefiles.R;

import data.FileItem;

import java.util.ArrayList;

/**
 * The vault list: a row per file with its name and size, and in selection mode its check mark.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.Holder> {

    public final FragmentActivity activity;
    public final ArrayList<FileItem> items;
    public FileListListener listener;
    public boolean selectionMode = false;

    public FileListAdapter(FragmentActivity activity, ArrayList<FileItem> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // The flag changes every visible row at once, so the whole list is redrawn rather than one
        // item.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.row_vault_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FileItem item = items.get(position);
        holder.name.setText(item.displayName);
        // fileSize is a byte count, and formatShortFileSize turns it into a short number with a
        // unit for the activity's locale.
        holder.size.setText(Formatter.formatShortFileSize(activity, item.fileSize));
        // GONE rather than INVISIBLE, so outside selection mode the row leaves no empty space
        // where the mark would be.
        holder.check.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        holder.check.setImageResource(item.selected ? R.drawable.img_checked : R.drawable.img_unchecked);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public final TextView name, size;
        public final ImageView check;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            size = view.findViewById(R.id.tv_size);
            check = view.findViewById(R.id.iv_check);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place in the list, which can differ from
            // the position it was bound at after inserts or moves.
            listener.onItemClick(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            listener.onItemLongClick(getAdapterPosition());
            return true;
        }
    }
}
