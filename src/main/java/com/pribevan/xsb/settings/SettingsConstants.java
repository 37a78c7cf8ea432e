package com.pribevan.xsb.settings;

/**
 * Values the settings screens share.
 */
public class SettingsConstants {
    /** the stored font size ("font_size": 0 small .. 3 extra large) before the user picks one: medium, as the news pages' default_textSize */
    public static final int DEFAULT_FONT_SIZE = 1;
}
