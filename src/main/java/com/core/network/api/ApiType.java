package com.core.network.api;

/**
 * HTTP method of a task. POST_UPLOAD sends a multipart body with the task's files.
 */
public enum ApiType {
    GET,
    POST,
    PUT,
    DELETE,
    PATCH,
    POST_UPLOAD
}
