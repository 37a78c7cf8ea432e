package cn.selvalio.unvs.sdk.bean;

/**
 * Answer of a login-token request: the token the app's server exchanges for the number.
 */
public class TokenBean extends ResultBean {
    private String token;

    public String getToken() {
        return token;
    }
}
