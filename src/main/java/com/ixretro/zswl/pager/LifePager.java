/*
 * Builds one grid page from a list of life items and opens a detail screen when a cell is tapped.
 * The constructor inflates the page layout, attaches an inner adapter to its GridView and
 * registers the pager itself as the click listener. The adapter and the click handler both read
 * the same list passed to the constructor, so a grid position always indexes that list directly.
 * Callers take the built view from getRootView.
 */
package com.ixretro.zswl.pager;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.LifeDetailActivity;
import com.ixretro.zswl.bean.LifeModel;
import com.ixretro.zswl.utils.CircleTransform;
import com.ixretro.zswl.utils.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LifePager implements AdapterView.OnItemClickListener {
    private View view;
    private Context mContext;
    private List<LifeModel.DataBean> dataBean;

    /**
     * The list is stored by reference, so the adapter sees whatever the caller later puts in it;
     * the grid only redraws when something notifies the adapter.
     */
    public LifePager(Context context, List<LifeModel.DataBean> dataBeans) {
        mContext = context;
        this.dataBean = dataBeans;
        view = View.inflate(context, R.layout.life_viewpager, null);
        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        gridView.setAdapter(new mGvAdapter());
        gridView.setOnItemClickListener(this);
    }

    /**
     * Produces one cell per list entry, reusing recycled cell views through a holder stored as the
     * view's tag.
     */
    private class mGvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataBean.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position index itself, not the list element; callers needing the data
            // read dataBean directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A null convertView means no recycled cell is available, so a new one is inflated and
            // its child views are looked up once and cached in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.life_gv_item, null);
                viewHolder = new ViewHolder();
                viewHolder.gvImage = (ImageView) convertView.findViewById(R.id.gv_item_iv);
                viewHolder.gvTitle = (TextView) convertView.findViewById(R.id.gv_item_tv);
                convertView.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder) convertView.getTag();
            }

            String imgPath = dataBean.get(position).getImage_url();
            // Only loads when a path is present; otherwise any pending load is cancelled and the
            // image is cleared.
            if(StringUtil.isNotEmpty(imgPath)){
                Picasso.with(mContext).load(imgPath).transform(new CircleTransform()).into(viewHolder.gvImage);
            }else{
                Picasso.with(mContext).cancelRequest(viewHolder.gvImage);
                viewHolder.gvImage.setImageDrawable(null);
            }

            // The title is always set, so a reused cell never keeps the previous item's text.
            viewHolder.gvTitle.setText(dataBean.get(position).getTitle());
            return convertView;
        }
    }
    public View getRootView() {
        return view;
    }


    /**
     * Caches the two child views of a cell so findViewById runs only when the cell is first
     * inflated.
     */
    private class ViewHolder {
        ImageView gvImage;
        TextView gvTitle;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The detail screen receives the item's title and link under the "title" and "link" keys;
        // the grid has no header rows, so position indexes dataBean directly.
        Intent intent=new Intent(mContext, LifeDetailActivity.class);
        intent.putExtra("title",dataBean.get(position).getTitle());
        intent.putExtra("link",dataBean.get(position).getLink());
        mContext.startActivity(intent);
    }
}
