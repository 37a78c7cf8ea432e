/*
 * Holds the member-center response: rst carries profile, grade, points and task data, and
 * daily_sign_info carries the sign-in days. getHead flattens rst into a Head for the header,
 * adding the point type from getPointType and the index of today's sign-in entry. getItemTasks,
 * getPointType and getSignTask all read the same rst. When rst is null, getHead, getPointType and
 * getSignTask return null and getItemTasks returns an empty list.
 */
package com.tormenix.bean;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class MemberBean {

    public RstBean rst;


    /**
     * "daily_sign_info": {
     * "sign_times": 6,
     * "daily_sign_rule": "",
     * "daily_sign_list": [
     * {
     * "times": 1,
     * "complete": 1, //是否完成 , 只针对当日
     * "current": "", // 当前签到 日期
     * "integral": 30
     * }
     * ]
     * }
     */
    public DailySignInfoBean daily_sign_info;

    public static class RstBean {
        public int sign_swtich;
        public String task_every_day_word;
        public int total_sub_experience;//当前等级的总共经验 值
        public int    task_type;//废弃
        public String nick_name;
        public int    total_integral;//云币
        public int    grade_swtich;
        public String cur_grade_name;
        public int    cur_sub_experience;//当前等级的经验
        public int    is_full_level;
        public String mobile;
        public String next_grade_name;
        public String id;
        public int    cur_grade; //当前等级id
        public String image_url;
        public String grade_h5_url;
        public boolean shopping_switch;
        public List<UserTaskListBean> user_task_list;

        public static class UserTaskListBean {
            public int frequency;//总共完成次数
            public int member_task_type; //任务类型
            public String name;//任务名
            public int experience;//获得的经验值
            public int id;
            public int finish_times;//　已完成的次数
            public String reward_type;
            public int completed;
            public int integral;//获得的云币数
        }
    }

    /**
     * 头部数据
     */
    public Head getHead() {
        if (rst == null) return null;
        Head head = new Head();
        head.id = rst.id;
        head.image_url = rst.image_url;
        head.nick_name = rst.nick_name;
        head.next_grade_name = rst.next_grade_name;
        head.mobile = rst.mobile;
        head.grade_swtich = rst.grade_swtich;
        head.cur_grade_name = rst.cur_grade_name;
        head.cur_grade = rst.cur_grade;
        head.cur_sub_experience = rst.cur_sub_experience;
        head.total_sub_experience = rst.total_sub_experience;
        head.is_full_level = rst.is_full_level;
        head.sign_swtich = rst.sign_swtich;
        // getPointType reads rst again; rst is non-null here, so shoppingPoint is always set.
        head.shoppingPoint = getPointType();
        // Null or empty text becomes "", so the header never receives a null daily word.
        if (TextUtils.isEmpty(rst.task_every_day_word)) {
            head.task_every_day_word = "";
        } else {
            head.task_every_day_word = rst.task_every_day_word;
        }

        // The first entry with a non-empty current wins. For example, with current empty at
        // indices 0 and 1 and set at 2, the position is 2. If no entry matches or the list is
        // missing, the position stays 0.
        if (daily_sign_info != null && daily_sign_info.daily_sign_list != null) {
            for (int i = 0; i < daily_sign_info.daily_sign_list.size(); i++) {
                if (!TextUtils.isEmpty(daily_sign_info.daily_sign_list.get(i).current)) {//当前日期 ,如果当前日期被签到了那么这个日期有值
                    head.currentCurrentPos = i;
                    break;
                }
            }
        }
        head.daily_sign_info = daily_sign_info;

        return head;
    }

    /**
     * 任务列表
     */
    public List<RstBean.UserTaskListBean> getItemTasks() {
        // Returns rst's own list, not a copy, so caller changes reach rst. The fallback empty list
        // cannot be modified.
        return rst != null && rst.user_task_list != null ? rst.user_task_list : Collections.<RstBean.UserTaskListBean>emptyList();
    }

    /**
     * 积分类型, 有可能是云币
     */
    public ShoppingPoint getPointType() {
        if (rst == null) return null;
        ShoppingPoint shoppingPoint = new ShoppingPoint();
        shoppingPoint.point = rst.total_integral;
        // With shopping_switch off, the type is COMEON (2); with it on, it is SHOP (1). For
        // example, 120 total_integral with the switch on gives type 1 and point 120.
        if (!rst.shopping_switch) {
            shoppingPoint.type = COMEON;
        } else {
            shoppingPoint.type = SHOP;
        }
        return shoppingPoint;
    }


    /**
     * 获取签到任务
     */
    public RstBean.UserTaskListBean getSignTask() {
        // Returns the first task whose member_task_type is 1, or null when there is none or rst is
        // missing.
        if (getItemTasks().size() != 0) {
            for (RstBean.UserTaskListBean mUser_task_list : getItemTasks()) {
                if (mUser_task_list.member_task_type == 1) {
                    return mUser_task_list;
                }
            }
        }
        return null;
    }

    public static class Head {
        public int sign_swtich;
        public String task_every_day_word;
        public int total_sub_experience;
        public String task_type;
        public String nick_name;
        public int    grade_swtich;
        public String cur_grade_name;
        public int    cur_sub_experience;//　当前经验
        public int    is_full_level;
        public String mobile;
        public String next_grade_name;
        public String id;
        public int    cur_grade;
        public String image_url;
        /**
         * Index into daily_sign_info.daily_sign_list, set by getHead.
         */
        public int    currentCurrentPos; // 当前日期在七天中的位置
        public ShoppingPoint           shoppingPoint;
        public DailySignInfoBean       daily_sign_info;
    }

    /**
     * The type codes stored in ShoppingPoint.type by getPointType.
     */
    public static final int SHOP    = 1;//云币
    public static final int COMEON  = 2;//积分


    /**
     * Pairs the total_integral count with the SHOP or COMEON code that tells how it is labeled.
     */
    public static class ShoppingPoint {
        public int type;
        public int point;
    }
}
