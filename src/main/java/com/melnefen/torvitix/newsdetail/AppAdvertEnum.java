/*
 * Maps integer advert type codes to named constants and back. Each constant stores its code, read
 * with getIndex. getEnum turns a code into its constant through a switch and falls back to None.
 * contains checks a name against the constant names without regard to case.
 */
package com.melnefen.torvitix.newsdetail;

public enum AppAdvertEnum {
    /**
     * Each constant's code is the number in parentheses; all codes differ, so getEnum can map each
     * one back to a single constant.
     */
    Default(-101), None(0), Web(1),
    News(2), Activity(3), BBS(4), Politics(5),
    TopNews(20),HotNews(21),SharpNews(22),LineNews(23),
    Video(6), Vote(32), VoteItem(33), VoteTopic(34), OVideo(24),
    Live(61), Special(25), Topic(7), TopicArticle(70), TopicAtlas(71), TopicVideo(72), VOLUNTEER(8), Take(51), NewYear(66), Complain(91), Broke(92), Vision(62), VisionNotice(63), Education(26),
    Leader(52),
    Ccb(100),Selfie(64),SelfieNews(73),Dynamic(65),OTopic(67),TopicDynamic(76),
    GiftMall(110),GiftCommidity(111),//积分商城，商品广告
    wiki(120),//百科，词条公告
    ting(130),
    TopicCircle(77)
    ;
    /**
     * Set once by the constructor and only read through getIndex.
     */
    private int index;

    private AppAdvertEnum(int index) {
        this.index = index;
    }

    /**
     * Matches by constant name, not by code; a name that is empty by StringUtil.isEmptyString
     * returns false without the loop.
     */
    public static boolean contains(String name) {
        if (StringUtil.isEmptyString(name)) {
            return false;
        }
        for (AppAdvertEnum advertEnum : AppAdvertEnum.values()) {
            // Both sides are lower-cased, so "TOPICCIRCLE" or "topiccircle" both match
            // TopicCircle, and "wiki" matches the lower-case constant wiki.
            if (advertEnum.name().toLowerCase().equals(name.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every constant's code has a case in the switch, so getEnum(x.getIndex()) returns x for each
     * constant; the order of the cases does not matter.
     */
    public static AppAdvertEnum getEnum(int index) {
        // Starting from None makes any code without a case return None; code 0 also returns None,
        // so a caller cannot tell 0 from an unknown code.
        AppAdvertEnum advertEnum = AppAdvertEnum.None;
        switch (index) {
            case -101://Default
                advertEnum =  AppAdvertEnum.Default;
                break;
            case 0:
                advertEnum =  AppAdvertEnum.None;
                break;
            case 1:// 网页
                advertEnum =  AppAdvertEnum.Web;
                break;
            case 2:// 新闻
                advertEnum =  AppAdvertEnum.News;
                break;
            case 3:// 活动
                advertEnum =  AppAdvertEnum.Activity;
                break;
            case 4:// 微料
                advertEnum =  AppAdvertEnum.BBS;
                break;
            case 5:// 政务公开
                advertEnum =  AppAdvertEnum.Politics;
                break;
            case 6:// 视频
                advertEnum =  AppAdvertEnum.Video;
                break;
            case 7:// 专题
                advertEnum =  AppAdvertEnum.Topic;
                break;
            case 8:// 志愿者
                advertEnum =  AppAdvertEnum.VOLUNTEER;
                break;
            case 20://头条
                advertEnum = AppAdvertEnum.TopNews;
                break;

            case 32://投票
                advertEnum = AppAdvertEnum.Vote;
                break;
            case 33://投票
                advertEnum = AppAdvertEnum.VoteItem;
                break;
            case 24:
                advertEnum = AppAdvertEnum.OVideo;
                break;
            case 25:
                advertEnum = AppAdvertEnum.Special;
                break;
            case 61:
                advertEnum = AppAdvertEnum.Live;
                break;
            case 51:// 供求
                advertEnum =  AppAdvertEnum.Take;
                break;
            case 66://新春贺岁活动
                advertEnum =  AppAdvertEnum.NewYear;
                break;
            case 62:
                advertEnum =  AppAdvertEnum.Vision;
                break;
            case 63:
                advertEnum =  AppAdvertEnum.VisionNotice;
                break;
            case 91:
                advertEnum =  AppAdvertEnum.Complain;
                break;
            case 92:
                advertEnum =  AppAdvertEnum.Broke;
                break;
            case 52:
                advertEnum = AppAdvertEnum.Leader;
                break;
            case 100:
                advertEnum = AppAdvertEnum.Ccb;
                break;
            case 26:
                advertEnum = AppAdvertEnum.Education;
                break;
            case 21:
                advertEnum = AppAdvertEnum.HotNews;
                break;
            case 22:
                advertEnum = AppAdvertEnum.SharpNews;
                break;
            case  23:
                advertEnum = AppAdvertEnum.LineNews;
                break;
            case 34:
                advertEnum = AppAdvertEnum.VoteTopic;
                break;
            case 64:
                advertEnum = AppAdvertEnum.Selfie;
                break;
            case  70:
                advertEnum = AppAdvertEnum.TopicArticle;
                break;
            case 71:
                advertEnum = AppAdvertEnum.TopicAtlas;
                break;
            case 72:
                advertEnum = AppAdvertEnum.TopicVideo;
                break;
            case 73:
                advertEnum = AppAdvertEnum.SelfieNews;
                break;
            case 65://动态app广告
                advertEnum = AppAdvertEnum.Dynamic;
                break;
            case 67:
                advertEnum = OTopic;
                break;
            case 76:
                advertEnum = TopicDynamic;
                break;
            case 110:
                advertEnum = GiftMall;
                break;
            case 111:
                advertEnum = GiftCommidity;
                break;
            case 120:
                advertEnum = wiki;
                break;
            case 130:
                advertEnum = ting;
                break;
            case 77:
                advertEnum = TopicCircle;
                break;
            // An unlisted code such as 9 or 200 lands here and keeps the None set above.
            default:
                break;
        }
        return advertEnum;
    }

    /**
     * Returns the code given at declaration, e.g. 32 for Vote or -101 for Default.
     */
    public int getIndex() {
        return index;
    }
}
