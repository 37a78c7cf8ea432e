package com.pribevan.view.textImg;

/**
 * One piece of a {@link TextWithImage} flow: a text (type 0) or an image (type 1), with the
 * layout to show it in (null or 0 for the built-in one) and an optional text style.
 */
public class TextWithImageWarpBean {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;

    private CharSequence content;
    private String imgUrl;
    private int type;
    private Integer textViewLayout;
    private Integer imageViewLayout;
    private Integer textStyle;

    public TextWithImageWarpBean(CharSequence content, String imgUrl, int type) {
        this.content = content;
        this.imgUrl = imgUrl;
        this.type = type;
    }

    public CharSequence getContent() { return content; }
    public void setContent(CharSequence content) { this.content = content; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public Integer getTextViewLayout() { return textViewLayout; }
    public void setTextViewLayout(Integer textViewLayout) { this.textViewLayout = textViewLayout; }
    public Integer getImageViewLayout() { return imageViewLayout; }
    public void setImageViewLayout(Integer imageViewLayout) { this.imageViewLayout = imageViewLayout; }
    public Integer getTextStyle() { return textStyle; }
    public void setTextStyle(Integer textStyle) { this.textStyle = textStyle; }
}
