package com.tencent.qcloud.xiaoshipin.videoeditor;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

/**
 * The short-video kit's one shared editor: the screen that opens a video puts its editor and the
 * video's info here, and the screens after it read them back.
 */
public class TCVideoEditerWrapper {
    private static final TCVideoEditerWrapper INSTANCE = new TCVideoEditerWrapper();

    private TXVideoEditer mTXVideoEditer;
    private TXVideoEditConstants.TXVideoInfo mTXVideoInfo;

    public static TCVideoEditerWrapper getInstance() {
        return INSTANCE;
    }

    public void setEditer(TXVideoEditer editer) {
        mTXVideoEditer = editer;
    }

    public TXVideoEditer getEditer() {
        return mTXVideoEditer;
    }

    public void setTXVideoInfo(TXVideoEditConstants.TXVideoInfo info) {
        mTXVideoInfo = info;
    }

    public TXVideoEditConstants.TXVideoInfo getTXVideoInfo() {
        return mTXVideoInfo;
    }

    /** Forgets the editor and the info; the caller releases the editor first. */
    public void clear() {
        mTXVideoEditer = null;
        mTXVideoInfo = null;
    }
}
