/*
 * Binds search-condition beans into a list. The row whose current description equals selectedDesc
 * gets the app theme color and a check icon, and every other row gets the default color and no
 * icon. Callers set selectedDesc and then refresh the list to move the mark.
 */
package com.pribevan.xsb_news.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.SearchConditionBean;

import java.util.List;

public class NewsSearchConditionAdapter extends BaseRecyclerAdapter<SearchConditionBean, BaseRecycleViewHolder> {
	public NewsSearchConditionAdapter(List<SearchConditionBean> list, int itemLayoutId) {
		super(list, itemLayoutId);
	}

	public void setSelectedDesc(String selectedDesc) {
		this.selectedDesc = selectedDesc;
	}

	public String selectedDesc;

	@Override
	protected void setViewData(BaseRecycleViewHolder holder, SearchConditionBean viewData, int position) {
		// The divider is hidden only on the first row, so lines appear only between rows.
		Utils.setVisibilityIfChanged(holder.getView(R.id.line), position == 0 ? View.GONE : View.VISIBLE);
		TextView tvDesc = holder.getView(R.id.rtv_content);
		ImageView img_ic_search_select_icon = holder.getView(R.id.img_ic_search_select_icon);
		// Matched by text, so every row with the same description is marked. A null selectedDesc
		// matches only a row whose description is also null.
		boolean isSelected = TextUtils.equals(viewData.getNowDesc(), selectedDesc);
		tvDesc.setTextColor(isSelected ? AppBaseConfigUtils.getInstance().getAppThemeColor() : tvDesc.getResources().getColor(R.color.news_item_news_search_condition));
		Utils.setVisibilityIfChanged(img_ic_search_select_icon, isSelected ? View.VISIBLE : View.GONE);
		holder.setText(R.id.rtv_content, viewData.getNowDesc());
	}
}
