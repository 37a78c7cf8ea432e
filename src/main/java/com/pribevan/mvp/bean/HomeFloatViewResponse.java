package com.pribevan.mvp.bean;

/**
 * The home float slots: an upper and a lower float for the news home (new_*), the service page
 * (service_*) and the mine page (mine_*).
 */
public class HomeFloatViewResponse {
    public HomeFloatViewBean new_up;
    public HomeFloatViewBean new_down;
    public HomeFloatViewBean service_up;
    public HomeFloatViewBean service_down;
    public HomeFloatViewBean mine_up;
    public HomeFloatViewBean mine_down;
}
