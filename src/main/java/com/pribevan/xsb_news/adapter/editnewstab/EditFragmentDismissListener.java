package com.pribevan.xsb_news.adapter.editnewstab;

import com.pribevan.xsb_news_common.bean.NewsTab;

import java.util.List;

/**
 * Told when the channel editor (EditNewTabFragment) closes.
 */
public interface EditFragmentDismissListener {
    /**
     * @param myTabs    the channels kept, in the order the user left them
     * @param otherTabs the channels not shown
     * @param isCancel  true when the editor could not load the channels (nothing to apply)
     */
    void onEditFragmentDismiss(List<NewsTab> myTabs, List<NewsTab> otherTabs, boolean isCancel);

    /**
     * @param currentPos the position of the channel to show
     */
    void onEditFragmentDismiss(int currentPos);
}
