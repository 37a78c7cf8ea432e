/*
 * Base class for one request/response exchange with the passport server. A subclass fills request
 * data in putReqData, either into the sorted gContent map or into the pContent string. actionStart
 * then hands it to doRequest, which builds the request and passes this object to HttpHelper as
 * listener. onComplete or onError stores the response and runs run(), on the UI thread when the
 * context is an Activity. run() reads the result code, calls the subclass's onSuccess, and
 * notifies observers with SUCCESS, FAILURE or ERROR; callers then read errorCode, errorMsg or
 * meesage.
 */
package com.renvanex.passport.action;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renvanex.passport.entry.PassportConfig;
import com.renvanex.passport.util.SecurityUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Observable;
import java.util.Set;
import java.util.TreeMap;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Action抽象父类，用于处理和服务器的异步交互逻辑。<br>
 * 如：登录流程，实名认证流程，信息绑定流程等。<br>
 */
public abstract class ActionSupport extends Observable implements HttpListener,
        Runnable {

    private static final String TAG = "ActionSupport";

    /**
     * Status values passed to observers by run(): ERROR when there is no response or handling
     * threw, FAILURE when the selected code is not 0, SUCCESS when it is 0.
     */
    public static final int ERROR = 2;

    public static final int FAILURE = 1;

    public static final int SUCCESS = 0;

    /**
     * Action identifiers; getActionCode adds 600, so ACTION_ID_BIND (2) gives 602.
     */
    public final static int ACTION_ID_BIND = 2;

    public final static int ACTION_ID_EXISTENCE = 13;

    public final static int ACTION_ID_MODIFY_PASSWORD = 15;

    public final static int ACTION_ID_QUERY_ACCOUNT = 14;

    public final static int ACTION_ID_QUERY_BINDED = 4;

    public final static int ACTION_ID_QUERY_EMAIL_TO_LOGIN = 18;

    public final static int ACTION_ID_QUERY_MOBILE_TO_LOGIN = 16;
    
    public final static int ACTION_ID_QUERY_REAL_NAME = 20;

    public final static int ACTION_ID_REGISTER = 11;

    public final static int ACTION_ID_REQ_IMAGE_CAPTCHA = 12;

    public final static int ACTION_ID_REQ_SMS_CAPTCHA = 5;

    public final static int ACTION_ID_SET_EMAIL_TO_LOGIN = 19;

    public final static int ACTION_ID_SET_MOBILE_TO_LOGIN = 17;
    
    public final static int ACTION_ID_SET_REAL_NAME = 21;

    public final static int ACTION_ID_UNBIND = 3;

    public final static int ACTION_ID_VALIDATE_LOGIN_RESULT = 1;

    public final static int ACTION_ID_VALIDATE_SMS_CAPTCH = 6;

    /**
     * Values for resultKey, which decide the JSON fields run() reads the code and message from.
     */
    protected static final int RESULT_KEY_RETURN_CODE = 0;

    protected static final int RESULT_KEY_STATUS = 1;

    // 请求数据组装传入的基础数据信息类型，为一个标识
    protected final static int BASIC_DATA_NONE = 0;

    protected final static int BASIC_DATA_OSAP_USER = 1;

    protected final static int BASIC_DATA_MERCHANT_NAME = 2;

    protected Context context;

    protected int actionId;

    /**
     * Set by onError, or by run() to the server code on FAILURE.
     */
    protected int errorCode;

    protected String errorMsg;

    /**
     * Result object a subclass stores in onSuccess; its type depends on the subclass.
     */
    protected Object meesage;

    protected HttpHelper httpHelper;

    /**
     * Raw response body; null makes run() report ERROR.
     */
    protected String response;

    protected int resultKey;

    /**
     * A TreeMap, so parameters are iterated in sorted key order, which fixes both the query-string
     * order and the signing text.
     */
    protected TreeMap<String, String> gContent;

    /**
     * Request body, used only when the HTTP method value is 2.
     */
    protected String pContent;

    /**
     * When true, doRequest sends the parameters without a signature parameter.
     */
    protected boolean ignoreSignature;

    /**
     * Defaults to method value 1 and RESULT_KEY_RETURN_CODE; subclasses may change either after
     * calling super.
     */
    public ActionSupport(Context context, int actionID) {
        super();
        this.context = context;
        this.actionId = actionID;
        httpHelper = new HttpHelper(context);
        httpHelper.setMethod(1);
        gContent = new TreeMap<String, String>();
        resultKey = RESULT_KEY_RETURN_CODE;
    }

    /**
     * Fills errorMsg from the nested "data" object only when return_message left it empty, taking
     * message first, then failReason, then return_message.
     */
    private void setDataMessage(JSONObject jsonObject) {
        if (!TextUtils.isEmpty(errorMsg)) {
            return;
        }
        if (jsonObject.isNull("data")) {
            return;
        }
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            if (data.has("message")) {
                errorMsg = data.getString("message");
            } else if (data.has("failReason")) {
                errorMsg = data.getString("failReason");
            } else if (data.has("return_message")) {
                errorMsg = data.getString("return_message");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动Action，需要在初始化Action以及调用putReqData方法后执行
     */
    public void actionStart() {
        try {
            if ( httpHelper.getMethod() == 2 ) {
                doRequest(getURL(), pContent);
            } else {
            doRequest(getURL(), gContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(errorCode, e.getMessage());
        }
    }

    /**
     * 根据URL和请求数据信息执行http请求<br>
     * 请求响应将在onSuccess和onError方法中处理
     * 
     * @param url 请求的URL
     * @param content 除默认参数外的请求数据
     * @throws UnsupportedEncodingException
     */
    public void doRequest(String url, Object content)
            throws UnsupportedEncodingException {
        if (PassportConfig.isDebug()) {
            new StringBuilder("action request url is ").append(url);
        }
        // add signature
        if (content == null) {
            HttpUriRequest httpUriRequest = httpHelper.createHttpRequest(url);
            httpHelper.request(httpUriRequest, this);
        } else {
            HttpUriRequest httpUriRequest;
            if (2 != httpHelper.getMethod()) {
                // Each value is URL-encoded once and reused in both strings. For {a=1, b="x y"}
                // the URL becomes "url?a=1&b=x+y&" and the signing text "a=1b=x+y", with no
                // separators.
                TreeMap<String, String> signMap = (TreeMap<String, String>) content;
                StringBuilder urlStrBuilder = new StringBuilder(url + "?");
                StringBuilder signStrBuilder = new StringBuilder();
                Set<String> keys = signMap.keySet();
                String value = null;
                for (String key : keys) {
                    value = URLEncoder.encode(String.valueOf(signMap.get(key)), "utf-8");
                    urlStrBuilder.append(key + "=" + value + "&");
                    signStrBuilder.append(key + "=" + value);
                }
                // A fixed string is appended to the signing text only; it never appears in the
                // URL.
                signStrBuilder.append("SIGNATURE_SECRET_PLACEHOLDER");
                // The trailing "&" is dropped when unsigned; otherwise it separates the signature
                // parameter, which holds the SecurityUtil.md5 hash of the signing text.
                if (ignoreSignature) {
                    urlStrBuilder.deleteCharAt(urlStrBuilder.length() - 1);
                } else {
                    urlStrBuilder.append("signature="
                            + SecurityUtil.md5(signStrBuilder.toString()));
                }
                String urlString = urlStrBuilder.toString();
                httpUriRequest = httpHelper.createHttpRequest(urlString);
            } else {
                // This branch casts content to String and the request to HttpPost, so method 2
                // requires a String body.
                httpUriRequest = httpHelper.createHttpRequest(url);
                HttpEntity entity = new StringEntity((String) content);
                ((HttpPost) httpUriRequest).setEntity(entity);
            }
            httpHelper.request(httpUriRequest, this);
        }
    }

    /**
     * 格式化输入的数据
     * 
     * @param data
     *            请求传入数据
     * @return 返回格式化后的数据，主要提供做接口兼容用
     */
    public String formatData(Object data) {
        if (data == null) {
            return "";
        }
        try {
            return URLEncoder.encode(String.valueOf(data), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取ActionCode（600加上actionId）
     * 
     * @return 该Action最终提供的ActionCode
     */
    public int getActionCode() {
        return 600 + actionId;
    }

    public Context getContext() {
        return context;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * 获取请求的URL
     * 
     * @return 请求的URL
     */
    protected abstract String getURL();

    /**
     * Stores the body before run() reads it. For an Activity context, run() executes on the UI
     * thread so observers may touch views; otherwise it runs on the calling thread.
     */
    public void onComplete(String json) {
        if (PassportConfig.isDebug()) {
            new StringBuilder("action response json is ").append(json);
        }
        response = json;
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(this);
        } else {
            this.run();
        }
    }

    /**
     * Clearing response makes run() take its ERROR branch.
     */
    public void onError(int code, String msg) {
        Log.e(TAG, "do action response error");
        errorCode = code;
        errorMsg = msg;
        response = null;
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(this);
        } else {
            this.run();
        }
    }

    protected void putBasicData(JSONObject jsonObject) throws JSONException {

    }

    /**
     * 请求数据正确返回后执行，处理返回的JsonObject
     * 
     * @param jsonObject
     */
    public abstract void onSuccess(JSONObject jsonObject) throws Exception;

    /**
     * setChanged() must come first, or Observable skips notifyObservers. code starts at -1, so a
     * reply lacking the selected field ends as FAILURE with errorCode -1.
     */
    public void run() {
        try {
            setChanged();
            if (response == null) {
                notifyObservers(ERROR);
            } else {
                JSONObject jsonObject = new JSONObject(response);
                int code = -1;
                switch (resultKey) {
                case RESULT_KEY_STATUS:
                    if (jsonObject.has("status")) {
                        code = jsonObject.getInt("status");
                    }
                    if( jsonObject.has("message") ) {
                        errorMsg = jsonObject.getString("message");
                    }
                    break;
                case RESULT_KEY_RETURN_CODE:
                    if (jsonObject.has("return_code")) {
                        code = jsonObject.getInt("return_code");
                    }
                    if (jsonObject.has("return_message")) {
                        errorMsg = jsonObject.getString("return_message");
                    }
                    setDataMessage(jsonObject);
                    break;
                default:
                    break;
                }
                // onSuccess runs before observers hear SUCCESS, so meesage is ready for them. If
                // onSuccess throws, the catch reports ERROR instead.
                if (code == 0) {
                    onSuccess(jsonObject);
                    notifyObservers(SUCCESS);
                } else {
                    errorCode = code;
                    notifyObservers(FAILURE);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "parse json error on action run method");
            e.printStackTrace();
            // This overwrites any server message already read into errorMsg.
            errorMsg = "parse response json error";
            notifyObservers(ERROR);
        }
    }

    /**
     * 放入基础数据（如商户名、签名方式、时间戳）
     * 
     * @param type
     */
    protected void putBasicData(int type) {
        switch (type) {
        case BASIC_DATA_OSAP_USER:
            gContent.put("osap_user", "MERCHANT_ID_PLACEHOLDER");
            gContent.put("signature_method", "MD5");
            gContent.put("timestamp", String.valueOf(System.currentTimeMillis()));
            break;
        case BASIC_DATA_MERCHANT_NAME:
            gContent.put("merchant_name", "MERCHANT_ID_PLACEHOLDER");
            gContent.put("signature_method", "MD5");
            gContent.put("timestamp", String.valueOf(System.currentTimeMillis()));
            break;
        case BASIC_DATA_NONE:
        default:
            break;
        }
    }

    /**
     * 输入请求数据，按照不同的Action进行具体的组装（比如登录，就是名字，密码，ip等）
     * 
     * @param objects
     */
    public abstract void putReqData(Object... objects);

}
