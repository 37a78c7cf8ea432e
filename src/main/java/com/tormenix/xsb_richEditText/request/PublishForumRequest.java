/*
 * Request body for publishing or editing a post: the caller fills the public fields directly,
 * while the two setters fill the video and new image-text fields and return this for chaining.
 */
package com.tormenix.xsb_richEditText.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

import java.util.List;

/**
 * 发帖/编辑帖子: postType 1 图文, 2 链接, 3 视频, 4 新图文; auditStatus 0 发布, 100 存草稿
 */
public class PublishForumRequest extends BaseRequest {
    public String id;
    public String categoryId;
    public String subjectId;
    public String title;
    public String content;
    public int postType;
    public String piecewiseContent;
    public String subjectLabel;
    public String labelIds;
    /**
     * A primitive int, so when left unset it goes out as 0, which means publish rather than draft.
     */
    public int auditStatus;
    public String location;
    public String lng;
    public String lat;
    public String linkPic;
    public String topicTitleList;
    public String componentData;
    public String deleteComponentDataId;
    public String videoUrl;
    /**
     * Set only together with videoUrl through setVideoUrl; otherwise it stays 0.
     */
    public long videoTime;
    /** 新图文帖的图片(已上传的地址) */
    public List<String> attachmentImageUrls;

    public PublishForumRequest setNewTypeImage(List<String> imageUrls) {
        // Keeps the caller's list itself, so later changes to that list show up in this request.
        this.attachmentImageUrls = imageUrls;
        return this;
    }

    public PublishForumRequest setVideoUrl(String videoUrl, long videoTime) {
        this.videoUrl = videoUrl;
        this.videoTime = videoTime;
        return this;
    }
}
