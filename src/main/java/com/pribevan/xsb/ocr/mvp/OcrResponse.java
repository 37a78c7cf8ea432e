package com.pribevan.xsb.ocr.mvp;

/**
 * The collection api's answer on a picture: whether it found what it collects (result), the text and
 * picture to show (middle_content, middle_image), the button's word (继续扫描, 收下, 明天再来) and what it
 * does (button_action: continue, close).
 */
public class OcrResponse {
    public boolean result;
    public String middle_content;
    public String middle_image;
    public String button_content;
    public String button_action;
}
