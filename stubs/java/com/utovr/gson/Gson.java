// Stand-in for the UtoVR player SDK's repackaged Gson (com.utovr.gson.Gson, vendor jar, not served):
// the SDK ships plain Gson under its own package; this delegates to the served com.google.gson.Gson.
package com.utovr.gson;

public class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
