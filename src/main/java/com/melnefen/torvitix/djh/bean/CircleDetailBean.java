/*
 * Adds circle-detail data to the fields inherited from CircleSquareListBean: a curator list, a
 * last-update time, whether members may be followed, member and work counts, a hot flag, share
 * data and a sort value. Each member here is a plain getter or setter with no derived logic.
 */
package com.melnefen.torvitix.djh.bean;

import com.melnefen.torvitix.attendance.bean.share.SharedBean;
import com.melnefen.torvitix.djh.bean.send.CircleSquareListBean;
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean;

import java.util.List;

public class CircleDetailBean extends CircleSquareListBean {

    /**
     * Stays null until setCurators is called; getCurators hands back the same list reference it
     * was given.
     */
    private List<UserFollowListBean> curators;
    private long intime;//最后一次更新时间
    private boolean listFlow;//圈圈内是否可以关注  false:不可以关注
    private int members;//成员个数
    private int recommend;//是否是热门  0:非热门，1:热门
    private SharedBean share;
    private int sort;//没有内容不展示（0；预览，其他：正常）
    private int works;//作品数

    public List<UserFollowListBean> getCurators() {
        return curators;
    }

    public void setCurators(List<UserFollowListBean> curators) {
        this.curators = curators;
    }

    public long getIntime() {
        return intime;
    }

    public void setIntime(long intime) {
        this.intime = intime;
    }

    public boolean isListFlow() {
        return listFlow;
    }

    public void setListFlow(boolean listFlow) {
        this.listFlow = listFlow;
    }

    public int getMembers() {
        return members;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    /**
     * Kept as an int, 0 or 1 per the field note, rather than a boolean, so any other value passes
     * through unchanged.
     */
    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public SharedBean getShare() {
        return share;
    }

    public void setShare(SharedBean share) {
        this.share = share;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getWorks() {
        return works;
    }

    public void setWorks(int works) {
        this.works = works;
    }
}
