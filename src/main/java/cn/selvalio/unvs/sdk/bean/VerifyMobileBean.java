package cn.selvalio.unvs.sdk.bean;

/**
 * Answer of a number-verification request: the token to check the number with.
 */
public class VerifyMobileBean extends ResultBean {
    private String token;

    public String getToken() {
        return token;
    }
}
