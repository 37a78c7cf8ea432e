/*
 * Response holding app feature switches: the app_feature set, the one-click login flag and its
 * type, invite and wakeup flags, a dynamic message flag, and the face_verify type, which defaults
 * to an empty string.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.bean.FunctionSwitcher;

/**
 * Description :     就是一个开关的接口返回
 */
public class FunctionSwitcherResponse extends BaseResponse {
    public  FunctionSwitcher app_feature;
    public int one_click_login;// 一键登录开关
    private int one_click_login_type;
    public String ucloudappid_android;
    public boolean invite_switch;
    public boolean wakeup_switch;//唤醒开关
    public int dynamic_new_message_flag;
    public String yidun_business_id; // 易盾 secretID，一键登录的认证方式为二要素认证时，必填。
    public String face_verify="";   //活体检测的类型

    public FunctionSwitcher getApp_feature() {
        return app_feature;
    }

    public void setApp_feature(FunctionSwitcher app_feature) {
        this.app_feature = app_feature;
    }

    /**
     * Writing the type also overwrites one_click_login. For example, a value of 2 leaves both
     * fields at 2 and replaces any one_click_login set earlier; the private field has no getter of
     * its own.
     */
    public void setOne_click_login_type(int one_click_login_type) {
        this.one_click_login_type = one_click_login_type;
        this.one_click_login=one_click_login_type;
    }
}
