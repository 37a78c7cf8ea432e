/*
 * Response for the mine page: nested rows of layout config, account details, header background,
 * feature switches, phone numbers and forum links, mostly as public fields.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.FunctionSwitcher;
import com.pribevan.xsb_mine.bean.MineAccountDetails;
import com.pribevan.xsb_mine.bean.MineFragmentLayoutBean;

import java.util.List;

public class MineFragmentResponse extends BaseResponse {
    public List<List<MineFragmentLayoutBean>> config_json;
    public MineAccountDetails rst;
    public String header_bg_url;
    public boolean vipGrade_switch;
    public  FunctionSwitcher app_feature;
    public String feedback_phoneNum;
    public String revelation_phone;
    public boolean has_forum_psw_setting;
    public boolean has_forum_audit;
    public String forum_psw_setting_url;
    public String forum_manager_url;
    public boolean invite_switch;
    public boolean wakeup_switch;//唤醒开关
    public int face_verify;//实名验证设置
    /**
     * Private and reached only through the accessors below. Unlike the other fields, setting it
     * also writes to the application.
     */
    private int invite_style;


    public int getInvite_style() {
        return invite_style;
    }

    // 同时记录到全局，0 按 1 处理
    public void setInvite_style(int invite_style) {
        this.invite_style = invite_style;
        // For example, 0 stores 1 under R.id.inviteFriend_style while the field keeps 0, so
        // getInvite_style and the global tag can differ. Any non-zero value, such as 2, is stored
        // as it is.
        XSBCoreApplication.getInstance().setTag(R.id.inviteFriend_style,invite_style==0?1:invite_style);
    }
}
