/*
 * Maps the app's two analytics scenarios onto the Umeng SDK's scenario enum, and getType returns
 * the SDK value to pass on.
 */
package com.pribevan.umeng_tools.common;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计场景
 */
public enum AnalyticsType {
    NORMAL(MobclickAgent.EScenarioType.E_UM_NORMAL),
    GAME(MobclickAgent.EScenarioType.E_UM_GAME);

    private final MobclickAgent.EScenarioType type;

    AnalyticsType(MobclickAgent.EScenarioType type) {
        this.type = type;
    }

    public MobclickAgent.EScenarioType getType() {
        return type;
    }
}
