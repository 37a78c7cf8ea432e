package cn.selvalio.unvs.sdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the unvs app-info request: which app (unvs id and package) asks, and when.
 */
public class RequestAppInfo extends JsonStringBean {
    @SerializedName("AppId")
    private final String appId;
    @SerializedName("PackageName")
    private final String packageName;
    @SerializedName("Timestamp")
    private final long timestamp;

    public RequestAppInfo(String appId, String packageName, long timestamp) {
        this.appId = appId;
        this.packageName = packageName;
        this.timestamp = timestamp;
    }
}
