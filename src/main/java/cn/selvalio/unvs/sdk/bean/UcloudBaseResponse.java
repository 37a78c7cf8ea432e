package cn.selvalio.unvs.sdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The unvs server's answer: RetCode 0 on success, the request id and message, and the data.
 */
public class UcloudBaseResponse<T> extends JsonStringBean {
    @SerializedName("RetCode")
    private int retCode;
    @SerializedName("ReqUuid")
    private String reqUuid;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private T data;

    public int getRetCode() {
        return retCode;
    }

    public String getReqUuid() {
        return reqUuid;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
