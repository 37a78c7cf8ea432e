/*
 * Lists the names of the columns passed in, and on a tap returns the chosen index to the calling
 * screen through setResult, then closes.
 */
package com.ixretro.zswl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixretro.zswl.bean.ClummBean;

import java.util.ArrayList;
import java.util.List;

/**
 * All home columns (the "bundle" extra's "list"); choosing one returns result 9 with its index
 * in "POSITION".
 */
public class FirstColumnChangeActivity extends BaseActivity {
    public static final int RESULT_COLUMN = 9;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Unchecked cast: the caller must store a Serializable List of ClummBean. A missing bundle
        // or key gives an empty list.
        List<ClummBean> columns = bundle == null ? null : (List<ClummBean>) bundle.getSerializable("list");
        List<String> names = new ArrayList<>();
        if (columns != null) for (ClummBean c : columns) names.add(c.getName());
        ListView lv = new ListView(this);
        lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // names keeps the order of columns, so the row index is also the index in the caller's
            // list: tapping the third row returns 2.
            setResult(RESULT_COLUMN, new Intent().putExtra("POSITION", position));
            finish();
        });
        setContentView(lv);
    }
}
