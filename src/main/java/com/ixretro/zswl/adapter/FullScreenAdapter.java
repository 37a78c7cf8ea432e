/*
 * Shows full-screen danmaku chat rows, each an avatar plus the nickname in grey followed by the
 * message. On each bind it also reads the shared LinearLayoutManager to fade rows. The last partly
 * visible row gets an alpha derived from its vertical offset, and the last fully visible row is
 * then reset to opaque.
 */
package com.ixretro.zswl.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.ChartBean;
import com.ixretro.zswl.utils.UrlUtils;
import com.ixretro.zswl.view.CircleImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.util.DensityUtil;

public class FullScreenAdapter extends BaseQuickAdapter<ChartBean.Data, BaseViewHolder> {

    private LinearLayoutManager linearLayoutManager;

    /**
     * 视图变化开始的位置，视图从底部向上滑开始变化，值越小，滑动的距离越大，变化越不明显。范围0---1
     */
    float beginPercent = 0.2f;
    /**
     * 适当的变化比例，值越大，变化越强烈。范围 0 -----无穷大
     */
    float endValue = 3f;

    public FullScreenAdapter(LinearLayoutManager linearLayoutManager) {
        super(R.layout.item_danmaku_full);
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChartBean.Data item) {

        RequestOptions options = new RequestOptions();
        options.error(R.drawable.mine_head);

        Glide.with(mContext).load(UrlUtils.addHomeUrl(item.getAvatar_url())).apply(options).into((CircleImageView) helper.getView(R.id.civ_img));
        // Resets a recycled row to opaque before the fade pass below changes whichever rows it
        // picks.
        helper.setAlpha(R.id.ll_content,1.0f);
        // setNumeric masks an 11-digit nickname; the name and colon are wrapped in a grey font tag
        // for Html.fromHtml.
        helper.setText(R.id.tv_content, Html.fromHtml("<font color='#A8A8A8'>"+setNumeric(item.getNick_name())+"：</font>"+item.getContent()));
        //实时更新透明度,在底部的最接近最后一个可完整显示的地方才有渐变效果
        int lastVisibleIndex = linearLayoutManager.findLastVisibleItemPosition();
        // findViewByPosition may give null here, which setViewAplha ignores.
        View view = linearLayoutManager.findViewByPosition(lastVisibleIndex);
        setViewAplha(view);
        int completelyVisibleI = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        View completelyView = linearLayoutManager.findViewByPosition(completelyVisibleI);
        // The fully visible last row stays opaque even if the pass above faded it.
        if (completelyView != null){
            completelyView.setAlpha(1.0f);
        }

    }


    /**
     * 当前view的alpha值不再写死一个值，而是根据子view从底部踢出是的效果来变化.
     */

    private void setViewAplha(View view) {
        if (view == null)
            return;

        float aplha;
        float percent = DensityUtil.px2dip(Math.abs((int) view.getY())) * 1f
                / DensityUtil.px2dip(view.getHeight()) * 1f;//是一个从0---1的变化
        // For a 100dp row at y = 50dp, percent is 0.5 and value is 0.3, so 3 × 0.3 = 0.9 and alpha
        // is 0.1. Below 20dp alpha stays 1, and from about 53dp on it reaches 0.
        float value = percent - beginPercent >= 0 ? percent - beginPercent : 0;
        aplha = 1 - (1 > endValue * value ? endValue * value : 1);
        /**
         * 设置透明度渐变
         */
        view.setAlpha(aplha);

    }


    /**
     * Masks the middle 4 digits only for exactly 11 digits, e.g. 13812345678 becomes 138****5678.
     * Anything else is returned unchanged, and null (no nickname) gives an empty name.
     */
    public String setNumeric(String data) {
        if (data == null)
            return "";
        Pattern nonValidPattern = Pattern.compile("[0-9]*");
        Matcher counstom = nonValidPattern.matcher(data);
        if (counstom.matches() && data.length() == 11) {//如果是11位数字，隐藏手机号中间4位
            data = data.substring(0, 3) + "****" + data.substring(7, data.length());
        }
        return data;
    }
}
