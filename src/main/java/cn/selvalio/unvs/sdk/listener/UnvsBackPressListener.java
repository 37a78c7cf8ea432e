package cn.selvalio.unvs.sdk.listener;

/** Back was pressed on the carrier's auth page. */
public interface UnvsBackPressListener {
    void onBackPressed();
}
