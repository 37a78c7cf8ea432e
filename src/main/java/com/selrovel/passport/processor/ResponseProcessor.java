package com.selrovel.passport.processor;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selrovel.passport.listener.IFailure;
import com.selrovel.passport.listener.ZbGraphicListener;
import com.selrovel.passport.listener.ZbResultListener;
import com.selrovel.passport.net.response.Response;

/**
 * Reads a passport answer ({"code":0,"message":"","data":...}): a failed status or a non-zero code
 * goes to the listener's onFailure, the data of a success to the processor.
 */
public class ResponseProcessor {

    /** The data of a successful answer, or null after the failure was reported. */
    static JSONObject data(Response response, IFailure failure) {
        if (!response.isSuccessful()) {
            failure.onFailure(response.getHttpCode(), "服务器异常(" + response.getHttpCode() + ")");
            return null;
        }
        JSONObject json;
        try {
            json = JSON.parseObject(response.getBody());
        } catch (RuntimeException e) {
            json = null;
        }
        if (json == null) {
            failure.onFailure(response.getHttpCode(), "数据解析失败");
            return null;
        }
        int code = json.getIntValue("code");
        if (code != 0) {
            failure.onFailure(code, json.getString("message"));
            return null;
        }
        JSONObject data = json.getJSONObject("data");
        return data == null ? new JSONObject() : data;
    }

    public static <T> void process(Response response, Processor<T> processor, IFailure failure) {
        JSONObject data = data(response, failure);
        if (data != null) {
            processor.process(data);
        }
    }

    public static void processResult(Response response, ZbResultListener resultListener) {
        if (data(response, resultListener) != null) {
            resultListener.onSuccess();
        }
    }

    /** The captcha image: base64 in data.image. */
    public static void processCaptchaImage(Response response, ZbGraphicListener graphicListener) {
        JSONObject data = data(response, graphicListener);
        if (data != null) {
            String image = data.getString("image");
            graphicListener.onSuccess(image == null ? new byte[0] : Base64.decode(image, Base64.DEFAULT));
        }
    }

    /** Turns the data of a success into its entity and hands it on. */
    public abstract static class Processor<T> {
        final Class<T> type;

        Processor(Class<T> type) {
            this.type = type;
        }

        void process(JSONObject data) {
            onResult(data.toJavaObject(type));
        }

        abstract void onResult(T result);
    }
}
