/*
 * Holds one vote entry as a plain data object built on BaseModle, with twelve fields. Each field
 * has a getter and a setter that read or write it directly. Nothing is computed or validated, so
 * values stay exactly as set, including null strings and any int.
 */
package com.melnefen.torvitix.newsdetail;

public class ActivityVoteItemBean extends BaseModle {
    private int CanVote;
    private String Face;
    private String GoodApi;
    /**
     * Unlike most fields, isChild and prompt_success start in lower case; their accessors are
     * getIsChild and getPrompt_success, with matching setters.
     */
    private int isChild;
    private String prompt_success;
    private int Number;
    /**
     * Proportion is kept as a String, so any numeric use needs parsing by the caller.
     */
    private String Proportion;
    private int Ranking;
    private String Title;
    private int View;
    private int VoteType;
    /**
     * Votes and Number are separate ints, and no code here links them.
     */
    private int Votes;
    public int getCanVote() {
        return CanVote;
    }
    public String getFace() {
        return Face;
    }
    public String getGoodApi() {
        return GoodApi;
    }
    public int getIsChild() {
        return isChild;
    }
    public int getNumber() {
        return Number;
    }
    public String getPrompt_success() {
        return prompt_success;
    }
    public String getProportion() {
        return Proportion;
    }
    public int getRanking() {
        return Ranking;
    }
    public String getTitle() {
        return Title;
    }
    public int getView() {
        return View;
    }
    public int getVoteType() {
        return VoteType;
    }
    public int getVotes() {
        return Votes;
    }
    public void setCanVote(int canVote) {
        CanVote = canVote;
    }
    public void setFace(String face) {
        Face = face;
    }
    public void setGoodApi(String goodApi) {
        GoodApi = goodApi;
    }
    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }
    public void setNumber(int number) {
        Number = number;
    }
    public void setPrompt_success(String prompt_success) {
        this.prompt_success = prompt_success;
    }
    public void setProportion(String proportion) {
        Proportion = proportion;
    }
    public void setRanking(int ranking) {
        Ranking = ranking;
    }
    public void setTitle(String title) {
        Title = title;
    }
    public void setView(int view) {
        View = view;
    }
    public void setVoteType(int voteType) {
        VoteType = voteType;
    }
    public void setVotes(int votes) {
        Votes = votes;
    }
}
