/*
 * Holds one message-list entry: who sent it (FromDTO), what it points to (LinkDTO, which can name
 * a comment through the nested comment class), and its content, title, like flag and time. Each
 * field is exposed only through a plain getter and setter, with no logic between them. The nested
 * classes are static, so they can be built without an outer instance. Most id and type fields are
 * boxed Integer and read null when absent, while intime and like default to 0 and false.
 */
package com.melnefen.torvitix.djh.bean.message;

public class MsgListInfoBean {

    private String content;//回复内容
    private Integer id;//消息的 ID
    /**
     * Primitive, so an absent value reads as 0 rather than null; it is stored as given, with no
     * unit conversion.
     */
    private long intime;
    private Integer to;//消息的 直接接收用户 ID，即媒体号 ID 或者个人号 ID，一般客户端可忽略该字段
    /**
     * Boxed and may be null; unboxing it into an int, for example in a switch, throws
     * NullPointerException when it is unset.
     */
    private Integer type;
    private FromDTO from;
    private boolean like;//是否点赞
    private LinkDTO link;
    private String title;//标题内容

    public String getContent() {
        return content;
    }

    public FromDTO getFrom() {
        return from;
    }

    public Integer getId() {
        return id;
    }

    public long getIntime() {
        return intime;
    }

    public LinkDTO getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTo() {
        return to;
    }

    public Integer getType() {
        return type;
    }

    public boolean isLike() {
        return like;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFrom(FromDTO from) {
        this.from = from;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIntime(long intime) {
        this.intime = intime;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setLink(LinkDTO link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Sender of a message: face, id and nick, each null when not supplied.
     */
    public static class FromDTO {
        private String face;
        private Integer id;
        private String nick;

        public String getFace() {
            return face;
        }

        public Integer getId() {
            return id;
        }

        public String getNick() {
            return nick;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }
    }

    /**
     * Describes the item a message refers to; its id is a String while the message and sender ids
     * are Integer, so the two kinds of id cannot be compared directly.
     */
    public static class LinkDTO {
        /**
         * May be null; check it before reading id or reply from it.
         */
        private comment comment;
        private String face;
        private String id;
        private String title;
        /**
         * Boxed like the outer type field, so it needs a null check before unboxing.
         */
        private Integer type;

        public comment getComment() {
            return comment;
        }

        public String getFace() {
            return face;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public Integer getType() {
            return type;
        }

        public void setComment(comment comment) {
            this.comment = comment;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

    /**
     * The lower-case class shares its name with the LinkDTO field that holds it, which Java allows
     * because types and variables live in separate namespaces.
     */
    public static class comment {
        private Integer id;//评论 ID
        private Integer reply;//回复 ID（评论的根结点 ID）

        public Integer getId() {
            return id;
        }

        public Integer getReply() {
            return reply;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setReply(Integer reply) {
            this.reply = reply;
        }
    }
}
