/*
 * Binds the views of the R.layout.news_item_community_video layout to typed fields so callers can
 * reach each child without repeated lookups. Callers either pass a LayoutInflater to inflate,
 * which builds the layout and hands the root to bind, or pass an already inflated root straight to
 * bind. bind looks up all sixteen required children in a fixed order and then calls the private
 * constructor. If any child is absent, no binding object is created and an exception names that
 * child. Once built, the binding only holds the references and reads nothing back from the views.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.video.LineProgressBar;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.xsb_news.R;

public final class NewsItemCommunityVideoBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same cast RelativeLayout into this field and into the
     * public rootView field, so both refer to one object.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final CircleImageView civHeader;

    @NonNull
    public final FrameLayout flVideoContent;

    @NonNull
    public final ImgTextLayout itlPingLun;

    @NonNull
    public final ImgTextLayout itlShare;

    @NonNull
    public final ImgTextLayout itlZan;

    @NonNull
    public final LineProgressBar lineProgress;

    @NonNull
    public final LinearLayout llVideoTextContent;

    @NonNull
    public final LinearLayout llZanPingLunShare;

    @NonNull
    public final FrameLayout rlHeader;

    /**
     * Public handle to the root layout itself, taken by casting the view given to bind rather than
     * found by id among its children.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RoundTextView rtvContent;

    @NonNull
    public final RoundTextView rtvName;

    @NonNull
    public final RoundTextView rtvTimeAndLocal;

    @NonNull
    public final RoundTextView rtvTitle;

    @NonNull
    public final RoundTextView tvTime;

    @NonNull
    public final View viewCenterVertical;

    @NonNull
    public final View viewClick;

    /**
     * Private, so every instance comes from bind after all lookups have succeeded; it only stores
     * the references it is given.
     */
    private NewsItemCommunityVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView civHeader, @NonNull FrameLayout flVideoContent,
            @NonNull ImgTextLayout itlPingLun, @NonNull ImgTextLayout itlShare,
            @NonNull ImgTextLayout itlZan, @NonNull LineProgressBar lineProgress,
            @NonNull LinearLayout llVideoTextContent, @NonNull LinearLayout llZanPingLunShare,
            @NonNull FrameLayout rlHeader, @NonNull RelativeLayout rootView2,
            @NonNull RoundTextView rtvContent, @NonNull RoundTextView rtvName,
            @NonNull RoundTextView rtvTimeAndLocal, @NonNull RoundTextView rtvTitle,
            @NonNull RoundTextView tvTime, @NonNull View viewCenterVertical,
            @NonNull View viewClick) {
        this.rootView_ = rootView;
        this.civHeader = civHeader;
        this.flVideoContent = flVideoContent;
        this.itlPingLun = itlPingLun;
        this.itlShare = itlShare;
        this.itlZan = itlZan;
        this.lineProgress = lineProgress;
        this.llVideoTextContent = llVideoTextContent;
        this.llZanPingLunShare = llZanPingLunShare;
        this.rlHeader = rlHeader;
        this.rootView = rootView2;
        this.rtvContent = rtvContent;
        this.rtvName = rtvName;
        this.rtvTimeAndLocal = rtvTimeAndLocal;
        this.rtvTitle = rtvTitle;
        this.tvTime = tvTime;
        this.viewCenterVertical = viewCenterVertical;
        this.viewClick = viewClick;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    /**
     * With no parent, the XML layout params of the root are not resolved against any container and
     * the root is left detached.
     */
    @NonNull
    public static NewsItemCommunityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsItemCommunityVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because passing true would make the inflater return
        // the parent rather than the item root that bind needs; attaching is done by hand below,
        // while the parent still supplies layout params.
        View root = inflater.inflate(R.layout.news_item_community_video, parent, false);
        // When attachToParent is true, the caller must pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a RelativeLayout root with all sixteen looked-up ids somewhere beneath it; stops at
     * the first id it cannot find.
     */
    @NonNull
    public static NewsItemCommunityVideoBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Any failed lookup breaks out of this block to the error path below, and only a complete
        // set reaches the return inside it; for example, if civ_header is found but
        // fl_videoContent is not, id equals R.id.fl_videoContent at the break and the fourteen
        // later lookups never run.
        missingId: {
            id = R.id.civ_header;
            // findChildViewById searches the views beneath rootView, not rootView itself; null
            // means the id is absent from this layout.
            CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
            if (civHeader == null) {
                break missingId;
            }

            id = R.id.fl_videoContent;
            FrameLayout flVideoContent = ViewBindings.findChildViewById(rootView, id);
            if (flVideoContent == null) {
                break missingId;
            }

            id = R.id.itl_pingLun;
            ImgTextLayout itlPingLun = ViewBindings.findChildViewById(rootView, id);
            if (itlPingLun == null) {
                break missingId;
            }

            id = R.id.itl_share;
            ImgTextLayout itlShare = ViewBindings.findChildViewById(rootView, id);
            if (itlShare == null) {
                break missingId;
            }

            id = R.id.itl_zan;
            ImgTextLayout itlZan = ViewBindings.findChildViewById(rootView, id);
            if (itlZan == null) {
                break missingId;
            }

            id = R.id.lineProgress;
            LineProgressBar lineProgress = ViewBindings.findChildViewById(rootView, id);
            if (lineProgress == null) {
                break missingId;
            }

            id = R.id.ll_videoTextContent;
            LinearLayout llVideoTextContent = ViewBindings.findChildViewById(rootView, id);
            if (llVideoTextContent == null) {
                break missingId;
            }

            id = R.id.ll_zanPingLunShare;
            LinearLayout llZanPingLunShare = ViewBindings.findChildViewById(rootView, id);
            if (llZanPingLunShare == null) {
                break missingId;
            }

            id = R.id.rl_header;
            FrameLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            // The root cannot be matched by a child search, so it is cast directly; a root that is
            // not a RelativeLayout makes bind throw ClassCastException here.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            id = R.id.rtv_content;
            RoundTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
            if (rtvContent == null) {
                break missingId;
            }

            id = R.id.rtv_name;
            RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
            if (rtvName == null) {
                break missingId;
            }

            id = R.id.rtv_timeAndLocal;
            RoundTextView rtvTimeAndLocal = ViewBindings.findChildViewById(rootView, id);
            if (rtvTimeAndLocal == null) {
                break missingId;
            }

            id = R.id.rtv_title;
            RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
            if (rtvTitle == null) {
                break missingId;
            }

            id = R.id.tv_Time;
            RoundTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view_centerVertical;
            View viewCenterVertical = ViewBindings.findChildViewById(rootView, id);
            if (viewCenterVertical == null) {
                break missingId;
            }

            id = R.id.view_click;
            View viewClick = ViewBindings.findChildViewById(rootView, id);
            if (viewClick == null) {
                break missingId;
            }

            // rootView is cast again for rootView_, so the first and eleventh arguments are the
            // same object.
            return new NewsItemCommunityVideoBinding((RelativeLayout) rootView, civHeader,
                    flVideoContent, itlPingLun, itlShare, itlZan, lineProgress,
                    llVideoTextContent, llZanPingLunShare, rlHeader, rootView2, rtvContent, rtvName,
                    rtvTimeAndLocal, rtvTitle, tvTime, viewCenterVertical, viewClick);
        }
        // Converts the numeric id left by the failed step into its package:type/entry resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
