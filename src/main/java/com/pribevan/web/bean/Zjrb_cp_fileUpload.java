/*
 * Parameters for a file upload: the file name, the local path and the page's _cp_event, which
 * toString leaves out.
 */
package com.pribevan.web.bean;

/**
 * 上传文件（zjrb_cp_fileUpload）的参数
 */
public class Zjrb_cp_fileUpload {
    /**
     * 文件名，按扩展名区分图片与视频
     */
    public String filename;
    /**
     * 本地文件路径
     */
    public String localfile;
    public String _cp_event;

    @Override
    public String toString() {
        return "Zjrb_cp_fileUpload{filename='" + filename + "', localfile='" + localfile + "'}";
    }
}
