package com.pribevan.xsb_uploader_media;

/**
 * Numeric codes are sent as-is; gaps such as 2, 3 and 5 are not defined here.
 */
public interface BusinessType {
    // 1 社区(端内媒体相关) 发帖
    // 4 开屏
    // 6 上传头像
    // 7 爆料
    // 8 反馈 举报
    int Community = 1;
    int Splash_type = 4;
    int UPLOAD_HEADER = 6;
    int Broke_the_news = 7;
    int Feedback_Report_type = 8;
}
