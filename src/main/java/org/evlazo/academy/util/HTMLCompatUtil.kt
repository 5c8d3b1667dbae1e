/*
 * Puts an HTML or plain-text description into a TextView. Newlines become tags, HtmlCompat parses
 * the text in legacy mode, and list spans are replaced before the text is set. Bullets get a 30px
 * gap in black, and leading-margin spans become NumberSpan, which numbers each item by counting
 * earlier NumberSpans.
 */
package org.evlazo.academy.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import android.widget.TextView
import androidx.core.text.HtmlCompat

class HTMLCompatUtil {
    companion object {
        fun updateHTMLCompatDescription(
            description: String,
            textView: TextView,
        ) {

            // Newlines are converted first because HTML parsing would otherwise fold them into
            // spaces.
            val preprocessedHtml = preprocessNewlines(description)

            val spanned: Spanned = HtmlCompat.fromHtml(preprocessedHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val spannableStringBuilder = SpannableStringBuilder(spanned)

            adjustBulletSpacing(spannableStringBuilder)

            textView.text = spannableStringBuilder
        }

        private fun preprocessNewlines(description: String): String {
            // Double newlines are replaced first, so a pair becomes one paragraph break rather
            // than two br tags. Text with no tag at all is then wrapped in a p element.
            var preprocessedHtml = description.replace("\n\n", "</p><p>")
            preprocessedHtml = preprocessedHtml.replace("\n", "<br>")
            if (!preprocessedHtml.contains(Regex("<[^>]+>"))) {
                preprocessedHtml = "<p>$preprocessedHtml</p>"
            }
            return preprocessedHtml
        }
        private fun adjustBulletSpacing(spannable: SpannableStringBuilder) {
            val bulletGapWidth = 30
            // getSpans returns an array, so swapping spans inside the loop does not change what
            // the loop visits.
            val spans = spannable.getSpans(0, spannable.length, BulletSpan::class.java)
            for (span in spans) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                val flags = spannable.getSpanFlags(span)
                spannable.removeSpan(span)

                // The BulletSpan constructor that takes a radius, here 7, exists only from API 28.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    spannable.setSpan(BulletSpan(bulletGapWidth, Color.BLACK, 7), start, end, flags)
                } else {
                    spannable.setSpan(BulletSpan(bulletGapWidth, Color.BLACK), start, end, flags)
                }
            }

            // Every LeadingMarginSpan.Standard, whatever created it, becomes a NumberSpan over the
            // same range and flags.
            val numberSpans = spannable.getSpans(0, spannable.length, LeadingMarginSpan.Standard::class.java)
            for (span in numberSpans) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                val flags = spannable.getSpanFlags(span)
                spannable.removeSpan(span)
                spannable.setSpan(NumberSpan(), start, end, flags)
            }
        }
        class NumberSpan : LeadingMarginSpan {
            override fun getLeadingMargin(first: Boolean): Int {
                // Uses the same 50px for first and wrapped lines, so wrapped text lines up under
                // the text after the number.
                return 50
            }
            override fun drawLeadingMargin(
                canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int,
                baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int,
                first: Boolean, layout: Layout
            ) {
                // Only the first line of a paragraph gets its number.
                if (first) {
                    val lineNumber = getLineNumberForSpan(text, start)
                    val numberText = "$lineNumber. "
                    canvas.drawText(numberText, x.toFloat(), baseline.toFloat(), paint)
                }
            }

            /**
             * The number is one more than the count of numbered items that begin before start.
             * For "Intro\nA\n" where only "A" is an item, "1." is drawn.
             */
            private fun getLineNumberForSpan(text: CharSequence, start: Int): Int {
                if (text is Spanned) {
                    val items = text.getSpans(0, start, NumberSpan::class.java)
                    // The less-than filter drops spans that start exactly at start, including this
                    // one.
                    return items.count { text.getSpanStart(it) < start } + 1
                }
                // Without spans, the number is the count of lines before start plus one. For
                // example, text a, newline, b, newline with start 4 gives 3.
                val subText = text.subSequence(0, start).toString()
                val lines = subText.split("\n")
                return lines.size
            }
        }
    }
}
