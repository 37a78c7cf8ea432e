package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.melnefen.torvitix.djh.activity.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * What an article page's scripts call on the app: a tapped picture opens the preview of all the
 * page's pictures at that one; a chosen text-menu item goes to the SelectListener; messages and
 * texts go to the page (IWebCallToUi).
 */
public class ImageClickInterface {
    private final Context context;
    private final List<String> allPic = new ArrayList<>();
    private SelectListener actionSelectListener;
    private IWebCallToUi iWebCallToUi;

    public ImageClickInterface(Context context) {
        this.context = context;
    }

    public void setActionSelectListener(SelectListener listener) {
        actionSelectListener = listener;
    }

    public void setIWebCallToUi(IWebCallToUi callToUi) {
        iWebCallToUi = callToUi;
    }

    public void setAllPic(List<String> pictures) {
        allPic.clear();
        if (pictures != null) {
            allPic.addAll(pictures);
        }
    }

    @JavascriptInterface
    public void imageClick(String src) {
        ArrayList<String> pictures = new ArrayList<>(allPic);
        int index = pictures.indexOf(src);
        if (index < 0) {
            pictures.add(src);
            index = pictures.size() - 1;
        }
        ImagePreviewActivity.Companion.startPreview(context, pictures, index, false);
    }

    @JavascriptInterface
    public void callback(String data, String data1) {
        if (actionSelectListener != null) {
            actionSelectListener.onClick(data, data1);
        }
    }

    @JavascriptInterface
    public void broadcast(String message) {
        if (iWebCallToUi != null) {
            iWebCallToUi.broadcast(message);
        }
    }

    @JavascriptInterface
    public void text(String text) {
        if (iWebCallToUi != null) {
            iWebCallToUi.text(text);
        }
    }
}
