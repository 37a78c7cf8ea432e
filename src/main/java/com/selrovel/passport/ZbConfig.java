/*
 * Holds the passport client's settings. The Builder fixes the host, client id, app version, env
 * type and debug flag when build runs, and they cannot change afterwards. The captcha type,
 * signature key and cookie start null and are filled in later through their setters.
 */
package com.selrovel.passport;

/**
 * The passport client's settings: the passport host, the client id and app version it sends, and
 * what passport init returned (signature key, captcha style, passport session).
 */
public class ZbConfig {
    private final int envType;
    private final boolean debug;
    private final String host;
    private final String appVersion;
    private final int clientId;
    /**
     * Public as well as having a getter and setter, so it can also be written directly.
     */
    public String captchaType;
    private String signatureKey;
    /**
     * Holds the passport session id and stays null until setCookie is called.
     */
    private String cookie;

    /**
     * Copies each builder value once, so later changes to the same Builder do not reach this
     * instance.
     */
    private ZbConfig(Builder builder) {
        envType = builder.envType;
        debug = builder.debug;
        host = builder.host;
        appVersion = builder.appVersion;
        clientId = builder.clientId;
    }

    public int getEnvType() {
        return envType;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getHost() {
        return host;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getClientId() {
        return clientId;
    }

    public String getCaptchaType() {
        return captchaType;
    }

    public void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }

    public String getSignatureKey() {
        return signatureKey;
    }

    public void setSignatureKey(String signatureKey) {
        this.signatureKey = signatureKey;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public static class Builder {
        /**
         * Unset fields keep Java defaults: 0 for envType and clientId, false for debug, and null
         * for host and appVersion.
         */
        private int envType;
        private boolean debug;
        private String host;
        private String appVersion;
        private int clientId;

        public Builder setEnvType(int envType) {
            this.envType = envType;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setClientId(int clientId) {
            this.clientId = clientId;
            return this;
        }

        /**
         * Each call makes a new ZbConfig, so one Builder can produce several independent configs.
         */
        public ZbConfig build() {
            return new ZbConfig(this);
        }
    }
}
