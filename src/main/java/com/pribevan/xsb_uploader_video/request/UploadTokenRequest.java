package com.pribevan.xsb_uploader_video.request;

/**
 * Asks for upload credentials for one file name.
 */
public class UploadTokenRequest {
    public String file_name;
    public Integer isPublic;

    public UploadTokenRequest(String fileName) {
        this.file_name = fileName;
    }
}
