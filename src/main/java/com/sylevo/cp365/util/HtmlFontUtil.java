package com.sylevo.cp365.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.XMLReader;

/**
 * Builds text runs in their own colour and size as html, and turns that html into styled text.
 * Html has no font size of its own, so the size travels in a tag named "fsize" plus the pixels.
 */
public class HtmlFontUtil {
    private static final String SIZE_TAG = "fsize";

    /** text in color (e.g. "#999999") at size pixels. */
    public String getHtmlStr(String color, float size, String text) {
        String tag = SIZE_TAG + Math.round(size);
        return "<font color=\"" + color + "\"><" + tag + ">" + Html.escapeHtml(text) + "</" + tag
                + "></font>";
    }

    /** The styled text for html, with the sizes of getHtmlStr applied. */
    public Spanned toHtmlFormat(String html) {
        return Html.fromHtml(html, null, new SizeTagHandler());
    }

    /** Marks where a size tag opens and sets the size over its text when it closes. */
    private static class SizeTagHandler implements Html.TagHandler {
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (!tag.toLowerCase().startsWith(SIZE_TAG)) {
                return;
            }
            int px;
            try {
                px = Integer.parseInt(tag.substring(SIZE_TAG.length()));
            } catch (NumberFormatException e) {
                return;
            }
            int len = output.length();
            if (opening) {
                output.setSpan(new SizeMark(), len, len, Spanned.SPAN_MARK_MARK);
                return;
            }
            SizeMark[] marks = output.getSpans(0, len, SizeMark.class);
            if (marks.length == 0) {
                return;
            }
            SizeMark mark = marks[marks.length - 1];
            int start = output.getSpanStart(mark);
            output.removeSpan(mark);
            if (start < len) {
                output.setSpan(new AbsoluteSizeSpan(px), start, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private static class SizeMark {
    }
}
