package cn.selvalio.unvs.sdk.listener;

/** The privacy box of the carrier's auth page was ticked or unticked. */
public interface UnvsPrivacyCheckedChangeListener {
    void a(boolean checked);
}
