package com.pribevan.xsb_news.bean;

/**
 * A programme of a QuKan channel's guide (quklive/channel/item/list): play_state 1 played (replay),
 * 2 on air, 3 not yet; type 2 is a radio programme.
 */
public class NewsQuKanProgram {
    public String id;
    public String name;
    public int type;
    public String play_start_time;
    public int play_state;
}
