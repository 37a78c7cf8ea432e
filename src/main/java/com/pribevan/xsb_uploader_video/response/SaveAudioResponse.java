package com.pribevan.xsb_uploader_video.response;

import java.io.Serializable;

/**
 * Reply of an audio completion call. originalFilePath and duration are set on the client to tell
 * which recording the result belongs to.
 */
public class SaveAudioResponse implements Serializable {
    public long audio_id;
    public String audio_url;
    public String originalFilePath;
    public long duration;
}
