package com.melnefen.torvitix.newsdetail;

import java.util.List;

/**
 * The answer of a file upload: the address(es) the stored file is served at.
 */
public class UploadEntity {
    private List<String> url;

    public List<String> getUrl() {
        return url;
    }
}
