/*
 * Builds OkHttp requests for the passport API from a ParamsBuilder, which collects a path, an
 * access token and string parameters. The path is appended to ApiManager's base url. For GET the
 * parameters become the query and for POST a form body, while buildWithUrl takes a finished url.
 * Every request then passes through headers, which adds the token and, when ZbPassport has a
 * config, its session cookie and app version.
 */
package com.selrovel.passport.util;

import android.net.Uri;

import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.net.ApiManager;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Builds passport requests: the path on the passport host, the parameters (query for GET, form for
 * POST), the user's access token and the passport session of init.
 */
public class RequestBuilder {

    public static class ParamsBuilder {
        /**
         * Empty by default, so a builder without setPath targets the base url itself.
         */
        private String path = "";
        private String accessToken;
        /**
         * LinkedHashMap keeps parameters in the order they were first added; adding a key again
         * replaces its value without moving it.
         */
        private final Map<String, String> params = new LinkedHashMap<>();

        public ParamsBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public ParamsBuilder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public ParamsBuilder addParam(String key, String value) {
            // A null value is dropped rather than sent, so optional parameters can be passed
            // without checking them first.
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        /** The GET url with the parameters as query. */
        public String getUrl() {
            // Example: path "user/info" with a=1 and b="x y" gives the base url followed by
            // "user/info?a=1&b=x%20y", as appendQueryParameter encodes each key and value.
            Uri.Builder builder = Uri.parse(ApiManager.getBaseUrl() + path).buildUpon();
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
            return builder.build().toString();
        }
    }

    private static Request.Builder headers(Request.Builder builder, ParamsBuilder params) {
        // Each header is set only when its value is non-null, and header() replaces any earlier
        // value of the same name.
        if (params.accessToken != null) {
            builder.header("X-ACCESS-TOKEN", params.accessToken);
        }
        if (ZbPassport.getZbConfig() != null) {
            if (ZbPassport.getZbConfig().getCookie() != null) {
                builder.header("X-PASSPORT-SESSION", ZbPassport.getZbConfig().getCookie());
            }
            if (ZbPassport.getZbConfig().getAppVersion() != null) {
                builder.header("X-APP-VERSION", ZbPassport.getZbConfig().getAppVersion());
            }
        }
        return builder;
    }

    public static Request buildGet(ParamsBuilder params) {
        return headers(new Request.Builder().url(params.getUrl()).get(), params).build();
    }

    public static Request buildPost(ParamsBuilder params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        // The url here is base plus path with no query; the parameters travel only in the form
        // body.
        return headers(new Request.Builder().url(ApiManager.getBaseUrl() + params.path).post(form.build()), params).build();
    }

    /** A GET of a full url (its query already in it). */
    public static Request buildWithUrl(ParamsBuilder params, String url) {
        // The builder's path and parameters are not used here; only its token and the config
        // headers are applied.
        return headers(new Request.Builder().url(url).get(), params).build();
    }
}
