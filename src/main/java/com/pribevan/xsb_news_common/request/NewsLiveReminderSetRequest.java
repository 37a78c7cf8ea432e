package com.pribevan.xsb_news_common.request;

/**
 * Body of live/original/reminder_set: the live article id and the reminder setting (1 = remind).
 */
public class NewsLiveReminderSetRequest {
    public String id;
    public int reminder_set;

    public NewsLiveReminderSetRequest(String id, int reminder_set) {
        this.id = id;
        this.reminder_set = reminder_set;
    }
}
