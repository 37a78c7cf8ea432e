package com.core.network.api;

/**
 * What a caller may add to a request before it is sent.
 */
public interface ApiTask {

    /**
     * Adds (or replaces) a header of the request.
     */
    ApiTask addHeader(String name, String value);
}
