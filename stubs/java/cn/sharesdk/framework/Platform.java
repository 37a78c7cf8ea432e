// Stand-in for ShareSDK's Platform (MobTech, not served): third-party sign-in is not available
// here, so authorize() reports onError to the listener.
package cn.sharesdk.framework;

public class Platform {
    private final String name;
    private PlatformActionListener listener;
    private final PlatformDb db = new PlatformDb();

    public Platform(String name) { this.name = name; }
    public String getName() { return name; }
    public PlatformDb getDb() { return db; }
    public void SSOSetting(boolean disable) { }
    public void setPlatformActionListener(PlatformActionListener l) { listener = l; }
    public void authorize() {
        if (listener != null) listener.onError(this, 1, new IllegalStateException(name + " sign-in is not available"));
    }
}
