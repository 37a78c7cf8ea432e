/*
 * A two-level tag tree: each top tag holds its child tags, and each child links back through
 * parentId and also names a channelId.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

import java.util.List;

/**
 * 吐槽的分类: 标签及其下的频道
 */
public class TagsAndChannelsResponse extends BaseResponse {
    public List<TagsBean> tags;

    public static class TagsBean {
        public long id;
        public String tagName;
        public List<ChildrenBean> children;

        public static class ChildrenBean {
            public long id;
            public long parentId;
            public long channelId;
            public String tagName;
        }
    }
}
