/*
 * A rich-text EditText in which bold, italic and underline are StyleSpan and UnderlineSpan objects
 * over a character range, and bullets are paragraph BulletSpans. format and contains find the
 * matching spans through spans(). bullet and contains(5) walk selectedParagraphs(), and fromHtml
 * and toHtml convert the Editable through android.text.Html.
 */
package com.pelvara.rjmpadmin.views.knife;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The rich-text editor of the job, news and settings pages. Bold, italic and underline apply to the
 * selected characters, bullet to the selected paragraphs; the text goes to and from HTML.
 * Format codes: 1 bold, 2 italic, 3 underline, 5 bullet.
 */
public class KnifeText extends AppCompatEditText {

    public KnifeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bold(boolean valid) {
        format(1, valid);
    }

    public void italic(boolean valid) {
        format(2, valid);
    }

    public void underline(boolean valid) {
        format(3, valid);
    }

    /**
     * Puts a bullet on (or takes it off) every paragraph the selection touches.
     */
    public void bullet(boolean valid) {
        Editable text = getEditableText();
        for (int[] paragraph : selectedParagraphs()) {
            // Existing bullets are always removed first, so turning a bullet on twice leaves one
            // span, not two.
            for (BulletSpan span : text.getSpans(paragraph[0], paragraph[1], BulletSpan.class)) {
                text.removeSpan(span);
            }
            if (valid) {
                // a paragraph span (as Html.toHtml needs for a list item) ends after the line break
                int end = paragraph[1] < text.length() ? paragraph[1] + 1 : paragraph[1];
                text.setSpan(new BulletSpan(), paragraph[0], end, Spanned.SPAN_PARAGRAPH);
            }
        }
    }

    /**
     * Whether every selected character (for bullet: every selected paragraph) has the format.
     */
    public boolean contains(int format) {
        Editable text = getEditableText();
        // Bullets are checked per paragraph, so even a bare cursor reports its paragraph's bullet.
        if (format == 5) {
            for (int[] paragraph : selectedParagraphs()) {
                if (text.getSpans(paragraph[0], paragraph[1], BulletSpan.class).length == 0)
                    return false;
            }
            return true;
        }
        int start = getSelectionStart(), end = getSelectionEnd();
        // A bare cursor selects no characters, so formats 1 to 3 always report false there.
        if (start >= end)
            return false;
        List<Object> spans = spans(format, start, end);
        // Each character is checked against every matching span, so coverage split across spans
        // still counts: bold spans [0,3) and [3,6) cover a selection [1,5).
        for (int i = start; i < end; i++) {
            boolean covered = false;
            for (Object span : spans) {
                covered |= text.getSpanStart(span) <= i && i < text.getSpanEnd(span);
            }
            if (!covered)
                return false;
        }
        return true;
    }

    /**
     * Takes every format off the whole text.
     */
    public void clearFormats() {
        Editable text = getEditableText();
        // Only these three span types count as formats; spans of any other type stay in place.
        for (Class<?> type : new Class<?>[]{StyleSpan.class, UnderlineSpan.class, BulletSpan.class}) {
            for (Object span : text.getSpans(0, text.length(), type)) {
                text.removeSpan(span);
            }
        }
    }

    public void fromHtml(String html) {
        // FROM_HTML_MODE_COMPACT separates block elements by one line break; before API 24 the
        // one-argument parser is used instead.
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(html);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // paragraphs end in a line break; the last one would grow the text on every round trip
        while (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
            builder.delete(builder.length() - 1, builder.length());
        }
        setText(builder);
    }

    public String toHtml() {
        // Individual mode writes each line as its own block, with bulleted lines written as list
        // items; before API 24 the one-argument call is used.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.toHtml(getEditableText(), Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL) : Html.toHtml(getEditableText());
    }

    /**
     * Sets the format on the selection, or takes it off there (keeping it on the rest of the text).
     */
    private void format(int format, boolean valid) {
        Editable text = getEditableText();
        int start = getSelectionStart(), end = getSelectionEnd();
        // An empty selection changes nothing, so a format cannot be armed at the cursor for text
        // typed next.
        if (start >= end)
            return;
        // Bold over [0,10) with selection [3,6) and valid false: the span is removed and [0,3) and
        // [6,10) are added back, leaving 3 to 5 plain. With valid true, [3,6) is added too, giving
        // three adjacent spans.
        for (Object span : spans(format, start, end)) {
            int spanStart = text.getSpanStart(span), spanEnd = text.getSpanEnd(span);
            text.removeSpan(span);
            if (spanStart < start)
                text.setSpan(newSpan(format), spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            if (spanEnd > end)
                text.setSpan(newSpan(format), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (valid)
            text.setSpan(newSpan(format), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    private List<Object> spans(int format, int start, int end) {
        List<Object> list = new ArrayList<>();
        for (Object span : getEditableText().getSpans(start, end, Object.class)) {
            // Any code other than 1 or 3 is treated as italic.
            if (format == 3 ? span instanceof UnderlineSpan
                    : span instanceof StyleSpan && ((StyleSpan) span).getStyle() == (format == 1 ? Typeface.BOLD : Typeface.ITALIC))
                list.add(span);
        }
        return list;
    }

    private static Object newSpan(int format) {
        // A fresh span is made on every call, because setting one span object again moves it, and
        // each split piece needs its own range.
        return format == 3 ? new UnderlineSpan() : new StyleSpan(format == 1 ? Typeface.BOLD : Typeface.ITALIC);
    }

    /**
     * [start, end) of each paragraph (line break excluded) from the selection's start to its end.
     */
    private List<int[]> selectedParagraphs() {
        Spannable text = getEditableText();
        int end = getSelectionEnd();
        List<int[]> paragraphs = new ArrayList<>();
        // Searching back from the character before the selection finds the break that ends the
        // previous paragraph; when there is none, -1 + 1 gives 0. In "ab\ncd\nef" with selection
        // [4,7), start is 3, the paragraphs are [3,5) and [6,8), and the loop stops at [6,8)
        // because it reaches the text length.
        int start = TextUtils.lastIndexOf(text, '\n', getSelectionStart() - 1) + 1;
        while (true) {
            int next = TextUtils.indexOf(text, '\n', start);
            if (next < 0)
                next = text.length();
            paragraphs.add(new int[]{start, next});
            // A selection ending just before a break stays in one paragraph. One ending at the
            // next paragraph's start (end 6 above) also takes that next paragraph, since 5 >= 6 is
            // false.
            if (next >= end || next == text.length())
                break;
            start = next + 1;
        }
        return paragraphs;
    }
}
