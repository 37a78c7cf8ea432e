package com.pribevan.xsb_uploader_image.response;

import java.io.Serializable;

/**
 * Reply of a picture completion or file upload: the stored picture's id and url.
 * originalFilePath is set on the client to tell which local file the result belongs to.
 */
public class UploadFileResponse implements Serializable {
    public String imgId;
    public String imgUrl;
    private long id;
    private String originalFilePath;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** The stored picture's address (imgUrl). */
    public String getUrl() {
        return imgUrl;
    }

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    @Override
    public String toString() {
        return "UploadFileResponse{id=" + id + ", imgId=" + imgId + ", imgUrl=" + imgUrl + ", originalFilePath=" + originalFilePath + "}";
    }
}
