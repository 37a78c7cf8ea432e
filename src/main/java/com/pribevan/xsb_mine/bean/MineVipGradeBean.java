package com.pribevan.xsb_mine.bean;

/**
 * 一个会员等级: status 0 未达到 1 当前等级 2 已超过; needGrade 为升到此级还需的成长值
 */
public class MineVipGradeBean {
    public String id;
    public String gradeName;
    public int gradeValue;
    public String nextGradeName;
    public int nextGradeValue;
    public int needGrade;
    public String img;
    public int status;
}
