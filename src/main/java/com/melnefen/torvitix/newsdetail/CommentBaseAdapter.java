/*
 * Adds like-button handling to comment list adapters; subclasses supply the comment id, the
 * already-liked check and what to do after a like succeeds. setDzListener stores the item position
 * as the tag of the like view and makes the adapter its click listener. onClick checks login,
 * reads that tag and calls addCommentLike, which posts to the comment/like endpoint while a
 * progress dialog shows on the host. The host context must be both a BaseActivity and a
 * FragmentActivity for the casts to hold. updadaDzData redraws the icon and count.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.adapter.BaseViewHolder;
import com.melnefen.torvitix.djh.http.NetHttpCallback;
import com.melnefen.torvitix.djh.http.NetHttpKt;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class CommentBaseAdapter<T> extends BaseAdapter<T> implements View.OnClickListener
{

    public CommentBaseAdapter(Context context)
    {
        super(context);
    }

    /**
     * Subclasses override this to return the id sent as comment_id; the default returns an empty
     * string.
     */
    protected String getCommentId(int position)
    {
        return "";
    }

    /**
     * When this returns true, addCommentLike returns before any dialog or request; the default
     * never blocks.
     */
    protected boolean isaddLike(int position)
    {
        return false;
    }

    private void addCommentLike(final int pos)
    {
        if (isaddLike(pos))
        {
            return;
        }

        if (mContext != null)
        {
            ((BaseActivity) mContext).shouCustomProgressDialog();
        }

        String mCommentId = getCommentId(pos);
        String url = XSBCoreApplication.getInstance().getBaseUrl() + "comment/like?comment_id=" + mCommentId;
        NetHttpKt.post(((FragmentActivity) mContext), url, String.class, null, new NetHttpCallback<String>()
                {
                    @Override
                    public void onFailure(@NotNull Throwable e)
                    {
                        // The dialog is dismissed on failure as well, so a failed request does not
                        // leave it on screen.
                        if (mContext != null)
                        {
                            ((BaseActivity) mContext).dissmisCustomProgressDialog();
                        }
                    }

                    @Override
                    public void onSuccess(String result)
                    {
                        // addCommentLikeSuccess runs only while the context is still non-null.
                        if (mContext != null)
                        {
                            ((BaseActivity) mContext).dissmisCustomProgressDialog();
                            addCommentLikeSuccess(pos);
                        }
                    }
                });
    }


    protected void addCommentLikeSuccess(int position)
    {

    }

    @Override
    public void onClick(View v)
    {

        if (!XSBCoreApplication.getInstance().isLogin(true))
        {
            return;
        }

        if (v.getId() == R.id.dz_click_root_id)
        {
            // The tag was stored as an Integer by setDzListener and is unboxed here; a view
            // without that tag would fail the cast.
            addCommentLike((int) v.getTag());
        }
    }

    /**
     * One listener serves every row, so the position tag is what tells onClick which item was
     * tapped.
     */
    protected void setDzListener(BaseViewHolder holder, T bean, int position)
    {
        if (holder.getView(R.id.dz_click_root_id) != null)
        {
            holder.getView(R.id.dz_click_root_id).setTag(position);
            holder.setOnClickListener(R.id.dz_click_root_id, this);
        }
    }

    protected void updataDz(BaseViewHolder holder, T bean, int position)
    {

    }

    /**
     * The payloads list is not used; the item is bound in full and then the like state is
     * refreshed.
     */
    @Override
    protected void upDateView(BaseViewHolder holder, T bean, int position, @NonNull List<Object> payloads)
    {
        super.upDateView(holder, bean, position);
        updataDz(holder, bean, position);
    }

    /**
     * For example, isDz true and dznum 12 gives the liked icon and the text "12"; isDz false and
     * dznum 0 gives the unliked icon and the fixed "点赞" label.
     */
    protected void updadaDzData(BaseViewHolder holder, boolean isDz, int dznum)
    {
        if (holder.getView(R.id.dz_click_root_id) != null)
        {
            if (isDz)
            {
                holder.setImageResource(R.id.dz_click_img_id, R.mipmap.comment_zan_yes);
            }
            else
            {
                holder.setImageResource(R.id.dz_click_img_id, R.mipmap.comment_zan_not);
            }

            if (dznum > 0)
            {
                holder.setText(R.id.dz_click_txt_id, dznum + "");
            }
            else
            {
                holder.setText(R.id.dz_click_txt_id, "点赞");
            }
        }
    }

}
