/*
 * Request fields for an upload token: file name, library type, total size and part size.
 */
package com.pribevan.xsb_uploader_video.slice.api.request;

public class UploadTokenRequest {
    public String fileName;
    public int libType;
    public long fileSize;
    public long filePartSize;
}
