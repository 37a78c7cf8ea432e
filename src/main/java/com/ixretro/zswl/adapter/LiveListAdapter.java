package com.ixretro.zswl.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.LiveBean;
import com.ixretro.zswl.utils.UrlUtils;

public class LiveListAdapter extends BaseQuickAdapter<LiveBean.Data, BaseViewHolder> {

  public LiveListAdapter() {
    super(R.layout.item_live_neo);
  }

  @Override
  protected void convert(BaseViewHolder helper, LiveBean.Data item) {
    TextView tv_date = helper.getView(R.id.tv_state);
    // State 2 gets the live label on a pink background, and state 3 the replay label on gray. Any
    // other state clears both, so a recycled row drops the label it showed before.
    switch (item.getState()){
      case 2:
        tv_date.setText("正在直播");
        tv_date.setBackgroundResource(R.drawable.shape_pink_rad5);
        break;
      case 3:
        tv_date.setText("直播回顾");
        tv_date.setBackgroundResource(R.drawable.shape_gray_rad5);
        break;
      default:
        tv_date.setText("");
        tv_date.setBackgroundResource(0);
        break;
    }
    helper.setText(R.id.tv_time,item.getTime());
    helper.setText(R.id.tv_title,item.getTitle());
    Glide.with(mContext)
            .load(UrlUtils.addHomeUrl(item.getImage_url()))
            .into((ImageView) helper.getView(R.id.iv_content));
  }
}
