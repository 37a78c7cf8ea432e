package com.melnefen.torvitix.djh.utils;

/**
 * HTTP method of a module request, used to tell an add (GET/POST) from a removal (DELETE) when
 * its result comes back.
 */
public enum RequestMethod {
    GET,
    POST,
    PUT,
    DELETE
}
