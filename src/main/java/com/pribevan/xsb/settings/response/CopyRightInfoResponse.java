package com.pribevan.xsb.settings.response;

/**
 * Reply of about/copyright_info: the copyright line of the about page (year, English and Chinese holder).
 */
public class CopyRightInfoResponse {
    public String time;
    public String copyrightEnglish;
    public String copyrightChinese;
}
