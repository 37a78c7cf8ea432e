package com.pribevan.xsb_splash.i;

/**
 * What the splash presenters drive on the cold-start and hot-start screens: the launch view
 * fading out, the start pages fading in, the countdown, and the hand-over once the start pages
 * and ads have been fetched.
 */
public interface ISplashView {

    /**
     * Launch view: with visible the alpha fades it, otherwise it is hidden.
     */
    void hideLaunch(float alpha, boolean visible);

    /**
     * The start pages (server list and HZ ads) are in: show them, or go on to the main screen.
     */
    void hideLaunchAndHandleResponse();

    void hideSplash(float alpha, boolean visible);

    void showCountDownTimer(boolean show, boolean flag);

    /**
     * Start page: with visible the video fades in, otherwise the image.
     */
    void showSplash(float alpha, boolean visible);

    void loadSplashImg();

    void setCountDown(long count);
}
