/*
 * Holds one entry of a user's activity feed as it is requested by FreelyUserDynamicListFragment:
 * text content, an activity label, a timestamp and an optional nested source item.
 * FreelyUserDynamicListAdapter renders these fields, and the fragment opens the source's id when a
 * row is tapped.
 */
package com.melnefen.torvitix.newsdetail;

public class FreelyDynamicListBean {

    private String content;
    private String dynamic;
    /**
     * The adapter multiplies this by 1000 before formatting it as a date and time.
     */
    private long intime;
    /**
     * May be null; the adapter then hides the image and clears the title, and a tap on the row
     * does nothing.
     */
    private SourceDTO source;

    public String getContent() {
        return content;
    }

    public String getDynamic() {
        return dynamic;
    }

    public long getIntime() {
        return intime;
    }

    public SourceDTO getSource() {
        return source;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynamic(String dynamic) {
        this.dynamic = dynamic;
    }

    public void setIntime(long intime) {
        this.intime = intime;
    }

    public void setSource(SourceDTO source) {
        this.source = source;
    }

    /**
     * Its id becomes the id extra for the detail activity, and its face and title fill the row's
     * image and title.
     */
    public static class SourceDTO {

        private String face;
        private int id;
        private String title;
        private int type;

        public String getFace() {
            return face;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
