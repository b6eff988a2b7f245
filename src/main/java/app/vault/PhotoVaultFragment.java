/*
 * Lists the vault's files from the tabFiles table and lets the user add files through a file
 * picker, open them, and select them to unhide or delete. onCreateView wires the views and the
 * adapter, then reloadFiles fills the shared fileItems list, which the adapter, the selection
 * methods and the background workers all read and change. Adding runs picker, then
 * onActivityResult, then HideFilesRunnable, then a media scan, then FileMover.hideFiles, with a
 * ProgressTracker updated from worker threads through runOnUiThread. Selection is kept in each
 * item's selected flag plus selectedCount and allSelected, and is shown through an ActionMode that
 * selectAll and toggleSelection need to exist before they run. Hide and unhide end by reloading
 * from the database; delete removes the items from fileItems in place.
 */
package app.vault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.almetix.privategallery.managefiles.R;
import com.almetix.privategallery.managefiles.ScreenUI.viewsSecureUI.CustomTextView;
import com.almetix.privategallery.managefiles.privateLockModule.DisplayDataActivity;
import com.almetix.privategallery.managefiles.privateLockModule.RecycleViewActivity;
import com.almetix.privategallery.managefiles.privateLockModule.VideoPlayerActivity;

import media.MediaItem;
import media.MediaItemImpl;
import base.HostActivity;
import ads.AdHelper;
import data.FileDatabaseHelper;
import data.FileItem;
import events.PlayerEvent;
import progress.ProgressTracker;
import adapter.FileListAdapter;
import adapter.FileListListener;
import nativeads.BackActionCallback;
import nativeads.NativeAdManager;
import utils.DialogUtils;
import utils.FileMover;
import utils.FilePaths;
import utils.ItemSpacingDecoration;
import utils.MimeUtils;
import utils.ProgressCallback;
import utils.SortPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ru.bartwell.exfilepicker.ExFilePicker;
import ru.bartwell.exfilepicker.data.ExFilePickerResult;
import ru.bartwell.exfilepicker.ui.activity.ExFilePickerActivity;

public class PhotoVaultFragment extends Fragment implements View.OnClickListener, FileListListener {

    public FragmentActivity activity;
    public FileDatabaseHelper fileDatabase;
    public LinearLayout emptyView, layoutOptions;
    public FileListAdapter fileAdapter;
    /**
     * Shared by the hide and unhide workers and touched only from posts to the UI thread; each new
     * hide run replaces it, and it must be set before either worker starts because both call it
     * without a null check.
     */
    public ProgressTracker progressTracker = null;
    public RecyclerView fileList;
    public Button addButton;
    public ActionMode actionMode;
    /**
     * Selection state: selectionMode decides whether a tap toggles or opens, selectedCount counts
     * items whose selected flag is true, and allSelected mirrors selectedCount equal to the list
     * size.
     */
    public boolean selectionMode = false;
    public boolean allSelected = false;
    public int selectedCount;
    public LinearLayout unhideLayout, deleteLayout;
    public NativeAdManager nativeAdManager;
    public FrameLayout nativeAdContainer;
    public AdHelper adHelper;
    /**
     * Set on the first reload that finds files, so the native ad loads at most once per fragment
     * instance even though reloadFiles runs many times.
     */
    public boolean adLoaded = false;
    public CardView adCard;
    /**
     * The list handed to the adapter in onCreateView; being final, it is only cleared, refilled
     * and trimmed in place, never reassigned.
     */
    public final ArrayList<FileItem> fileItems = new ArrayList<>();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes used here: 0 is the file picker, 1001 the MediaStore delete request sent
        // after hiding, and 120 the trash screen and the photo viewer.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The picker puts its result under the "RESULT" extra; only a successful result with
            // data reaches this branch.
            if (requestCode == 0) {
                ExFilePickerResult result = data.getParcelableExtra("RESULT");
                ArrayList<FileItem> updateFiles = new ArrayList<>();
                // Each picked path is the result's path followed by its i-th name. A null
                // result, or a count of zero or less, adds no files and shows no progress.
                if (result != null && result.getCount() > 0) {
                    for (int i = 0; i < result.getCount(); i++) {
                        FileItem item = new FileItem();
                        item.oriPath = result.getPath() + result.getNames().get(i);
                        updateFiles.add(item);
                    }
                }
                if (updateFiles.size() > 0) {
                    // A tracker still showing from an earlier run is closed first so only one is
                    // on screen; the new one is sized to the picked count, for example 4 picked
                    // files give a tracker of 4.
                    if (progressTracker != null && progressTracker.isShowing()) {
                        progressTracker.dismiss();
                        progressTracker = null;
                    }
                    progressTracker = new ProgressTracker(updateFiles.size(), false);
                    progressTracker.show(requireActivity());
                    // The copy and hide work runs on a new thread so the UI thread stays free to
                    // update the tracker.
                    new Thread(new HideFilesRunnable(updateFiles)).start();
                }
            }
        } else {
            // Reached when the result is not OK or has no data; for 1001, the delete-confirmation
            // request, the hide is reported as finished either way and the list reloaded.
            if (requestCode == 1001) {
                DialogUtils.dismissProgress();
                DialogUtils.showToast(activity, R.string.hide_success_msg);
                reloadFiles();
            }
        }
        // Checked apart from the branches above, so coming back from the trash screen or the
        // viewer reloads the list whatever the result code.
        if (requestCode == 120)
            reloadFiles();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_photo_vaulat, container, false);
        activity = requireActivity();
        // The title, back and option views belong to the host activity's layout, so they are
        // looked up there, and only when the host has a support action bar.
        if (((HostActivity) requireActivity()).getSupportActionBar() != null) {
            ((CustomTextView) requireActivity().findViewById(R.id.tv_tital)).setTitleParts(getString(R.string.text_file), getString(R.string.text_vault));
            ((ImageView) requireActivity().findViewById(R.id.iv_back)).setOnClickListener(this);
            ImageView optionView = requireActivity().findViewById(R.id.iv_option);
            optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is rebuilt on every tap so the hidden items follow the current
                    // file count.
                    PopupMenu popupMenu = new PopupMenu(requireActivity(), optionView);
                    popupMenu.inflate(R.menu.menu_recover);
                    // The list-to-grid entry is always hidden for this screen.
                    popupMenu.getMenu().findItem(R.id.action_list_to_grid).setVisible(false);
                    if (fileAdapter != null) {
                        // When fileAdapter.getItemCount() is zero or less, select-all and sort are hidden
                        // from the popup.
                        if (fileAdapter.getItemCount() <= 0) {
                            popupMenu.getMenu().findItem(R.id.action_select_all).setVisible(false);
                            popupMenu.getMenu().findItem(R.id.action_sort).setVisible(false);
                        }
                    }
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(android.view.MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.action_open_recover: {
                                    Intent intent = new Intent(activity, RecycleViewActivity.class);
                                    intent.putExtra("Type", "trashfiles");
                                    // Opened with request 120 so the list reloads when the trash
                                    // screen returns.
                                    startActivityForResult(intent, 120);
                                }
                                return true;
                                case R.id.action_select_all:
                                    if (fileItems.size() > 0) {
                                        //File selection
                                        selectionMode = true;
                                        fileAdapter.setSelectionMode(true);
                                        // The action mode is started before selectAll because
                                        // selectAll writes to its title and menu item;
                                        // onCreateActionMode resets selectedCount and allSelected,
                                        // and selectAll then sets them again.
                                        if (actionMode == null) {
                                            actionMode = (requireActivity()).startActionMode(actionModeCallback);
                                        }
                                        selectAll();
                                        actionMode.setTitle(selectedCount + " " + getString(R.string.selected));
                                    } else {
                                        DialogUtils.showToast(activity, R.string.no_file);
                                    }

                                    return true;
                                case R.id.action_sort:
                                    showSortDialog();
                                    return true;
                            }
                            return false;
                        }
                    });
                    popupMenu.show();

                }
            });
        }


        // The database helper must be set before reloadFiles runs at the end of this method.
        fileDatabase = FileDatabaseHelper.getInstance(activity);
        File hidingPhotosDirectory = new File(FilePaths.VAULT_DIR);
        // The vault and temp folders are created up front when absent, along with any missing
        // parent folders.
        if (!hidingPhotosDirectory.exists()) {
            hidingPhotosDirectory.mkdirs();
            Log.e("TAG", "createFileDir: mkdir");
        }
        File tempPhotosDirectory = new File(FilePaths.TEMP_DIR);
        if (!tempPhotosDirectory.exists()) {
            tempPhotosDirectory.mkdirs();
            Log.i("ContentValues", "createFileDir: mkdir");
        } else Log.i("ContentValues", "createFileDir:not exi ");
        // Needed for onOptionsItemSelected to receive the menu's select-all, sort and recover
        // items.
        setHasOptionsMenu(true);

        emptyView = root.findViewById(R.id.lin_nodata);

        fileList = root.findViewById(R.id.recycler_photolist);
        fileList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        nativeAdContainer = root.findViewById(R.id.getNative_id);
        fileList.addItemDecoration(new ItemSpacingDecoration(activity));
        fileAdapter = new FileListAdapter(activity, fileItems);
        nativeAdManager = new NativeAdManager();
        // With the listener set to this fragment, taps and long presses on rows arrive in
        // onItemClick and onItemLongClick.
        fileAdapter.listener = this;
        fileList.setAdapter(fileAdapter);

        addButton = root.findViewById(R.id.llAddNewPhotos);
        addButton.setOnClickListener(this);
        AppCompatButton tvAddPhotos = root.findViewById(R.id.tvAddPhotos);
        tvAddPhotos.setText(R.string.txt_add_new_files);
        layoutOptions = root.findViewById(R.id.layoutOptions);
        unhideLayout = root.findViewById(R.id.llUnHide);
        deleteLayout = root.findViewById(R.id.llDelete);
        // The two rows are made visible here; their container layoutOptions is shown and hidden by
        // the action mode callback.
        unhideLayout.setVisibility(View.VISIBLE);
        deleteLayout.setVisibility(View.VISIBLE);
        unhideLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        adCard = root.findViewById(R.id.halfNative_ad);
        // Called last because it uses the database, adapter, list, empty view and ad card, all set
        // above.
        reloadFiles();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the shared progress dialog so it does not stay on screen after the fragment is
        // gone.
        DialogUtils.dismissProgress();
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onDestroyOptionsMenu() {
    }

    /**
     * Drives the selection toolbar: creating it hides the add button and shows the unhide and
     * delete rows, and destroying it clears every selection and restores the add button.
     */
    public final ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_unhide, menu);
            // Assigned here because startActionMode runs this callback before it returns, and the
            // select-all view lookup just below already reads actionMode.
            actionMode = mode;
            // Each new mode starts from zero; callers that select right after starting the mode
            // raise the count again.
            selectedCount = 0;
            allSelected = false;
            addButton.setVisibility(View.GONE);
            layoutOptions.setVisibility(View.VISIBLE);
            ImageView selectAllView = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
            selectAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The select-all icon toggles: with everything selected it ends the mode,
                    // which clears the selection, otherwise it selects every item.
                    if (allSelected) {
                        actionMode.finish();
                    } else selectAll();
                }
            });
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returns false because the menu is not changed after creation.
            return false;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.action_unhide) {
                showUnhideDialog(requireActivity());
                return true;
            } else if (itemId == R.id.action_delete) {
                showDeleteDialog(requireActivity());
                return true;
            } else if (itemId == R.id.action_select_all) {
                // Same toggle as the select-all icon, for when the item is clicked from the menu.
                if (allSelected)
                    actionMode.finish();
                else selectAll();
                return true;
            }
            return false;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Item flags are cleared only when something is still selected; when the count is
            // already zero, as after the last item was toggled off, there is nothing to reset.
            if (selectedCount > 0) {
                int size = fileItems.size();
                for (int i = 0; i < size; i++)
                    fileItems.get(i).selected = false;
                selectionMode = false;
                fileAdapter.setSelectionMode(false);
                selectedCount = 0;
                allSelected = false;
                fileAdapter.notifyDataSetChanged();
            }
            // These run on every exit so the next long press or select-all starts a fresh mode.
            addButton.setVisibility(View.VISIBLE);
            layoutOptions.setVisibility(View.GONE);
            actionMode = null;
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llAddNewPhotos:

                // The picker is set for several files, no folders, name-descending order, hidden
                // files left out, and its own new-folder and sort buttons disabled.
                ExFilePicker.SortingType sortType = ExFilePicker.SortingType.NAME_DESC;
                ExFilePicker.ChoiceType choiceType = ExFilePicker.ChoiceType.FILES;
                Context context = getContext();
                String startDirectory = null;
                boolean canChooseOnlyOneItem = false;
                Intent intent = new Intent(context, ExFilePickerActivity.class);
                intent.putExtra("CAN_CHOOSE_ONLY_ONE_ITEM", canChooseOnlyOneItem);
                String[] showOnlyExtensions = null;
                intent.putExtra("SHOW_ONLY_EXTENSIONS", showOnlyExtensions);
                String[] exceptExtensions = null;
                intent.putExtra("EXCEPT_EXTENSIONS", exceptExtensions);
                boolean newFoldButtonDisabled = true;
                intent.putExtra("IS_NEW_FOLDER_BUTTON_DISABLED", newFoldButtonDisabled);
                boolean sortingButtonDisabled = true;
                intent.putExtra("IS_SORT_BUTTON_DISABLED", sortingButtonDisabled);
                boolean quitButtonEnabled = true;
                intent.putExtra("IS_QUIT_BUTTON_ENABLED", quitButtonEnabled);
                intent.putExtra("CHOICE_TYPE", choiceType);
                intent.putExtra("SORTING_TYPE", sortType);
                intent.putExtra("START_DIRECTORY", startDirectory);
                boolean useFirstItemAsUpEnabled = false;
                intent.putExtra("USE_FIRST_ITEM_AS_UP_ENABLED", useFirstItemAsUpEnabled);
                intent.putExtra("HIDE_HIDDEN_FILES", true);

                // Request code 0 routes the picked files to the hide path in onActivityResult.
                this.startActivityForResult(intent, 0);
                break;
            case R.id.llUnHide:

                showUnhideDialog(requireActivity());
                break;
            case R.id.llDelete:


                showDeleteDialog(requireActivity());
                break;
            case R.id.iv_back:
                // Back is routed through the ad manager, which calls onBack to leave the screen
                // afterwards.
                nativeAdManager.showAdThen(getActivity(), new BackActionCallback() {
                    @Override
                    public void onBack() {
                        requireActivity().onBackPressed();
                    }
                });
                break;

        }
    }


    @Override
    public void onItemClick(int position) {
        if (selectionMode) {
            // A tap in selection mode toggles the row instead of opening it, starting the toolbar
            // first if it is gone.
            if (actionMode == null)
                actionMode = (requireActivity()).startActionMode(actionModeCallback);
            toggleSelection(position);
            actionMode.setTitle(selectedCount + " " + getString(R.string.selected));
            // When toggling leaves nothing selected the mode ends, so later taps open files again.
            if (selectedCount == 0) {
                actionMode.finish();
                selectionMode = false;
                fileAdapter.setSelectionMode(false);
            }
        } else {
            String filePath;
            FileItem item = fileItems.get(position);
            // Files open from their vault location, newPath, not from where they were picked.
            filePath = item.newPath;
            File file = new File(filePath);
            // getFileExtension returns null for a name without a dot, and the concatenation turns
            // that into the text "null", so the emptiness checks below pass and the MIME lookup
            // decides.
            final String extension = "" + getFileExtension(fileItems.get(position).displayName);
            final MimeTypeMap mime = MimeTypeMap.getSingleton();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Below Android 11 any type with a known MIME type opens in an outside viewer through
            // a FileProvider URI with authority packageName plus ".provider"; on 11 and up only
            // images and videos open, in screens within the app.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if (!extension.isEmpty()) {
                    String type = mime.getMimeTypeFromExtension(extension);
                    if (!TextUtils.isEmpty(type)) {
                        Uri photoURI;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            photoURI = Uri.parse(file.getPath());
                        } else {
                            photoURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                        }
                        intent.setDataAndType(photoURI, type);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            DialogUtils.showToast(activity, "No handler for this type of file.");
                        }
                    } else
                        DialogUtils.showToast(activity, "No handler for this type of file.");
                } else
                    DialogUtils.showToast(activity, "No handler for this type of file.");
            } else {
                if (!TextUtils.isEmpty(extension)) {
                    String type = mime.getMimeTypeFromExtension(extension);
                    if (!TextUtils.isEmpty(type)) {
                        // Images go to DisplayDataActivity as a one-item list built from the
                        // stored row and the file itself.
                        if (type.contains("image")) {

                            Uri uri = Uri.parse(filePath);
                            MediaItem mediaItem = new MediaItemImpl();
                            String fileName = null;
                            // For a content URI the name comes from the provider's display name;
                            // otherwise, or when the query finds no row, it is the text after the
                            // last slash, for example "/vault/a/pic.png" gives "pic.png".
                            if ("content".equals(uri.getScheme())) {
                                Cursor cursor = requireActivity().getContentResolver().query(uri, null, null, null, null);
                                if (cursor != null) {
                                    try {
                                        if (cursor.moveToFirst()) {
                                            int nameColumnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                                            fileName = cursor.getString(nameColumnIndex);
                                        }
                                    } finally {
                                        cursor.close();
                                    }
                                }
                            }
                            if (fileName == null) {
                                fileName = uri.getPath();
                                int cut = fileName.lastIndexOf('/');
                                if (cut != -1) {
                                    fileName = fileName.substring(cut + 1);
                                }
                            }
                            mediaItem.mimeType = MimeUtils.getMimeType(fileName);


                            mediaItem.uri = uri.toString();
                            // File.length returns 0 when no file exists at the URI's path, so size
                            // can be 0.
                            File tempFile = new File(uri.getPath());
                            mediaItem.size = tempFile.length();
                            mediaItem.id = item.id;
                            mediaItem.path = item.oriPath;
                            // The date stays 0 unless a content URI's provider has a
                            // "last_modified" column.
                            long dateModified = 0;
                            if ("content".equals(uri.getScheme())) {
                                Cursor cursor = requireActivity().getContentResolver().query(uri, null, null, null, null);
                                if (cursor != null) {
                                    try {
                                        if (cursor.moveToFirst()) {
                                            int dateModifiedIndex = cursor.getColumnIndexOrThrow("last_modified");
                                            dateModified = cursor.getLong(dateModifiedIndex);
                                        }
                                    } finally {
                                        cursor.close();
                                    }
                                }
                            }
                            mediaItem.dateModified = dateModified;
                            mediaItem.fileType = FilePaths.getFileType(tempFile.getName());
                            ArrayList<MediaItem> photoItems = new ArrayList<>();
                            photoItems.add(mediaItem);


                            Intent intent1 = new Intent(activity, DisplayDataActivity.class);
                            // The position is 0 because the list holds only the tapped photo;
                            // request 120 reloads the list on return, so a change made in the
                            // viewer shows up.
                            intent1.putExtra("postion", 0);
                            intent1.putExtra("isFromVault", true);
                            intent1.putExtra("photoItems", photoItems);
                            startActivityForResult(intent1, 120);
                        } else if (type.contains("video")) {
                            // Videos start the player with the tapped path alone, and the full
                            // playlist follows by event.
                            Intent intent1 = new Intent(activity, VideoPlayerActivity.class);
                            intent1.putExtra("filepath", fileItems.get(position).newPath);
                            startActivity(intent1);
                            // 500 ms after the player starts, a PlayerEvent goes to the default
                            // EventBus with every video path in list order and the tapped one's
                            // index: for videos at 0 and 2 and an image at 1, tapping 2 gives two
                            // paths and index 1.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    ArrayList<String> paths = new ArrayList<>();
                                    int videoIndex = -1;
                                    for (int i = 0; i < fileItems.size(); i++) {
                                        String extension = "" + getFileExtension(fileItems.get(i).displayName);
                                        String videoType = mime.getMimeTypeFromExtension(extension);
                                        if (videoType != null && videoType.contains("video")) {
                                            paths.add(fileItems.get(i).newPath);
                                            if (i == position)
                                                videoIndex = paths.size() - 1;
                                        }
                                    }
                                    PlayerEvent event = new PlayerEvent(videoIndex, paths);

                                    EventBus.getDefault().post(event);
                                }
                            }, 500);

                        } else
                            DialogUtils.showToast(activity, "No handler for this type of file.");
                    } else
                        DialogUtils.showToast(activity, "No handler for this type of file.");
                } else
                    DialogUtils.showToast(activity, "No handler for this type of file.");
            }
        }

    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onItemLongClick(int position) {
        // A long press always enters selection mode; on the only selected item it unselects it and
        // the mode ends at once.
        selectionMode = true;
        fileAdapter.setSelectionMode(true);
        if (actionMode == null)
            actionMode = (requireActivity()).startActionMode(actionModeCallback);
        toggleSelection(position);
        actionMode.setTitle(selectedCount + " " + getString(R.string.selected));
        if (selectedCount == 0) {
            actionMode.finish();
            selectionMode = false;
            fileAdapter.setSelectionMode(false);
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    public void reloadFiles() {
        // Cleared first so a reload never keeps rows from before, including ones just hidden,
        // restored or deleted elsewhere.
        fileItems.clear();

        ArrayList<FileItem> files = new ArrayList<>();
        // Only rows whose trash column equals "0" are read, so trashed files are left out; every
        // requested column is copied onto a new FileItem.
        Cursor cursor = fileDatabase.getWritableDatabase().query("tabFiles",
                new String[]{"id", "displayName", "oripath", "newpath", "filesize", "mimeType", "cloud_file_id", "trash"},
                "trash=?", new String[]{"0"}, null, null, null);
        if (cursor != null) {
            // An empty result skips the loop and leaves the list empty, which shows the empty view
            // below.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    FileItem item = new FileItem();
                    item.id = cursor.getInt(cursor.getColumnIndex("id"));
                    item.displayName = cursor.getString(cursor.getColumnIndex("displayName"));
                    item.oriPath = cursor.getString(cursor.getColumnIndex("oripath"));
                    item.newPath = cursor.getString(cursor.getColumnIndex("newpath"));
                    item.fileSize = cursor.getLong(cursor.getColumnIndex("filesize"));
                    item.mimeType = cursor.getString(cursor.getColumnIndex("mimeType"));
                    item.cloudFileId = cursor.getString(cursor.getColumnIndex("cloud_file_id"));
                    item.trash = cursor.getInt(cursor.getColumnIndex("trash"));
                    files.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        fileItems.addAll(files);
        // The saved sort type goes to SortFilesRunnable on a new thread while the shared progress
        // dialog shows; the adapter is notified at once with rows still in query order.
        int type = SortPreferences.getSortType(getContext(), "sort_type");
        DialogUtils.showProgress(getContext());
        new Thread(new SortFilesRunnable(this, type)).start();
        if (fileAdapter != null) {
            fileAdapter.notifyDataSetChanged();
        }

        // The list, empty view and ad card are toggled together from the row count.
        if (fileItems.size() > 0) {
            fileList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adCard.setVisibility(View.VISIBLE);
            if (!adLoaded) {
                adLoaded = true;
                nativeAdManager.loadNativeAd(getActivity(), nativeAdContainer);
            }

        } else {
            fileList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            adCard.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select_all:
                // Same select-all path as the popup, with the toolbar started before selectAll
                // writes to it.
                if (fileItems.size() > 0) {
                    //File selection
                    selectionMode = true;
                    fileAdapter.setSelectionMode(true);
                    if (actionMode == null) {
                        actionMode = (requireActivity()).startActionMode(actionModeCallback);
                    }
                    selectAll();

                    actionMode.setTitle(selectedCount + " " + getString(R.string.selected));
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_file), Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_sort:
                showSortDialog();
                return true;
            // Unlike the popup's entry, the trash screen opens only after the ad manager calls
            // back.
            case R.id.action_open_recover:
                nativeAdManager.showAdThen(getActivity(), new BackActionCallback() {
                    @Override
                    public void onBack() {
                        Intent intent = new Intent(activity, RecycleViewActivity.class);
                        intent.putExtra("Type", "trashfiles");
                        startActivityForResult(intent, 120);
                    }
                });


                return true;
        }
        return false;
    }


    @SuppressLint("NotifyDataSetChanged")
    public void selectAll() {
        // Requires actionMode to be non-null, since its title and select-all item are updated
        // here.
        int size = fileItems.size();
        for (int i = 0; i < size; i++)
            fileItems.get(i).selected = true;
        selectionMode = true;
        fileAdapter.setSelectionMode(true);
        // The count is set to the list size instead of counted, for example 5 items give the title
        // "5 selected".
        selectedCount = fileItems.size();
        allSelected = true;
        actionMode.setTitle(selectedCount + " " + getString(R.string.selected));
        actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.un_select_all));
        ImageView selectAllView = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
        selectAllView.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.img_checked));
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the selected items in list order; the items are the same objects as in fileItems,
     * which is what the delete task's removeAll relies on.
     */
    public ArrayList<FileItem> getSelectedItems() {
        ArrayList<FileItem> selectedFileItems = new ArrayList<>();
        int size = fileItems.size();
        for (int i = 0; i < size; i++) {
            if (fileItems.get(i).selected)
                selectedFileItems.add(fileItems.get(i));
        }
        return selectedFileItems;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void toggleSelection(int position) {
        // The count moves by one with each flip, so it stays equal to the number of set flags only
        // while every change goes through here, selectAll or the mode's reset.
        fileItems.get(position).selected = !fileItems.get(position).selected;
        if (fileItems.get(position).selected)
            selectedCount++;
        else selectedCount--;

        // Matching the list size switches the select-all item to un-select and the checked icon:
        // with 3 items and 2 selected, toggling the third makes the count 3 and sets allSelected,
        // and toggling one off gives 2 and brings back select all.
        if (selectedCount == fileItems.size()) {
            allSelected = true;
            actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.un_select_all));
            ImageView selectAllView = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
            selectAllView.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.img_checked));

        } else {
            allSelected = false;
            actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.select_all));
            ImageView selectAllView = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
            selectAllView.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.img_unchecked));

        }
        fileAdapter.notifyDataSetChanged();
    }


/******************RUNNABLES*****************************/

    public class HideFilesRunnable implements Runnable {

        /**
         * The picked items, each carrying only oriPath at this point.
         */
        public final List<FileItem> files;

        public HideFilesRunnable(ArrayList<FileItem> files) {
            this.files = files;
        }

        @Override
        public void run() {

            // Picked paths that no longer exist are left out of the scan.
            List<String> destFilePathList = new ArrayList<>();
            for (FileItem fileItem : files) {
                File tempFile = new File(fileItem.oriPath);
                if (tempFile.exists())
                    destFilePathList.add(fileItem.oriPath);
            }

            String[] paths = new String[destFilePathList.size()];
            destFilePathList.toArray(paths);

            // Passing null MIME types lets the scanner infer each type; each completed file calls
            // back into the listener.
            MediaScannerConnection.scanFile(activity, paths, null,
                    new MediaScanListener(new HashMap<>(), paths)
            );
        }

        public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

            /**
             * Filled with one entry per scan callback, keyed by path.
             */
            public final HashMap<String, Uri> scannedUris;
            public final String[] scannedPaths;

            public MediaScanListener(HashMap<String, Uri> scannedUris, String[] scannedPaths) {
                this.scannedUris = scannedUris;
                this.scannedPaths = scannedPaths;
            }

            @Override
            public void onScanCompleted(String s, Uri uri) {
                scannedUris.put(s, uri);
                // hideFiles runs once, on the callback that brings the map's size up to the number
                // of paths; with 3 paths the third completion starts it.
                if (scannedUris.size() == scannedPaths.length) {
                    // All files have been scanned, you can now hide them.
                    ArrayList<Uri> result = FileMover.hideFiles(activity, scannedUris, fileDatabase, 3, new HideProgressListener());
                    // Tracker and list changes are posted so they run on the main thread whatever
                    // thread delivers the callback.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressTracker.dismiss();
                            reloadFiles();
                            // A non-empty result goes to MediaStore.createDeleteRequest on Android
                            // 11 and up, which asks the user to confirm deleting those entries,
                            // and the answer comes back to onActivityResult as 1001; below 11
                            // nothing more is shown.
                            if (result.size() > 0) {
                                DialogUtils.dismissProgress();
                                try {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        PendingIntent pi = MediaStore.createDeleteRequest(requireActivity().getContentResolver(), result);
                                        startIntentSenderForResult(pi.getIntentSender(), 1001, null, 0, 0, 0, null);
                                    }
                                } catch (Exception e) {
                                    System.out.println("AFTER HIDE : " + e.getMessage());
                                }
                            } else {
                                // An empty result means nothing awaits confirmation, so success is
                                // reported straight away.
                                DialogUtils.showToast(activity, R.string.hide_success_msg);
                            }
                        }
                    });

                }
            }

            /**
             * Passes each step from hideFiles to the tracker on the main thread, since hideFiles
             * reports from a worker thread.
             */
            public class HideProgressListener implements ProgressCallback {

                @Override
                public void onProgress(final int position, final String name) {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressTracker.updateProgress(position, name);
                        }
                    });
                }
            }
        }

    }


    /**
     * Resets all six sort labels to black, then colors the one for sortOption.
     */
    public void highlightSortOption(View view, int sortOption) {
        ImageView asc_name = view.findViewById(R.id.img_name_aes);
        ImageView des_name = view.findViewById(R.id.img_name_des);
        ImageView asc_size = view.findViewById(R.id.img_size_aes);
        ImageView des_size = view.findViewById(R.id.img_size_des);
        ImageView asc_date = view.findViewById(R.id.img_date_aes);
        ImageView des_date = view.findViewById(R.id.img_date_des);
        TextView rb_name_aes = view.findViewById(R.id.rb_name_aes);
        TextView rb_name_des = view.findViewById(R.id.rb_name_des);
        TextView rb_size_aes = view.findViewById(R.id.rb_size_aes);
        TextView rb_size_des = view.findViewById(R.id.rb_size_des);
        TextView rb_date_des = view.findViewById(R.id.rb_date_des);
        TextView rb_date_aes = view.findViewById(R.id.rb_date_aes);


        // Reset all options to the default color
        rb_name_aes.setTextColor(getResources().getColor(R.color.black));
        rb_name_des.setTextColor(getResources().getColor(R.color.black));
        rb_size_aes.setTextColor(getResources().getColor(R.color.black));
        rb_size_des.setTextColor(getResources().getColor(R.color.black));
        rb_date_des.setTextColor(getResources().getColor(R.color.black));
        rb_date_aes.setTextColor(getResources().getColor(R.color.black));


        // Highlight the selected option
        int appColor = getResources().getColor(R.color.appColor);
        // 0 and 1 are name ascending and descending, 2 and 3 size, 4 and 5 date; any other value
        // leaves every label black.
        if (sortOption == 0) {
            rb_name_aes.setTextColor(appColor);
        } else if (sortOption == 1) {
            rb_name_des.setTextColor(appColor);
        } else if (sortOption == 2) {
            rb_size_aes.setTextColor(appColor);
        } else if (sortOption == 3) {
            rb_size_des.setTextColor(appColor);
        } else if (sortOption == 4) {
            rb_date_aes.setTextColor(appColor);
        } else if (sortOption == 5) {
            rb_date_des.setTextColor(appColor);
        }
    }


    public void showSortDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), com.almetix.privategallery.managefiles.R.style.BottomSheetDialogTheme);
        final View view = View.inflate(requireActivity(), com.almetix.privategallery.managefiles.R.layout.layout_dialog_sort_1, null);

        AppCompatButton button_negative = view.findViewById(R.id.button_negative);
        AppCompatButton button_positive = view.findViewById(R.id.button_positive);
        // A one-element array so the anonymous click listeners below can change the choice, which
        // a plain local variable captured by them cannot.
        final int[] sortOption = new int[1];
        // The dialog opens on the saved sort type, highlighted.
        sortOption[0] = SortPreferences.getSortType(getContext(), "sort_type");
        highlightSortOption(view, sortOption[0]);

        LinearLayout lin_name_aes = view.findViewById(R.id.li_name_aes);
        lin_name_aes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortOption[0] = 0;
                highlightSortOption(view, sortOption[0]);

            }
        });
        LinearLayout lin_name_des = view.findViewById(R.id.li_name_des);
        lin_name_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortOption[0] = 1;
                highlightSortOption(view, sortOption[0]);

            }
        });
        LinearLayout li_size_aes = view.findViewById(R.id.li_size_aes);
        li_size_aes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortOption[0] = 2;
                highlightSortOption(view, sortOption[0]);

            }
        });
        LinearLayout li_size_des = view.findViewById(R.id.li_size_des);
        li_size_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortOption[0] = 3;
                highlightSortOption(view, sortOption[0]);

            }
        });
        LinearLayout li_date_aes = view.findViewById(R.id.li_date_aes);
        li_date_aes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortOption[0] = 4;
                highlightSortOption(view, sortOption[0]);

            }
        });
        LinearLayout li_date_desc = view.findViewById(R.id.li_date_des);
        li_date_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortOption[0] = 5;
                highlightSortOption(view, sortOption[0]);

            }
        });


        ((TextView) view.findViewById(R.id.textView_title)).setText(R.string.txt_sort_data);
        ((TextView) view.findViewById(R.id.textView_message)).setText("");

        button_negative.setText(R.string.txt_cancel);
        button_positive.setText(R.string.txt_sort);
        // Cancel only closes the dialog; the saved type and list stay as they were.
        button_negative.setOnClickListener(new DismissClickListener(dialog));
        button_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen type is passed straight to the sort thread and then saved, so the
                // next reloadFiles sorts the same way.
                int type = sortOption[0];

                DialogUtils.showProgress(getContext());
                new Thread(new SortFilesRunnable(PhotoVaultFragment.this, type)).start();
                SortPreferences.setSortType(getContext(), "sort_type", sortOption[0]);
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();

    }

    /**
     * Restores each given file on a worker thread, then reloads the list on the main thread.
     */
    public class UnhideFilesRunnable implements Runnable {

        public final ArrayList<FileItem> files;

        public UnhideFilesRunnable(ArrayList<FileItem> files) {
            this.files = files;
        }

        @Override
        public void run() {
            // Each item's progress step is posted with its index i, so the tracker counts 0, 1, 2
            // up to the size minus one.
            for (int i = 0; i < files.size(); i++) {
                FileItem item = files.get(i);
                // The stored hidden name is HIDE_PREFIX plus the display name; the result decides
                // whether the database row is removed below.
                boolean success = FileMover.restoreFile(activity, item.oriPath, item.newPath, (FilePaths.HIDE_PREFIX + item.displayName), 3);
                // Copied to a local because the posted Runnable can only capture effectively final
                // variables, and i changes each pass.
                int position = i;
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressTracker.updateProgress(position, item.displayName);
                    }
                });
                //remove from database only after a successful restore
                if (success)
                    fileDatabase.removeFile(item.id);
            }
            // Finishing the mode first lets onDestroyActionMode clear the item flags while
            // selectedCount is still above zero; the count is set to zero after.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (actionMode != null) {
                        actionMode.finish();
                    }

                    selectedCount = 0;
                    progressTracker.dismiss();
                    DialogUtils.showToast(activity, R.string.un_hide_success_msg);
                    reloadFiles();
                }
            });

        }

    }



    /***************BottomSheet Dialogs****************/

    public void showUnhideDialog(FragmentActivity context) {
        // Reuses the delete dialog layout with unhide title, message, button text and animation.
        BottomSheetDialog dialog = new BottomSheetDialog(context, com.almetix.privategallery.managefiles.R.style.BottomSheetDialogTheme);
        final View view = View.inflate(context, com.almetix.privategallery.managefiles.R.layout.layout_alert_dialog_delete, null);

        AppCompatButton button_positive = view.findViewById(com.almetix.privategallery.managefiles.R.id.button_positive);
        AppCompatButton button_negative = view.findViewById(com.almetix.privategallery.managefiles.R.id.button_negative);
        TextView textViewTital = view.findViewById(R.id.textView_title);
        textViewTital.setText(R.string.txt_unhide_files);
        textViewTital.setVisibility(View.VISIBLE);
        TextView textViewMsg = view.findViewById(R.id.textView_message);
        textViewMsg.setText(R.string.txt_are_you_sure_unhide);
        button_positive.setText(R.string.txt_unhide);
        button_negative.setText(R.string.txt_cancel);
        LottieAnimationView animationView = view.findViewById(R.id.animation_view);
        animationView.setAnimation(R.raw.anim_unhide);
        // Confirming is handled by UnhideClickListener, given this fragment and the dialog.
        button_positive.setOnClickListener(new UnhideClickListener(this, dialog));
        button_negative.setOnClickListener(new DismissClickListener(dialog));

        dialog.setContentView(view);
        dialog.show();

    }

    public void showDeleteDialog(FragmentActivity context) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, com.almetix.privategallery.managefiles.R.style.BottomSheetDialogTheme);
        final View v = View.inflate(context, com.almetix.privategallery.managefiles.R.layout.layout_alert_dialog_delete, null);

        AppCompatButton button_negative = v.findViewById(R.id.button_negative);
        AppCompatButton button_positive = v.findViewById(R.id.button_positive);
        TextView textViewTital = v.findViewById(R.id.textView_title);
        LinearLayout lin_need_careful = v.findViewById(R.id.lin_careful);
        final CheckBox chk_trash = v.findViewById(R.id.chk_trash);
        final CheckBox chk_cloud = v.findViewById(R.id.chk_cloud);
        LottieAnimationView animationView = v.findViewById(R.id.animation_view);
        animationView.setAnimation(R.raw.anim_delete);
        // The selection is read when the dialog opens, only for the count in the message; with 3
        // selected it reads the delete text, then "3", then the question text.
        ArrayList<FileItem> selectedItems = getSelectedItems();
        textViewTital.setText(R.string.txt_delete_files);
        textViewTital.setVisibility(View.VISIBLE);
        TextView textViewMessage = v.findViewById(R.id.textView_message);
        textViewMessage.setText(getString(R.string.txt_delete_selected) + selectedItems.size() + getString(R.string.txt_files_ques));
        // The cloud box starts hidden; each box's listener is given the other box and the warning
        // row, so the two affect each other's display.
        chk_cloud.setVisibility(View.GONE);
        chk_trash.setOnCheckedChangeListener(new TrashCheckListener(this, lin_need_careful, chk_cloud));
        chk_cloud.setOnCheckedChangeListener(new CloudCheckListener(this, lin_need_careful, chk_trash));
        button_negative.setText(R.string.txt_cancel);
        button_positive.setText(R.string.txt_delete);
        button_negative.setOnClickListener(new DismissClickListener(dialog));
        // DeleteClickListener gets both boxes and the dialog, so their checked state is known when
        // delete is confirmed.
        button_positive.setOnClickListener(new DeleteClickListener(this, chk_trash, chk_cloud, dialog));
        chk_trash.setVisibility(View.VISIBLE);

        dialog.setContentView(v);
        dialog.show();
    }


    /**
     * Deletes the selected files off the main thread behind a blocking progress dialog, then trims
     * the list in place.
     */
    @SuppressLint("StaticFieldLeak")
    public class DeleteFilesTask extends AsyncTask<String, Void, String> {
        /**
         * Both flags are passed unchanged to FileMover.deleteFile for every item.
         */
        public boolean deleteFromTrash = false;
        public Context context;
        public boolean deleteFromCloud = false;
        public ProgressDialog progressDialog;

        public DeleteFilesTask(FragmentActivity context, boolean deleteFromCloud, boolean deleteFromTrash) {
            this.deleteFromCloud = deleteFromCloud;
            this.deleteFromTrash = deleteFromTrash;
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Not cancelable and indeterminate, so the screen is blocked until onPostExecute
            // closes it.
            progressDialog = new ProgressDialog(requireActivity());
            progressDialog.setTitle(context.getString(R.string.connected_server_msg));
            progressDialog.setMessage(context.getString(R.string.please_wait_msg));
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... params) {
            // The selection is read again here rather than taken from the dialog. The deleted
            // items leave fileItems on the UI thread in onPostExecute, so the list is not reloaded.
            ArrayList<FileItem> selectedItems = getSelectedItems();
            for (int i = 0; i < selectedItems.size(); i++) {
                FileItem item = selectedItems.get(i);
                // Each item is deleted by database id and vault path, with the same flags for all
                // items.
                FileMover.deleteFile(activity, item.id, item.newPath, fileDatabase, deleteFromCloud, deleteFromTrash, 3);
            }
            // The returned string is only handed on to the superclass in onPostExecute.
            return "null";
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // The selected items are removed from the list in place rather than reloaded; the
            // visibility update that follows mirrors reloadFiles but does not load an ad.
            fileItems.removeAll(getSelectedItems());
            fileAdapter.notifyDataSetChanged();
            if (fileItems.size() > 0) {
                fileList.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                adCard.setVisibility(View.VISIBLE);

            } else {
                fileList.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                adCard.setVisibility(View.GONE);
            }

            Toast.makeText(activity, "Delete files successfully", Toast.LENGTH_SHORT).show();
            // The mode is finished before the count is reset, so onDestroyActionMode still clears
            // flags on any items left selected.
            if (actionMode != null) {
                actionMode.finish();
            }
            selectedCount = 0;

        }
    }


    /**
     * Returns the lower-cased text after the last dot, ignoring anything from "?" on, then cut at
     * "%" or "/": "photo.JPG?x=1" gives "jpg", "a.b/c" gives "b", and "readme" gives null.
     */
    public String getFileExtension(String url) {
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return null;
        } else {
            String ext = url.substring(url.lastIndexOf(".") + 1);
            if (ext.contains("%")) {
                ext = ext.substring(0, ext.indexOf("%"));
            }
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"));
            }
            return ext.toLowerCase();

        }
    }



}
