/*
 * Declares a plain class with no members and no supertype.
 */
package com.pribevan.xsb_news.newsAgent;

public class WebViewContentActivity {
}
