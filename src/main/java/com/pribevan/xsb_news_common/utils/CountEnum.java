/*
 * Names three kinds of counter. Each maps to a short label, an icon resource and a suffix string
 * resource, each chosen by a switch on the constant.
 */
package com.pribevan.xsb_news_common.utils;

import com.pribevan.xsb_news_common.R;

public enum CountEnum {
    READ_COUNT, LIKE_COUNT, COMMENT_COUNT;

    public String desc() {
        switch (this) {
            case READ_COUNT:
                return "阅";
            case LIKE_COUNT:
                return "赞";
            case COMMENT_COUNT:
                return "评";
        }
        // Not reached for the three current constants, since every case returns. Java still
        // requires a return after a switch on an enum.
        return "";
    }

    public int drawableId() {
        switch (this) {
            case READ_COUNT:
                return R.mipmap.newslistpage_list_cell_icon_read;
            case LIKE_COUNT:
                return R.mipmap.newslistpage_list_cell_icon_like;
            case COMMENT_COUNT:
                return R.mipmap.newslistpage_list_cell_icon_comment;
        }
        // -1 comes back only for a constant that has no case here.
        return -1;
    }

    public int suffix() {
        switch (this) {
            case READ_COUNT:
                return R.string.read_count_general_suffix;
            case LIKE_COUNT:
                return R.string.news_like_count_general_suffix;
            case COMMENT_COUNT:
                return R.string.comment_count_general_suffix;
        }
        // Unlike desc and drawableId, the fallback is the read-count suffix rather than an empty
        // or negative value.
        return R.string.read_count_general_suffix;
    }
}
