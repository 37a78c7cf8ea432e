/*
 * Lists file types, each with a header signature written as an upper-case hexadecimal string,
 * which getValue returns.
 */
package com.pribevan.utils;

/**
 * 文件类型和它的文件头（十六进制，大写）；getType 按声明顺序前缀匹配，长的写在前面
 */
public enum FileType {
    JPEG("FFD8FF"),
    PNG("89504E47"),
    GIF("47494638"),
    WEBP("52494646"),
    TIFF("49492A00"),
    BMP("424D"),
    TTF("0001000000"),
    OTF("4F54544F"),
    MP4("000000"),
    MP3("494433"),
    ZIP("504B0304"),
    PDF("255044462D312E");

    private final String value;

    FileType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
