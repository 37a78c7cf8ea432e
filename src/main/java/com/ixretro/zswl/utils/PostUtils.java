/*
 * Sends form fields and files as one multipart/form-data POST with a new OkHttp client. The call
 * blocks until the whole response body is read, so it must run off the main thread.
 */
package com.ixretro.zswl.utils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking multipart POST of form fields and files; returns the response body.
 */
public class PostUtils {
    public static String post(String url, Map<String, String> params, Map<String, File> files) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Null maps are skipped, so either one may be left out.
        if (params != null) for (Map.Entry<String, String> e : params.entrySet()) body.addFormDataPart(e.getKey(), e.getValue());
        if (files != null) for (Map.Entry<String, File> e : files.entrySet()) {
            // Each file goes under its map key with its own file name and a generic binary media
            // type.
            body.addFormDataPart(e.getKey(), e.getValue().getName(),
                    RequestBody.create(e.getValue(), MediaType.parse("application/octet-stream")));
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        // The response is closed after reading, and the body text comes back whatever the HTTP
        // status; IOExceptions from the call reach the caller.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body() == null ? "" : response.body().string();
        }
    }
}
