package com.selrovel.passport.net.response;

/**
 * A passport server answer: the HTTP status and the body text.
 */
public class Response {
    private final int httpCode;
    private final String body;

    public Response(int httpCode, String body) {
        this.httpCode = httpCode;
        this.body = body;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getBody() {
        return body;
    }

    public boolean isSuccessful() {
        return httpCode >= 200 && httpCode < 300;
    }
}
