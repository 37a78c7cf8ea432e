/*
 * Hosts one message-list fragment in its container, choosing the fragment from the "type" extra
 * and the page title from the "title" extra.
 */
package com.pribevan.xsb_mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.bean.MessageItemEnum;
import com.pribevan.xsb_mine.fragment.MineMessageForumFragment;
import com.pribevan.xsb_mine.fragment.MineMessageHotFragment;
import com.pribevan.xsb_mine.fragment.MineMessageNewsFragment;
import com.pribevan.xsb_mine.fragment.MineMessageSystemNoticeFragment;
import com.pribevan.xsb_mine.presenter.MineMessagePresenter;

public class SingleMessageActivity extends BaseActivity<IBasePresenter> {

    /**
     * Both fields are filled by SingleMessageActivity_ViewBinding from R.id.container and
     * R.id.xsb_view_title.
     */
    @BindView(R2.id.container)
    FrameLayout container;
    @BindView(R2.id.xsb_view_title)
    TitleView titleView;

    @Override
    public void initView(IBasePresenter presenter) {
        Intent intent = getIntent();
        // Without a launching intent there is nothing to show, so the activity closes itself.
        if (intent == null) {
            finish();
            return;
        }
        String title = intent.getStringExtra("title");
        // A missing "type" extra defaults to 0, which MessageItemEnum.fromType maps to one of its
        // values.
        int type = intent.getIntExtra("type", 0);
        MessageItemEnum message = MessageItemEnum.fromType(type);
        BaseFragment<MineMessagePresenter> fragment = null;
        // HOT, NEWS, FORUM and SYSTEM each get their own fragment class, all typed for
        // MineMessagePresenter.
        switch (message) {
            case HOT:
                fragment = new MineMessageHotFragment();
                break;
            case NEWS:
                fragment = new MineMessageNewsFragment();
                break;
            case FORUM:
                fragment = new MineMessageForumFragment();
                break;
            case SYSTEM:
                fragment = new MineMessageSystemNoticeFragment();
                break;
        }
        // The fragment is added only when the container holds none, so a recreated activity keeps
        // the restored copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
        titleView.setTitle(title);
    }

    @Override
    protected void onLeftOneClick(View v) {
        super.onLeftOneClick(v);
    }
}
