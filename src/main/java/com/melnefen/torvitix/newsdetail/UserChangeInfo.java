/*
 * Mutable holder for a user's profile: counters such as fans, drafts and messages, avatar URLs in
 * three fields, nickname, mobile, type, and nested integral, topic and Volunteer objects. Most
 * accessors are plain. The exceptions are the avatar getters, which choose between face_md and
 * Face, and setTopic, which is overloaded to write two different fields.
 */
package com.melnefen.torvitix.newsdetail;

public class UserChangeInfo
{
    private String autograph;
    /**
     * The numeric counters read 0 until they are set.
     */
    private int drafts;
    /**
     * Face is the fallback avatar: getFace and getFace_md both return it only when
     * StringUtil.isEmptyString reports face_md empty.
     */
    private String Face;
    private String face_md;
    private String face_sm;
    private int fans;
    private int followCount;
    private int ID;
    private int ident;
    private int idols;
    private IntegalUserInfoBean integral;
    private boolean isTopic;
    private int messages;
    private String Mobile;
    private String Nick;
    private UserTopicInfo topic;
    private int Type;
    private UserVolunteerInfoBean Volunteer;

    public UserChangeInfo() {
    }

    public String getAutograph() {
        return this.autograph;
    }

    public int getDrafts() {
        return this.drafts;
    }

    /**
     * Prefers face_md. For example, face_md="" and Face="a.png" returns "a.png", while a non-empty
     * face_md wins over Face.
     */
    public String getFace() {
        if (!StringUtil.isEmptyString(this.face_md)) {
            return this.face_md;
        }
        return this.Face;
    }

    /**
     * Follows the same rule as getFace, so this getter can return Face; getFace_sm has no such
     * fallback.
     */
    public String getFace_md() {
        if (!StringUtil.isEmptyString(this.face_md)) {
            return this.face_md;
        }
        return this.Face;
    }

    public String getFace_sm() {
        return this.face_sm;
    }

    public int getFans() {
        return this.fans;
    }

    public int getFollowCount() {
        return this.followCount;
    }

    public int getID() {
        return this.ID;
    }

    public int getIdent() {
        return this.ident;
    }

    public int getIdols() {
        return this.idols;
    }

    public IntegalUserInfoBean getIntegral() {
        return this.integral;
    }

    public int getMessages() {
        return this.messages;
    }

    public String getMobile() {
        return this.Mobile;
    }

    public String getNick() {
        return this.Nick;
    }

    public UserTopicInfo getTopic() {
        return this.topic;
    }

    public int getType() {
        return this.Type;
    }

    public UserVolunteerInfoBean getVolunteer() {
        return this.Volunteer;
    }

    public boolean isTopic() {
        return this.isTopic;
    }

    public void setAutograph(final String autograph) {
        this.autograph = autograph;
    }

    public void setDrafts(final int drafts) {
        this.drafts = drafts;
    }

    public void setFace(final String face) {
        this.Face = face;
    }

    public void setFace_md(final String face_md) {
        this.face_md = face_md;
    }

    public void setFace_sm(final String face_sm) {
        this.face_sm = face_sm;
    }

    public void setFans(final int fans) {
        this.fans = fans;
    }

    public void setFollowCount(final int followCount) {
        this.followCount = followCount;
    }

    public void setID(final int ID) {
        this.ID = ID;
    }

    public void setIdent(final int ident) {
        this.ident = ident;
    }

    public void setIdols(final int idols) {
        this.idols = idols;
    }

    public void setIntegral(final IntegalUserInfoBean integral) {
        this.integral = integral;
    }

    public void setMessages(final int messages) {
        this.messages = messages;
    }

    public void setMobile(final String mobile) {
        this.Mobile = mobile;
    }

    public void setNick(final String nick) {
        this.Nick = nick;
    }

    /**
     * This boolean overload sets the isTopic flag read by isTopic(), while setTopic(UserTopicInfo)
     * sets the topic object read by getTopic(), so the argument type picks the field.
     */
    public void setTopic(final boolean isTopic) {
        this.isTopic = isTopic;
    }

    public void setType(final int type) {
        this.Type = type;
    }

    public void setVolunteer(final UserVolunteerInfoBean userVolunteerInfoBean) {
        this.Volunteer = userVolunteerInfoBean;
    }

    public void setTopic(UserTopicInfo topic) {
        this.topic = topic;
    }
}
