package com.tormenix.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 签到信息：签到日历、连续/累计天数、奖励方式（2 累计，3 连续）、活动起止时间
 */
public class DailySignInfoBean {
    public List<DailySignListBean> daily_sign_list;
    public int serialdays;
    public int reward_acquisition;
    public String startTime;
    public String endTime;

    /**
     * Today (the entry with a current value) is signed.
     */
    public boolean hasSignCurrent() {
        if (daily_sign_list == null) return false;
        for (DailySignListBean day : daily_sign_list) {
            if (!TextUtils.isEmpty(day.current)) return day.signed;
        }
        return false;
    }
}
