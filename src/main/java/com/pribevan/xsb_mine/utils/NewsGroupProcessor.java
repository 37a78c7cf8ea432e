/*
 * Buckets history items into day groups for the adapter. processNewsData walks the list once,
 * labels each item through dayTitle and appends it to that label's list in a LinkedHashMap, so
 * groups keep the order in which their first item appeared. convertToStructuredList then turns
 * each entry into a NewsGroup in the same order.
 */
package com.pribevan.xsb_mine.utils;

import com.pribevan.xsb_mine.bean.NewsGroup;
import com.pribevan.xsb_news_common.bean.NewsBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Groups the reading history by day ("今天", "昨天", else yyyy-MM-dd of the item's time), in the
 * order the list comes (newest first), for the history list's dated groups.
 */
public class NewsGroupProcessor {

    public static Map<String, List<NewsBean>> processNewsData(List<NewsBean> newsList) {
        Map<String, List<NewsBean>> groups = new LinkedHashMap<>();
        // A null list gives an empty map, not null.
        if (newsList == null) {
            return groups;
        }
        for (NewsBean bean : newsList) {
            String title = dayTitle(bean.published_at);
            List<NewsBean> group = groups.get(title);
            if (group == null) {
                groups.put(title, group = new ArrayList<>());
            }
            group.add(bean);
        }
        return groups;
    }

    public static List<NewsGroup> convertToStructuredList(Map<String, List<NewsBean>> groupedData) {
        List<NewsGroup> list = new ArrayList<>();
        for (Map.Entry<String, List<NewsBean>> entry : groupedData.entrySet()) {
            list.add(new NewsGroup(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    /**
     * Dates are formatted in the device's default time zone. Yesterday is the current time moved
     * back one calendar day, and only the yyyy-MM-dd text is compared, so the time of day never
     * matters.
     */
    private static String dayTitle(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String day = format.format(time);
        Calendar calendar = Calendar.getInstance();
        if (day.equals(format.format(calendar.getTime()))) {
            return "今天";
        }
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return day.equals(format.format(calendar.getTime())) ? "昨天" : day;
    }
}
