/*
 * Server feature switches, grouped under app_feature as plain booleans.
 */
package com.tormenix.bean;

/**
 * 功能开关；yqhyxz：邀请好友
 */
public class AppSwitch {
    public AppFeature app_feature;

    public static class AppFeature {
        public boolean yqhyxz;
    }
}
