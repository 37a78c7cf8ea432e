/*
 * Collects site, user and debug fields through a builder and sends them as one JSON event, merged
 * with the device details from AppStatisticsUtil. The builder writes straight into the single
 * instance that build returns. connect obtains and connects the statistics helper for an app ID,
 * and sendEvent uses that helper, so connect has to run before sendEvent.
 */
package com.zenbefen.android.factory;

import android.content.Context;

import com.zenbefen.android.util.json.CoreJsonUtil;

import java.util.HashMap;

/**
 * app分析工具
 *
 *  HGAppAnalysis.Builder builder = new HGAppAnalysis.Builder(this)
    .setCustom_id("customer_id")
    .setCustom_id_2("customer_id_2")
    .setAndroid_id("appid")
    .setIsDebug("debug")
    .setPhone_num("phone_num")
    .setInsta("insta")
    .setMember_id("member_id")
    .setUser_id("user_id")
    .setUser_name("user_name");
 *builder.build().connect("YOUR_APP_ID").sendEvent(this, null);
 */
public class HGAppAnalysis {

    private Context mContext;
    /**
     * customer_id 站点id
     */
    private String custom_id;

    /**
     * customer_id_2 站点id（辅助）
     */
    private String custom_id_2;

    /**
     * appid 业务id
     */
    private String android_id;

    /**
     * debug 日志等级（正式环境传0，测试环境传1）
     */
    private String isDebug;

    /**
     * phone_num 号码
     */
    private String phone_num;

    /**
     * insta 所属账套
     */
    private String insta;

    /**
     * member_id codetrans缓存id
     */
    private String member_id;

    /**
     * user_id 应用账号
     */
    private String user_id;

    /**
     * user_name 用户名
     */
    private String user_name;



    public static class Builder{
        /**
         * Every setter changes this one object and build returns it without copying, so calling a
         * setter after build also changes the built instance.
         */
        private HGAppAnalysis hgAppAnalysis;

        public Builder(Context context) {
            this.hgAppAnalysis = new HGAppAnalysis();
            this.hgAppAnalysis.mContext = context;
        }

        public Builder setCustom_id(String custom_id) {
            this.hgAppAnalysis.custom_id = custom_id;
            return this;
        }

        public Builder setCustom_id_2(String custom_id_2) {
            this.hgAppAnalysis.custom_id_2 = custom_id_2;
            return this;
        }

        public Builder setAndroid_id(String android_id) {
            this.hgAppAnalysis.android_id = android_id;
            return this;
        }

        public Builder setIsDebug(String isDebug) {
            this.hgAppAnalysis.isDebug = isDebug;
            return this;
        }

        public Builder setPhone_num(String phone_num) {
            this.hgAppAnalysis.phone_num = phone_num;
            return this;
        }

        public Builder setInsta(String insta) {
            this.hgAppAnalysis.insta = insta;
            return this;
        }

        public Builder setMember_id(String member_id) {
            this.hgAppAnalysis.member_id = member_id;
            return this;
        }

        public Builder setUser_id(String user_id) {
            this.hgAppAnalysis.user_id = user_id;
            return this;
        }

        public Builder setUser_name(String user_name) {
            this.hgAppAnalysis.user_name = user_name;
            return this;
        }

        public HGAppAnalysis build(){
            return this.hgAppAnalysis;
        }

    }

    /**
     * Set only by connect and used by sendEvent, so it stays null until connect has run.
     */
    private MXUCloudStatisticsUtil statisticsUtil;

    public HGAppAnalysis connect(String customId) {
        // Uses the context given to the Builder, while sendEvent uses the context passed to it.
        statisticsUtil = MXUCloudStatisticsUtil.getInstance(mContext, customId);
        statisticsUtil.connect();

        return this;
    }

    /**
     * Merge order sets priority: device details go in first, the builder's fields overwrite any
     * same keys, and other_extra overwrites both; unset fields are stored as null values.
     */
    public void sendEvent(Context context, @SuppressWarnings("rawtypes") HashMap other_extra) {
        @SuppressWarnings({ "rawtypes", "unchecked" })
         HashMap extra = AppStatisticsUtil.getAppInfos(context);
        extra.put("customer_id", this.custom_id);
        extra.put("customer_id_2", this.custom_id_2);
        extra.put("appid", this.android_id);
        extra.put("debug", this.isDebug);
        extra.put("phone_num", this.phone_num);
        extra.put("insta", this.insta);
        extra.put("member_id", this.member_id);
        extra.put("user_id", this.user_id);
        extra.put("user_name", this.user_name);

        // A null other_extra adds nothing.
        if (other_extra != null)
            extra.putAll(other_extra);

        statisticsUtil.sendEvent(CoreJsonUtil.map2json(extra));
    }
}
