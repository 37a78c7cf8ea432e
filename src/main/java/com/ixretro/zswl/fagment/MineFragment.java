/*
 * Builds the user's "mine" profile tab. initView binds the rows, registers this fragment as the
 * click listener, and colours the screen from DataModule.appSetting: gray mode with grayscale
 * icons, or a custom background colour with a layered shadow box. Every onResume calls updateUI,
 * which shows the nickname, avatar and logout button when a user id is stored, and a placeholder
 * otherwise. Most entries in onClick open the login screen instead of their target while no id is
 * stored. Logging out clears stored preferences and, in logout, WebView cookies, then calls
 * updateUI again.
 */
package com.ixretro.zswl.fagment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alex.utils.DialogUtil;
import com.bumptech.glide.Glide;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.WebViewPagerActivity;
import com.ixretro.zswl.activity.mine.AboutActivity;
import com.ixretro.zswl.activity.mine.CollectActivity;
import com.ixretro.zswl.activity.mine.HistoryListActivity;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.activity.mine.MyInfoActivity;
import com.ixretro.zswl.activity.mine.PushMsgListActivity;
import com.ixretro.zswl.activity.mine.SettingDetailActivity;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.WebViewUtils;
import com.ixretro.zswl.view.CircleImageView;
import com.ixretro.zswl.view.PrivacyAgreement;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    private Context mContext;
    private PrivacyAgreement _privacyAgreement = new PrivacyAgreement();

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {

    }

    private CircleImageView mine_head_img;
    private TextView mine_name;
    TextView logoutButton;

    @Override
    protected void initView(View view) {
        mContext = getActivity();
        mine_head_img = view.findViewById(R.id.mine_head_img);

        mine_name = view.findViewById(R.id.mine_name);
        // The views declared further down must be assigned here before their click listeners are
        // set, or setOnClickListener would throw on null.
        mine_ts = view.findViewById(R.id.mine_ts);

        mine_history = view.findViewById(R.id.mine_history);
        tv_integral = view.findViewById(R.id.tv_integral);
        tv_info = view.findViewById(R.id.tv_info);
        tv_setting = view.findViewById(R.id.tv_setting);
        tv_about = view.findViewById(R.id.tv_about);
        logoutButton = view.findViewById(R.id.logoutButton);
        mine_head_img.setOnClickListener(this);
        mine_name.setOnClickListener(this);

        mine_ts.setOnClickListener(this);
        mine_history.setOnClickListener(this);
        tv_integral.setOnClickListener(this);
        tv_info.setOnClickListener(this);
        tv_setting.setOnClickListener(this);
        tv_about.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        View integral_row = view.findViewById(R.id.integral_row);
        // A credit_switch of 0 hides the whole points row, so tv_integral can no longer be
        // clicked.
        if (DataModule.appSetting.credit_switch == 0) {
            integral_row.setVisibility(View.GONE);
        }
        view.findViewById(R.id.tv_privacy).setOnClickListener(this);

        if (DataModule.appSetting.grayMode) {
            // In gray mode each optional view is null-checked, because the layout may not contain
            // image3, image2 or box.
            view.findViewById(R.id.topbg).setBackgroundColor(this.getResources().getColor(R.color.gray_color));

            ImageView image3 = view.findViewById(R.id.image3);
            if (image3 != null) {
                image3.setImageBitmap(MyUtils.bitmap2GrayWithAlpha(BitmapFactory.decodeResource(this.getResources(), R.drawable.mine_icon_pushmsg)));
            }
            ImageView image2 = view.findViewById(R.id.image2);
            if (image2 != null) {
                image2.setImageBitmap(MyUtils.bitmap2GrayWithAlpha(BitmapFactory.decodeResource(this.getResources(), R.drawable.mine_icon_history)));
            }
            logoutButton.setBackgroundResource(R.drawable.rounded_btn_gray_bg);
            View box = view.findViewById(R.id.box);
            if (box != null) {
                box.setBackgroundResource(R.drawable.shape_mine_gray);
            }
        }
        else {
            // Color.parseColor throws IllegalArgumentException on a malformed string, so
            // mineBgColor must be a valid colour when it is not empty.
            if(DataModule.appSetting.mineBgColor.length() > 0){
                int color = Color.parseColor(DataModule.appSetting.mineBgColor);
                view.findViewById(R.id.topbg).setBackgroundColor(color);

                View box = view.findViewById(R.id.box);
                if(box != null){
                    setLayerBg(box, DataModule.appSetting.mineBgColor);
                }
            }
        }

    }

    //设置layer的 背景
    private void setLayerBg(View v, String colorTxt){

        // Expects a "#RRGGBB" string: the hex digits are kept and an alpha byte is added in front.
        // An eight-digit colour would give ten digits, which parseColor rejects.
        String prefix = colorTxt.substring(1);
        int radius  = MyUtils.dip2px(getActivity(), 8);
        int marginWidth = MyUtils.dip2px(getActivity(), 2);//悬浮框的 宽度

        float[] floatArray = {radius, radius, radius, radius, radius, radius, radius, radius};//四个圆角，需要8个半径
        RoundRectShape shape = null;
        ShapeDrawable curShape;
        // Six rounded layers: five tinted layers with very low alpha, then an opaque white top
        // layer. With LayerDrawable's default nested padding, each padded layer pushes the later
        // layers 2dp in at the sides and bottom, forming a soft shadow around the white card.
        int length = 6;
        Drawable[] drawableArray = new Drawable[length];
        for (int i = 0; i < length; i++) {

            shape = new RoundRectShape(floatArray, null, null);
            curShape = new ShapeDrawable(shape);

            if(i == length - 1){
                curShape.getPaint().setColor(Color.parseColor("#ffffff"));
                drawableArray[i] = curShape;
                continue;
            }
            // 每层在颜色前加上递增的透明度前缀
            String curTxt = String.format("#%02d%s",i+1, prefix);
            curShape.getPaint().setColor(Color.parseColor(curTxt));
            curShape.setPadding(marginWidth, 0, marginWidth, marginWidth);
            drawableArray[i] = curShape;
        }
        LayerDrawable layerDrawable = new LayerDrawable(drawableArray);
        layerDrawable.setLayerInset(1, 0, 0, 1, 1);//第二层右、下各内缩1像素
        View vBox = v;
        // setBackgroundDrawable is the older name of setBackground and replaces any background the
        // layout gave the box.
        vBox.setBackgroundDrawable(layerDrawable);
    }




    @Override
    protected void setViewStyles() {

    }

    @Override
    public void onClick(View view) {
        // The login check is the same in each branch: an empty stored id means not logged in, and
        // the user is sent to LoginOrRegisterActivity instead of the target screen.
        switch (view.getId()) {
            case R.id.tv_info:
                //我的信息
                //判断是否登录
                if (StringUtil.isEmpty(PreferencesUtil.getId(mContext))) {
                    startActivity(new Intent(mContext, LoginOrRegisterActivity.class));
                } else {
                    startActivity(new Intent(mContext, MyInfoActivity.class));
                }

                break;
            case R.id.tv_setting:
                //设置
                startActivity(new Intent(mContext, SettingDetailActivity.class));
                break;
            case R.id.mine_ts:
                if (StringUtil.isEmpty(PreferencesUtil.getId(mContext))) {
                    startActivity(new Intent(mContext, LoginOrRegisterActivity.class));
                } else {
                    startActivity(new Intent(mContext, PushMsgListActivity.class));
                }

                break;
            case R.id.mine_history:
                if (StringUtil.isEmpty(PreferencesUtil.getId(mContext))) {
                    startActivity(new Intent(mContext, LoginOrRegisterActivity.class));
                } else {
                    startActivity(new Intent(mContext, HistoryListActivity.class));
                }

                break;

            case R.id.tv_privacy:
                //隐私声明
                _privacyAgreement.showPrivacyAgreement(getActivity(), true, false, null);
                break;
            case R.id.tv_about:
                //关于我们

                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.tv_integral:
                //积分
                do_integral();
                break;
            case R.id.logoutButton:
                //退出登录
                logout();
                break;
            case 5:
                //退出登录
                showNormalDialog();
                break;
            case R.id.mine_name:
            // The name and avatar act only as a login shortcut; when a user is logged in, tapping
            // them does nothing.
            case R.id.mine_head_img:
                if (StringUtil.isEmpty(PreferencesUtil.getId(mContext))) {

                    startActivity(new Intent(mContext, LoginOrRegisterActivity.class));
                }
                break;

            default:

                break;
        }
    }


    /**
     * Adds site_id 8 to the points page address with MyUtils.addGetParams, then opens it in
     * WebViewPagerActivity with a fixed title and the "red" theme colour.
     */
    private void do_integral() {
        //判断是否登录
        if (StringUtil.isEmpty(PreferencesUtil.getId(mContext))) {
            startActivity(new Intent(mContext, LoginOrRegisterActivity.class));
        } else {
            //积分
            String url = "https://points.example/integral/integral.html";
            int site_id = 8;
            url = MyUtils.addGetParams(url, "site_id", site_id);


            Intent webViewIntent = new Intent(mContext, WebViewPagerActivity.class);
            webViewIntent.putExtra("url", url);
            webViewIntent.putExtra("title", "我的积分");
            webViewIntent.putExtra("themecolor", "red");
            startActivity(webViewIntent);
        }

    }


    private void logout() {

        String messageHTML =
                "退出后将不能评论、收藏和接收消息等，\n" +
                        "确认退出登录吗？";

        // On confirm, clears all stored preferences and WebView cookies, then calls updateUI so
        // the header and logout button switch to the logged-out state at once. Cancel leaves
        // everything unchanged.
        DialogUtil.confirmDialog(getActivity(), "退出登录", messageHTML, "确认", "取消"
                , new DialogUtil.ConfirmDialog() {
                    @Override
                    public void onOKClick(Bundle params) {
                        PreferencesUtil.clearall(getActivity());
                        //删除cookie
                        WebViewUtils.removeCookie(getActivity());
                        updateUI();
                    }

                    @Override
                    public void onCancleClick() {
                    }
                }).setMessageGravityIsCenter(true).setButton1TextColor(Color.RED).setButton2TextColor(Color.RED).setTitleBarGravity(Gravity.CENTER).show();

    }

    /**
     * Checks the stored user name rather than the id, and passes type to CollectActivity as the
     * MINETO extra.
     */
    private void startHistory(int type) {
        //判断是否登录
        if (StringUtil.isEmpty(PreferencesUtil.getUserName(mContext))) {
            Intent intent = new Intent(mContext, LoginOrRegisterActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, CollectActivity.class);
            intent.putExtra("MINETO", type);
            startActivity(intent);
        }

    }

    private void updateUI() {
        // A non-empty stored id counts as logged in. If no avatar URL is stored, the image view
        // keeps whatever it showed before.
        if (StringUtil.isNotEmpty(PreferencesUtil.getId(mContext))) {
            mine_name.setText(PreferencesUtil.getNickName(mContext));
            if (StringUtil.isNotEmpty(PreferencesUtil.getUrl_Face(mContext))) {
                if (DataModule.appSetting.grayMode){
                    MyUtils.glideLoadGrayImage(mContext, mine_head_img,PreferencesUtil.getUrl_Face(mContext), R.drawable.default_avatar);
                }else{
                    // default_avatar is used as the placeholder while loading, on a load error,
                    // and when the URL is null.
                    Glide.with(mContext).load(PreferencesUtil.getUrl_Face(mContext)).error(R.drawable.default_avatar).placeholder(R.drawable.default_avatar).fallback(R.drawable.default_avatar).into(mine_head_img);

                }
            }

            logoutButton.setVisibility(View.VISIBLE);
        } else {
            mine_name.setText(this.getResources().getString(R.string.login_no));
            mine_head_img.setImageResource(R.drawable.mine_head);
            logoutButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling updateUI here makes the header reflect a login or logout done in another
        // activity when the user returns to this tab.
        updateUI();

    }

    TextView tv_integral;

    TextView tv_info;

    TextView tv_setting;

    TextView tv_about;

    RelativeLayout mine_ts;

    RelativeLayout mine_history;
    RelativeLayout mine_collect;

    /**
     * A plain AlertDialog confirmation. Its positive button clears all stored preferences and
     * refreshes the header through updateUI.
     */
    private void showNormalDialog() {
        /* @setIcon 设置对话框图标
         * @setTitle 设置对话框标题
         * @setMessage 设置对话框消息提示
         * setXXX方法返回Dialog对象，因此可以链式设置属性
         */
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(mContext);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("系统提示");
        normalDialog.setMessage("您确定要退出登录吗？");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferencesUtil.clearall(mContext);

                        updateUI();
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }
}
