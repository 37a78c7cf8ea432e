/*
 * Binds the views of a fragment's layout to fields of MineFragment, and releases them again later.
 * The constructor looks up every view by resource id inside the given source view and stores it on
 * the target fragment. Where a class is given, the view is also cast to that type. unbind() then
 * sets every one of those fields back to null and forgets the target. The intended order is one
 * construction followed by one unbind; a second unbind is rejected.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.widget.MineVipAndMallView;
import com.pribevan.xsb_mine.widget.ScrollDragView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It stays non-null from construction until unbind(),
     * and null afterwards marks the bindings as already cleared.
     */
    private MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // The plain findRequiredView form returns an untyped View, so fields assigned this way are
        // only used as View (for example for visibility or clicks).
        target.flHeaderImg = Utils.findRequiredView(source, R.id.flHeaderImg, "field 'flHeaderImg'");
        // The AsType form also casts the found view to the given class, so an id that points at a
        // different widget type fails at bind time.
        target.scrollDragView = Utils.findRequiredViewAsType(source, R.id.sdv_ScrollDragView, "field 'scrollDragView'", ScrollDragView.class);
        target.civ_headerBg = Utils.findRequiredViewAsType(source, R.id.civ_headerBg, "field 'civ_headerBg'", ImageView.class);
        target.rtv_msg = Utils.findRequiredViewAsType(source, R.id.rtv_msg, "field 'rtv_msg'", TextView.class);
        target.recyclerMedal = Utils.findRequiredViewAsType(source, R.id.recyclerMedal, "field 'recyclerMedal'", RecyclerView.class);
        target.rtvIntroduction = Utils.findRequiredViewAsType(source, R.id.rtvIntroduction, "field 'rtvIntroduction'", TextView.class);
        target.recyclerVAuthentication = Utils.findRequiredViewAsType(source, R.id.recyclerVAuthentication, "field 'recyclerVAuthentication'", RecyclerView.class);
        target.llVAuthentication = Utils.findRequiredView(source, R.id.llVAuthentication, "field 'llVAuthentication'");
        target.imgVAuthenticationOpen = Utils.findRequiredViewAsType(source, R.id.imgVAuthenticationOpen, "field 'imgVAuthenticationOpen'", ImageView.class);
        target.rtv_nickName = Utils.findRequiredViewAsType(source, R.id.rtv_nickName, "field 'rtv_nickName'", TextView.class);
        target.rtv_nickNameStatus = Utils.findRequiredViewAsType(source, R.id.rtv_nickNameStatus, "field 'rtv_nickNameStatus'", RoundTextView.class);
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        target.llVipAndMall = Utils.findRequiredViewAsType(source, R.id.llVipAndMall, "field 'llVipAndMall'", LinearLayout.class);
        target.mvMv_vip = Utils.findRequiredViewAsType(source, R.id.mvMv_vip, "field 'mvMv_vip'", MineVipAndMallView.class);
        target.mvMv_vipGrade = Utils.findRequiredViewAsType(source, R.id.mvMv_vipGrade, "field 'mvMv_vipGrade'", MineVipAndMallView.class);
        target.ll_mvMv_vip = Utils.findRequiredView(source, R.id.ll_mvMv_vip, "field 'll_mvMv_vip'");
        target.iv_VipLeftImg = Utils.findRequiredView(source, R.id.iv_VipLeftImg, "field 'iv_VipLeftImg'");
        target.mvMv_mall = Utils.findRequiredViewAsType(source, R.id.mvMv_mall, "field 'mvMv_mall'", MineVipAndMallView.class);
        target.ll_mvMv_mall = Utils.findRequiredView(source, R.id.ll_mvMv_mall, "field 'll_mvMv_mall'");
        target.ll_mvMv_vipGrade = Utils.findRequiredView(source, R.id.ll_mvMv_vipGrade, "field 'll_mvMv_vipGrade'");
        target.rtv_headerVerifyTag = Utils.findRequiredViewAsType(source, R.id.rtv_headerVerifyTag, "field 'rtv_headerVerifyTag'", TextView.class);
        target.ll_forumManager = Utils.findRequiredView(source, R.id.ll_forumManager, "field 'll_forumManager'");
        target.mine_rv_content = Utils.findRequiredViewAsType(source, R.id.mine_rv_content, "field 'mine_rv_content'", RecyclerView.class);
        target.fl_ItemParent = Utils.findRequiredView(source, R.id.fl_ItemParent, "field 'fl_ItemParent'");
        // Cast only to ViewGroup, so any layout container under this id satisfies the binding.
        target.llVAuthenticationImg = Utils.findRequiredViewAsType(source, R.id.llVAuthenticationImg, "field 'llVAuthenticationImg'", ViewGroup.class);
        target.rlvGroupContent = Utils.findRequiredViewAsType(source, R.id.rlvGroupContent, "field 'rlvGroupContent'", RecyclerView.class);
        target.rtv_forum_check = Utils.findRequiredView(source, R.id.rtv_forum_check, "field 'rtv_forum_check'");
        target.rtv_forum_psw_setting = Utils.findRequiredView(source, R.id.rtv_forum_psw_setting, "field 'rtv_forum_psw_setting'");
        target.viewForumManagerSpace = Utils.findRequiredView(source, R.id.viewForumManagerSpace, "field 'viewForumManagerSpace'");
        target.nrv_News = Utils.findRequiredViewAsType(source, R.id.nrv_News, "field 'nrv_News'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local first so that this.target can be cleared before the
        // fields are reset.
        MineFragment target = this.target;
        // Calling unbind() twice reaches this check with a null target and throws, rather than
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the fragment holds no view references once the view tree is torn
        // down; any code that reads these fields after unbind() will see null.
        target.flHeaderImg = null;
        target.scrollDragView = null;
        target.civ_headerBg = null;
        target.rtv_msg = null;
        target.recyclerMedal = null;
        target.rtvIntroduction = null;
        target.recyclerVAuthentication = null;
        target.llVAuthentication = null;
        target.imgVAuthenticationOpen = null;
        target.rtv_nickName = null;
        target.rtv_nickNameStatus = null;
        target.iv_avatar = null;
        target.llVipAndMall = null;
        target.mvMv_vip = null;
        target.mvMv_vipGrade = null;
        target.ll_mvMv_vip = null;
        target.iv_VipLeftImg = null;
        target.mvMv_mall = null;
        target.ll_mvMv_mall = null;
        target.ll_mvMv_vipGrade = null;
        target.rtv_headerVerifyTag = null;
        target.ll_forumManager = null;
        target.mine_rv_content = null;
        target.fl_ItemParent = null;
        target.llVAuthenticationImg = null;
        target.rlvGroupContent = null;
        target.rtv_forum_check = null;
        target.rtv_forum_psw_setting = null;
        target.viewForumManagerSpace = null;
        target.nrv_News = null;
    }
}
