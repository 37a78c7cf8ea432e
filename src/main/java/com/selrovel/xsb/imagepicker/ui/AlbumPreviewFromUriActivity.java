/*
 * Shows a single item passed in by extra, with its file name and, for videos, its length in
 * seconds, plus a button that returns it as a one-item selection. The length check on confirm
 * reads the shared SelectionSpec singleton, so it uses whatever limits were last set there, for
 * example by AlbumActivity. AlbumActivity returns its results under the keys declared here, so
 * callers read both pickers' results the same way.
 */
package com.selrovel.xsb.imagepicker.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrovel.xsb.imagepicker.R;
import com.selrovel.xsb.imagepicker.entity.Album;
import com.selrovel.xsb.imagepicker.entity.Item;
import com.selrovel.xsb.imagepicker.entity.SelectionSpec;

import java.io.File;
import java.util.ArrayList;

/**
 * Preview of one item picked from another app (Utils.onPickVideoResult): its name and length, and
 * "确定", which returns it as the selection when a video's length is within the SelectionSpec's
 * limits (minVideoTime..maxVideoTime seconds).
 */
public class AlbumPreviewFromUriActivity extends AppCompatActivity {
    public static final String EXTRA_ALBUM = "extra_album";
    public static final String EXTRA_ITEM = "extra_item";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private Item item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The item is required; without it the screen closes at once, which also keeps confirm
        // from seeing a null item.
        item = getIntent().getParcelableExtra(EXTRA_ITEM);
        // The album is optional and only supplies the name view's content description.
        Album album = getIntent().getParcelableExtra(EXTRA_ALBUM);
        if (item == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        name.setId(R.id.imagepicker_preview_name);
        // Falls back to the uri's text when there is no file path.
        String fileName = item.path == null ? String.valueOf(item.uri) : new File(item.path).getName();
        // The length is truncated to whole seconds for display.
        name.setText(item.isVideo() ? getString(R.string.imagepicker_preview_video, fileName, item.duration / 1000) : fileName);
        if (album != null) {
            name.setContentDescription(album.getCoverPath());
        }
        root.addView(name);
        Button confirm = new Button(this);
        confirm.setId(R.id.imagepicker_preview_confirm);
        confirm.setText(R.string.imagepicker_button_ok);
        confirm.setOnClickListener(v -> confirm());
        root.addView(confirm);
        setContentView(root);
    }

    private void confirm() {
        SelectionSpec spec = SelectionSpec.getInstance();
        if (item.isVideo()) {
            long seconds = item.duration / 1000;
            // The same rule as AlbumActivity's toggle: a video below minVideoTime is refused, and
            // one above maxVideoTime only when that limit is positive. On refusal the screen stays
            // open.
            if (seconds < spec.minVideoTime || (spec.maxVideoTime > 0 && seconds > spec.maxVideoTime)) {
                Toast.makeText(this, getString(R.string.imagepicker_video_duration_limit, spec.minVideoTime, spec.maxVideoTime), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(item.uri);
        ArrayList<String> paths = new ArrayList<>();
        // The path may be null; it is returned as it is, alongside the uri.
        paths.add(item.path);
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        // The original flag is passed through from the launching intent, and is false when absent.
        result.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, getIntent().getBooleanExtra(EXTRA_RESULT_ORIGINAL_ENABLE, false));
        setResult(RESULT_OK, result);
        finish();
    }
}
