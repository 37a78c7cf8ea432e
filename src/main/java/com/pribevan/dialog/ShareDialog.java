/*
 * Shows a bottom share sheet for a news item. It has a top and a bottom grid of share targets and,
 * optionally, a row of share cards. Each card's page loads in a web view and is captured to a
 * bitmap. Callers pass data through the setters and show* methods, and initView reads those fields
 * to bind views, build the save-card menu and start loading the card pages. Picking the link
 * option or a card swaps the bottom grid between the caller's adapter and a copy/save/report
 * adapter. In image-link mode, a horizontal list holding the link and each image replaces the card
 * row. Saving and previewing read the selected card's bitmap or URL, and dismiss tears down the
 * card web views.
 */
package com.pribevan.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.ProgressDialogUtils;
import com.pribevan.mvp.widget.CustomProgressDialog;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.dialog.XSBBottomDialog;
import com.pribevan.view.dialog.XSBBottomGridDialog;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.view.webview.OnWebViewLoadListener;
import com.pribevan.xsb_news.NewsPicSavedListener;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news_common.bean.NewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid items come from XSBBottomGridDialog, so top, bottom and save-card menus all share one
 * item type and one item layout.
 */
public class ShareDialog extends XSBBottomDialog<XSBBottomGridDialog.GridItem> {
    /**
     * This is the title of the report entry. The save-card menu compares titles against the
     * current value of this static both when deciding whether to add the report item and when
     * dispatching its clicks, so both comparisons always agree.
     */
    public static String SHARE_REPORT_TITLE = "举报";
    RecyclerView topRecyclerView, bottomRecyclerView;
    ImageView img_rightChoose, img_leftChoose, img_ChooseLast, img_chooseBig, img_shareCard, img_shareCardLast, img_shareCardBig;
    View fl_shareCard, fl_shareCardLast, fl_shareCardBig,  ll_shareCard;
    /**
     * These are the image URLs for image-link mode. Entry i is shown at position i + 1 of the
     * option list, because position 0 is the link option.
     */
    public ArrayList<String> shareImgs = new ArrayList<>();
    RecyclerView shareOptionRecyclerView;
    /**
     * This is the selected row of the option list. 0 means the link option, k >= 1 means image k -
     * 1, and -1 means nothing is selected after the current row was tapped a second time.
     */
    private int mCheckedPosition = 0;
    /**
     * When true, the getters return the selected image's URL instead of the card URLs, and saving
     * goes by URL rather than by a captured bitmap.
     */
    private boolean imgLinkShareMode = false;
    private String shareLinkTypeFrom;
    private String summary;
    BaseRecyclerAdapter<XSBBottomGridDialog.GridItem, BaseRecycleViewHolder> topAdapter, bottomAdapter, bottomSaveCardAdapter;
    OnItemClickListener<XSBBottomGridDialog.GridItem> topOnItemClickListener, bottomOnItemClickListener;
    /**
     * True while a card, not the link option, is selected. Callers read it through isShareCard()
     * to decide how to share.
     */
    boolean isShareCard;
    TextView tv_cancel, tv_shareLinkTypeTitle, tv_shareLinkTypeFrom;

    public ShareDialog(Context context) {
        this(context, R.style.share_dialog_bottom);
    }

    public ShareDialog(Context context, int theme) {
        super(context, theme);
        // enableSlowWholeDocumentDraw makes WebView render its whole document instead of only the
        // visible part, so the full-page capture in snapshotWholePage can draw content below the
        // fold. It takes effect only if called before any WebView is created, which is why it runs
        // in the constructor.
        WebView.enableSlowWholeDocumentDraw();
    }


    /**
     * A row of the option list reports a tap on its check button through this, passing the row
     * position back to the adapter.
     */
    private interface ShareOptionCheckListener {
        void onCheck(int position);
    }

    private class ShareOptionViewHolder extends RecyclerView.ViewHolder {

        public ShareOptionViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Position 0 fills the link-preview group (logo, description, title) and hides the image
         * group. Every other position shows chooseImgUrl in the image group. The check button's
         * icon reflects whether this row is the selected one.
         */
        public void bind(String chooseImgUrl, ShareOptionCheckListener listener, int position, boolean checked) {

            if (position == 0) {
                itemView.findViewById(R.id.vso_link_type_group).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.vso_img_type_group).setVisibility(View.INVISIBLE);
                ((TextView)itemView.findViewById(R.id.vso_explain_rtv)).setText("链接形式");
                if (newsDetailBean != null) {

                    // The logo is loaded only when a share image URL is present. Without one, the
                    // logo view keeps whatever the layout gives it.
                    if( !TextUtils.isEmpty(newsDetailBean.getShareImgUrl())) {
                        if (itemView.findViewById(R.id.vso_share_link_type_logo_riv) != null) {
                            Glide.with(ShareDialog.this.getContext())
                                    .load(TextUtils.isEmpty(newsDetailBean.getShareImgUrl()) ? AppBaseConfigUtils.getInstance().getAppLogo() : newsDetailBean.getShareImgUrl())
                                    .transform(new RoundedCorners(3))
                                    .centerCrop()
                                    .into((ImageView) itemView.findViewById(R.id.vso_share_link_type_logo_riv));
                        }
                    }
                    if (itemView.findViewById(R.id.vso_share_link_type_source_rtv) != null) {
                        // The source text set here is replaced by the block that follows, which
                        // always runs when this view exists, so the later text is what stays on
                        // screen.
                        if( !TextUtils.isEmpty(newsDetailBean.getShare_desc())) {
                            ((TextView) itemView.findViewById(R.id.vso_share_link_type_source_rtv)).setText(newsDetailBean.getShare_desc());
                        }
                    }
                }
            } else {
                itemView.findViewById(R.id.vso_link_type_group).setVisibility(View.INVISIBLE);
                itemView.findViewById(R.id.vso_img_type_group).setVisibility(View.VISIBLE);
                ((TextView)itemView.findViewById(R.id.vso_explain_rtv)).setText("图片（点击预览）");
                Glide.with(ShareDialog.this.getContext()).load(chooseImgUrl).into(((ImageView) itemView.findViewById(R.id.vso_share_option_img)));
            }
            // The source line prefers the explicit shareLinkTypeFrom and falls back to the summary
            // on a single line. When both are empty, the text is cleared.
            TextView vso_share_link_type_source_rtv = itemView.findViewById(R.id.vso_share_link_type_source_rtv);
            if (vso_share_link_type_source_rtv != null) {
                if( !TextUtils.isEmpty(shareLinkTypeFrom)) {
                    vso_share_link_type_source_rtv.setText(shareLinkTypeFrom);
                }else{
                    String from = vso_share_link_type_source_rtv.getResources().getString(R.string.news_share_dialog_shareFrom_all);
                    if (TextUtils.isEmpty(summary)) {
                        vso_share_link_type_source_rtv.setText( "");
                    }else {
                        vso_share_link_type_source_rtv.setText(summary);
                        vso_share_link_type_source_rtv.setMaxLines(1);
                    }
                }
            }
            TextView vso_share_link_type_title_rtv = itemView.findViewById(R.id.vso_share_link_type_title_rtv);
            if (vso_share_link_type_title_rtv != null) {
                if (newsDetailBean != null) {
                    vso_share_link_type_title_rtv.setText(newsDetailBean.doc_title);
                }
            }

            // Tapping the image opens a full preview. Setting hasCardShare first makes
            // showPreviewImgDialog pass a bitmap, which is null here, so the preview works from
            // the URL.
            itemView.findViewById(R.id.vso_share_option_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hasCardShare = true;
                    showPreviewImgDialog(v, chooseImgUrl, null);
                }
            });
            itemView.findViewById(R.id.vso_img_rightChoose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCheck(position);
                }
            });

            if (checked) {
                ((ImageView) itemView.findViewById(R.id.vso_img_rightChoose)).setImageResource(R.drawable.news_share_card_select_btn);
            } else {
                ((ImageView) itemView.findViewById(R.id.vso_img_rightChoose)).setImageResource(R.drawable.news_share_card_unselect_btn);
            }
            // Selection state is pushed to the root view as well, so state-based drawables in the
            // layout follow the check button.
            itemView.getRootView().setSelected(checked);
        }

    }

    /**
     * This adapter backs the horizontal option list shown in image-link mode. It reads shareImgs
     * and mCheckedPosition from the dialog on each bind, so any change to either must be followed
     * by notifyDataSetChanged.
     */
    private RecyclerView.Adapter mAdapter = new RecyclerView.Adapter<ShareOptionViewHolder>() {


        @Override
        public int getItemCount() {
            // 链接形式一项 + 每张图片一项
            return 1 + shareImgs.size();
        }

        // The listener is rebuilt on each bind and forwards the tapped position to toggleChecked.
        // Image rows read shareImgs at position - 1, so with 3 images, position 3 binds
        // shareImgs.get(2).
        @Override
        public void onBindViewHolder(@NonNull ShareOptionViewHolder holder, int position) {
            ShareOptionCheckListener listener = new ShareOptionCheckListener() {
                @Override
                public void onCheck(int checkPosition) {
                    toggleChecked(checkPosition);
                }
            };
            if (position == 0) {
                holder.bind(null, listener, position, position == mCheckedPosition);
            } else {
                holder.bind(shareImgs.get(position - 1), listener, position, position == mCheckedPosition);
            }
        }

        @NonNull
        @Override
        public ShareOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShareOptionViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vh_share_options, parent, false));
        }

        // A tap on a different row selects it, and a second tap on the selected row clears the
        // selection to -1. Example: with row 2 selected, tapping 2 gives -1, and tapping 1 gives
        // 1.
        private void toggleChecked(int position) {
            int originPos = mCheckedPosition;
            if (position != mCheckedPosition) {
                mCheckedPosition = position;
            } else {
                mCheckedPosition = -1;
            }
            // The whole list is refreshed because both the old and the new row must redraw their
            // check icons.
            notifyDataSetChanged();

            if (bottomRecyclerView != null) {
                bottomRecyclerView.setVisibility(View.VISIBLE);
            }

            // The bottom menu follows the tapped row even when the tap cleared the selection. Row
            // 0 restores the caller's share targets, and an image row switches to the
            // copy/save/report menu with hasCardShare set so saving goes by URL.
            if (position == 0) {
                isShareCard = false;
                hasCardShare = false;
                if (bottomRecyclerView != null) {
                    bottomRecyclerView.setAdapter(bottomAdapter);
                }
            } else {
                isShareCard = true;
                hasCardShare = true;
                if (bottomRecyclerView != null) {
                    bottomRecyclerView.setAdapter(bottomSaveCardAdapter);
                }
            }
        }
    };

    //标识每张卡片网页是否加载完成
    boolean isLoadCardFinish = false, isLoadCardLastFinish = false, isLoadCardBigFinish = false;

    CustomProgressDialog dialog;
    NewsDetailBean newsDetailBean;
    /**
     * These are the card containers. Their selected state is the single record of which card is
     * active, and getShareBitmap and getCurrentCardUrl both read it.
     */
    View ll_cardLeft, ll_cardRight, ll_cardBig, viewLastSpace, ll_cardLast;
    BaseWebView webCard, webCardLast, webCardBig;
    /**
     * These hold the captured bitmaps for the left, last and big cards. They stay null until
     * snapshotWholePage has drawn the matching web view.
     */
    Bitmap fl_shareCardPicture, fl_shareCardLastPicture, fl_shareCardPictureBig;
    /**
     * The card URLs keep only the text before the first comma, as cut by the show* methods. The
     * title, when set through showCardLink, overrides the news title in the header.
     */
    String cardImgUrl, cardImgUrlNew, title, cardImgUrlNewBig;

    @Override
    public void dismiss() {
        // The interface named shareCard was added in loadCardWebLink. It is removed and each web
        // view destroyed after the window closes, so page scripts can no longer call back into the
        // dialog.
        super.dismiss();
        //remove javascript interface
        if (webCard != null) {
            webCard.removeJavascriptInterface("shareCard");
            webCard.destroy();
        }
        if (webCardLast != null) {
            webCardLast.removeJavascriptInterface("shareCard");
            webCardLast.destroy();
        }
        if (webCardBig != null) {
            webCardBig.removeJavascriptInterface("shareCard");
            webCardBig.destroy();
        }

    }
    /**
     * Dialog views usually carry a ContextThemeWrapper, so one wrapper layer is removed to reach
     * the context beneath it, normally the Activity. Only a single layer is removed; deeper
     * wrappers are returned as they are.
     */
    public Context getActivityContext(View view){
        if (view.getContext() instanceof ContextThemeWrapper) {
            return ((ContextThemeWrapper) view.getContext()).getBaseContext();
        }
        return view.getContext();
    }

    public RecyclerView getBottomRecyclerView() {
        return bottomRecyclerView;
    }

    /**
     * In image-link mode with an image row selected, this returns that image's URL. Example:
     * mCheckedPosition 2 with 3 images returns shareImgs.get(1), while 0 or -1 falls through to
     * the card URL cut at its first comma.
     */
    public String getCardImgUrl() {
        if (imgLinkShareMode && mCheckedPosition - 1 < shareImgs.size() && mCheckedPosition - 1 >= 0) {
            return shareImgs.get(mCheckedPosition - 1);
        }
        if (cardImgUrl != null) {
            if (cardImgUrl.contains(",")) {
                return cardImgUrl.split(",")[0];
            }
        }
        return cardImgUrl;
    }

    /**
     * Same rule as getCardImgUrl, applied to the URL of the last card.
     */
    public String getCardImgUrlNew() {
        if (imgLinkShareMode && mCheckedPosition - 1 < shareImgs.size() && mCheckedPosition - 1 >= 0) {
            return shareImgs.get(mCheckedPosition - 1);
        }
        if (cardImgUrlNew != null) {
            if (cardImgUrlNew.contains(",")) {
                return cardImgUrlNew.split(",")[0];
            }
        }
        return cardImgUrlNew;
    }


    /**
     * Same rule as getCardImgUrl, applied to the URL of the big card.
     */
    public String getCardImgUrlNewBig() {
        if (imgLinkShareMode && mCheckedPosition - 1 < shareImgs.size() && mCheckedPosition - 1 >= 0) {
            return shareImgs.get(mCheckedPosition - 1);
        }
        if (cardImgUrlNewBig != null) {
            if (cardImgUrlNewBig.contains(",")) {
                return cardImgUrlNewBig.split(",")[0];
            }
        }
        return cardImgUrlNewBig;
    }
    /**
     * This gives the URL to save in image-link mode. Outside that mode it follows the selected
     * card container, checking last, then left, then big. The link option (right) being selected
     * yields an empty string.
     */
    public String getCurrentCardUrl() {
        if (imgLinkShareMode && mCheckedPosition - 1 < shareImgs.size() && mCheckedPosition - 1 >= 0) {
            return shareImgs.get(mCheckedPosition - 1);
        } else {
            if (ll_cardLast != null && ll_cardLast.isSelected()) {
                return cardImgUrlNew;
            } else if (ll_cardLeft != null && ll_cardLeft.isSelected()) {
                return cardImgUrl;
            }else if (ll_cardBig != null && ll_cardBig.isSelected()) {
                return cardImgUrlNewBig;
            } else {
                return "";
            }
        }
    }

    public boolean getHasCardShare() {
        return hasCardShare;
    }

    /**
     * The list passed in becomes the dialog's list, not a copy. In the non-image branch, clear()
     * therefore empties the caller's list too.
     */
    public void changeMode(ArrayList<String> shareImgs, boolean imgLinkShareMode, boolean hasCardShare) {
        this.imgLinkShareMode = imgLinkShareMode;
        this.shareImgs = shareImgs;
        // Image-link mode needs at least one image. It shows the option list, hides the card
        // scroller and resets both card flags so the link option starts as the share target.
        if (imgLinkShareMode && shareImgs != null && !shareImgs.isEmpty()) {
            if (shareOptionRecyclerView != null) {
                shareOptionRecyclerView.setVisibility(View.VISIBLE);
            }
            if (findViewById(R.id.ndsl_share_option_contain_hsv) != null) {
                findViewById(R.id.ndsl_share_option_contain_hsv).setVisibility(View.GONE);
            }
            isShareCard = false;
            this.hasCardShare = false;
            mAdapter.notifyDataSetChanged();
        } else {
            if (shareOptionRecyclerView != null) {
                shareOptionRecyclerView.setVisibility(View.GONE);
            }
            if (this.shareImgs != null) {
                this.shareImgs.clear();
            }
            // In this branch hasCardShare can only be raised, never lowered, so the call from
            // initView with false leaves the current value untouched.
            if (hasCardShare) {
                this.hasCardShare = true;
            }
            if (findViewById(R.id.ndsl_share_option_contain_hsv) != null) {
                findViewById(R.id.ndsl_share_option_contain_hsv).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_dialog_share_layout;
    }


    /**
     * This returns the captured bitmap of the selected card, checking last, then left, then big.
     * It returns null when the link option is selected or the chosen card has not been captured
     * yet.
     */
    public Bitmap getShareBitmap() {
        if (ll_cardLast != null && ll_cardLast.isSelected()) {
            return fl_shareCardLastPicture;
        } else if (ll_cardLeft != null && ll_cardLeft.isSelected()) {
            return fl_shareCardPicture;
        }else if (ll_cardBig != null && ll_cardBig.isSelected()) {
            return fl_shareCardPictureBig;
        }
        return null;
    }

    public RecyclerView getTopRecyclerView() {
        return topRecyclerView;
    }

    /**
     * Lazy creation lets setBottomData work before initView, and initView then reuses the same
     * adapter and its data.
     */
    void initBottomAdapter() {
        if (bottomAdapter == null) {
            bottomAdapter = new BaseRecyclerAdapter<XSBBottomGridDialog.GridItem, BaseRecycleViewHolder>(R.layout.news_share_itemlayout_vertical) {
                @Override
                protected void setViewData(BaseRecycleViewHolder holder, XSBBottomGridDialog.GridItem item, int index) {
                    initViewHolderItem(holder, item);
                }
            };
        }
    }

    void initTopAdapter() {
        if (topAdapter == null) {
            topAdapter = new BaseRecyclerAdapter<XSBBottomGridDialog.GridItem, BaseRecycleViewHolder>(R.layout.news_share_itemlayout_vertical) {
                @Override
                protected void setViewData(BaseRecycleViewHolder holder, XSBBottomGridDialog.GridItem item, int index) {
                    initViewHolderItem(holder, item);
                }
            };
        }
    }


    /**
     * Views are looked up and wired in order. The save-card menu is built only after checking the
     * caller's bottom data for a report entry, so setBottomData must come before this runs for the
     * report item to appear there.
     */
    @Override
    public void initView() {
        setCanceledOnTouchOutside(true);
        topRecyclerView = findViewById(R.id.topRecyclerView);

        tv_shareLinkTypeTitle = findViewById(R.id.tv_shareLinkTypeTitle);
        if (topAdapter == null) {
            initTopAdapter();
        }
        topRecyclerView.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new com.pribevan.listener.OnItemClickListener<XSBBottomGridDialog.GridItem>() {
            @Override
            public void onItemClick(View view, XSBBottomGridDialog.GridItem item, int position) {
                if (topOnItemClickListener != null) {
                    topOnItemClickListener.onItemClick(view, item, position, ShareDialog.this);
                }
            }
        });

        bottomRecyclerView = findViewById(R.id.bottomRecyclerView);
        if (bottomAdapter == null) {
            initBottomAdapter();
        }
        if (bottomRecyclerView != null) {
            bottomRecyclerView.setAdapter(bottomAdapter);
        }
        bottomAdapter.setOnItemClickListener(new com.pribevan.listener.OnItemClickListener<XSBBottomGridDialog.GridItem>() {
            @Override
            public void onItemClick(View view, XSBBottomGridDialog.GridItem item, int position) {
                if (bottomOnItemClickListener != null) {
                    bottomOnItemClickListener.onItemClick(view, item, position, ShareDialog.this);
                }
            }
        });

        tv_cancel = findViewById(R.id.tv_cancel);
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // The link option (right) starts selected, so getShareBitmap returns null and the bottom
        // grid shows the caller's share targets until a card is chosen.
        ll_cardRight = findViewById(R.id.ll_cardRight);
        if (ll_cardRight != null) {
            ll_cardRight.setSelected(true);
        }
        ll_cardLeft = findViewById(R.id.ll_cardLeft);
        if (ll_cardLeft != null) {
            ll_cardLeft.setSelected(false);
        }
        ll_cardBig = findViewById(R.id.ll_cardBig);
        if (ll_cardBig != null) {
            ll_cardBig.setSelected(false);
        }

        fl_shareCard = findViewById(R.id.fl_shareCard);
        fl_shareCardLast = findViewById(R.id.fl_shareCardLast);
        fl_shareCardBig = findViewById(R.id.fl_shareCardBig);
        img_shareCard = findViewById(R.id.img_shareCard);
        img_shareCardLast = findViewById(R.id.img_shareCardLast);
        img_shareCardBig = findViewById(R.id.img_shareCardBig);
        webCard = findViewById(R.id.webCard);
        webCardLast = findViewById(R.id.webCardLast);
        webCardBig = findViewById(R.id.webCardBig);

        shareOptionRecyclerView = findViewById(R.id.ndsl_share_options_rv);
        shareOptionRecyclerView.setAdapter(mAdapter);
        shareOptionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        img_rightChoose = findViewById(R.id.img_rightChoose);
        if (img_rightChoose != null) {
            // Each choose button repeats one pattern: mark its own icon and container selected and
            // clear the other three. The right button restores the caller's menu with isShareCard
            // false. The other three switch to the save-card menu with isShareCard true.
            img_rightChoose.setOnClickListener(v -> {
                img_rightChoose.setImageResource(R.drawable.news_share_card_select_btn);
                img_leftChoose.setImageResource(R.drawable.news_share_card_unselect_btn);
                img_ChooseLast.setImageResource(R.drawable.news_share_card_unselect_btn);
                img_chooseBig.setImageResource(R.drawable.news_share_card_unselect_btn);
                if (ll_cardRight != null) {
                    ll_cardRight.setSelected(true);
                }
                if (ll_cardLeft != null) {
                    ll_cardLeft.setSelected(false);
                }
                if (ll_cardLast != null) {
                    ll_cardLast.setSelected(false);
                }
                if (ll_cardBig != null) {
                    ll_cardBig.setSelected(false);
                }
                if (bottomRecyclerView != null) {
                    bottomRecyclerView.setAdapter(bottomAdapter);
                }
                isShareCard = false;
            });
        }
        img_leftChoose = findViewById(R.id.img_leftChoose);
        if (img_leftChoose != null) {
            img_leftChoose.setOnClickListener(v -> {
                img_leftChoose.setImageResource(R.drawable.news_share_card_select_btn);
                img_rightChoose.setImageResource(R.drawable.news_share_card_unselect_btn);
                img_ChooseLast.setImageResource(R.drawable.news_share_card_unselect_btn);
                img_chooseBig.setImageResource(R.drawable.news_share_card_unselect_btn);
                if (ll_cardLeft != null) {
                    ll_cardLeft.setSelected(true);
                }
                if (ll_cardRight != null) {
                    ll_cardRight.setSelected(false);
                }
                if (ll_cardLast != null) {
                    ll_cardLast.setSelected(false);
                }
                if (ll_cardBig != null) {
                    ll_cardBig.setSelected(false);
                }
                if (bottomRecyclerView != null) {
                    bottomRecyclerView.setAdapter(bottomSaveCardAdapter);
                }
                isShareCard = true;
            });
        }
        img_ChooseLast = findViewById(R.id.img_ChooseLast);
        if (img_ChooseLast != null) {
            img_ChooseLast.setOnClickListener(v -> {
                img_ChooseLast.setImageResource(R.drawable.news_share_card_select_btn);
                img_leftChoose.setImageResource(R.drawable.news_share_card_unselect_btn);
                img_rightChoose.setImageResource(R.drawable.news_share_card_unselect_btn);
                img_chooseBig.setImageResource(R.drawable.news_share_card_unselect_btn);
                if (ll_cardLeft != null) {
                    ll_cardLeft.setSelected(false);
                }
                if (ll_cardRight != null) {
                    ll_cardRight.setSelected(false);
                }
                if (ll_cardLast != null) {
                    ll_cardLast.setSelected(true);
                }
                if (ll_cardBig != null) {
                    ll_cardBig.setSelected(false);
                }
                if (bottomRecyclerView != null) {
                    bottomRecyclerView.setAdapter(bottomSaveCardAdapter);
                }
                isShareCard = true;
            });
        }
        img_chooseBig = findViewById(R.id.img_ChooseBig);
        if (img_chooseBig != null) {
            img_chooseBig.setOnClickListener(v -> {
                img_chooseBig.setImageResource(R.drawable.news_share_card_select_btn);
                img_ChooseLast.setImageResource(R.drawable.news_share_card_unselect_btn);
                img_leftChoose.setImageResource(R.drawable.news_share_card_unselect_btn);
                img_rightChoose.setImageResource(R.drawable.news_share_card_unselect_btn);
                if (ll_cardLeft != null) {
                    ll_cardLeft.setSelected(false);
                }
                if (ll_cardRight != null) {
                    ll_cardRight.setSelected(false);
                }
                if (ll_cardLast != null) {
                    ll_cardLast.setSelected(false);
                }
                if (ll_cardBig != null) {
                    ll_cardBig.setSelected(true);
                }
                if (bottomRecyclerView != null) {
                    bottomRecyclerView.setAdapter(bottomSaveCardAdapter);
                }
                isShareCard = true;
            });
        }
        tv_shareLinkTypeFrom = findViewById(R.id.tv_shareLinkTypeFrom);
        // The source text prefers the explicit value. Without it, an empty summary hides the line
        // in the DJ news build or shows a string formatted with the app name in others. A
        // non-empty summary is shown on one line.
        if (tv_shareLinkTypeFrom != null) {
            if( !TextUtils.isEmpty(shareLinkTypeFrom)) {
                tv_shareLinkTypeFrom.setText(shareLinkTypeFrom);
            }else{
                String from = tv_shareLinkTypeFrom.getResources().getString(R.string.news_share_dialog_shareFrom_all);
                if (TextUtils.isEmpty(summary)&&AppBaseConfigUtils.getInstance().isDJNews()) {
                    tv_shareLinkTypeFrom.setVisibility(View.GONE);
                }else if (TextUtils.isEmpty(summary) && !AppBaseConfigUtils.getInstance().isDJNews()) {
                    tv_shareLinkTypeFrom.setVisibility(View.VISIBLE);
                    tv_shareLinkTypeFrom.setText(tv_shareLinkTypeFrom.getResources().getString(R.string.news_share_dialog_shareFrom, AppBaseConfigUtils.getInstance().getAppName()));
                }else {
                    tv_shareLinkTypeFrom.setText(summary);
                    tv_shareLinkTypeFrom.setMaxLines(1);
                }
            }
        }
        ll_shareCard = findViewById(R.id.ll_shareCard);
        // The card area is shown when card sharing is on or when there are images to choose from,
        // and hidden otherwise.
        if (!hasCardShare) {
            if (shareImgs == null || shareImgs.isEmpty()) {
                Utils.setVisibilityIfChanged(ll_shareCard, View.GONE);
            } else {
                Utils.setVisibilityIfChanged(ll_shareCard, View.VISIBLE);
            }
        } else {
            Utils.setVisibilityIfChanged(ll_shareCard, View.VISIBLE);
        }

        // These getters may return an image URL in image-link mode, while the image-view checks
        // below read the raw card fields. A card can therefore differ in its web view and its
        // image view.
        String cardUrl = getCardImgUrl();
        String cardUrlNew = getCardImgUrlNew();
        String cardUrlNewBig = getCardImgUrlNewBig();
        if (TextUtils.isEmpty(cardUrl)) {
            Utils.setVisibilityIfChanged(webCard, View.GONE);
        }
        if (TextUtils.isEmpty(cardUrlNew)) {
            Utils.setVisibilityIfChanged(webCardLast, View.GONE);
        }
        if (TextUtils.isEmpty(cardUrlNewBig)) {
            Utils.setVisibilityIfChanged(webCardBig, View.GONE);
        }

        Utils.setVisibilityIfChanged(img_shareCard, TextUtils.isEmpty(this.cardImgUrl) ? View.GONE : View.VISIBLE);
        Utils.setVisibilityIfChanged(img_shareCardLast, TextUtils.isEmpty(this.cardImgUrlNew) ? View.GONE : View.VISIBLE);
        Utils.setVisibilityIfChanged(img_shareCardBig, TextUtils.isEmpty(this.cardImgUrlNewBig) ? View.GONE : View.VISIBLE);

        //--------------保存卡片的菜单事件
        List<XSBBottomGridDialog.GridItem> bottomDialogdata = new ArrayList<>();
        bottomDialogdata.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_link_dialog, "复制链接"));
        bottomDialogdata.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_save_icon, "保存到本地"));
        boolean isBottomAdapterContainsReport = isBottomAdapterContainsReport();
        LogUtils.logCallback("--------------------isBottomAdapterContainsReport---->"+isBottomAdapterContainsReport);
        if (isBottomAdapterContainsReport) {
            bottomDialogdata.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_report_dialog,SHARE_REPORT_TITLE));
        }
        bottomSaveCardAdapter = new BaseRecyclerAdapter<XSBBottomGridDialog.GridItem, BaseRecycleViewHolder>(bottomDialogdata, R.layout.news_share_itemlayout_vertical) {
            @Override
            protected void setViewData(BaseRecycleViewHolder holder, XSBBottomGridDialog.GridItem data, int index) {
                initViewHolderItem(holder, data);
            }
        };
        bottomSaveCardAdapter.setOnItemClickListener(new com.pribevan.listener.OnItemClickListener<XSBBottomGridDialog.GridItem>() {
            @Override
            public void onItemClick(View view, XSBBottomGridDialog.GridItem itemBean, int position) {
                // Save is handled in this dialog. Copy and report are passed to the caller's
                // bottom listener with this dialog, and any other title is ignored.
                if (TextUtils.equals("保存到本地", itemBean.title)) {
                    saveImg(getActivityContext(tv_cancel));
                } else if (TextUtils.equals("复制链接", itemBean.title)) {
                    if (bottomOnItemClickListener != null) {
                        bottomOnItemClickListener.onItemClick(view, itemBean, position, ShareDialog.this);
                    }
                }else if (TextUtils.equals(SHARE_REPORT_TITLE, itemBean.title)) {
                    if (bottomOnItemClickListener != null) {
                        bottomOnItemClickListener.onItemClick(view, itemBean, position,ShareDialog.this);
                    }
                }
            }
        });

        // Each card with a non-empty URL starts loading its page here. Its capture arrives later
        // through the page script callback set up in loadCardWebLink.
        if (!TextUtils.isEmpty(cardImgUrl) || !TextUtils.isEmpty(cardImgUrlNew)||!TextUtils.isEmpty(cardImgUrlNewBig)) {
            if (!TextUtils.isEmpty(cardUrl)) {
                loadCardWebLink(webCard, cardUrl, img_shareCard);
            } else {
                Utils.setVisibilityIfChanged(webCard, View.GONE);
            }
            if (!TextUtils.isEmpty(cardUrlNew)) {
                loadCardWebLink(webCardLast, cardUrlNew, img_shareCardLast);
            } else {
                Utils.setVisibilityIfChanged(webCardLast, View.GONE);
            }
            if (!TextUtils.isEmpty(cardUrlNewBig)) {
                loadCardWebLink(webCardBig, cardUrlNewBig, img_shareCardBig);
            } else {
                Utils.setVisibilityIfChanged(webCardBig, View.GONE);
            }
        }

        // The lambdas read the bitmap fields at click time, so a preview opened after capture gets
        // the snapshot, and one opened before it falls back to the URL.
        fl_shareCard.setOnClickListener(v -> showPreviewImgDialog(v, getCardImgUrl(), fl_shareCardPicture));
        fl_shareCardLast.setOnClickListener(v -> showPreviewImgDialog(v, getCardImgUrlNew(), fl_shareCardLastPicture));
        fl_shareCardBig.setOnClickListener(v -> showPreviewImgDialog(v, getCardImgUrlNewBig(), fl_shareCardPictureBig));
        if (tv_shareLinkTypeTitle != null && newsDetailBean != null) {
            tv_shareLinkTypeTitle.setText(newsDetailBean.doc_title);
        }
        viewLastSpace = findViewById(R.id.viewLastSpace);
        ll_cardLast = findViewById(R.id.ll_cardLast);
        // Each card container is shown only when its URL is set. Re-running showCard with the
        // already cut URL leaves it unchanged and refreshes the header title. A non-empty title
        // set by showCardLink then overrides that header.
        if (TextUtils.isEmpty(cardImgUrl)) {
            Utils.setVisibilityIfChanged(ll_cardLeft, View.GONE);
        } else {
            Utils.setVisibilityIfChanged(ll_cardLeft, View.VISIBLE);
            showCard(cardImgUrl, newsDetailBean);
            if (!TextUtils.isEmpty(title) && tv_shareLinkTypeTitle != null && !TextUtils.isEmpty(title)) {
                tv_shareLinkTypeTitle.setText(title);
            }
            loadCardUrl();
        }
        if (TextUtils.isEmpty(cardImgUrlNew)) {
            Utils.setVisibilityIfChanged(viewLastSpace, View.GONE);
            Utils.setVisibilityIfChanged(ll_cardLast, View.GONE);
        } else {
            Utils.setVisibilityIfChanged(viewLastSpace, View.VISIBLE);
            Utils.setVisibilityIfChanged(ll_cardLast, View.VISIBLE);
            showCardNew(cardImgUrlNew, newsDetailBean);
            if (!TextUtils.isEmpty(title) && tv_shareLinkTypeTitle != null && !TextUtils.isEmpty(title)) {
                tv_shareLinkTypeTitle.setText(title);
            }
            loadCardUrlNew();
        }
        if (TextUtils.isEmpty(cardImgUrlNewBig)) {
            Utils.setVisibilityIfChanged(ll_cardBig, View.GONE);
        } else {
            Utils.setVisibilityIfChanged(ll_cardBig, View.VISIBLE);
            showBigCardNew(cardImgUrlNewBig, newsDetailBean);
            if (!TextUtils.isEmpty(title) && tv_shareLinkTypeTitle != null && !TextUtils.isEmpty(title)) {
                tv_shareLinkTypeTitle.setText(title);
            }
        }
        if (findViewById(R.id.img_icon) != null) {
            if (newsDetailBean != null) {
                Glide.with(getContext())
                        .load(TextUtils.isEmpty(newsDetailBean.getShareImgUrl()) ? AppBaseConfigUtils.getInstance().getAppLogo() : newsDetailBean.getShareImgUrl())
                        .transform(new RoundedCorners(3))
                        .centerCrop()
                        .into((ImageView) findViewById(R.id.img_icon));

            }
        }
        // This runs last so the mode is applied to the views found above. Passing false keeps any
        // hasCardShare value already set.
        changeMode(shareImgs, imgLinkShareMode, false);
        initWindow(getWindow());
    }

    public void initViewHolderItem(BaseRecycleViewHolder holder, XSBBottomGridDialog.GridItem item) {
        View llParent = holder.getView(R.id.ll_parent);
        // Five items fit across the screen with a 10 px inset each. Example: on a 1080 px wide
        // screen each item is 1080 / 5 - 10 = 206 px wide.
        int width = (DensityUtil.getScreenWidth(llParent.getContext()) / 5) - 10;
        ViewGroup.LayoutParams layoutParams = llParent.getLayoutParams();
        layoutParams.width = width;
        llParent.setLayoutParams(layoutParams);

        ImageView imageView = (ImageView) holder.getView(R.id.civ_itemLayout_left);
        TextView tv = (TextView) holder.getView(R.id.rtv_itemLayout_title);
        if (item != null) {
            imageView.setImageResource(item.iconRes);
            tv.setText(item.title);
        }
    }

    @Override
    public void initWindow(Window window) {
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * This is a linear scan of the caller's bottom data for an item whose title equals
     * SHARE_REPORT_TITLE. It returns false when the adapter or its data is null.
     */
    boolean isBottomAdapterContainsReport(){
        boolean isContains = false;
        if (bottomAdapter != null && bottomAdapter.getData()!=null) {
            for (XSBBottomGridDialog.GridItem item : bottomAdapter.getData()) {
                if (item!=null && TextUtils.equals(SHARE_REPORT_TITLE, item.title)) {
                    isContains = true;
                    break;
                }
            }
        }
        return isContains;
    }

    public boolean isShareCard() {
        return isShareCard;
    }

    public void loadCardUrl() {
    }

    public void loadCardUrlNew() {
    }

    /**
     * This loads the card page and exposes a script object named shareCard. When the page calls it
     * and no load error has been recorded on the web view, two captures are posted at 300 ms and
     * 850 ms, so a later, more complete rendering replaces the first.
     */
    public void loadCardWebLink(BaseWebView webView, String url, ImageView imageView) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            Utils.setVisibilityIfChanged(webView, View.VISIBLE);
            webView.loadUrl(url);

            webView.addJavascriptInterface(new CardWebLinkJavaScript().setNewsBeanAndWebView(newsDetailBean, webView, new CardWebLinkJavaScript.CardWebLinkJavaScriptCallBack() {
                @Override
                public void onEvaluateJavascript() {
                    if (webView.getTag(R.id.news_cardShareWebError) == null) {
                        webView.postDelayed(() -> startSnapshotWholePage(webView,imageView), 300);
                        webView.postDelayed(() -> startSnapshotWholePage(webView,imageView), 850);
                    }

                }
            }), "shareCard");
            // The matching finish flag is cleared so that startSnapshotWholePage accepts the
            // coming captures for this card.
            if (webView.getId() == R.id.webCard) {
                isLoadCardFinish = false;
            }
            if (webView.getId() == R.id.webCardLast) {
                isLoadCardLastFinish = false;
            }
            if (webView.getId() == R.id.webCardBig) {
                isLoadCardBigFinish = false;
            }
            // The error tag is the gate checked in onEvaluateJavascript. It is cleared before each
            // load so an old error does not block captures of a fresh page.
            webView.setTag(R.id.news_cardShareWebError, null);
            webView.setOnWebViewLoadListener(new OnWebViewLoadListener() {
                @Override
                public void onLoadUrlErrorCode(IBaseWebView webView, int errorCode) {
                    LogUtils.logCallback("----------onLoadUrlErrorCode------->" + errorCode);
                    // The error code is tagged on the web view, which stops captures for this load
                    // until the next load start clears the tag.
                    webView.setTag(R.id.news_cardShareWebError, errorCode);
                }

                @Override
                public void onLoadUrlFinish(IBaseWebView webView, String url) {
                    LogUtils.logCallback("----------onLoadUrlFinish------->" + url);
                }

                @Override
                public void onLoadUrlProgress(IBaseWebView webView, int newProgress) {
                }

                @Override
                public void onLoadUrlStart(IBaseWebView view, String url) {
                    LogUtils.logCallback("----------onLoadUrlStart------->" + url);
                    // These id checks use the web view passed to loadCardWebLink, while the tag is
                    // cleared on the view the callback reports.
                    if (webView.getId() == R.id.webCard) {
                        isLoadCardFinish = false;
                    }
                    if (webView.getId() == R.id.webCardLast) {
                        isLoadCardLastFinish = false;
                    }
                    if (webView.getId() == R.id.webCardBig) {
                        isLoadCardBigFinish = false;
                    }
                    view.setTag(R.id.news_cardShareWebError, null);
                }
            });
        } else {
            Utils.setVisibilityIfChanged(webView, View.GONE);
        }
    }


    /**
     * Permission results must be forwarded here by the host. A grant for request code 700 retries
     * the save. Nothing happens before initView has found the card image view.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (img_shareCard == null) {
            return;
        }
        if (700 == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImg(getActivityContext(tv_cancel));
            }
        }
    }

    /**
     * With card sharing on, the selected image URL or the card bitmap is saved, and both outcomes
     * close this dialog and the progress dialog. Otherwise the selected bitmap is saved with a
     * toast of the saved path or the error. A null bitmap shows a retry toast without closing the
     * dialog.
     */
    public void saveImg(Context activityContext) {
        if (hasCardShare) {
            dialog = ProgressDialogUtils.showProgressDialog(activityContext instanceof Activity ? (Activity) activityContext : AppManager.getAppManager().currentActivity(),
                    dialog, "正在保存...", true);
            NewsPicSavedListener newsPicSavedListener = new NewsPicSavedListener() {

                @Override
                public void hasSaved(String path) {
                    dismiss();
                    ProgressDialogUtils.disProgressDialog(dialog);
                }

                @Override
                public void onSaveImageFailed(String errorMsg) {
                    dismiss();
                    ProgressDialogUtils.disProgressDialog(dialog);
                }
            };
            if (imgLinkShareMode) {
                Utils.saveImage(activityContext, getCurrentCardUrl(), newsPicSavedListener);
            } else {
                Utils.saveImageToAlbum(activityContext, getShareBitmap(), newsPicSavedListener);
            }
        } else {
            Activity activity;
            if (activityContext instanceof Activity) {
                activity = (Activity) activityContext;
            } else {
                activity = AppManager.getAppManager().currentActivity();
            }
            dialog = ProgressDialogUtils.showProgressDialog(activity, dialog, "正在保存...", true);
            Bitmap bitmap = getShareBitmap();
            if (bitmap != null) {
                if (!Utils.saveImageToAlbum(activityContext, bitmap, new NewsPicSavedListener() {
                    @Override
                    public void hasSaved(String path) {
                        ToastUtils.showToast(activityContext, path);
                        ProgressDialogUtils.disProgressDialog(dialog);
                        dismiss();
                    }

                    @Override
                    public void onSaveImageFailed(String errorMsg) {
                        ToastUtils.showToast(activityContext, errorMsg);
                        ProgressDialogUtils.disProgressDialog(dialog);
                        dismiss();
                    }
                })) {
                    ProgressDialogUtils.disProgressDialog(dialog);

                }
            } else {
                ToastUtils.showToast(activity, "保存失败，请重试");
                ProgressDialogUtils.disProgressDialog(dialog);
            }
        }
    }

    /**
     * The data replaces the caller's share targets in the bottom grid. To add a report entry to
     * the save-card menu, it must be called before initView runs.
     */
    public void setBottomData(List<XSBBottomGridDialog.GridItem> data) {
        LogUtils.logCallback("------------setBottomData------>");
        if (bottomAdapter == null) {
            initBottomAdapter();
        }
        bottomAdapter.setData(data);
        bottomAdapter.notifyDataSetChanged();
    }

    public void setBottomOnItemClickListener(OnItemClickListener<XSBBottomGridDialog.GridItem> onItemClickListener) {
        bottomOnItemClickListener = onItemClickListener;
    }

    public void setHasCardShare(boolean hasCardShare) {
        this.hasCardShare = hasCardShare;
    }

    public void setNewsDetailBean(NewsDetailBean newsDetailBean) {
        this.newsDetailBean = newsDetailBean;
    }

    /**
     * The text is stored for later binds and also applied at once if the view already exists. An
     * empty value keeps the current text.
     */
    public void setShareLinkTypeFrom(String shareLinkTypeFrom) {
        this.shareLinkTypeFrom = shareLinkTypeFrom;
        if (tv_shareLinkTypeFrom != null && !TextUtils.isEmpty(shareLinkTypeFrom)) {
            tv_shareLinkTypeFrom.setText(shareLinkTypeFrom);
        }
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTopData(List<XSBBottomGridDialog.GridItem> data) {
        if (topAdapter == null) {
            initTopAdapter();
        }
        topAdapter.setData(data);
        topAdapter.notifyDataSetChanged();
    }

    public void setTopOnItemClickListener(OnItemClickListener<XSBBottomGridDialog.GridItem> onItemClickListener) {
        topOnItemClickListener = onItemClickListener;
    }


    private boolean hasCardShare = false;

    /**
     * Only the part before the first comma is kept. Example: "a.png,b.png" stores "a.png". A null
     * or comma-free value is stored as given. The news bean is stored too, and its title fills the
     * header when the view exists.
     */
    public void showBigCardNew(String cardImgUrlNewBig, NewsDetailBean newsDetailBean) {
        if (cardImgUrlNewBig != null && cardImgUrlNewBig.contains(",")) {
            this.cardImgUrlNewBig = cardImgUrlNewBig.split(",")[0];
        } else {
            this.cardImgUrlNewBig = cardImgUrlNewBig;
        }
        this.newsDetailBean = newsDetailBean;
        if (tv_shareLinkTypeTitle != null && newsDetailBean != null) {
            tv_shareLinkTypeTitle.setText(newsDetailBean.doc_title);
        }
    }
    public void showCard(String cardUrl, NewsDetailBean newsDetailBean) {
        if (cardUrl != null && cardUrl.contains(",")) {
            this.cardImgUrl = cardUrl.split(",")[0];
        } else {
            this.cardImgUrl = cardUrl;
        }
        this.newsDetailBean = newsDetailBean;
        if (tv_shareLinkTypeTitle != null && newsDetailBean != null) {
            tv_shareLinkTypeTitle.setText(newsDetailBean.doc_title);
        }

    }

    /**
     * The title is stored only when both the URL and the title are non-empty. initView later lets
     * it override the news title in the header.
     */
    public void showCardLink(String cardUrl, String title) {
        if (cardUrl != null && cardUrl.contains(",")) {
            this.cardImgUrl = cardUrl.split(",")[0];
        } else {
            this.cardImgUrl = cardUrl;
        }
        if (!TextUtils.isEmpty(cardUrl) && !TextUtils.isEmpty(title)) {
            this.title = title;
            if (tv_shareLinkTypeTitle != null && !TextUtils.isEmpty(title)) {
                tv_shareLinkTypeTitle.setText(title);
            }
        }
    }

    public void showCardNew(String cardImgUrlNew, NewsDetailBean newsDetailBean) {
        if (cardImgUrlNew != null && cardImgUrlNew.contains(",")) {
            this.cardImgUrlNew = cardImgUrlNew.split(",")[0];
        } else {
            this.cardImgUrlNew = cardImgUrlNew;
        }
        this.newsDetailBean = newsDetailBean;
        if (tv_shareLinkTypeTitle != null && newsDetailBean != null) {
            tv_shareLinkTypeTitle.setText(newsDetailBean.doc_title);
        }
    }


    /**
     * An empty URL opens nothing. The bitmap is handed to the preview only when card sharing is
     * on, and the preview always also gets the URL.
     */
    public void showPreviewImgDialog(View view, String imgUrl, Bitmap bitmap) {

        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }

        PreviewImgDialog previewImgDialog = new PreviewImgDialog(getActivityContext(view));
        if (hasCardShare) {
            previewImgDialog.setBitmap(bitmap);
        }
        previewImgDialog.showCard(imgUrl);
        previewImgDialog.show();
    }


    /**
     * Measuring with UNSPECIFIED gives the page its full content size rather than the screen size.
     * The view is then laid out at that size and drawn into a new bitmap. A zero size means
     * nothing has rendered yet, so the capture is skipped.
     */
    public void snapshotWholePage(ImageView imageView, BaseWebView webContent) {
        webContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int width = webContent.getMeasuredWidth();
        int height = webContent.getMeasuredHeight();

        /** 预测量后的宽高为0时不截图 */
        if (width == 0 || height == 0)
            return;
        webContent.layout(0, 0, width, height);
        webContent.setDrawingCacheEnabled(true);
        webContent.buildDrawingCache();
        LogUtils.logCallback("--------snapshotWholePage---开始截屏----->" + width + "--->" + height);
        // RGB_565 uses 2 bytes per pixel and no alpha. Example: a 1080 x 3000 page takes 1080 *
        // 3000 * 2 = 6,480,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int iHeight = bitmap.getHeight();
        canvas.drawBitmap(bitmap, 0, iHeight, paint);
        webContent.draw(canvas);
        // The bitmap is shown in the card's image view and stored in the field chosen by that
        // image view's id. That stored field is what getShareBitmap and the previews read.
        Glide.with(imageView).load(bitmap).into(imageView);
        if (imageView.getId() == img_shareCard.getId()) {
            fl_shareCardPicture = bitmap;
        } else if (imageView.getId() == img_shareCardLast.getId()) {
            fl_shareCardLastPicture = bitmap;
        } else if (imageView.getId() == img_shareCardBig.getId()) {
            fl_shareCardPictureBig = bitmap;
        }

    }

    /**
     * This runs on the main thread from the two delayed posts. A card's flag is true only while
     * its own capture runs and is cleared afterwards, so each post takes its own capture and the
     * later one replaces the stored bitmap.
     */
    public void startSnapshotWholePage(BaseWebView webView, ImageView imageView) {
        // Each card image view reads its own flag here.
        boolean loaded = imageView.getId() == img_shareCard.getId() ? isLoadCardFinish
                : imageView.getId() == img_shareCardBig.getId() ? isLoadCardBigFinish : isLoadCardLastFinish;
        if (webView != null && !loaded) {
            if (imageView.getId() == img_shareCard.getId()) {
                isLoadCardFinish = true;
            } else if (imageView.getId() == img_shareCardLast.getId()) {
                isLoadCardLastFinish = true;
            }else if (imageView.getId() == img_shareCardBig.getId()) {
                isLoadCardBigFinish = true;
            }
            LogUtils.logCallback("----------startSnapshotWholePage---postDelayed---1111->");
            // A dialog that has closed skips the capture. Its flag then stays true, so later posts
            // for that card do nothing until a new load clears it.
            if (!this.isShowing()){
                return;
            }
            snapshotWholePage(imageView, webView);
            if (imageView.getId() == img_shareCard.getId()) {
                isLoadCardFinish = false;
            }else if (imageView.getId() == img_shareCardLast.getId()) {
                isLoadCardLastFinish = false;
            }else if (imageView.getId() == img_shareCardBig.getId()) {
                isLoadCardBigFinish = false;
            }
        }
    }
}
