/*
 * Carries an audio album's programmes in article_audio_rels, with the related_count number and the
 * has_more flag beside the list.
 */
package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import java.util.List;
import com.pribevan.xsb_news.bean.NewsVoiceAlbumProgrammeBean;

/**
 * 音频专辑节目列表(article/audio_album_list)
 */
public class NewsVoiceAlbumProgrammeListResponse extends BaseResponse {
    public List<NewsVoiceAlbumProgrammeBean> article_audio_rels;
    public int related_count;
    public boolean has_more;
}
