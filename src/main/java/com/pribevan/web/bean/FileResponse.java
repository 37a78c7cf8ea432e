package com.pribevan.web.bean;

/**
 * 问政文件上传接口的返回：code 为 0 时 data.url 是文件地址
 */
public class FileResponse {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public String url;
    }
}
