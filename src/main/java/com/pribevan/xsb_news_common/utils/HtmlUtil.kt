/*
 * Flattens a Spanned into plain text in which each image span becomes its source in square
 * brackets. toHtml passes the text through nested helpers: the text is split at quote-span
 * boundaries, then at line breaks, then at character-style boundaries. At the last level ordinary
 * characters are copied, and image placeholders are swapped for their source. The line-break
 * characters themselves are skipped, so "ab\ncd" comes out as "abcd".
 */
package com.pribevan.xsb_news_common.utils

import android.text.Spanned
import android.text.TextUtils
import android.text.style.BulletSpan
import android.text.style.CharacterStyle
import android.text.style.ImageSpan
import android.text.style.ParagraphStyle
import android.text.style.QuoteSpan
import com.pribevan.utils.EmojiImageSpan

class HtmlUtil {
    companion object {
        private fun withinBlockquote(
            out: StringBuilder,
            text: Spanned,
            start: Int,
            end: Int,
            option: Int
        ) {
            withinBlockquoteIndividual(out, text, start, end)
        }

        /**
         * Works line by line: next is the following '\n' or end, the range index..next goes to
         * withinParagraph, and index then jumps past the '\n'. Because the loop runs while index
         * <= end, the last line is still handled when next reaches end, after which index becomes
         * end + 1.
         */
        private fun withinBlockquoteIndividual(out: StringBuilder, text: Spanned, start: Int, end: Int) {
            var index = start
            var needParaSplit = false
            while (index <= end) {
                var next = TextUtils.indexOf(text, '\n', index, end)
                if (next < 0) next = end
                if (next == index) {
                    if (needParaSplit) needParaSplit = false
                } else {
                    var isListItem = false
                    val objs = text.getSpans(index, next, ParagraphStyle::class.java)
                    for (i in objs.indices) {
                        // A line counts as a list item only when it carries a BulletSpan set with
                        // the paragraph flag.
                        if ((text.getSpanFlags(objs[i]) and Spanned.SPAN_PARAGRAPH) == Spanned.SPAN_PARAGRAPH && objs[i] is BulletSpan) {
                            isListItem = true
                            break
                        }
                    }
                    if (isListItem && !needParaSplit) needParaSplit = true
                    if (needParaSplit && !isListItem) needParaSplit = false
                    withinParagraph(out, text, index, next)
                    if (next == end && needParaSplit) needParaSplit = false
                }
                index = next + 1
            }
        }

        private fun withinDiv(
            out: StringBuilder,
            text: Spanned,
            start: Int,
            end: Int,
            option: Int
        ) {
            var next: Int
            var i = start
            while (i < end) {
                // Each pass covers a stretch with no QuoteSpan start or end inside it. For
                // example, a quote over 5..9 in a 12-character text gives the stretches 0..5, 5..9
                // and 9..12.
                next = text.nextSpanTransition(i, end, QuoteSpan::class.java)
                val quotes = text.getSpans(i, next, QuoteSpan::class.java)
                withinBlockquote(out, text, i, next, option)
                i = next
            }
        }

        private fun withinHtml(out: StringBuilder, text: Spanned, option: Int) {
            withinDiv(out, text, 0, text.length, option)
        }

        private fun withinParagraph(out: StringBuilder, text: Spanned, start: Int, end: Int) {
            var next: Int
            var i = start
            while (i < end) {
                // next is the next point where a CharacterStyle span begins or ends, so each pass
                // looks at one stretch of uniform styling.
                next = text.nextSpanTransition(i, end, CharacterStyle::class.java)
                val spans = text.getSpans(i, next, CharacterStyle::class.java)
                for (j in spans.indices) {
                    if (spans[j] is ImageSpan) {
                        out.append("[")
                        // An EmojiImageSpan writes its replaceSource, and any other ImageSpan
                        // writes its source.
                        out.append(if (spans[j] is EmojiImageSpan) (spans[j] as EmojiImageSpan).replaceSource else (spans[j] as ImageSpan).source)
                        out.append("]")
                        // the image's placeholder characters are replaced by its source
                        i = next
                    }
                }
                // After an image, i already equals next, so nothing is copied here; otherwise the
                // stretch's characters are copied unchanged.
                withinStyle(out, text, i, next)
                i = next
            }
        }

        private fun withinStyle(out: StringBuilder, text: CharSequence, start: Int, end: Int) {
            var i = start
            while (i < end) {
                out.append(text[i])
                i++
            }
        }

        /**
         * Returns the flattened text, never null; an empty Spanned gives an empty string.
         */
        fun toHtml(text: Spanned, option: Int): String? {
            val out = StringBuilder()
            withinHtml(out, text, option)
            return out.toString()
        }
    }
}
