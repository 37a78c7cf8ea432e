/*
 * Only the album id is set at construction. start stays null and asc stays false until a caller
 * sets them.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 音频专辑节目列表(article/audio_album_list)
 */
public class GetNewsVoiceAlbumProgrammeRequest extends BaseRequest {
    public String id;
    public String start;
    public boolean asc;

    public GetNewsVoiceAlbumProgrammeRequest(String id) {
        this.id = id;
    }
}
