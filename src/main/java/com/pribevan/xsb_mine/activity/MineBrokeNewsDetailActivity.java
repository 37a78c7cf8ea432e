/*
 * Shows one tip passed in the intent: a header carrying its text, contact, time, category and
 * address rows sits above a list of its attachments, and tapping an attachment opens the preview
 * page with the tip and that position. The list has refresh and load more turned off, since all
 * data comes from the parcelled bean.
 */
package com.pribevan.xsb_mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.utils.DensityUtil;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.adapter.MineBrokeNewsDetailAdapter;
import com.pribevan.xsb_mine.bean.MineBrokeAppendixMsgBean;
import com.pribevan.xsb_mine.bean.MineBrokeNewsBean;
import com.pribevan.xsb_mine.databinding.XsbMineHeaderMineBrokeNewsDetailBinding;
import com.pribevan.xsb_mine.utils.NewsUtil;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

/**
 * 报料详情 (标题 "详情", 见 _LayoutAnn): 我的报料列表交来的那条报料 (MineBrokeNewsBeanKey): 内容、联系人、电话、
 * 时间、分类与地址在头部, 其下是它的图片与视频; 点开一张从它起翻看 (MineBrokeNewsDetailPreviewActivity).
 */
public class MineBrokeNewsDetailActivity extends BaseActivity<IBasePresenter> {
    MineBrokeNewsBean brokeNewsBean;

    @Override
    public void initView(IBasePresenter presenter) {
        // The bean must be in the intent; nothing below checks it for null.
        brokeNewsBean = getIntent().getParcelableExtra(MineBrokeNewsDetailPreviewActivity.MineBrokeNewsBeanKey);
        XRecyclerView xrv = findViewById(R.id.xrv_imgAndVideo);
        xrv.setFlashEnable(false).setLoadMoreEnable(false);
        xrv.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the list for its layout params but not attached; addHeaderView below
        // places it.
        XsbMineHeaderMineBrokeNewsDetailBinding header = XsbMineHeaderMineBrokeNewsDetailBinding.inflate(getLayoutInflater(), xrv, false);
        header.rtvContent.setText(brokeNewsBean.articleContent);
        setRow(header.rtvName, "联系人：", brokeNewsBean.relatedName);
        setRow(header.rtvPhone, "联系电话：", brokeNewsBean.phoneNumber);
        header.rtvTime.setText(brokeNewsBean.postTime == null ? null : NewsCommonUtils.displayTimeByMS(brokeNewsBean.postTime));
        // Only the first tag's secondTagName is shown; a null or empty tag list hides the row.
        setRow(header.rtvType, "分类：", NewsUtil.isListEmpty(brokeNewsBean.tagList) ? null : brokeNewsBean.tagList.get(0).secondTagName);
        // A non-empty address.detail wins; otherwise eventAddress is shown, and the row hides if
        // that is empty too.
        setRow(header.rtvAddress, "地址：", brokeNewsBean.address != null && !TextUtils.isEmpty(brokeNewsBean.address.detail)
                ? brokeNewsBean.address.detail : brokeNewsBean.eventAddress);
        xrv.addHeaderView(header.getRoot());
        // each picture or video full width, 16:9
        MineBrokeNewsDetailAdapter adapter = new MineBrokeNewsDetailAdapter(DensityUtil.getScreenWidth(this) * 9 / 16);
        xrv.setAdapter(adapter);
        adapter.setData(brokeNewsBean.appendixMsg);
        // a picture or video opens the tip's pictures and videos at that one
        adapter.setOnItemClickListener(new OnItemClickListener<MineBrokeAppendixMsgBean>() {
            @Override
            public void onItemClick(View itemView, MineBrokeAppendixMsgBean bean, int position) {
                Intent intent = new Intent(MineBrokeNewsDetailActivity.this, MineBrokeNewsDetailPreviewActivity.class);
                intent.putExtra(MineBrokeNewsDetailPreviewActivity.MineBrokeNewsBeanKey, brokeNewsBean);
                intent.putExtra(MineBrokeNewsDetailPreviewActivity.MineBrokeNewsBeanPosKey, position);
                startActivity(intent);
            }
        });
    }

    private static void setRow(TextView view, String label, String value) {
        // Text is set even when value is null or empty, giving for example "联系人：null", but the row
        // is then hidden.
        view.setText(label + value);
        NewsUtil.setVisibility(view, TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }
}
