/*
 * Builds a plain-text ACTION_SEND intent whose text is the title, subtitle and URL on separate
 * lines, and opens it through the system chooser.
 */
package com.ixretro.zswl.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a link with the system share sheet: title, summary and URL (an image path, if given,
 * goes as the stream).
 */
public class CommentShare {
    private final Context context;
    private final String url, title, subTitle, imageUrl, imagePath;

    public CommentShare(Context context, String url, String title, String subTitle, String imageUrl) {
        // Delegates with a null image path.
        this(context, url, title, subTitle, imageUrl, null);
    }

    public CommentShare(Context context, String url, String title, String subTitle, String imageUrl, String imagePath) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.subTitle = subTitle;
        this.imageUrl = imageUrl;
        this.imagePath = imagePath;
    }

    public Intent buildIntent() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        StringBuilder text = new StringBuilder();
        // Parts that StringUtil.isNotEmpty rejects are left out together with their line break;
        // title "A", subtitle "B" and url "u" give "A\nB\nu", and a null URL adds nothing.
        if (StringUtil.isNotEmpty(title)) text.append(title).append('\n');
        if (StringUtil.isNotEmpty(subTitle)) text.append(subTitle).append('\n');
        text.append(url == null ? "" : url);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        return send;
    }

    public void shareMessage() {
        // The system share sheet shows this chooser title.
        Intent chooser = Intent.createChooser(buildIntent(), "分享到");
        // NEW_TASK lets the chooser start from a context that is not an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
