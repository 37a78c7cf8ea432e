/*
 * Presenter for news submission on top of the photo picker presenter. It fetches submission
 * categories under code 2. submit joins picture and video ids into comma-separated strings and
 * posts either the self-media form or the plain form under code 1.
 */
package com.pribevan.xsb_mine.presenter;

import android.text.TextUtils;

import com.pribevan.xsb_mine.request.ReportMcnNewsRequest;
import com.pribevan.xsb_mine.request.SubmitRequest;
import com.pribevan.xsb_mine.utils.ApiUtil;

import java.util.List;

/**
 * Description: 自媒体提交新闻Presenter
 */
public class MineSubmitNewPresenter extends PhotoPickerPresenter {

    /**
     * 获取自媒体投稿新闻类型
     */
    public void getCategory() {
      getHttpData(ApiUtil.api().getCategory(),2);
    }

    /**
     * 提交新闻
     *
     * @param type    1 自媒体
     *                其他普通用户
     * @param content 投稿内容
     */
    public void submit(int type, String content, String realName,
                       String phoneNumber, String userAddress,
                       String category, String two_category,
                       String classify, List<String> listPic, List<String> listVideo) {
        // Each id is prefixed with a comma and the first character is stripped afterwards. For
        // example, ["a","b"] gives ",a,b" and then "a,b"; a null or empty list gives "".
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
        // The builder is cleared so the video ids reuse it without the picture ids.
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

        // type 1 sends every field: the address goes to detail, category to channel_id,
        // two_category to first_tag_id and classify to second_tag_id. Any other type sends only
        // the content and the media ids.
        if (type == 1) {
            //自媒体
            ReportMcnNewsRequest params = new ReportMcnNewsRequest();
            params.article_content = content;
            params.phone_number = phoneNumber;
            // An empty id string is sent as null rather than "".
            params.picture_ids = TextUtils.isEmpty(picture_ids) ? null : picture_ids;
            params.related_name = realName;
            params.video_id = TextUtils.isEmpty(video_ids) ? null : video_ids;
            params.detail = userAddress;
            params.channel_id = category;
            params.first_tag_id = two_category;
            params.second_tag_id = classify;
            getHttpData(ApiUtil.api().reportMcnNews(params), 1);
        } else {
            SubmitRequest params = new SubmitRequest(content, TextUtils.isEmpty(picture_ids) ? null : picture_ids, TextUtils.isEmpty(video_ids) ? null : video_ids);
            getHttpData(ApiUtil.api().submitNews(params), 1);
        }

    }
}
