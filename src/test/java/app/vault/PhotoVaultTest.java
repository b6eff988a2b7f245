/*
 * Drives the vault screen under Robolectric. Helpers seed the vault folder and its database rows
 * the way hiding leaves them, start PhotoVaultActivity, and pump the main looper until background
 * work settles. Each test then acts through the screen's views, popup menu, sheets and action
 * mode. It checks the fragment's list, the trash flags of the rows and the files on disk. The
 * saved sort code, the static wait dialog in DialogUtils and the fragment's public fields are the
 * state the tests read back.
 */
package app.vault;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.*;

import com.almetix.privategallery.managefiles.R;
import com.almetix.privategallery.managefiles.privateLockModule.DisplayDataActivity;
import com.almetix.privategallery.managefiles.privateLockModule.RecycleViewActivity;
import com.almetix.privategallery.managefiles.privateLockModule.SettingScreen;
import com.almetix.privategallery.managefiles.privateLockModule.VideoPlayerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import data.FileDatabaseHelper;
import data.FileItem;
import events.PlayerEvent;
import ru.bartwell.exfilepicker.ExFilePicker;
import ru.bartwell.exfilepicker.ui.activity.ExFilePickerActivity;
import utils.DialogUtils;
import utils.FilePaths;
import utils.SortPreferences;

@RunWith(RobolectricTestRunner.class)
public class PhotoVaultTest {

    PhotoVaultActivity activity;
    PhotoVaultFragment fragment;
    /**
     * The last PlayerEvent the subscriber below received while registered on the default EventBus.
     */
    PlayerEvent posted;

    @Subscribe
    public void onPlayerEvent(PlayerEvent event) {
        posted = event;
    }

    static FileDatabaseHelper db() {
        // The database helper for the test application, which the screen under test also reads.
        return FileDatabaseHelper.getInstance(getApplication());
    }

    /** A vault file of the given size with its row, as hiding leaves them. */
    static void addRow(String name, int size, int trash) throws Exception {
        // Mirrors the name hiding gives a file, the hide prefix plus the original name inside
        // VAULT_DIR.
        File file = new File(FilePaths.VAULT_DIR, FilePaths.HIDE_PREFIX + name);
        file.getParentFile().mkdirs();
        // The contents are size zero bytes, which is enough for size sorting, but it is not a
        // decodable image.
        Files.write(file.toPath(), new byte[size]);
        FileItem item = new FileItem();
        item.displayName = name;
        // The original path lies under an orig folder in external storage, which is where unhiding
        // moves the file back to.
        item.oriPath = new File(Environment.getExternalStorageDirectory(), "orig/" + name).getPath();
        item.newPath = file.getPath();
        item.fileSize = size;
        // The new row's id comes from addFile; a trash value of 0 keeps the row in the vault and 1
        // puts it in the recycle bin.
        db().setTrash((int) db().addFile(item), trash);
    }

    static int trash(String name) {
        Cursor c = db().getReadableDatabase().rawQuery("SELECT trash FROM tabFiles WHERE displayName=?", new String[]{name});
        // Returns -1 when no row has that name, which the tests use to show that a row was removed
        // entirely.
        int t = c.moveToFirst() ? c.getInt(0) : -1;
        c.close();
        return t;
    }

    void start() throws Exception {
        // setup runs the activity's create, start and resume steps, so the fragment has started
        // loading the list by the time it is looked up.
        activity = Robolectric.buildActivity(PhotoVaultActivity.class).setup().get();
        fragment = (PhotoVaultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.vault_container);
        // Loading shows the shared wait dialog, and its disappearance marks the list as filled.
        waitUntil(() -> DialogUtils.progressDialog == null);
    }

    static void waitUntil(BooleanSupplier done) throws Exception {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms give background threads
        // about five seconds to post their results.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs anything posted during the final sleep before the condition is
        // asserted.
        shadowOf(getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        // The names come in the fragment's current display order, so the tests compare sorting
        // through this list.
        fragment.fileItems.forEach(item -> names.add(item.displayName));
        return names;
    }

    View row(int position) {
        // Idling first lets the RecyclerView lay out its rows, so a view holder exists for the
        // position.
        shadowOf(getMainLooper()).idle();
        return fragment.fileList.findViewHolderForAdapterPosition(position).itemView;
    }

    void popup(int itemId) {
        // Opens the options popup, then fires its item listener directly with the chosen menu
        // item, as a tap on that item would.
        activity.findViewById(R.id.iv_option).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    String title() {
        // The action mode's title holds the selection count, for example "2 selected".
        return fragment.actionMode.getTitle().toString();
    }

    @Test
    public void listShowsUntrashedRowsInSavedOrderOrEmptyView() throws Exception {
        start();
        // With no rows the empty view is shown.
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        activity.findViewById(R.id.iv_option).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Select all and sort are hidden while the vault is empty.
        assertFalse(menu.getMenu().findItem(R.id.action_select_all).isVisible());
        assertFalse(menu.getMenu().findItem(R.id.action_sort).isVisible());
        activity.findViewById(R.id.tv_settings).performClick();
        assertEquals(SettingScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());

        // Sizes 10, 30 and 20 give a clear descending order, and gone.jpg is trashed, so it must
        // not appear.
        addRow("a.jpg", 10, 0);
        addRow("b.jpg", 30, 0);
        addRow("c.jpg", 20, 0);
        addRow("gone.jpg", 40, 1);
        // 3 is the code the sort sheet saves for size descending (li_size_des), as
        // sortSheetHighlightsSavedOrderAndSorts shows.
        SortPreferences.setSortType(getApplication(), "sort_type", 3);
        start();
        // Size descending orders 30, 20, 10 as b, c, a, and the trashed gone.jpg is left out.
        assertEquals(List.of("b.jpg", "c.jpg", "a.jpg"), names());
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
        assertEquals("b.jpg", ((TextView) row(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void addFilesThroughPickerHidesThem() throws Exception {
        start();
        File dir = Environment.getExternalStorageDirectory();
        // Two empty files at the top of external storage give the picker something to choose.
        for (String name : new String[]{"p.jpg", "q.txt"})
            new FileOutputStream(new File(dir, name)).close();
        activity.findViewById(R.id.llAddNewPhotos).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker is asked for files, not folders.
        assertEquals(ExFilePicker.ChoiceType.FILES, pick.getSerializableExtra("CHOICE_TYPE"));

        // Runs the picker activity itself with the intent the vault sent, so its real list and
        // buttons are used.
        Activity picker = Robolectric.buildActivity(ExFilePickerActivity.class, pick).setup().get();
        ListView list = picker.findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++)
            if (list.getItemAtPosition(i).toString().matches("[pq]\\....")) list.performItemClick(null, i, i);
        // button1 confirms the choice, and the picker sets its result intent.
        picker.findViewById(android.R.id.button1).performClick();

        // Hands the picker's result back to the vault activity as if the picker had returned.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Hiding has started, so the progress tracker's dialog is up.
        assertTrue(fragment.progressTracker.isShowing());
        // The hiding work asks the media scanner about each moved original, so two saved paths
        // mean it has reached that step.
        waitUntil(() -> ShadowMediaScannerConnection.getSavedPaths().size() == 2);
        // The phone's media scanner answers for each path.
        String[] paths = ShadowMediaScannerConnection.getSavedPaths().toArray(new String[0]);
        // The listener is built through the fragment's inner classes around the same paths, and
        // each path then gets a made-up content Uri as its scan result.
        var scanner = fragment.new HideFilesRunnable(new ArrayList()).new MediaScanListener(new HashMap(), paths);
        for (String path : paths)
            scanner.onScanCompleted(path, Uri.parse("content://media/external/file/" + path.length()));
        // Once every scan has answered, the vault reloads its list, and the wait dialog then
        // disappears.
        waitUntil(() -> DialogUtils.progressDialog == null);

        assertFalse(fragment.progressTracker.isShowing());
        // The default sort code 0 orders by name ascending, so p comes before q.
        assertEquals(List.of("p.jpg", "q.txt"), names());
        // The original is gone from its folder and its copy exists at the row's vault path.
        assertFalse(new File(dir, "p.jpg").exists());
        assertTrue(new File(fragment.fileItems.get(0).newPath).exists());
        assertEquals("Files hidden in the vault", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openImageVideoAndOther() throws Exception {
        // Registering these mappings lets MimeUtils resolve jpg, mp4 and txt to image, video and
        // text types in the test environment.
        for (String[] m : new String[][]{{"jpg", "image/jpeg"}, {"mp4", "video/mp4"}, {"txt", "text/plain"}})
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(m[0], m[1]);
        addRow("a.mp4", 5, 0);
        addRow("b.jpg", 5, 0);
        addRow("c.mp4", 5, 0);
        addRow("d.txt", 5, 0);
        // Replaces the zero bytes of .b.jpg with a real 4x4 PNG, so the image viewer has something
        // it can decode.
        try (FileOutputStream out = new FileOutputStream(new File(FilePaths.VAULT_DIR, ".b.jpg"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        start();

        EventBus.getDefault().register(this);
        try {
            // Name order is a.mp4, b.jpg, c.mp4, d.txt, so position 2 is c.mp4.
            row(2).performClick();
            Intent play = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
            // The event is posted after a delay, and 500 ms of looper time is enough for it to
            // arrive.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            assertNotNull(posted);
            // The player gets only the videos, [a.mp4, c.mp4], and c.mp4 is index 1 in that list.
            assertEquals(1, PlayerEvent.position);
            assertEquals(List.of(fragment.fileItems.get(0).newPath, fragment.fileItems.get(2).newPath), PlayerEvent.list);
        } finally {
            // Unregistering in finally keeps this test object from receiving events after a failed
            // assertion.
            EventBus.getDefault().unregister(this);
        }

        // Position 1 is b.jpg, which opens in the image viewer for a result.
        row(1).performClick();
        Intent view = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DisplayDataActivity.class.getName(), view.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(DisplayDataActivity.class, view).setup().get();
        // A non-null drawable shows that the viewer decoded the PNG behind the row's vault path.
        assertNotNull(((ImageView) shown.findViewById(R.id.img_display)).getDrawable());

        // d.txt is text/plain, which is neither an image nor a video, so only a toast appears.
        row(3).performClick();
        assertEquals("No handler for this type of file.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectionCountsAndSelectAllToggles() throws Exception {
        addRow("a.jpg", 1, 0);
        addRow("b.jpg", 2, 0);
        addRow("c.jpg", 3, 0);
        start();
        // A long press starts action mode with that row selected, and plain clicks then toggle the
        // other rows.
        row(0).performLongClick();
        assertEquals("1 selected", title());
        row(1).performClick();
        assertEquals("2 selected", title());
        row(2).performClick();
        assertEquals("3 selected", title());
        // Tapping select all while all three are selected clears the selection and closes action
        // mode.
        fragment.actionMode.getMenu().findItem(R.id.action_select_all).getActionView().performClick();
        assertNull(fragment.actionMode);
        assertTrue(fragment.getSelectedItems().isEmpty());

        row(1).performLongClick();
        // Starting from one selected row, select all selects all three.
        fragment.actionMode.getMenu().findItem(R.id.action_select_all).getActionView().performClick();
        assertEquals("3 selected", title());
        // Deselecting one row drops the count to 2 and clears the all-selected flag.
        row(0).performClick();
        assertEquals("2 selected", title());
        assertFalse(fragment.allSelected);
        row(1).performClick();
        row(2).performClick();
        // Deselecting the last selected row closes action mode.
        assertNull(fragment.actionMode);
    }

    @Test
    public void unhideMovesSelectedFilesBack() throws Exception {
        addRow("a.jpg", 1, 0);
        addRow("b.jpg", 2, 0);
        start();
        // The popup's select all also opens action mode, with both rows selected.
        popup(R.id.action_select_all);
        assertEquals("2 selected", title());
        activity.findViewById(R.id.llUnHide).performClick();
        // Unhiding asks for confirmation first, and the dialog's positive button starts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        // The toast comes first, then the list reload clears the wait dialog, so the test waits
        // for both in that order.
        waitUntil(() -> "Files restored to their folders".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> DialogUtils.progressDialog == null);

        File orig = new File(Environment.getExternalStorageDirectory(), "orig");
        // Each file is back at the oriPath that addRow stored, under orig.
        assertTrue(new File(orig, "a.jpg").exists() && new File(orig, "b.jpg").exists());
        // Unhiding removes the row entirely instead of marking it trashed.
        assertEquals(-1, trash("a.jpg"));
        assertTrue(fragment.fileItems.isEmpty());
        assertNull(fragment.actionMode);
    }

    Dialog deleteSheet(int position) {
        // The long press selects only the row at that position before the delete sheet opens.
        row(position).performLongClick();
        activity.findViewById(R.id.llDelete).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void deleteToRecycleBinOrForGood() throws Exception {
        addRow("a.jpg", 1, 0);
        addRow("b.jpg", 2, 0);
        addRow("c.jpg", 3, 0);
        start();
        Dialog sheet = deleteSheet(0);
        // The warning block stays hidden until permanent deletion is chosen.
        assertEquals(View.GONE, sheet.findViewById(R.id.lin_careful).getVisibility());
        // The delete work runs at once; the list the adapter shows may change only on the UI thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // With the executor running work at once, the row is already marked trashed when the click
        // returns.
        sheet.findViewById(R.id.button_positive).performClick();
        assertEquals(1, trash("a.jpg"));
        // The list still holds three items, because its update waits on the main looper.
        assertEquals(3, fragment.fileItems.size());
        waitUntil(() -> fragment.fileItems.size() == 2 && fragment.actionMode == null);
        // Moving a row to the recycle bin keeps its file in the vault folder.
        assertEquals(1, trash("a.jpg"));
        assertTrue(new File(FilePaths.VAULT_DIR, ".a.jpg").exists());

        // a.jpg has left the list, so position 0 is now b.jpg.
        sheet = deleteSheet(0);
        View chkTrash = sheet.findViewById(R.id.chk_trash);
        // Checking chk_trash shows the warning, and checking it again hides the warning.
        chkTrash.performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.lin_careful).getVisibility());
        chkTrash.performClick();
        assertEquals(View.GONE, sheet.findViewById(R.id.lin_careful).getVisibility());
        // After an odd number of clicks the box stays checked, so this delete is permanent.
        chkTrash.performClick();
        sheet.findViewById(R.id.button_positive).performClick();
        waitUntil(() -> fragment.fileItems.size() == 1 && fragment.actionMode == null);
        // Permanent deletion removes both the row and the vault file.
        assertEquals(-1, trash("b.jpg"));
        assertFalse(new File(FilePaths.VAULT_DIR, ".b.jpg").exists());
    }

    @Test
    public void sortSheetHighlightsSavedOrderAndSorts() throws Exception {
        addRow("a.jpg", 10, 0);
        addRow("b.jpg", 30, 0);
        addRow("c.jpg", 20, 0);
        start();
        int appColor = activity.getColor(R.color.appColor);
        popup(R.id.action_sort);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet marks the saved order in the app color, and the saved code 0 highlights name
        // ascending.
        assertEquals(appColor, ((TextView) sheet.findViewById(R.id.rb_name_aes)).getCurrentTextColor());
        sheet.findViewById(R.id.li_size_des).performClick();
        // Choosing an option only moves the highlight and does not save it yet.
        assertEquals(appColor, ((TextView) sheet.findViewById(R.id.rb_size_des)).getCurrentTextColor());
        sheet.findViewById(R.id.button_negative).performClick();
        // Cancelling leaves the saved code and the list order unchanged.
        assertEquals(0, SortPreferences.getSortType(activity, "sort_type"));
        assertEquals(List.of("a.jpg", "b.jpg", "c.jpg"), names());

        popup(R.id.action_sort);
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.li_size_des).performClick();
        // Confirming saves the code and re-sorts by size descending, which orders 30, 20, 10 as b,
        // c, a.
        sheet.findViewById(R.id.button_positive).performClick();
        waitUntil(() -> DialogUtils.progressDialog == null);
        assertEquals(List.of("b.jpg", "c.jpg", "a.jpg"), names());
        assertEquals(3, SortPreferences.getSortType(activity, "sort_type"));
    }

    @Test
    public void recycleBinRestoresAndVaultReloads() throws Exception {
        addRow("a.jpg", 1, 0);
        addRow("b.jpg", 2, 1);
        start();
        // The trashed b.jpg stays out of the vault list.
        assertEquals(List.of("a.jpg"), names());
        popup(R.id.action_open_recover);
        Intent bin = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecycleViewActivity.class.getName(), bin.getComponent().getClassName());

        ListView list = Robolectric.buildActivity(RecycleViewActivity.class, bin).setup().get().findViewById(R.id.list_trash);
        // The recycle bin lists only trashed rows, and it lists them by name.
        assertEquals("b.jpg", list.getItemAtPosition(0));
        // Tapping an entry restores it, which sets its trash flag back to 0.
        list.performItemClick(null, 0, 0);
        assertEquals(0, trash("b.jpg"));

        // Even a cancelled result makes the vault reload, so the restored b.jpg appears next to
        // a.jpg.
        shadowOf(activity).receiveResult(bin, Activity.RESULT_CANCELED, null);
        waitUntil(() -> DialogUtils.progressDialog == null);
        assertEquals(List.of("a.jpg", "b.jpg"), names());
    }
}
