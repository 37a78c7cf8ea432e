/*
 * Signs outgoing OkHttp requests. intercept collects the parameter values of a GET or DELETE
 * query, a POST form body or a POST JSON object and hands them to encryptParamsValues, which sorts
 * and joins them and passes the string to MD5Utils.getMD5. The result is written back as a
 * "signature" parameter, and any "apiSign" parameter is dropped. The media-type helpers decide
 * whether a body can be read as text, and parseParams uses that check to turn a JSON body into a
 * string for JSONObject. A request that carries the filterSignature header, uses another method or
 * has another kind of body goes through with its original URL and body.
 */
package com.dravator.client.auto;

import android.text.TextUtils;

import com.dravator.client.log.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamsInterceptor implements Interceptor {

    /**
     * Request header whose non-empty value makes intercept forward the request as it is, with the
     * header still on it.
     */
    public static final String HEADER_SIGN_FILTER = "filterSignature";

    /**
     * Sorts the given list in place, so the caller's list is reordered, then joins the values with
     * no separator; the sort makes the signature independent of parameter order, e.g. values [b,
     * a] and [a, b] both give the string "ab". Each value, the joined string and the
     * MD5Utils.getMD5 result are logged before returning.
     */
    public static String encryptParamsValues(List<String> paramsValuesList) {
        if (!paramsValuesList.isEmpty()) {
            Collections.sort(paramsValuesList);
        }
        StringBuffer sb = new StringBuffer();
        for (String key : paramsValuesList) {
            sb.append(key);
            Logger.info(key);
        }
        final String paramStr = sb.toString();
        Logger.info(paramStr);
        final String pendingSignature = MD5Utils.getMD5(paramStr);
        Logger.info(pendingSignature);
        return pendingSignature;
    }

    /**
     * Matches by substring of the lower-cased full media type, parameters included, so
     * "application/x-www-form-urlencoded; charset=utf-8" counts as a form.
     */
    public static boolean isForm(MediaType mediaType) {
        return mediaType.toString().toLowerCase().contains("x-www-form-urlencoded");
    }

    public static boolean isHtml(MediaType mediaType) {
        return mediaType.toString().toLowerCase().contains("html");
    }

    public static boolean isJavascript(MediaType mediaType) {
        return mediaType.toString().toLowerCase().contains("x-javascript");
    }

    /**
     * Any type containing "json" matches, such as "application/json" or
     * "application/problem+json"; a null argument throws NullPointerException here, so callers
     * check first, as isPostJson does.
     */
    public static boolean isJson(MediaType mediaType) {
        return mediaType.toString().toLowerCase().contains("json");
    }

    /**
     * Returns false for a null type and true for any type mentioning text, json, form-urlencoded,
     * html, xml or x-javascript; "text/plain" passes on the first test alone.
     */
    public static boolean isParseable(MediaType mediaType) {
        if (mediaType == null) return false;
        return mediaType.toString().toLowerCase().contains("text")
                || isJson(mediaType)
                || isForm(mediaType)
                || isHtml(mediaType)
                || isXml(mediaType)
                || isJavascript(mediaType);
    }

    public static boolean isXml(MediaType mediaType) {
        return mediaType.toString().toLowerCase().contains("xml");
    }

    /**
     * Copies the whole body into an okio Buffer and decodes it with the charset named in the
     * content type, or UTF-8 when none is given. For a type that is not parseable, or when writing
     * or decoding throws, it returns the fixed message instead of body text, and a JSON caller
     * then fails to parse that message.
     */
    public static String parseParams(RequestBody body){
        if (isParseable(body.contentType())){
            try {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                return buffer.readString(charset);
            } catch (Exception e){
                return "This params isn't parsed";
            }
        } else {
            return "This params isn't parsed";
        }
    }

    /**
     * True only for a non-null body whose non-null content type contains "json".
     */
    private boolean isPostJson(RequestBody body) {
        if (body == null) return false;
        MediaType mediaType = body.contentType();
        if (mediaType == null) return false;
        return isJson(mediaType);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 如果该请求配置了 HEADER_SIGN_FILTER 请求头，表示该请求无需参与签名
        Request request = chain.request();
        // Any non-empty value counts; a header with an empty value still lets the request be
        // signed.
        String filter = request.header(HEADER_SIGN_FILTER);
        if (!TextUtils.isEmpty(filter)) {
            return chain.proceed(request);
        }

        // Both builders start from the original request, so a branch that changes nothing still
        // forwards an equivalent request.
        Request.Builder requestBuilder = request.newBuilder();
        HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();

        final String method = request.method();
        ArrayList<String> paramsValuesList = new ArrayList<>();
        if ("GET".equalsIgnoreCase(method) || "DELETE".equalsIgnoreCase(method)) {
            HttpUrl originalHttpUrl = request.url();
            Set<String> queryParameterNames = originalHttpUrl.queryParameterNames();

            // A URL with no query string gets no signature parameter at all.
            if (originalHttpUrl.encodedQuery() != null) {
                // queryParameter returns only the first value of each name, so a repeated name
                // contributes once, and a name given without a value contributes an empty string.
                for (String queryParameterName : queryParameterNames) {
                    String valueTmp = originalHttpUrl.queryParameter(queryParameterName);
                    paramsValuesList.add(valueTmp == null ? "" : valueTmp);
                }
                // 先清除apiSign，再添加signature
                httpUrlBuilder.removeAllQueryParameters("apiSign");
                String pendingSignature = encryptParamsValues(paramsValuesList);
                httpUrlBuilder.addEncodedQueryParameter("signature", pendingSignature);
                // Only the URL is replaced here; the method, headers and body come from the
                // original builder.
                requestBuilder.url(httpUrlBuilder.build());
            }
        } else if ("POST".equalsIgnoreCase(method)) {
            // FormBody cannot be edited in place, so a new form is rebuilt from the original
            // fields; it is used only when the body is a FormBody.
            FormBody.Builder formBuilder = new FormBody.Builder();

            if (request.body() instanceof FormBody){
                FormBody originalFormBody = (FormBody) request.body();
                boolean signatureExists = false;
                for (int i=0; i<originalFormBody.size(); i++) {
                    // Decoded values feed the signature, while encoded names and values are copied
                    // across, so the rebuilt form keeps the original encoding of each field it
                    // keeps.
                    paramsValuesList.add(originalFormBody.value(i));
                    // apiSign 不写入新的表单
                    if (!"apiSign".equalsIgnoreCase(originalFormBody.encodedName(i))) {
                        formBuilder.addEncoded(originalFormBody.encodedName(i), originalFormBody.encodedValue(i));
                    }

                    if (TextUtils.equals(originalFormBody.name(i), "signature")){
                        signatureExists = true;
                    }
                }

                // A caller-supplied signature field is kept as it is, and no new one is computed.
                if (!signatureExists){
                    formBuilder.addEncoded("signature", encryptParamsValues(paramsValuesList));
                }
                // post() sets the method to POST and the body's form-urlencoded type.
                requestBuilder.post(formBuilder.build());

            } else if (isPostJson(request.body())){
                RequestBody originalRequestBody = request.body();
                Objects.requireNonNull(originalRequestBody);
                final String jsonParams = parseParams(originalRequestBody);
                try {
                    // keys() walks only the top level and optString turns numbers, arrays and
                    // nested objects into their text, so a nested object is signed as one JSON
                    // string.
                    JSONObject jsonObject = new JSONObject(jsonParams);
                    Iterator<String> it = jsonObject.keys();
                    boolean signatureExists = false;
                    while (it.hasNext()){
                        String k = it.next();
                        paramsValuesList.add(jsonObject.optString(k));
                        if (TextUtils.equals(k, "signature")){
                            signatureExists = true;
                        }
                    }
                    // 删除apiSign
                    jsonObject.remove("apiSign");
                    if (!signatureExists){
                        jsonObject.put("signature", encryptParamsValues(paramsValuesList));
                    }
                    String requestBody = jsonObject.toString();
                    // The new text reuses the original content type, but its key order follows
                    // JSONObject and may differ from the body the caller built.
                    RequestBody formBody = RequestBody.create(requestBody, Objects.requireNonNull(request.body()).contentType());
                    requestBuilder.post(formBody);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (request.body() instanceof MultipartBody){
                // multipart 请求体不参与签名
            }
        }
        return chain.proceed(requestBuilder.build());
    }
}
