package com.melnefen.torvitix.view.alltextview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melnefen.torvitix.djh.R;
import com.pribevan.mvp.utils.JumpUtils;

/**
 * A topic ("#title#") in a text: drawn in the given colour (bold if asked) and a tap opens that
 * topic's page. type says what the id is; 1 is a topic.
 */
public class MyCheckClickTextView extends ClickableSpan {
    private final Context context;
    private final int id;
    private final int colorRes;
    private final int type;
    private final boolean bold;

    public MyCheckClickTextView(Context context, int id, int colorRes, int type, boolean bold) {
        this.context = context;
        this.id = id;
        this.colorRes = colorRes;
        this.type = type;
        this.bold = bold;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            JumpUtils.activityJump(widget.getContext(), context.getString(R.string.DJ_PATH_TOPICAL_DETAIL), bundle);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ContextCompat.getColor(context, colorRes));
        ds.setFakeBoldText(bold);
        ds.setUnderlineText(false);
    }
}
