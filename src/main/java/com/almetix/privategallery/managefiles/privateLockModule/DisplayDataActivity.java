/*
 * Image viewer. It reads a list of MediaItems and an index from the intent and shows that item's
 * uri. Callers must use the extra keys exactly as spelled here, including "postion".
 */
package com.almetix.privategallery.managefiles.privateLockModule;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.almetix.privategallery.managefiles.R;

import java.util.ArrayList;

import base.HostActivity;
import media.MediaItem;

/**
 * Shows the image of the item at extra "postion" of extra "photoItems".
 */
public class DisplayDataActivity extends HostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_data);
        ArrayList<MediaItem> items = (ArrayList<MediaItem>) getIntent().getSerializableExtra("photoItems");
        // A missing index falls back to 0, the first item. An index outside the list throws.
        MediaItem item = items.get(getIntent().getIntExtra("postion", 0));
        ((ImageView) findViewById(R.id.img_display)).setImageURI(Uri.parse(item.uri));
    }
}
