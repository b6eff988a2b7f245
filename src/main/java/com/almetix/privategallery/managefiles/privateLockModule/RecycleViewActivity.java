/*
 * Recycle bin list. For the "trashfiles" type, onCreate reads the id and name of every trashed row
 * once. ids and the adapter are filled in the same order, so position i in each refers to the same
 * row. Tapping a row clears its trash flag in the database and drops it from both lists. Any other
 * type leaves the list empty, which shows tv_empty.
 */
package com.almetix.privategallery.managefiles.privateLockModule;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.almetix.privategallery.managefiles.R;

import java.util.ArrayList;

import base.HostActivity;
import data.FileDatabaseHelper;

/**
 * The recycle bin: for "Type" "trashfiles" it lists the vault's rows with trash 1; tapping one
 * restores it to the vault.
 */
public class RecycleViewActivity extends HostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_view);
        final FileDatabaseHelper db = FileDatabaseHelper.getInstance(this);
        final ArrayList<Integer> ids = new ArrayList<>();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        if ("trashfiles".equals(getIntent().getStringExtra("Type"))) {
            // Selects only rows whose trash column is 1; the bound argument "1" is the value
            // matched.
            Cursor cursor = db.getReadableDatabase().query("tabFiles", new String[]{"id", "displayName"},
                    "trash=?", new String[]{"1"}, null, null, null);
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
                adapter.add(cursor.getString(1));
            }
            cursor.close();
        }
        ListView list = findViewById(R.id.list_trash);
        list.setEmptyView(findViewById(R.id.tv_empty));
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ids.remove with an int removes by index and returns the stored id, which then
                // goes to setTrash. Removing it here, in the same step as the adapter row, keeps
                // later positions matching.
                db.setTrash(ids.remove(position), 0);
                adapter.remove(adapter.getItem(position));
            }
        });
    }
}
