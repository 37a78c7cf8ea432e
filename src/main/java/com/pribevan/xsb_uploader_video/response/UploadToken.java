package com.pribevan.xsb_uploader_video.response;

import java.io.Serializable;

/**
 * Upload credentials of one file: the storage id and, by cloudType, the fields the storage
 * expects (1: token, 2: OSS policy/signature/callback, 4: chunked upload to uploadUrl).
 */
public class UploadToken implements Serializable {
    public long id;
    public long videoId;
    public int cloudType;
    public String key;
    public String token;
    public String uploadUrl;
    public String accessid;
    public String policy;
    public String expire;
    public String callback;
}
