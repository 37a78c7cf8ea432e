package com.pribevan.xsb_uploader_image.response;

import java.io.Serializable;

/**
 * Token reply of the picture token endpoints. Some endpoints nest the credentials in
 * uploadToken, others send the same fields flat; the uploaders copy flat fields into an UploadToken.
 */
public class UploadTokenResponse implements Serializable {
    public UploadToken uploadToken;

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
