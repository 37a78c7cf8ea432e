package com.torsadex.widgetadapter.bean;

/**
 * 头图/海报：图片和点击链接
 */
public class TorsaDexBaseBanner {
    /**
     * ImageBean is nested here; LinkBean is a separate type from this package.
     */
    public String title;
    public ImageBean image;
    public LinkBean link;

    public static class ImageBean {
        public String id;
        public String uri;
        public String size;
    }
}
