/*
 * Hosts a CollectFragment in a FrameLayout built in code, with the screen titled "收藏" and the same
 * text passed to the fragment as its "MARK" argument.
 */
package com.ixretro.zswl.activity.mine;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.fagment.CollectFragment;

/**
 * The member's favourites (收藏) list.
 */
public class CollectActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout box = new FrameLayout(this);
        // The fragment transaction needs a container with a view id, so one is set here: one above
        // android.R.id.content.
        box.setId(android.R.id.content + 1);
        setContentView(box);
        setTitle("收藏");
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second copy.
        if (savedInstanceState == null) {
            CollectFragment fragment = new CollectFragment();
            Bundle args = new Bundle();
            args.putString("MARK", "收藏");
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(box.getId(), fragment).commit();
        }
    }
}
