/*
 * Holds one app's description and separate Android and iOS release details, each platform with a
 * version, a force flag and a download URL, as plain mutable fields behind matching getters and
 * setters. Nothing is validated or derived: each getter returns exactly what the last setter
 * stored, and unset fields stay 0 or null. Only Android carries an integer form of its version
 * next to the string one.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * The fields shown are all primitives or Strings, so an instance can go through Java serialization
 * without extra handling.
 */
public class AppInfoBean implements Serializable {

    private int id;
    private String name;            // App的名字
    private String about_url;       // 关于的链接URL
    /**
     * Stored as an int with no meaning assigned in this class; it reads 0 until set.
     */
    private int sandbox;
    private String android_version; // 安卓App的版本
    /**
     * The force flags are ints, not booleans, so which values count as forced is left to whoever
     * reads them.
     */
    private int android_force;      // 安卓是否强制更新
    private String android_url;     // 安卓App的下载路径
    private String ios_version;     // IOSApp的版本
    private int ios_force;          // IOS是否强制更新
    private String ios_url;         // IOSApp的下载路径
    private String logo_url;        // 应对App的LogoURL
    private int android_version_code;// 安卓App的整形版本
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbout_url() {
        return about_url;
    }

    public void setAbout_url(String about_url) {
        this.about_url = about_url;
    }

    public int getSandbox() {
        return sandbox;
    }

    public void setSandbox(int sandbox) {
        this.sandbox = sandbox;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public int getAndroid_force() {
        return android_force;
    }

    public void setAndroid_force(int android_force) {
        this.android_force = android_force;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public String getIos_version() {
        return ios_version;
    }

    public void setIos_version(String ios_version) {
        this.ios_version = ios_version;
    }

    public int getIos_force() {
        return ios_force;
    }

    public void setIos_force(int ios_force) {
        this.ios_force = ios_force;
    }

    public String getIos_url() {
        return ios_url;
    }

    public void setIos_url(String ios_url) {
        this.ios_url = ios_url;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public int getAndroid_version_code() {
        return android_version_code;
    }

    public void setAndroid_version_code(int android_version_code) {
        this.android_version_code = android_version_code;
    }
}
