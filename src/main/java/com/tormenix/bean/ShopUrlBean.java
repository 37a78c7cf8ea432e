/*
 * Body of ApiProxy.getShopUrl; config_json is a list of groups, and each group is a list of name,
 * url and icon entries.
 */
package com.tormenix.bean;

import java.util.List;

/**
 * “我的”页的配置：config_json 为分组的入口，第一组第一项是积分商城地址
 */
public class ShopUrlBean {
    public List<List<ConfigItem>> config_json;

    public static class ConfigItem {
        public String name;
        public String url;
        public String icon;
    }
}
