/*
 * Supplies the URL behind getMineUrl as an RxJava Observable that emits one string and completes.
 * When cachedUrl holds a non-empty string it is emitted at once. Otherwise a layout request built
 * from ApiUtil goes through CreateTaskFactory, and the callback methods marked @MvpNetResult emit
 * the url of the first item in the first row of config_json, with '#' encoded, or an empty string.
 */
package com.pribevan.xsb_mine;

import com.lorvivan.base.pugin.imp.MinePlugin;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.bean.MineFragmentLayoutBean;
import com.pribevan.xsb_mine.response.MineFragmentResponse;
import com.pribevan.xsb_mine.utils.ApiUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

public class MinePluginImpl implements MinePlugin {

    private String cachedUrl = "";

    @Override
    public Observable<String> getMineUrl() {
        // Observable.create runs loadUrl again for each subscriber, so when no URL is cached each
        // subscription sends its own request.
        return Observable.create(this::loadUrl);
    }

    private void loadUrl(ObservableEmitter<String> emitter) throws Exception {
        if (cachedUrl != null && !cachedUrl.isEmpty()) {
            emitter.onNext(cachedUrl);
            emitter.onComplete();
        } else {
            // The callback is an anonymous NetCallBack; its results arrive in the methods marked
            // @MvpNetResult, the success one or the one with isSuccess = false, and each emits
            // exactly once and then completes.
            CreateTaskFactory.createTask(new NetCallBack() {
                @MvpNetResult
                public void onGetLayoutSuccess(MineFragmentResponse response) {
                    String url = "";
                    List<List<MineFragmentLayoutBean>> configJson;
                    // When the response or config is missing, or the outer or first inner list
                    // is empty, the stream emits an empty string.
                    if (response != null && (configJson = response.config_json) != null
                            && !configJson.isEmpty() && configJson.get(0) != null
                            && !configJson.get(0).isEmpty()) {
                        // Example: a config url "page#top" is emitted as "page%23top".
                        url = escapeHash(configJson.get(0).get(0).url, true);
                    }
                    emitter.onNext(url);
                    emitter.onComplete();
                }

                // A failed request emits an empty string and completes, as for a missing config.
                @MvpNetResult(isSuccess = false)
                public void onGetLayoutFailed(String url, int code) {
                    emitter.onNext("");
                    emitter.onComplete();
                }
            }, ApiUtil.api().getMineLayout(), 0);
        }
    }

    /**
     * With isEncode true, every '#' becomes "%23"; with false, every "%23" becomes '#'. Neither
     * pattern has a regex meaning in replaceAll, so both match literally, and the contains checks
     * only skip a needless replace. Example: escapeHash("a%23b", false) gives "a#b".
     */
    public String escapeHash(String url, boolean isEncode) {
        if (isEncode) {
            if (url.contains("#")) {
                url = url.replaceAll("#", "%23");
            }
        } else {
            if (url.contains("%23")) {
                url = url.replaceAll("%23", "#");
            }
        }
        return url;
    }
}
