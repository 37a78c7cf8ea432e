/*
 * Scan request parameters: the scan type, whether to return the result, and the page's _cp_event.
 */
package com.pribevan.web.bean;

/**
 * 扫一扫（zjrb_cp_show_scan_qr）的参数
 */
public class Zjrb_cp_show_scan_qr {
    /**
     * 扫码类型，结果中原样回传
     */
    public String scanType;
    /**
     * 1 时把扫码结果回传给页面，否则由扫码页自行处理
     */
    public int needResult;
    public String _cp_event;
}
