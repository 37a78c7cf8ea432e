/*
 * Holds one record's flat set of properties with a getter and setter per field, a full-argument
 * constructor and a toString that prints every field. The properties are order_id, site_id,
 * father_id and sort_id, a name with brief, meta title and keywords, link and picture data,
 * generation settings, creator and timestamps, and a series of int flags. No field is parsed or
 * checked: ids, flags and times are bare ints, while children, parents, created_at and updated_at
 * stay as raw Strings. Several properties exist twice under different spellings, and each copy is
 * stored on its own.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * Every field shown is a primitive or a String, so Java serialization needs nothing extra for it.
 */
public class ClummBean implements Serializable {

    /**
     * Int fields read 0 and String fields null until set, so 0 from a getter cannot be told apart
     * from a value that was never supplied.
     */
    private int id;
    private int order_id;
    private int site_id;
    /**
     * father_id and sort_id are kept as plain numbers; nothing here links this record to another
     * one or orders records by them.
     */
    private int father_id;
    private int sort_id;
    private int column_type;
    /**
     * name, brief, meta_title and keywords are free text with no length or format limit here.
     */
    private String name;
    private String brief;
    private String meta_title;
    private String keywords;
    private String index_pic;
    /**
     * is_link is an int next to the String link, and linkurl below is a separate field, so setting
     * one link field leaves the other untouched.
     */
    private int is_link;
    private String link;
    /**
     * children and parents hold whatever String was supplied; no splitting into ids happens here.
     */
    private String children;
    private String parents;
    private int is_last;
    private int is_independent;
    /**
     * sub_domain, unique_sign and the content path and page formats are kept as given; nothing
     * here builds a path or domain from them.
     */
    private String sub_domain;
    private String unique_sign;
    private int generate_type;
    /**
     * generate_time is an int while created_at and updated_at are Strings, so times are stored in
     * two forms and none is converted.
     */
    private int generate_time;
    private String content_path_format;
    private int content_generate_type;
    private String content_page_format;
    /**
     * create_user_id and create_user_name are set independently, so nothing keeps the name
     * matching the id.
     */
    private int create_user_id;
    private String create_user_name;
    private String created_at;
    private String updated_at;
    /**
     * css_id and cssid below are two independent fields; a caller reading one will not see a value
     * written to the other.
     */
    private int css_id;
    private String type;
    private String tag;
    private String tag_name;
    /**
     * data_mode, mix_rule and publish_client_type are ints whose allowed values this class neither
     * defines nor checks.
     */
    private int data_mode;
    private int mix_rule;
    /**
     * is_headline, is_live and is_show are ints, so which values count as on is up to the caller.
     */
    private int is_headline;
    private int is_live;
    private int is_show;
    private int publish_client_type;
    private String linkurl;
    /**
     * is_dy is a String, unlike the int is_ flags around it, so comparisons against it must use
     * String equality.
     */
    private String is_dy;
    /**
     * haveSecondColumn is an int rather than a boolean, read and written like the other flags.
     */
    private int haveSecondColumn;
    /**
     * indexpic and index_pic above are stored separately, and writing one does not change the
     * other.
     */
    private String indexpic;
    private int cssid;

    /**
     * Leaves every field at its default, for code that fills the object through setters.
     */
    public ClummBean() {
    }

    /**
     * Takes one argument per field in declaration order and assigns each directly. Many
     * neighbouring parameters share a type, such as the first six ints or the Strings from name to
     * index_pic, so swapped arguments compile without error and land in the wrong fields. Adding a
     * field means extending this list, the assignments and toString together.
     */
    public ClummBean(int id, int order_id, int site_id, int father_id, int sort_id, int column_type,
                     String name, String brief, String meta_title, String keywords, String index_pic,
                     int is_link, String link, String children, String parents, int is_last, int is_independent,
                     String sub_domain, String unique_sign, int generate_type, int generate_time, String content_path_format,
                     int content_generate_type, String content_page_format, int create_user_id, String create_user_name,
                     String created_at, String updated_at, int css_id, String type, String tag, String tag_name,
                     int data_mode, int mix_rule, int is_headline, int is_live, int is_show, int publish_client_type,
                     String linkurl, String is_dy, int haveSecondColumn, String indexpic, int cssid) {
        this.id = id;
        this.order_id = order_id;
        this.site_id = site_id;
        this.father_id = father_id;
        this.sort_id = sort_id;
        this.column_type = column_type;
        this.name = name;
        this.brief = brief;
        this.meta_title = meta_title;
        this.keywords = keywords;
        this.index_pic = index_pic;
        this.is_link = is_link;
        this.link = link;
        this.children = children;
        this.parents = parents;
        this.is_last = is_last;
        this.is_independent = is_independent;
        this.sub_domain = sub_domain;
        this.unique_sign = unique_sign;
        this.generate_type = generate_type;
        this.generate_time = generate_time;
        this.content_path_format = content_path_format;
        this.content_generate_type = content_generate_type;
        this.content_page_format = content_page_format;
        this.create_user_id = create_user_id;
        this.create_user_name = create_user_name;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.css_id = css_id;
        this.type = type;
        this.tag = tag;
        this.tag_name = tag_name;
        this.data_mode = data_mode;
        this.mix_rule = mix_rule;
        this.is_headline = is_headline;
        this.is_live = is_live;
        this.is_show = is_show;
        this.publish_client_type = publish_client_type;
        this.linkurl = linkurl;
        this.is_dy = is_dy;
        this.haveSecondColumn = haveSecondColumn;
        this.indexpic = indexpic;
        this.cssid = cssid;
    }

    /**
     * Each getter returns the stored value as is and each setter overwrites it without checks, so
     * null Strings and any int, negative included, are accepted.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public int getFather_id() {
        return father_id;
    }

    public void setFather_id(int father_id) {
        this.father_id = father_id;
    }

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public int getColumn_type() {
        return column_type;
    }

    public void setColumn_type(int column_type) {
        this.column_type = column_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getMeta_title() {
        return meta_title;
    }

    public void setMeta_title(String meta_title) {
        this.meta_title = meta_title;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getIndex_pic() {
        return index_pic;
    }

    public void setIndex_pic(String index_pic) {
        this.index_pic = index_pic;
    }

    public int getIs_link() {
        return is_link;
    }

    public void setIs_link(int is_link) {
        this.is_link = is_link;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public String getParents() {
        return parents;
    }

    public void setParents(String parents) {
        this.parents = parents;
    }

    public int getIs_last() {
        return is_last;
    }

    public void setIs_last(int is_last) {
        this.is_last = is_last;
    }

    public int getIs_independent() {
        return is_independent;
    }

    public void setIs_independent(int is_independent) {
        this.is_independent = is_independent;
    }

    public String getSub_domain() {
        return sub_domain;
    }

    public void setSub_domain(String sub_domain) {
        this.sub_domain = sub_domain;
    }

    public String getUnique_sign() {
        return unique_sign;
    }

    public void setUnique_sign(String unique_sign) {
        this.unique_sign = unique_sign;
    }

    public int getGenerate_type() {
        return generate_type;
    }

    public void setGenerate_type(int generate_type) {
        this.generate_type = generate_type;
    }

    public int getGenerate_time() {
        return generate_time;
    }

    public void setGenerate_time(int generate_time) {
        this.generate_time = generate_time;
    }

    public String getContent_path_format() {
        return content_path_format;
    }

    public void setContent_path_format(String content_path_format) {
        this.content_path_format = content_path_format;
    }

    public int getContent_generate_type() {
        return content_generate_type;
    }

    public void setContent_generate_type(int content_generate_type) {
        this.content_generate_type = content_generate_type;
    }

    public String getContent_page_format() {
        return content_page_format;
    }

    public void setContent_page_format(String content_page_format) {
        this.content_page_format = content_page_format;
    }

    public int getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(int create_user_id) {
        this.create_user_id = create_user_id;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getCss_id() {
        return css_id;
    }

    public void setCss_id(int css_id) {
        this.css_id = css_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public int getData_mode() {
        return data_mode;
    }

    public void setData_mode(int data_mode) {
        this.data_mode = data_mode;
    }

    public int getMix_rule() {
        return mix_rule;
    }

    public void setMix_rule(int mix_rule) {
        this.mix_rule = mix_rule;
    }

    public int getIs_headline() {
        return is_headline;
    }

    public void setIs_headline(int is_headline) {
        this.is_headline = is_headline;
    }

    public int getIs_live() {
        return is_live;
    }

    public void setIs_live(int is_live) {
        this.is_live = is_live;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getPublish_client_type() {
        return publish_client_type;
    }

    public void setPublish_client_type(int publish_client_type) {
        this.publish_client_type = publish_client_type;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getIs_dy() {
        return is_dy;
    }

    public void setIs_dy(String is_dy) {
        this.is_dy = is_dy;
    }

    public int getHaveSecondColumn() {
        return haveSecondColumn;
    }

    public void setHaveSecondColumn(int haveSecondColumn) {
        this.haveSecondColumn = haveSecondColumn;
    }

    public String getIndexpic() {
        return indexpic;
    }

    public void setIndexpic(String indexpic) {
        this.indexpic = indexpic;
    }

    public int getCssid() {
        return cssid;
    }

    public void setCssid(int cssid) {
        this.cssid = cssid;
    }

    /**
     * Lists all fields in declaration order as name=value pairs inside ClummBean{...}. String
     * values are wrapped in single quotes and ints are not, so a null String prints as 'null'. For
     * example, an object with id 3 and name "News" and nothing else set prints starting
     * ClummBean{id=3, order_id=0, and later shows name='News'.
     */
    @Override
    public String toString() {
        // The string is rebuilt from current field values on every call, so it reflects the latest
        // setter calls.
        return "ClummBean{" +
                "id=" + id +
                ", order_id=" + order_id +
                ", site_id=" + site_id +
                ", father_id=" + father_id +
                ", sort_id=" + sort_id +
                ", column_type=" + column_type +
                ", name='" + name + '\'' +
                ", brief='" + brief + '\'' +
                ", meta_title='" + meta_title + '\'' +
                ", keywords='" + keywords + '\'' +
                ", index_pic='" + index_pic + '\'' +
                ", is_link=" + is_link +
                ", link='" + link + '\'' +
                ", children='" + children + '\'' +
                ", parents='" + parents + '\'' +
                ", is_last=" + is_last +
                ", is_independent=" + is_independent +
                ", sub_domain='" + sub_domain + '\'' +
                ", unique_sign='" + unique_sign + '\'' +
                ", generate_type=" + generate_type +
                ", generate_time=" + generate_time +
                ", content_path_format='" + content_path_format + '\'' +
                ", content_generate_type=" + content_generate_type +
                ", content_page_format='" + content_page_format + '\'' +
                ", create_user_id=" + create_user_id +
                ", create_user_name='" + create_user_name + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", css_id=" + css_id +
                ", type='" + type + '\'' +
                ", tag='" + tag + '\'' +
                ", tag_name='" + tag_name + '\'' +
                ", data_mode=" + data_mode +
                ", mix_rule=" + mix_rule +
                ", is_headline=" + is_headline +
                ", is_live=" + is_live +
                ", is_show=" + is_show +
                ", publish_client_type=" + publish_client_type +
                ", linkurl='" + linkurl + '\'' +
                ", is_dy='" + is_dy + '\'' +
                ", haveSecondColumn=" + haveSecondColumn +
                ", indexpic='" + indexpic + '\'' +
                ", cssid=" + cssid +
                '}';
    }
}
