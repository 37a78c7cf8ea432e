/*
 * Opens a grid picker over the device's media store. onCreate copies the caller's extras into the
 * shared SelectionSpec singleton, queries one or two media-store collections, merges the rows
 * newest first and builds the grid and a confirm button in code. Taps go through toggle, which
 * applies the video length and count limits, updates the selection and redraws; the button is
 * enabled only while something is selected. confirm returns content uris and file paths under
 * AlbumPreviewFromUriActivity's result keys, in the order the items were selected.
 */
package com.selrovel.xsb.imagepicker.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrovel.xsb.imagepicker.MimeType;
import com.selrovel.xsb.imagepicker.R;
import com.selrovel.xsb.imagepicker.entity.Item;
import com.selrovel.xsb.imagepicker.entity.SelectionSpec;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The picker the route imagepicker_path_main opens: the device's pictures or videos (the media
 * store), newest first, in a grid of SpanCount columns. A tap selects an item (numbered) or clears
 * it, up to MaxSelectable; a video outside MinVideoTime..MaxVideoTime seconds is refused. "确定"
 * returns the selection as AlbumPreviewFromUriActivity does (content uris and file paths).
 * ChooseType: 1 pictures (also when absent: the callers that leave it out pick pictures),
 * 2 videos, 3 audio, 0 both pictures and videos.
 */
public class AlbumActivity extends AppCompatActivity {
    /**
     * Every media row loaded in onCreate, newest first; grid positions index into this list.
     */
    private final List<Item> items = new ArrayList<>();
    /**
     * The picked items in tap order; an item's index here gives the number shown on its cell.
     */
    private final List<Item> selected = new ArrayList<>();
    private SelectionSpec spec;
    private Button confirm;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extras bundle is replaced by an empty one, so every lookup below falls back to
        // its default.
        Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        int chooseType = args.getInt("ChooseType", 1);
        // getCleanInstance resets the process-wide singleton, so the settings below also become
        // what AlbumPreviewFromUriActivity reads later.
        spec = SelectionSpec.getCleanInstance();
        spec.mimeTypeSet = chooseType == 1 ? MimeType.ofImage() : chooseType == 2 ? MimeType.ofVideo() : MimeType.ofAll();
        spec.countable = args.getBoolean("Countable", false);
        // Clamped so that a zero or negative extra still allows one item.
        spec.maxSelectable = Math.max(1, args.getInt("MaxSelectable", 1));
        spec.spanCount = args.getInt("SpanCount", 3);
        // These defaults of 0 replace the reset values. With maxVideoTime 0 the upper limit in
        // toggle is off, and with minVideoTime 0 any length passes the lower one.
        spec.minVideoTime = args.getInt("MinVideoTime", 0);
        spec.maxVideoTime = args.getInt("MaxVideoTime", 0);
        // Type 3 queries audio; any value other than 1, 2 or 3 queries pictures and videos
        // together.
        Uri[] sources = chooseType == 1 ? new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI}
                : chooseType == 2 ? new Uri[]{MediaStore.Video.Media.EXTERNAL_CONTENT_URI}
                : chooseType == 3 ? new Uri[]{MediaStore.Audio.Media.EXTERNAL_CONTENT_URI}
                : new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI};
        for (Uri source : sources) {
            // try-with-resources closes each cursor; a null cursor skips the loop.
            try (Cursor cursor = getContentResolver().query(source, null, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    items.add(Item.fromCursor(cursor));
                }
            }
        }
        // Each query is sorted only within itself, so with two sources the combined list is sorted
        // again by time, newest first.
        Collections.sort(items, (a, b) -> Long.compare(b.time, a.time));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView grid = new RecyclerView(this);
        grid.setId(R.id.imagepicker_grid);
        // Clamped so that a zero span count still builds a one-column grid.
        grid.setLayoutManager(new GridLayoutManager(this, Math.max(1, spec.spanCount)));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FrameLayout cell = new FrameLayout(parent.getContext());
                // Cells are square, with the screen width divided by the column count as their
                // side: 1080 px over 3 columns gives 360 px.
                int side = parent.getResources().getDisplayMetrics().widthPixels / Math.max(1, spec.spanCount);
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(parent.getContext());
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Item item = items.get(position);
                FrameLayout cell = (FrameLayout) holder.itemView;
                // A file path is loaded when present; the content uri is used when the path is
                // null.
                Glide.with(cell).load(item.path != null ? new File(item.path) : item.uri).into((ImageView) cell.getChildAt(0));
                // Item does not override equals, so indexOf and remove match by identity. This
                // works because selected holds the same objects as items.
                int order = selected.indexOf(item);
                // Example: a duration of 125000 ms is 125 s, shown as "02:05" on an unselected
                // video. A selected item shows its 1-based order when countable is set, otherwise
                // a check mark.
                long seconds = item.duration / 1000;
                ((TextView) cell.getChildAt(1)).setText(order >= 0 ? (spec.countable ? String.valueOf(order + 1) : "✓")
                        : item.isVideo() ? String.format("%02d:%02d", seconds / 60, seconds % 60) : "");
                // The listener is set again on every bind, so a recycled cell toggles the item it
                // now shows.
                cell.setOnClickListener(v -> toggle(item));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        grid.setAdapter(adapter);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        confirm = new Button(this);
        confirm.setId(R.id.imagepicker_confirm);
        confirm.setOnClickListener(v -> confirm());
        root.addView(confirm);
        setContentView(root);
        refreshConfirm();
    }

    private void toggle(Item item) {
        // Removing an already selected item always succeeds; the limits below apply only when
        // adding.
        if (!selected.remove(item)) {
            long seconds = item.duration / 1000;
            // Seconds are truncated, so a 59.9 s video counts as 59 s against the limits.
            if (item.isVideo() && (seconds < spec.minVideoTime || (spec.maxVideoTime > 0 && seconds > spec.maxVideoTime))) {
                Toast.makeText(this, getString(R.string.imagepicker_video_duration_limit, spec.minVideoTime, spec.maxVideoTime), Toast.LENGTH_SHORT).show();
                return;
            }
            if (selected.size() >= spec.maxSelectable) {
                Toast.makeText(this, getString(R.string.imagepicker_max_selectable, spec.maxSelectable), Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(item);
        }
        // The whole grid is redrawn because removing one item renumbers every item selected after
        // it.
        adapter.notifyDataSetChanged();
        refreshConfirm();
    }

    private void refreshConfirm() {
        confirm.setEnabled(!selected.isEmpty());
        // Shows the selected count against the maximum.
        confirm.setText(getString(R.string.imagepicker_button_apply, selected.size(), spec.maxSelectable));
    }

    private void confirm() {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : selected) {
            uris.add(item.uri);
            // A path may be null; the two lists stay parallel, with one entry per selected item.
            paths.add(item.path);
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(AlbumPreviewFromUriActivity.EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(AlbumPreviewFromUriActivity.EXTRA_RESULT_SELECTION_PATH, paths);
        // This picker offers no originals, so the flag is always false.
        result.putExtra(AlbumPreviewFromUriActivity.EXTRA_RESULT_ORIGINAL_ENABLE, false);
        setResult(RESULT_OK, result);
        finish();
    }
}
