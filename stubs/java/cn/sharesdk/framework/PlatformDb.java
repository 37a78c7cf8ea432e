// Stand-in for ShareSDK's PlatformDb (not served): empty user data.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() { return ""; }
    public String getUserName() { return ""; }
    public String getUserIcon() { return ""; }
}
