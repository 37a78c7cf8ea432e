/*
 * Reply for one notice's detail: the notice itself, the user's own comments in my, and a paged
 * block of selected comments. Only the selected block is paged, so hasMore looks at it alone and
 * ignores my.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.bean.MineMessageNotifyDetailComment;

import java.util.List;

/**
 * 通知详情: 通知本身, 我的评论 (my), 精选评论 (selected, 分页)
 */
public class MineMessageNotifyDetailResponse extends BaseResponse {
    public Notify notify;
    public List<MineMessageNotifyDetailComment> my;
    public Selected selected;

    public boolean hasMore() {
        // For example, current 2 of pages 3 gives true and 3 of 3 gives false; a missing selected
        // block also gives false.
        return selected != null && selected.current < selected.pages;
    }

    public static class Notify {
        public String id;
        public String title;
        public String user;
        public long date_time;
        public String content;
        public List<String> content_js_list;
        public List<String> content_css_list;
        public String push_icon;
        public String push_summary;
        public int is_share;
        public int is_preview;
    }

    public static class Selected {
        public List<MineMessageNotifyDetailComment> records;
        public int current;
        public int pages;
    }
}
