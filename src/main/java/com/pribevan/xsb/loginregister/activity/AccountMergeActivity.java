/*
 * Shows two accounts side by side, the current one in the top card and a candidate in the bottom
 * card, and lets the user pick which one to keep before asking the presenter to merge them. The
 * account pair arrives as a parcelable in the launching intent and is handed to
 * onMultiAccountSuccess, which stores both beans and fills each card. Tapping a card records the
 * chosen passport id and the other one, and enables the confirm button. The confirm button sends
 * both ids to the presenter, and the merge result comes back through the methods tagged with
 * request code 2. Abandoning instead resets the login activities with merge_result set to false.
 */
package com.pribevan.xsb.loginregister.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.constant.Constants;
import com.pribevan.xsb.loginregister.presenter.AccountMergePresenter;
import com.pribevan.xsb.loginregister.response.AccountMergeResponse;
import com.pribevan.xsb.loginregister.response.MultiAccountResponse;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.xsb.loginregister.utils.LoginModuleRouter;
import com.pribevan.xsb.loginregister.utils.LoginRegisterDataTracer;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;

/**
 * Description:选择合并账号activity
 */
public class AccountMergeActivity extends GeneralNetProcessorActivity<AccountMergePresenter> {

    /**
     * Set by onMultiAccountSuccess and read by the card click handlers for their passport ids; if
     * either bean is null, the matching passport field keeps its previous value.
     */
    private   MultiAccountResponse.AccountInfoBean topAccountInfo;
    private   MultiAccountResponse.AccountInfoBean bottomAccountInfo;
    private TextView nickName1;
    private TextView nickName2;
    private TextView state1;
    private TextView state2;
    private View phone1, phone2;
    private View Qq1, Qq2;
    private View WeChat1, WeChat2;
    private View WeiBo1, WeiBo2;
    private View DingDing1, DingDing2;
    private TextView tv_point1, tv_point2; //"可用积分"标签
    private TextView point1, point2; //"可用积分"积分数
    private TextView tv_article1, tv_article2; //"收藏文章"标签
    private TextView article1, article2; //"收藏文章"数
    private TextView tv_comment1, tv_comment2;  //“我的评论"标签
    private TextView comment1, comment2; // “我的评论”数
    private View topPic;
    private View bottomPic;
    /**
     * Tracks which card is selected; a card click leaves exactly one of them true, and both start
     * false so neither card is highlighted at first.
     */
    private boolean       topSelected, bottomSelected;


    private String                       from;
    @BindView(R.id.titleView)    TitleView    titleView;
    @BindView(R.id.btn_left)     TextView     btn_left;
    @BindView(R.id.btn_right)    RoundTextView btn_right;
    @BindView(R.id.current_acount)ViewGroup    current_acount;
    @BindView(R.id.other_account)ViewGroup    other_account;

    /**
     * These passport ids are passed to the presenter on confirm; each stays null until a card is
     * tapped while the matching bean is present.
     */
    private String unSelectedPassport;
    private String selectedPassport;

    @Override
    public void initView(AccountMergePresenter presenter) {
        super.initView(presenter);
        LoginRegisterDataTracer.trackSelectAccountPageView();
        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v, int position) {
                finish();
            }
        });



        // findViews must run before resetColor, because resetColor dereferences the text fields
        // that findViews fills; the false,false call draws both cards in the unselected gray
        // style.
        findViews();
        resetColor(false,false);

        Drawable backBg = getDrawable(R.drawable.loginregister_bg_ripple);
        btn_left.setBackground(backBg);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come within ClickTracker's fast-click window are ignored, so the
                // router is not asked twice.
                if(ClickTracker.isFastClick()){
                    return;
                }
                LoginRegisterDataTracer.trackClickAbandonBind();

                // merge_result false tells the login activities being reset that no merge took
                // place.
                Bundle extras = new Bundle();
                extras.putBoolean("merge_result", false);
                LoginModuleRouter.getInstance().resetLoginActivities(AccountMergeActivity.this, extras);
            }
        });
        // The confirm button starts gray and disabled, and only a card click enables it, so
        // accountMerge cannot be sent before a card has been chosen.
        btn_right.setRoundBg(Color.parseColor("#f0f0f0"),false);
        btn_right.setEnabled(false);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickTracker.isFastClick()){
                    return;
                }
                LoginRegisterDataTracer.trackClickConfirmBind();
                presenter.accountMerge(selectedPassport,unSelectedPassport);
            }
        });
        current_acount.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                // A repeated tap on the card that is already selected changes nothing.
                if(topSelected){
                    return;
                }
                // Selecting either card switches the confirm button to the app theme color and
                // enables it.
                btn_right.setRoundBg(AppBaseConfigUtils.getInstance().getAppThemeColor(),  false);
                btn_right.setEnabled(true);
                topSelected = true;
                bottomSelected = false;
                resetColor(true,false);
                // When the top card is chosen, the current account's passport becomes the selected
                // one and the candidate's the unselected one; for example, with ids A on top and B
                // below, confirming sends accountMerge(A, B).
                if(topAccountInfo != null){
                    selectedPassport = topAccountInfo.passport_id;
                }
                if(bottomAccountInfo != null){
                    unSelectedPassport = bottomAccountInfo.passport_id;
                }
            }
        });
        other_account.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                if(bottomSelected){
                    return;
                }
                btn_right.setRoundBg(AppBaseConfigUtils.getInstance().getAppThemeColor(), false);
                btn_right.setEnabled(true);
                topSelected = false;
                bottomSelected = true;
                resetColor(false,true);
                // This mirrors the top card: with ids A on top and B below, tapping here and
                // confirming sends accountMerge(B, A).
                if(topAccountInfo != null){
                    unSelectedPassport = topAccountInfo.passport_id;
                }
                if(bottomAccountInfo != null){
                    selectedPassport = bottomAccountInfo.passport_id;
                }
            }
        });
        // The account pair is read from the intent's "data" parcelable rather than requested, and
        // goes through the same handler that request code 1 uses; a missing extra yields null,
        // which onMultiAccountSuccess ignores.
        Intent mintent = getIntent();
        from = mintent.getStringExtra(Constants.KEY_FROM);
        onMultiAccountSuccess((MultiAccountResponse) mintent.getParcelableExtra("data"));


    }
    /**
     * Looks up the same child ids inside each card, so the top fields come from current_acount and
     * the bottom ones from other_account; both cards therefore need a layout that contains every
     * one of these ids.
     */
    private void findViews(){
        topPic = current_acount.findViewById(R.id.pic);
        nickName1 = current_acount.findViewById(R.id.nickName);
        state1 = current_acount.findViewById(R.id.login_state);
        phone1 = current_acount.findViewById(R.id.iv_phone);
        Qq1 = current_acount.findViewById(R.id.iv_qq);
        WeChat1 = current_acount.findViewById(R.id.iv_wechat);
        WeiBo1 = current_acount.findViewById(R.id.iv_weibo);
        DingDing1 = current_acount.findViewById(R.id.iv_dingding);
        tv_point1 = current_acount.findViewById(R.id.tv_point);
        point1 = current_acount.findViewById(R.id.point);
        tv_article1 = current_acount.findViewById(R.id.tv_article);
        article1 = current_acount.findViewById(R.id.article);
        tv_comment1 = current_acount.findViewById(R.id.tv_comment);
        comment1 = current_acount.findViewById(R.id.comment);

        bottomPic = other_account.findViewById(R.id.pic);
        nickName2 = other_account.findViewById(R.id.nickName);
        state2 = other_account.findViewById(R.id.login_state);
        phone2 = other_account.findViewById(R.id.iv_phone);
        Qq2 = other_account.findViewById(R.id.iv_qq);
        WeChat2 = other_account.findViewById(R.id.iv_wechat);
        WeiBo2 = other_account.findViewById(R.id.iv_weibo);
        DingDing2 = other_account.findViewById(R.id.iv_dingding);
        tv_point2 = other_account.findViewById(R.id.tv_point);
        point2 = other_account.findViewById(R.id.point);
        tv_article2 = other_account.findViewById(R.id.tv_article);
        article2 = other_account.findViewById(R.id.article);
        tv_comment2 = other_account.findViewById(R.id.tv_comment);
        comment2 = other_account.findViewById(R.id.comment);
    }

    /**
     * Restyles both cards from two flags: a selected card gets the red border, a visible flag view
     * and dark text, and an unselected one gets the gray border, a hidden flag and gray text. The
     * login state label is shown on the top card and hidden on the bottom one whatever the flags
     * are.
     */
    private void resetColor(boolean selected1, boolean selected2){
        current_acount.setBackgroundResource(selected1? R.drawable.loginregister_bg_red_border : R.drawable.loginregister_bg_gray_border);
        ((View)current_acount.findViewById(R.id.flag)).setVisibility(selected1 ? View.VISIBLE : View.GONE);
        other_account.setBackgroundResource(selected2? R.drawable.loginregister_bg_red_border : R.drawable.loginregister_bg_gray_border);
        ((View)other_account.findViewById(R.id.flag)).setVisibility(selected2 ? View.VISIBLE : View.GONE);

        int black = Color.parseColor("#222222");
        int gray = Color.parseColor("#9CA1A7");
        nickName1.setTextColor(selected1 ? black : gray);
        nickName2.setTextColor(selected2 ? black : gray);
        state1.setVisibility(View.VISIBLE);
        state2.setVisibility(View.GONE);
        tv_point1.setTextColor(selected1 ? black : gray);
        tv_point2.setTextColor(selected2 ? black : gray);
        point1.setTextColor(selected1 ? black : gray);
        point2.setTextColor(selected2 ? black : gray);
        tv_comment1.setTextColor(selected1 ? black : gray);
        tv_comment2.setTextColor(selected2 ? black : gray);
        comment1.setTextColor(selected1 ? black : gray);
        comment2.setTextColor(selected2 ? black : gray);
        tv_article1.setTextColor(selected1 ? black : gray);
        tv_article2.setTextColor(selected2 ? black : gray);
        article1.setTextColor(selected1 ? black : gray);
        article2.setTextColor(!selected2 ? gray : black);
    }

    /**
     * Fills one card from a bean, with isTop choosing the top or bottom set of views. The pic view
     * is cast to ImageView for Glide, so the layout's pic must be an ImageView. Binding icons
     * change only when binding_logo_map is present; otherwise they keep their earlier visibility.
     * Counts become text by string concatenation, so a total_score of 120 shows "120".
     */
    private void showAccountInfo(MultiAccountResponse.AccountInfoBean account, boolean isTop){
        String url = account.image_url;
        Glide.with(this).load(url).into((ImageView) (isTop ? topPic:bottomPic));
        (isTop ? nickName1:nickName2).setText(account.nick_name);
        (isTop ? state1:state2).setVisibility(isTop ? View.VISIBLE:View.GONE);
        if(account.binding_logo_map != null){
            (isTop ? phone1:phone2).setVisibility(account.binding_logo_map.phone_number ? View.VISIBLE:View.GONE);
            (isTop ? Qq1:Qq2).setVisibility(account.binding_logo_map.qq ? View.VISIBLE:View.GONE);
            (isTop ? WeChat1:WeChat2).setVisibility(account.binding_logo_map.wei_xin ? View.VISIBLE:View.GONE);
            (isTop ? WeiBo1:WeiBo2).setVisibility(account.binding_logo_map.wei_bo ? View.VISIBLE:View.GONE);
            (isTop ? DingDing1:DingDing2).setVisibility(account.binding_logo_map.ding_ding ? View.VISIBLE:View.GONE);

        }
        String point =""+ account.total_score;
        (isTop ? point1:point2).setText(point);
        String article =""+ account.favorite_size;
        (isTop ? article1:article2).setText(article);
        String comment =""+ account.comment_size;
        (isTop ? comment1:comment2).setText(comment);
    }

    /**
     * A null response, or a null account within it, leaves the matching card untouched.
     */
    private void showAccountInfoLayout(MultiAccountResponse multiAccount){
        if(multiAccount == null){
            return;
        }
        MultiAccountResponse.AccountInfoBean a1,a2;
        a1 = multiAccount.current_account;
        a2 = multiAccount.candidate_account;
        if(a1 != null){
            showAccountInfo(a1,true);
        }
        if(a2 != null){
            showAccountInfo(a2,false);
        }
    }

    /**
     * Handles request code 1 and is also called directly from initView. It stores both beans
     * before filling the cards, so later card clicks can read their passport ids.
     */
    @MvpNetResult(netRequestCode = 1)
    public void onMultiAccountSuccess(MultiAccountResponse multiAccount){
        if(multiAccount == null){
            return;
        }
        topAccountInfo = multiAccount.current_account;
        bottomAccountInfo = multiAccount.candidate_account;
        showAccountInfoLayout(multiAccount);
    }

    /**
     * On a successful merge under request code 2, shows a success toast and then hands the
     * response to the presenter's handleLoginSuccess.
     */
    @MvpNetResult(netRequestCode = 2)
    public void accountMergeSuccess(AccountMergeResponse multiAccount){
        ToastUtils.showTopToast(this,"手机号绑定成功");
        ((AccountMergePresenter) presenter).handleLoginSuccess(multiAccount);
    }
    /**
     * On a failed request with code 2, the generic retry toast is shown only when generalNetError
     * returns false for this code and message.
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 2)
    public void accountMergeFail(String errorMessage, int errorCode){
        if (!generalNetError(errorCode, errorMessage, false, false, false)) {
            ToastUtils.showTopToast(this,"绑定失败！请稍后重试");
        }
    }
}
