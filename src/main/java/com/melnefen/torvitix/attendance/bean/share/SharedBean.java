/*
 * Share payload built on ReportBaseBean's channel and news ids, adding title, description, banner,
 * logo, link, a list of SharedOther entries and an optional SharePoster; accessors store and
 * return references without copying.
 */
package com.melnefen.torvitix.attendance.bean.share;

import java.util.List;

public class SharedBean extends ReportBaseBean {

    /**
     * title and description start as empty strings, so their getters return "" rather than null
     * until a setter passes null.
     */
    private String title = "";
    private String description = "";
    private String banner;//头图地址
    private String banner_desc;//头图描述,标题
    private List<SharedOther> others;
    private String link;//其他分享地址
    private String logo;//   头图小图
    private SharePoster poster;//海报分享时返回的海报图片

    public String getBanner() {
        return banner;
    }

    public String getBanner_desc() {
        return banner_desc;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * The accessors are named Other though the field is others; the list is returned as stored, so
     * edits to it change this bean.
     */
    public List<SharedOther> getOther() {
        return others;
    }

    public SharePoster getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBanner_desc(String banner_desc) {
        this.banner_desc = banner_desc;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOther(List<SharedOther> others) {
        this.others = others;
    }

    public void setPoster(SharePoster poster) {
        this.poster = poster;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
