/*
 * Holds a news list reply: a status code, a message and a list of DataBean rows. Each row has an
 * id, an int type, title, subtitle, summary, tags, two time strings, a link, image and video
 * addresses, a video duration, click and comment counts, and a list of ImagesBean pictures. Each
 * picture has an address, a title and a description. All three levels implement Serializable, so a
 * whole reply can pass through Java serialization. Values are kept as received; nothing is parsed,
 * derived or validated here.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a news list (contents.php): news rows.
 */
public class FirstNewsListBean implements Serializable {
    private int status_code;
    private String message;
    /**
     * Null until set, so a reply with no rows and one with a missing list differ only in whether
     * this is null.
     */
    private List<DataBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        /**
         * An int that marks the kind of row; its values are not defined in this class.
         */
        private int type;
        private String title;
        private String subtitle;
        private String summary;
        /**
         * The tags arrive as one string; any splitting is left to the reader.
         */
        private String tags;
        private String time;
        /**
         * A second time field beside time. Both are plain strings, and neither is computed from
         * the other here.
         */
        private String time_trans;
        private String link;
        private String image_url;
        private String video_url;
        /**
         * The duration is kept as text and is not converted to seconds.
         */
        private String video_duration;
        /**
         * These are plain ints, so missing counts read as 0. That differs from the Integer counts
         * of ContentsAboutBean, which can be null.
         */
        private int clicks;
        private int comments;
        /**
         * Null until set; each entry is one picture of the row.
         */
        private List<ImagesBean> images;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTime_trans() {
            return time_trans;
        }

        public void setTime_trans(String time_trans) {
            this.time_trans = time_trans;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_duration() {
            return video_duration;
        }

        public void setVideo_duration(String video_duration) {
            this.video_duration = video_duration;
        }

        public int getClicks() {
            return clicks;
        }

        public void setClicks(int clicks) {
            this.clicks = clicks;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        /**
         * One picture of a row: its address, title and description, all strings kept as given.
         */
        public static class ImagesBean implements Serializable {
            private String url;
            private String title;
            private String description;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
