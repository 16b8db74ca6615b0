/*
 * Maps bracketed emoticon codes to drawable resources and replaces such codes in text with image
 * spans. The constructor builds 84 codes, [F01] through [F84], in order, into a list for
 * positional access and into a map from code to resource id. setEmoticonSpan scans text with a
 * regular expression and looks up each bracketed token in that map.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmoticonMgr {
    Context mContext;
    private Pattern mEmoticonPattern = Pattern.compile("\\[(\\S+?)\\]");
    private LinkedHashMap<String, Integer> mEmoticonMap;
    private List<String> mEmoList;

    public EmoticonMgr(Context context) {
        mContext = context;
        mEmoticonMap = new LinkedHashMap<>();
        mEmoList = new Vector<>();

        int resourceId;
        String emo;
        String emostr;
        // For example, i=7 gives "f07" and the key "[F07]", and i=12 gives "f12" and "[F12]". The
        // drawable is looked up by the lowercase name, while the key uses upper case.
        for (int i = 1; i <= 84; i++) {
            emostr = "f" + i;
            if(i < 10){
                emostr = "f0" + i;
            }
            emo = "[" + emostr.toUpperCase() + "]";
            mEmoList.add(emo);
            // getIdentifier returns 0 when no drawable has that name; the 0 is stored and later
            // skipped by setEmoticonSpan.
            resourceId = context.getResources().getIdentifier(emostr, "drawable",
                    context.getPackageName());
            mEmoticonMap.put(emo, resourceId);
        }
    }

    public int getEmoSize() {
        return mEmoList.size();
    }

    public String getEmoString(int position) {
        return mEmoList.get(position);
    }

    public int getEmoResource(int position) {
        // Unboxes the stored id; a position outside 0 to 83 throws from the list lookup.
        return mEmoticonMap.get(getEmoString(position));
    }

    public LinkedHashMap<String, Integer> getEmoticonMap() {
        return mEmoticonMap;
    }

    public int setEmoticonSpan(Spannable sp) {
        return setEmoticonSpan(sp, null);
    }

    public int setEmoticonSpan(Spannable sp, int[] selectIndex) {
        int count = 0;
        // Text shorter than two characters cannot hold even the shortest code, such as "[x]", so
        // the method returns 0.
        if (sp == null || sp.length() < 2) {
            return 0;
        }

        Matcher matcher = mEmoticonPattern.matcher(sp);

        // Existing emoticon spans are removed first, so running again on edited text does not
        // stack spans.
        EmoticonSpan[] spans = sp.getSpans(0, sp.length(), EmoticonSpan.class);
        for (EmoticonSpan s : spans) {
            sp.removeSpan(s);
        }
        // The lazy non-whitespace pattern stops at the first closing bracket, so "[F01][F02]"
        // gives two matches, and a token with a space inside never matches.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            if (start < end) {

                String key = sp.subSequence(start, end).toString();
                // Lookup is case-sensitive, so "[f01]" gets no span. Only replaced tokens are
                // counted; for example, "hi[F01][X]" returns 1.
                if (mEmoticonMap.containsKey(key)) {
                    int resourceId = mEmoticonMap.get(key);
                    if (resourceId != 0) {
                        EmoticonSpan span = new EmoticonSpan(mContext, resourceId,
                                DynamicDrawableSpan.ALIGN_BASELINE);

                        sp.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        count++;
                    }
                }
            }
        }

        return count;
    }

    /**
     * A private subclass, so the removal step above touches only spans this class set and leaves
     * other ImageSpans alone.
     */
    private class EmoticonSpan extends ImageSpan {

        public EmoticonSpan(Bitmap b) {
            super(b);
        }

        public EmoticonSpan(Bitmap b, int verticalAlignment) {
            super(b, verticalAlignment);
        }

        public EmoticonSpan(Context context, int resourceId) {
            super(context, resourceId);
        }

        public EmoticonSpan(Context context, int resourceId, int verticalAlignment) {
            super(context, resourceId, verticalAlignment);
        }

    }

}
