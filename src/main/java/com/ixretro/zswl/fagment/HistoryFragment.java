/*
 * Lists the browsing history kept in the shared Constants.liShiList, showing a title and time per
 * row, but only when the "MARK" argument is "历史". The adapter reads the shared list directly on
 * every call, so changes to it appear once onResume calls notifyDataSetChanged. Tapping a row
 * opens that entry's detail screen through ActivityUtils.startDetial.
 */
package com.ixretro.zswl.fagment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixretro.zswl.R;
import com.ixretro.zswl.net.Constants;
import com.ixretro.zswl.utils.ActivityUtils;

public class HistoryFragment extends Fragment {
    private ListView listView;
    private View loadingView;
    private String mInfo;
    private LiShiAdapter liShiAdapter;
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View layout = inflater.inflate(R.layout.lishi_fragment_layout, null);
        Bundle bundle = getArguments();
        if (null != bundle) {  //判断是否为空
            mInfo = bundle.getString("MARK");
        }
        listView = (ListView) layout.findViewById(R.id.listView);
        loadingView = layout.findViewById(R.id.loadingView);
        // The adapter and click listener are only set up for the "历史" mark, so for any other mark
        // liShiAdapter stays null.
        if (mInfo.equals("历史")) {
            initView();
        }

        return layout;
    }

    private void initView() {
        liShiAdapter = new LiShiAdapter();
        listView.setAdapter(liShiAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A plain ListView has no header row, so position indexes Constants.liShiList
                // directly.
                ActivityUtils.startDetial(mContext, Constants.liShiList.get(position),2);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking mInfo first means the null adapter of other marks is never touched. The refresh
        // is skipped while the shared list is empty.
        if (mInfo.equals("历史") && Constants.liShiList.size() != 0) {
            liShiAdapter.notifyDataSetChanged();
        }
    }

    private class LiShiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return Constants.liShiList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the history entry; callers read
            // Constants.liShiList instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row keeps its ViewHolder in its tag, so findViewById only runs when a row
            // is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.lishi_item_layout, null);
                holder = new ViewHolder();
                holder.mTitle = (TextView) convertView.findViewById(R.id.title);
                holder.mTime = (TextView) convertView.findViewById(R.id.time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mTitle.setText(Constants.liShiList.get(position).getTitle());
            holder.mTime.setText(Constants.liShiList.get(position).getTime());
            return convertView;
        }
    }

    private class ViewHolder {
        TextView mTitle, mTime;
    }
}
