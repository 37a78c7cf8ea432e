package com.melnefen.torvitix.newsdetail;

/**
 * A choice in the menu of a page's selected text: which item (data) and the text (data1).
 */
public interface SelectListener {
    void onClick(String data, String data1);
}
