/*
 * Holds one service category: an id, a name, an image url and its list of ServiceItemBean links,
 * so a category and its links travel together as one Serializable object.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A service category with its links.
 */
public class ServiceCategoryBean implements Serializable {
    private int id;
    private String name;
    private String image_url;
    /**
     * Null until set, which differs from an empty list.
     */
    private List<ServiceItemBean> links;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public List<ServiceItemBean> getLinks() {
        return links;
    }

    public void setLinks(List<ServiceItemBean> links) {
        this.links = links;
    }
}
