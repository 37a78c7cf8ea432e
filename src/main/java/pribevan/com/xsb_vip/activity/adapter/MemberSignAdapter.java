/*
 * Shows one cell per sign-in day from the list given to setData. The cell at currentPos reads 今天
 * and is drawn selected, the other cells show their date, and each cell reads 已签 or the points
 * still to be gained.
 */
package pribevan.com.xsb_vip.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormenix.bean.DailySignListBean;

import java.util.List;

import pribevan.com.xsb_vip.R;

/**
 * 会员中心签到日历：每天一格（日期、积分、是否已签），currentPos 为今天
 */
public class MemberSignAdapter extends RecyclerView.Adapter<MemberSignAdapter.Holder> {
    /**
     * Public and never set inside this class, so the caller sets it; until then it is 0 and the
     * first cell is the one marked as today.
     */
    public int currentPos;
    private List<DailySignListBean> data;

    /**
     * Swaps in the whole list and redraws every cell; binding reads currentPos, so set it before
     * this call.
     */
    public void setData(List<DailySignListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<DailySignListBean> getData() {
        return data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.member_item_member_header_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DailySignListBean day = data.get(position);
        holder.signDay.setText(position == currentPos ? "今天" : day.date);
        // An unsigned day with integral 5 reads +5; a signed day reads 已签 whatever its points.
        holder.signString.setText(day.signed ? "已签" : "+" + day.integral);
        holder.icon.setSelected(day.signed);
        holder.itemView.setSelected(position == currentPos);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells, so the adapter can sit on a RecyclerView before setData
        // runs.
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView signDay;
        final TextView signString;
        final ImageView icon;

        Holder(View itemView) {
            super(itemView);
            signDay = itemView.findViewById(R.id.tv_signDay);
            signString = itemView.findViewById(R.id.tv_signString);
            icon = itemView.findViewById(R.id.img_icon);
        }
    }
}
