package cn.selvalio.unvs.sdk.bean;

/**
 * Answer of a number pre-fetch: the masked number on success.
 */
public class PreloadResultBean extends ResultBean {
    private String securityphone;

    public String getSecurityPhone() {
        return securityphone;
    }
}
