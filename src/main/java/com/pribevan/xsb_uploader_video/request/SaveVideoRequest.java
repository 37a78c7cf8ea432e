package com.pribevan.xsb_uploader_video.request;

/**
 * Completes an upload: the storage id of the file and its kind; audio also sends duration and size.
 */
public class SaveVideoRequest {
    public int type;
    public long id;
    public Long duration;
    public Long size;

    public SaveVideoRequest(int type, long id) {
        this.type = type;
        this.id = id;
    }
}
