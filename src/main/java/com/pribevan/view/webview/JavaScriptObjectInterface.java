package com.pribevan.view.webview;

/** The bridge a page calls to open its pictures in the app's picture browser. */
public interface JavaScriptObjectInterface {
    /**
     * @param image_list   the page's picture urls
     * @param image_url    the tapped picture
     * @param image_target the tapped picture's index
     */
    void openImage(String image_list, String image_url, int image_target);
}
