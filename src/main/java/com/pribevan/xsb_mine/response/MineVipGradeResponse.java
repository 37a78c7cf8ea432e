/*
 * Gives the user's current grade by name and by numeric value, together with the list of all
 * grades as MineVipGradeBean entries.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.bean.MineVipGradeBean;

import java.util.List;

/**
 * 会员等级: 当前等级与各等级
 */
public class MineVipGradeResponse extends BaseResponse {
    public String currentGradeName;
    public int currentGradeValue;
    public List<MineVipGradeBean> mineVipGradeBeans;
}
