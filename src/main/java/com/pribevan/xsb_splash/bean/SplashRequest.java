package com.pribevan.xsb_splash.bean;

/**
 * Request of the start pages: the screen size in pixels and the start kind (1 cold, 2 hot).
 */
public class SplashRequest {
    public String width;
    public String height;
    public int launchType;
}
