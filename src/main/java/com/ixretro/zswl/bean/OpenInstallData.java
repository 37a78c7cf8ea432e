package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * OpenInstall wake-up data: a base64 article link.
 */
public class OpenInstallData implements Serializable {
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
