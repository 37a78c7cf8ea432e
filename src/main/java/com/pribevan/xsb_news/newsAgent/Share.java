/*
 * Declares a class with no fields, methods or supertype.
 */
package com.pribevan.xsb_news.newsAgent;

public class Share {
}
