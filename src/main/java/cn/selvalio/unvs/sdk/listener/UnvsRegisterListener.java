package cn.selvalio.unvs.sdk.listener;

/** Result of registering the app with the unvs server. */
public interface UnvsRegisterListener {
    void onRegisted(boolean success, Exception e);
}
