/*
 * Converts post bodies between HTML and editor text. fromHtml parses with Jsoup and walks the node
 * tree depth-first in a new Converter. Text is appended, br and block tags become newlines, media
 * tags become one zero-width character covered by a span from the TagHandler, and style attributes
 * become bold, colour, link and alignment spans. toHtml goes the other way: it splits the text at
 * each newline into a p element and rebuilds tags from the spans of each run between span
 * transitions. The static cachedHandler and cachedConverter are shared by every caller.
 */
package com.tormenix.xsb_richEditText.inner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;

import com.tormenix.xsb_richEditText.spans.AreImageSpan;
import com.tormenix.xsb_richEditText.spans.AreVideoSpan;
import com.tormenix.xsb_richEditText.spans.AreVoiceImageSpan;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.styles.ARE_Style_Voice;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 帖子正文的 html 与编辑框文字互转: 段落(含 text-align 对齐)、加粗、字色、链接、图片、视频、语音。
 * 最近一次转换用的转换器与标签处理器缓存在 cachedConverter / cachedHandler, 页面关闭时置空。
 */
public class Html {

    /** 图片、视频等媒体标签变成 span 的方式 */
    public interface TagHandler {
        /**
         * Returns the span that stands for an img, video or audio element drawn at the given
         * width; returning null drops that element from the text.
         */
        Object createMediaSpan(Context context, Element element, int width);
    }

    /**
     * Replaced on every fromHtml call, so it holds the last converter and, through it, the last
     * output builder.
     */
    public static Converter cachedConverter;
    /**
     * fromHtml fills this only when it is null, so a handler assigned beforehand is kept for every
     * later call.
     */
    public static TagHandler cachedHandler;

    /**
     * Matches only six-digit hex colours; named, rgb() or three-digit colours are ignored.
     */
    private static final Pattern COLOR = Pattern.compile("color\\s*:\\s*(#[0-9a-fA-F]{6})");
    /**
     * Only left, center and right are read; justify and other values leave the paragraph
     * unaligned.
     */
    private static final Pattern ALIGN = Pattern.compile("text-align\\s*:\\s*(left|center|right)");

    /** html → 编辑框文字, 媒体以 width 宽的占位图显示 */
    public static Spanned fromHtml(Context context, String source, int width) {
        if (cachedHandler == null) cachedHandler = Html::defaultMediaSpan;
        // A fresh converter each call, because it owns the output builder and reusing one would
        // append to the previous text.
        cachedConverter = new Converter(context, cachedHandler, width);
        return cachedConverter.convert(source == null ? "" : source);
    }

    private static Object defaultMediaSpan(Context context, Element element, int width) {
        // Placeholders are 16:9: width 720 gives 720 by 405 (720*9/16), and a width of 0 or less
        // is raised to 1, giving a 1 by 1 image.
        int w = Math.max(width, 1);
        int h = Math.max(w * 9 / 16, 1);
        switch (element.tagName()) {
            case "img": {
                Drawable d = new ColorDrawable(Color.LTGRAY);
                d.setBounds(0, 0, w, h);
                return new AreImageSpan(context, element.attr("src"), d);
            }
            case "video": {
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.BLACK);
                // The single src serves as both the video path and the video url.
                return new AreVideoSpan(context, bitmap, element.attr("src"), element.attr("src"));
            }
            case "audio": {
                long duration;
                try {
                    // A missing or non-numeric data-duration fails to parse and gives 0; no
                    // EditText is passed, so play-state changes do not invalidate a view.
                    duration = Long.parseLong(element.attr("data-duration"));
                } catch (NumberFormatException e) {
                    duration = 0;
                }
                return new AreVoiceImageSpan(context, null,
                        ARE_Style_Voice.createVoiceBitmaps((int) duration, context), element.attr("src"), duration);
            }
            default:
                return null;
        }
    }

    /** 把 html 转成带 span 的文字 */
    public static class Converter {
        private final Context context;
        private final TagHandler handler;
        private final int width;
        private final SpannableStringBuilder out = new SpannableStringBuilder();

        Converter(Context context, TagHandler handler, int width) {
            this.context = context;
            this.handler = handler;
            this.width = width;
        }

        /**
         * A second call on the same converter would append to the same builder, so each converter
         * converts once.
         */
        Spanned convert(String source) {
            for (Node node : Jsoup.parseBodyFragment(source).body().childNodes()) {
                walk(node);
            }
            // 末尾段落换行不计入正文
            while (out.length() > 0 && out.charAt(out.length() - 1) == '\n') {
                // For example "<p>a</p><p>b</p>" builds "a\nb\n" and leaves as "a\nb".
                out.delete(out.length() - 1, out.length());
            }
            return out;
        }

        /**
         * Text nodes add Jsoup's decoded text with whitespace collapsed; comments and other
         * non-element nodes add nothing.
         */
        private void walk(Node node) {
            if (node instanceof TextNode) {
                out.append(((TextNode) node).text());
                return;
            }
            if (!(node instanceof Element)) return;
            Element e = (Element) node;
            String tag = e.tagName();
            if ("br".equals(tag)) {
                out.append('\n');
                return;
            }
            if ("img".equals(tag) || "video".equals(tag) || "audio".equals(tag)) {
                Object span = handler.createMediaSpan(context, e, width);
                if (span != null) {
                    int start = out.length();
                    // Each media item takes one zero-width space so its span has a character to
                    // cover; toHtml strips these again.
                    out.append('\u200b');
                    out.setSpan(span, start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return;
            }
            boolean block = "p".equals(tag) || "div".equals(tag);
            // A block starts on a new line unless the text is empty or already ends in one:
            // "a<p>b</p>" gives "a\nb\n".
            if (block && out.length() > 0 && out.charAt(out.length() - 1) != '\n') out.append('\n');
            int start = out.length();
            for (Node child : e.childNodes()) walk(child);
            int end = out.length();
            // attr returns an empty string when the style is absent, so the checks below need no
            // null test.
            String style = e.attr("style");
            // exclusive at both ends: the text appended after this element must not take its bold or colour
            if (end > start) {
                // Bold style is found only as "font-weight: bold" or "font-weight:bold"; other
                // spacings are missed.
                if ("b".equals(tag) || "strong".equals(tag) || style.contains("font-weight: bold") || style.contains("font-weight:bold")) {
                    out.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                String color = "font".equals(tag) ? e.attr("color") : null;
                Matcher m = COLOR.matcher(style);
                // A colour in the style overrides the font color attribute; either must be
                // #rrggbb, so color="red" is dropped.
                if (m.find()) color = m.group(1);
                if (color != null && color.matches("#[0-9a-fA-F]{6}")) {
                    out.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if ("a".equals(tag) && e.hasAttr("href")) {
                    out.setSpan(new URLSpan(e.attr("href")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                Matcher a = ALIGN.matcher(style);
                // Left is the default, so it gets no span; right maps to ALIGN_OPPOSITE.
                if (block && a.find() && !"left".equals(a.group(1))) {
                    Layout.Alignment alignment = "center".equals(a.group(1)) ? Layout.Alignment.ALIGN_CENTER : Layout.Alignment.ALIGN_OPPOSITE;
                    // The paragraph flag needs the span to begin at a line start, which the
                    // newline added before the children provides.
                    out.setSpan(new AlignmentSpan.Standard(alignment), start, end, Spanned.SPAN_PARAGRAPH);
                }
            }
            // An empty block always adds a newline, so <p></p> after a paragraph yields a blank
            // line.
            if (block && (end == start || out.charAt(out.length() - 1) != '\n')) out.append('\n');
        }
    }

    /** 编辑框文字 → html, 每行一个 &lt;p&gt; */
    public static String toHtml(Spanned text) {
        // One p per line, empty lines included: "a\n\nb" gives three p elements, "a\n" ends with
        // an empty <p></p>, and empty text gives a single <p></p>.
        StringBuilder html = new StringBuilder();
        int len = text.length();
        int start = 0;
        while (start <= len) {
            int end = text.toString().indexOf('\n', start);
            if (end < 0) end = len;
            html.append("<p");
            AlignmentSpan[] aligns = text.getSpans(start, end, AlignmentSpan.class);
            if (aligns.length > 0) {
                // When several alignment spans touch the line, the last one returned wins; left
                // writes no style.
                Layout.Alignment alignment = aligns[aligns.length - 1].getAlignment();
                if (alignment == Layout.Alignment.ALIGN_CENTER) html.append(" style=\"text-align:center;\"");
                else if (alignment == Layout.Alignment.ALIGN_OPPOSITE) html.append(" style=\"text-align:right;\"");
            }
            html.append('>');
            withinParagraph(html, text, start, end);
            html.append("</p>");
            // Stops after the part following the last newline so that part is written once.
            if (end == len) break;
            start = end + 1;
        }
        return html.toString();
    }

    private static void withinParagraph(StringBuilder html, Spanned text, int start, int end) {
        int next;
        for (int i = start; i < end; i = next) {
            // Each run between span transitions has a fixed set of spans, so one set of tags fits
            // the whole run.
            next = text.nextSpanTransition(i, end, Object.class);
            ImageSpan[] images = text.getSpans(i, next, ImageSpan.class);
            // A run with an image span writes only the media tag and none of its text; only the
            // first such span is used.
            if (images.length > 0) {
                ImageSpan span = images[0];
                if (span instanceof AreVideoSpan) {
                    AreVideoSpan video = (AreVideoSpan) span;
                    // The uploaded url is preferred; the local path is written only while the url
                    // is null.
                    String src = video.getVideoUrl() != null ? video.getVideoUrl() : video.getVideoPath();
                    html.append("<video src=\"").append(escape(src)).append("\" controls=\"controls\"></video>");
                } else if (span instanceof AreVoiceImageSpan) {
                    AreVoiceImageSpan voice = (AreVoiceImageSpan) span;
                    // The duration is written as data-duration so defaultMediaSpan can read it
                    // back.
                    html.append("<audio src=\"").append(escape(voice.path)).append("\" data-duration=\"")
                            .append(voice.duration).append("\"></audio>");
                } else if (span instanceof AreImageSpan) {
                    html.append("<img src=\"").append(escape(((AreImageSpan) span).getImagePath())).append("\"/>");
                } else if (span.getSource() != null) {
                    html.append("<img src=\"").append(escape(span.getSource())).append("\"/>");
                }
                continue;
            }
            StringBuilder close = new StringBuilder();
            for (URLSpan url : text.getSpans(i, next, URLSpan.class)) {
                html.append("<a href=\"").append(escape(url.getURL())).append("\">");
                // Closing tags are prepended, so they come out in reverse order of the opening
                // tags and nest correctly.
                close.insert(0, "</a>");
            }
            for (ForegroundColorSpan color : text.getSpans(i, next, ForegroundColorSpan.class)) {
                // Alpha is masked off and Locale.US keeps ASCII hex digits: 0xFFFF0000 becomes
                // #FF0000.
                html.append(String.format(Locale.US, "<span style=\"color:#%06X;\">", 0xFFFFFF & color.getForegroundColor()));
                close.insert(0, "</span>");
            }
            for (StyleSpan style : text.getSpans(i, next, StyleSpan.class)) {
                // Only the bold bit is written; italic style spans produce no tag.
                if ((style.getStyle() & Typeface.BOLD) != 0) {
                    html.append("<b>");
                    close.insert(0, "</b>");
                }
            }
            html.append(escape(text.subSequence(i, next).toString().replace("\u200b", "")));
            html.append(close);
        }
    }

    private static String escape(String s) {
        if (s == null) return "";
        // Ampersands are replaced first so the entities added afterwards are not escaped again.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
