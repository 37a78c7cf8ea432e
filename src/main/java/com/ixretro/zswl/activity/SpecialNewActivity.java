/*
 * Turns the passed NewsContentBean into a SpecialClummBean and hosts a SpecialNewPager built from
 * it. onResume and onPause are forwarded so the pager follows the activity lifecycle.
 */
package com.ixretro.zswl.activity;

import android.os.Bundle;

import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.bean.SpecialClummBean;
import com.ixretro.zswl.pager.SpecialNewPager;
import com.ixretro.zswl.utils.StringUtil;

/**
 * A special (专题): its contents list, from the "bundle" extra's "content" item.
 */
public class SpecialNewActivity extends BaseActivity {
    private SpecialNewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        NewsContentBean content = bundle == null ? null : (NewsContentBean) bundle.getSerializable("content");
        // A non-zero origin_id wins over id: origin_id 0 and id 15 give 15. Missing content gives
        // 0, with an empty title and link.
        int id = content == null ? 0 : (content.getOrigin_id() != 0 ? content.getOrigin_id() : content.getId());
        String title = content == null ? "" : StringUtil.StrTrim(content.getTitle());
        SpecialClummBean column = new SpecialClummBean(id, 0, id, title, content == null ? "" : content.getLink());
        setTitle(title);
        pager = new SpecialNewPager(this, column);
        setContentView(pager.getRootView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pager is created in onCreate, which always runs before onResume, so it is set here.
        pager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pager.onPause();
    }
}
