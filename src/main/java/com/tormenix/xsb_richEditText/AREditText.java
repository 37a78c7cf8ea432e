/*
 * Rich-text editor view for post bodies. Newly inserted text gets each toolbar item's non-null
 * style applied through a text watcher, and a flag keeps those edits and html loading from
 * re-triggering it; selection changes are passed back to the toolbar. Images and videos go in as
 * centred one-character lines whose local paths are collected in two lists for upload, and taps on
 * them go to the SpanListener. The body is loaded and saved through Html.fromHtml and Html.toHtml.
 */
package com.tormenix.xsb_richEditText;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AlignmentSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.tormenix.xsb_richEditText.inner.Html;
import com.tormenix.xsb_richEditText.spans.AreImageSpan;
import com.tormenix.xsb_richEditText.spans.AreVideoSpan;
import com.tormenix.xsb_richEditText.strategies.ImageStrategy;
import com.tormenix.xsb_richEditText.strategies.VideoStrategy;
import com.tormenix.xsb_richEditText.strategies.styles.IARE_Style;
import com.tormenix.xsb_richEditText.strategies.styles.toolbar.ARE_ToolbarDefault;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.IARE_ToolItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子正文编辑框: 工具栏的样式作用于选区和新输入的文字; 图片、视频各占一行(居中), 点中时交给 SpanListener;
 * 记下插入的本地图片、视频路径供发布时上传; 正文与 html 互转。
 */
public class AREditText extends AppCompatEditText {

    /** 点中正文里的图片、视频、语音; alignmentSpans 为它所在行的对齐 span */
    public interface SpanListener {
        void onSpanClick(ImageSpan span, AlignmentSpan[] alignmentSpans);
    }

    /**
     * Null until setToolbar; the text watcher and onSelectionChanged both skip their toolbar work
     * while it is null.
     */
    private ARE_ToolbarDefault mToolbar;
    private ImageStrategy mImageStrategy;
    private VideoStrategy mVideoStrategy;
    private SpanListener mSpanListener;
    /**
     * Paths of inserted local images in insertion order; an image inserted twice is listed twice,
     * and removeImgPath drops one matching entry.
     */
    private final List<String> imgPaths = new ArrayList<>();
    private final List<String> videoPaths = new ArrayList<>();
    /**
     * True while styles are being applied or html is being loaded, so the watcher ignores the text
     * changes those cause.
     */
    private boolean applyingStyles;
    /** 是否由父布局处理滑动: 内容可滚动时发帖页置为 false, 让输入框自己滚动, 手指抬起后再置回 true */
    public boolean requestDisallowInterceptTouchEvent = true;

    public AREditText(Context context) {
        this(context, null);
    }

    public AREditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AREditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            private int start;
            private int end;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records the inserted range: typing "ab" at offset 5 gives start 5 and end 7; a
                // pure deletion has count 0, so end equals start.
                this.start = start;
                this.end = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips re-entry caused by the styles' own edits, deletions, and any input before
                // a toolbar is set.
                if (applyingStyles || end <= start || mToolbar == null) return;
                applyingStyles = true;
                try {
                    for (IARE_ToolItem item : mToolbar.getToolItems()) {
                        IARE_Style style = item.getStyle();
                        if (style != null) style.applyStyle(s, start, Math.min(end, s.length()));
                    }
                } finally {
                    // Reset in finally so an exception from a style does not leave styling
                    // switched off for later input.
                    applyingStyles = false;
                }
            }
        });
    }

    /** 接上工具栏: 工具栏的各项从此作用于本编辑框 */
    public void setToolbar(ARE_ToolbarDefault toolbar) {
        mToolbar = toolbar;
        toolbar.setEditText(this);
        for (IARE_ToolItem item : toolbar.getToolItems()) {
            item.getStyle();
        }
    }

    public ARE_ToolbarDefault getToolbar() {
        return mToolbar;
    }

    public void setImageStrategy(ImageStrategy imageStrategy) {
        mImageStrategy = imageStrategy;
    }

    public ImageStrategy getImageStrategy() {
        return mImageStrategy;
    }

    public void setVideoStrategy(VideoStrategy videoStrategy) {
        mVideoStrategy = videoStrategy;
    }

    public VideoStrategy getVideoStrategy() {
        return mVideoStrategy;
    }

    public void setSpanListener(SpanListener spanListener) {
        mSpanListener = spanListener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Lets the toolbar reflect the styles at the new cursor or selection.
        if (mToolbar != null) mToolbar.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mSpanListener != null && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            Editable text = getEditableText();
            // Looks one character either side of the tapped offset, clamped to the text, because a
            // tap on an image can resolve to the offset before or after its single character.
            for (ImageSpan span : text.getSpans(Math.max(offset - 1, 0), Math.min(offset + 1, text.length()), ImageSpan.class)) {
                if (!(span instanceof AreImageSpan) && !(span instanceof AreVideoSpan)) continue;
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                // Only a tap whose offset lies within the span's start and end, inclusive, counts;
                // other spans caught in the wider window are passed over.
                if (offset < start || offset > end) continue;
                mSpanListener.onSpanClick(span, text.getSpans(start, end, AlignmentSpan.class));
                // Consuming the event keeps the cursor from moving on a tap that hit an image or
                // video.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** 内容区宽度, 图片、视频首帧按此缩放 */
    private int contentWidth() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before layout the width is zero or less, so the screen width stands in.
        return width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
    }

    private Drawable scaled(Bitmap bitmap) {
        int width = contentWidth();
        Drawable drawable;
        int height;
        if (bitmap == null) {
            drawable = new ColorDrawable(Color.LTGRAY);
            // With no bitmap a grey 16:9 placeholder is used: a 1080 px content width gives 1080 ×
            // 9 / 16 = 607 px.
            height = width * 9 / 16;
        } else {
            drawable = new BitmapDrawable(getResources(), bitmap);
            // Keeps the aspect ratio at content width: 400 × 300 in 1000 px gives 300 × 1000 / 400
            // = 750; the max calls avoid dividing by zero and keep the height at least 1.
            height = Math.max(1, bitmap.getHeight() * width / Math.max(bitmap.getWidth(), 1));
        }
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    /** 在光标处单起一行居中插入 span(以零宽字符承载) */
    private void insertBlockSpan(Object span) {
        Editable editable = getEditableText();
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), start);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // A newline goes first unless the cursor is already at a line start, so the block begins
        // its own paragraph, as SPAN_PARAGRAPH below requires.
        if (start > 0 && editable.charAt(start - 1) != '\n') ssb.append('\n');
        int spanStart = ssb.length();
        // The zero-width space is the single character the image or video span draws over.
        ssb.append('\u200b');
        ssb.setSpan(span, spanStart, spanStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append('\n');
        ssb.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), spanStart, spanStart + 2, Spanned.SPAN_PARAGRAPH);
        editable.replace(start, end, ssb);
    }

    /** 插入本地图片(path 发布时上传) */
    public void insertImage(String path, Bitmap bitmap) {
        insertBlockSpan(new AreImageSpan(getContext(), scaled(bitmap), path));
        imgPaths.add(path);
    }

    /** 插入本地视频, 以首帧图显示(path 发布时上传) */
    public void insertVideo(String path, Bitmap frame) {
        Drawable drawable = scaled(frame);
        // The frame, or the grey placeholder when it is null, is drawn into a new ARGB bitmap of
        // the scaled size, so the video span gets a bitmap already at content width.
        Bitmap shown = Bitmap.createBitmap(drawable.getBounds().width(), drawable.getBounds().height(), Bitmap.Config.ARGB_8888);
        drawable.draw(new android.graphics.Canvas(shown));
        insertBlockSpan(new AreVideoSpan(getContext(), shown, path, null));
        videoPaths.add(path);
    }

    public List<String> getImgPaths() {
        // Returns the live list, not a copy, so callers see later inserts and can change it.
        return imgPaths;
    }

    public List<String> getVideoPaths() {
        return videoPaths;
    }

    public void removeImgPath(String path) {
        imgPaths.remove(path);
    }

    public void removeVideoPath(String path) {
        videoPaths.remove(path);
    }

    /** 显示已有的正文(草稿、编辑帖子) */
    /** The typeface of the layout (none here, so the default), after a font switch. */
    public void setXmlTypeface() {
        setTypeface(android.graphics.Typeface.DEFAULT);
    }

    public void fromHtml(String html) {
        // the html's own spans stand: the toolbar's styles (as they are at the cursor) are for typed text
        applyingStyles = true;
        try {
            setText(Html.fromHtml(getContext(), html, contentWidth()));
        } finally {
            applyingStyles = false;
        }
        // Moves the cursor after the loaded body so typing continues at the end.
        setSelection(length());
    }

    public String getHtml() {
        return Html.toHtml(getEditableText());
    }
}
