/*
 * Binds VIP grade benefit rows: an image, a title, a message, and a status button whose text,
 * background and text colour follow the status code. Tapping the button opens the item's url
 * through JumpUtils.
 */
package com.pribevan.xsb_mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.MineVipGradeItemBean;
import com.pribevan.xsb_mine.utils.NewsUtil;

public
class MineVipGradeItemAdapter extends BaseRecyclerAdapter< MineVipGradeItemBean, BaseRecycleViewHolder > {
    public
    MineVipGradeItemAdapter( int itemLayoutId ) {
        super( itemLayoutId );
    }

    @Override
    protected
    void setViewData( BaseRecycleViewHolder h, MineVipGradeItemBean someThing, int position ) {
        // INVISIBLE rather than GONE hides the first row's divider but keeps its space.
        NewsUtil.setVisibility( h.getView( R.id.viewLine ), position == 0 ? View.INVISIBLE : View.VISIBLE );
        ImageView imgItem = h.getView( R.id.imgImg );
        Glide.with( imgItem ).load( someThing.img ).into( imgItem );
        h.setText( R.id.rtvTitle, someThing.title );
        h.setText( R.id.rtvMgs, someThing.msg );
        TextView tvStatus    = h.getView( R.id.rtvStatus );
        // These defaults apply to any status other than 1 or 2.
        String   statusIntro = "去使用";
        int      statusBackground = R.drawable.xsb_mine_vip_grade_item_status_go_use;
        int      color            = R.color.white;//默认待使用
        switch( someThing.status ) {
            case 1:
                statusIntro = "已使用";
                statusBackground = R.drawable.xsb_mine_vip_grade_item_status_has_use;
                color = R.color.mine_vip_grade_item_status_hasUse;
                break;
            case 2:
                // Status 2 changes text and background but keeps the default white text colour.
                statusIntro = "已过期";
                statusBackground = R.drawable.xsb_mine_vip_grade_item_status_timeout;
                break;
        }
        // color holds a resource id, which is resolved to an actual colour here.
        tvStatus.setTextColor( tvStatus.getResources().getColor( color ) );
        tvStatus.setText( statusIntro );
        tvStatus.setBackgroundResource( statusBackground );
        tvStatus.setOnClickListener( new View.OnClickListener() {
            @Override
            public
            void onClick( View v ) {
                // The url is opened on click whatever the status, including used or expired items.
                JumpUtils.activityJump( v.getContext(), someThing.url );
            }
        } );

    }
}
