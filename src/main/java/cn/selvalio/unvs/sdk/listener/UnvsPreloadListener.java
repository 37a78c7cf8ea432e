/*
 * Receives the outcome of a number pre-fetch, tagged with the caller's request code.
 */
package cn.selvalio.unvs.sdk.listener;

import cn.selvalio.unvs.sdk.bean.PreloadResultBean;

/** Result of a number pre-fetch. */
public interface UnvsPreloadListener {
    void onPreloaded(int requestCode, PreloadResultBean resultBean);

    void onPreloadFailed(int requestCode, Exception e);
}
