/*
 * Extends the network Account with profile details: grade, medals, review states of nickname,
 * portrait and self-introduction, delivery contact, points and inviter. Three methods turn numeric
 * review states into display text. They return null for states that need no text, so callers must
 * handle null.
 */
package com.pribevan.xsb_mine.bean;

import com.pribevan.xsb_core_net.basebean.Account;

import java.util.List;

public class MineAccountDetails extends Account {
    /**
     * 等级名称
     */
    public String grade_name;
    public List<MineMedalBean> cert_medals;
    public List<MineMedalBean> medals;
    public String medals_url;

    /**
     * Starts at 1, which nickNameStatus maps to no text.
     */
    public int nickname_status = 1;
    public String nickname_remark;
    /**
     * Starts at 0, which headerStatus maps to null.
     */
    public int image_url_status;

    public String delivery_address;
    public String contact_person;
    public String contact_number;

    public String account_intro;
    public int dynamic_new_message_flag;
    public String latest_profile;

    /**
     * Both constants serve as case labels in mineIntroductionStatus; any other status yields no
     * text there.
     */
    public static final int mineIntroduction_status_auditing = 0;//自我简介待审核
    public static final int mineIntroduction_status_fail = 2;//自我简介不通过
    // 个人设置-个性签名状态
    public int account_intro_status = 1;
    /**
     * Default remark text, used until a value from the server replaces it.
     */
    public String account_intro_remark = "审核不通过";

    /**
     * 详细信息个性签名状态
     *
     * @param account_intro_status
     * @param account_intro_review
     * @return
     */
    public static String mineIntroductionStatus(int account_intro_status, int account_intro_review) {
        // Status 0 with review 0 gives 待审核, and status 0 with any other review gives 审核中. Status 2
        // gives 审核不通过 whatever the review, and any other status, such as 1, falls through and
        // returns null.
        String status = null;
        switch (account_intro_status) {
            case mineIntroduction_status_auditing:
                return account_intro_review == 0 ? "待审核" : "审核中";
            case mineIntroduction_status_fail:
                return "审核不通过";
            default:
                break;
        }
        return status;
    }

    /**
     * 获取头像审核状态
     * 1：审核中，2：未通过，3：已失效
     *
     * @return
     */
    public String headerStatus() {
        // Maps 1, 2 and 3 to their text and gives null for any other value, including the default
        // 0.
        String status = null;
        switch (image_url_status) {
            case 1:
                status = "审核中";
                break;
            case 2:
                status = "未通过";
                break;
            case 3:
                status = "已失效";
                break;
        }
        return status;
    }

    /**
     * 我的页----获取昵称审核状态
     * 0：审核中，2：审核不通过，3：已失效
     *
     * @return
     */
    public String nickNameStatus() {
        // Maps 0, 2 and 3 to text and gives null for the rest, including the default 1.
        String status = null;
        switch (nickname_status) {
            case 0:
                status = "审核中";
                break;
            case 2:
                status = "审核不通过";
                break;
            case 3:
                status = "已失效";
                break;
        }
        return status;
    }

    public int total_integral;//积分
    public String ref_user_nick_name;//邀请人

    /** The account's real-name record (Account.realname), which the web pages get as is_real_name. */
    public String getRealName() {
        return realname;
    }
}
