package com.pribevan.xsb_news.bean;

/**
 * A day of a QuKan channel's guide: its label (day, week_day_name), its date for the programme
 * request (day_year) and whether it is the day shown (active).
 */
public class QuKanDayBean {
    public String day;
    public String day_year;
    public String week_day_name;
    public boolean active;
}
