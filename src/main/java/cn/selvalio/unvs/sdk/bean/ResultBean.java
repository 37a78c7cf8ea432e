package cn.selvalio.unvs.sdk.bean;

/**
 * The carrier SDK's result fields every answer has: resultCode ("103000" success) and desc.
 */
public class ResultBean extends JsonStringBean {
    private String resultCode;
    private String desc;

    public String getResultCode() {
        return resultCode;
    }

    public String getDesc() {
        return desc;
    }
}
