// Stand-in for ShareSDK (not served): hands out Platforms by name.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) { return new Platform(name); }
}
