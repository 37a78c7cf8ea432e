/*
 * Submission presenter on top of the photo picker presenter. It joins picture and video ids into
 * comma-separated strings and posts either a self-media report with a name and phone number or a
 * plain submission, both under code 1.
 */
package com.pribevan.xsb_mine.presenter;

import android.text.TextUtils;

import com.pribevan.xsb_mine.request.ReportNewsRequest;
import com.pribevan.xsb_mine.request.SubmitRequest;
import com.pribevan.xsb_mine.utils.ApiUtil;

import java.util.List;

/**
 * Description: 投稿Presenter
 */
public class MineSubmitPresenter extends PhotoPickerPresenter {


    /**
     * 提交新闻
     *
     * @param type    1 自媒体
     *                其他普通用户
     * @param content 投稿内容
     */
    public void submit(int type, String content, String realName,
                       String phoneNumber, List<String> listPic, List<String> listVideo) {
        // Comma prefix, then strip the first character: ["p1","p2"] becomes "p1,p2", and a null or
        // empty list stays "".
        StringBuilder sb = new StringBuilder();
        if (listPic != null && listPic.size() > 0) {
            for (String s : listPic) {
                sb.append(",");
                sb.append(s);
            }

        }
        String picture_ids = sb.toString();

        if (picture_ids.length() > 0) {
            picture_ids = picture_ids.substring(1);
        }
        sb.setLength(0);
        if (listVideo != null && listVideo.size() > 0) {
            for (String s : listVideo) {
                sb.append(",");
                sb.append(s);
            }

        }
        String video_ids = sb.toString();
        if (video_ids.length() > 0) {
            video_ids = video_ids.substring(1);
        }

        // Only type 1 uses realName and phoneNumber. The other path drops them and sends just the
        // content and media ids, with empty id strings sent as null.
        if (type == 1) {
            //自媒体
            ReportNewsRequest params = new ReportNewsRequest(realName,  phoneNumber,content, TextUtils.isEmpty
                    (picture_ids) ? null : picture_ids, TextUtils.isEmpty(video_ids) ? null : video_ids);
            getHttpData(ApiUtil.api().reportNews(params), 1);
        } else {
            SubmitRequest params = new SubmitRequest(content, TextUtils.isEmpty(picture_ids) ? null : picture_ids, TextUtils.isEmpty(video_ids) ? null : video_ids);
            getHttpData(ApiUtil.api().submitNews(params), 1);
        }

    }
}
