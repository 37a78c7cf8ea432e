package com.pribevan.xsb.ocr.mvp;

import com.core.network.BaseTask;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.xsb_core_net.annotation.PARAMS;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;

import java.util.HashMap;
import java.util.Map;

/** The OCR screen's requests: a camera picture to the page's collection api. */
public class CameraPresenter extends IBasePresenter<IBaseView> {
    private final Api api = CreateTaskFactory.createService(Api.class);

    /**
     * Sends the picture (a JPEG in Base64) with the page's api_params to the page's api_url; the answer
     * comes back under request code 1.
     */
    public void getOrcResult(String image, String apiUrl, String apiParams) {
        Map<String, Object> params = new HashMap<>();
        params.put("image", image);
        params.put("api_params", apiParams);
        getHttpData(api.getOcrResult(apiUrl, params), 1);
    }

    public interface Api {
        @POST("%s")
        BaseTask<RT<OcrResponse>> getOcrResult(String apiUrl, @PARAMS Map<String, Object> params);
    }
}
