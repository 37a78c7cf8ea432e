package com.melnefen.torvitix.djh.bean.video;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the selfie search by ids: the videos to fetch, in the order they are to be shown.
 */
public class SearchRequest implements Serializable {
    private List<Integer> ids;

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
