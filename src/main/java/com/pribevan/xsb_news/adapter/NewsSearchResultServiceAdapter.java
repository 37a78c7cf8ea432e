/*
 * Shows service search results, with the first row in a title layout and the rest in the normal
 * layout. The view type is the layout resource id itself, which onCreateViewHolder inflates
 * directly. A tap on a row that has a service URL sets a search-use flag on the application, saves
 * the service to user history and opens the URL. setData replaces the list and refreshes all rows.
 */
package com.pribevan.xsb_news.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsSearchServiceItemBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_service.bean.ServiceBean;
import com.pribevan.xsb_service.presenter.ServicePresenter;

import java.util.List;

public class NewsSearchResultServiceAdapter extends RecyclerView.Adapter<NewsSearchResultServiceAdapter.ServiceViewHolder> {
	List<NewsSearchServiceItemBean> items;
	public class ServiceViewHolder extends RecyclerView.ViewHolder{
		ImageView picView;
		TextView titleView;

		public ServiceViewHolder(View v) {
			super(v);
			picView = v.findViewById(R.id.civ_img);
			titleView=v.findViewById(R.id.tv_title);
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// NO_POSITION occurs while the row is being removed or the data change has not
					// been laid out yet, and such taps are ignored.
					int position=getAdapterPosition();
					if(position==RecyclerView.NO_POSITION){
						return;
					}
					// Read from items at tap time, so after setData the holder reports the entry
					// from the new list.
					NewsSearchServiceItemBean newsSearchServiceItemBean=items.get(position);
					if(!TextUtils.isEmpty(newsSearchServiceItemBean.service_url)){
						// The flag is set before the history entry and the jump, so code run by
						// the opened page can see it.
						XSBCoreApplication.getInstance().setTag(R.id.item_data_search_use,true);
						// Copies the search item's fields into a ServiceBean, the type the history
						// store takes.
						ServiceBean applet_item = new ServiceBean();
						applet_item.id = newsSearchServiceItemBean.id;
						applet_item.pic_url = newsSearchServiceItemBean.pic_url;
						applet_item.name = newsSearchServiceItemBean.name;
						applet_item.service_url = newsSearchServiceItemBean.service_url;
						applet_item.sort_number = newsSearchServiceItemBean.sort_number;
						applet_item.created_at = newsSearchServiceItemBean.created_at;
						ServicePresenter.putUserHistory(applet_item);
						JumpUtils.activityJump(view.getContext(),newsSearchServiceItemBean.service_url);
					}
				}
			});
		}
	}
	@Override
	public void onBindViewHolder(ServiceViewHolder holder, int position) {
		NewsSearchServiceItemBean item=items.get(position);
		if(!TextUtils.isEmpty(item.highlight_name)){
			// Html.fromHtml renders the highlight markup as styled text. Without a highlight name,
			// the plain name is shown.
			holder.titleView.setText(Html.fromHtml(item.highlight_name));
		}else{
			holder.titleView.setText(item.name);
		}
		GlideAppUtils.disPlay(holder.titleView.getContext(),item.pic_url,holder.picView);
	}

	@Override public ServiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(type, viewGroup, false);
		return new ServiceViewHolder(v);
	}

	@Override
	public int getItemCount() {
		return Utils.sizeOf(items);
	}

	@Override public int getItemViewType(int position) {
		// With a single result, that one item also uses the title layout.
		if (position == 0) {//第一个
			return R.layout.news_item_search_result_service_title;
		} else {//正常
			return R.layout.news_item_search_result_service;
		}
	}

	public void setData(List<NewsSearchServiceItemBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}
}
