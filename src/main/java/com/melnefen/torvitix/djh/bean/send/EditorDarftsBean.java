package com.melnefen.torvitix.djh.bean.send;

/**
 * 描述: 保存草稿 (POST /sblog/manage/news/drafts) 的返回: the stored draft's id, which later saves and
 * publishing refer to.
 */
public class EditorDarftsBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
