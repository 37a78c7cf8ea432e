/*
 * Sets up a titled list screen: after view injection and status bar styling, its ListView is bound
 * to a NewsCellAdapter built over dataList. The title text is set to empty, and the back button
 * closes the activity.
 */
package com.ixretro.zswl.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.adapter.NewsCellAdapter;
import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.utils.StatusBarUtil;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.layout_pushmsg)
public class NewsListActivity extends BaseActivity {

    @ViewInject(R.id.listView)
    private ListView listView;

    @ViewInject(R.id.title_name)
    private TextView title_name;

    private ArrayList<NewsContentBean> dataList = new ArrayList<NewsContentBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before listView and title_name are used, as they are injected fields.
        x.view().inject(this);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        title_name.setText("");

        // The adapter receives dataList itself, and this activity never adds items to it.
        NewsCellAdapter adapter = new NewsCellAdapter(this, dataList);
        listView.setAdapter(adapter);
    }

    @Event(R.id.title_back)
    private void finish(View view) {
        // Resolves to Activity.finish, not back to this handler.
        finish();
    }
}
