// Stand-in for ExFilePicker 2.1's picker screen: lists a folder, opens sub-folders, toggles
// files and returns the picked ones under "RESULT".
package ru.bartwell.exfilepicker.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import ru.bartwell.exfilepicker.ExFilePicker;
import ru.bartwell.exfilepicker.data.ExFilePickerResult;

public class ExFilePickerActivity extends Activity {
    private File dir;
    private final ArrayList<File> shown = new ArrayList<>();
    private final ArrayList<String> picked = new ArrayList<>();
    private TextView path;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a bare list with a path label and a Done button, in place of the library's
        // toolbar-based picker screen.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        path = new TextView(this);
        root.addView(path);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File f = shown.get(position);
                if (f.isDirectory()) {
                    show(f);
                    return;
                }
                // A tap on a picked file unpicks it. Otherwise the file is added, and
                // single-choice mode first clears other picks.
                if (!picked.remove(f.getName())) {
                    if (getIntent().getBooleanExtra("CAN_CHOOSE_ONLY_ONE_ITEM", false)) {
                        picked.clear();
                    }
                    picked.add(f.getName());
                }
                fill();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("RESULT", new ExFilePickerResult(dir.getPath() + "/", picked)));
                finish();
            }
        });
        root.addView(done);
        setContentView(root);
        String start = getIntent().getStringExtra("START_DIRECTORY");
        show(start == null ? Environment.getExternalStorageDirectory() : new File(start));
    }

    private void show(File d) {
        dir = d;
        picked.clear();
        shown.clear();
        File[] files = d.listFiles();
        boolean hide = getIntent().getBooleanExtra("HIDE_HIDDEN_FILES", false);
        if (files != null) {
            for (File f : files) {
                if (!(hide && f.isHidden())) {
                    shown.add(f);
                }
            }
        }
        final boolean desc = getIntent().getSerializableExtra("SORTING_TYPE") == ExFilePicker.SortingType.NAME_DESC;
        Collections.sort(shown, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int c = a.getName().compareToIgnoreCase(b.getName());
                return desc ? -c : c;
            }
        });
        path.setText(d.getPath());
        fill();
    }

    private void fill() {
        adapter.clear();
        for (File f : shown) {
            adapter.add((picked.contains(f.getName()) ? "✓ " : "") + f.getName() + (f.isDirectory() ? "/" : ""));
        }
    }
}
