package com.pribevan.xsb_news.bean;

/**
 * 我的大江号评论: the comment (content, intime in seconds), its author (user: face, nick) and the
 * work it was made on (source: id, title)
 */
public class MineDjhCommentBean {
    public String content;
    public long intime;
    public SourceBean source;
    public UserBean user;

    public String getContent() {
        return content;
    }

    public long getIntime() {
        return intime;
    }

    public SourceBean getSource() {
        return source;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        public String face;
        public String nick;

        public String getFace() {
            return face;
        }

        public String getNick() {
            return nick;
        }
    }

    public static class SourceBean {
        public int id;
        public String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
