package com.pribevan.xsb.settings.response;

/**
 * Reply of about/copyright_notice: the notice as HTML.
 */
public class CopyRightResponse {
    public String copyright_notice;
}
