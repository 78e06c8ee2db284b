package com.zentanex.social.yehi.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import org.xml.sax.XMLReader;

/** Shows the text of tags that Html doesn't know in the given colours, instead of dropping their styling to the default. */
public class CustomTagHandler implements Html.TagHandler {
    private final ColorStateList colors;
    private int start;

    public CustomTagHandler(Context context, ColorStateList colors) {
        this.colors = colors;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening) {
            start = output.length();
        } else if (output.length() > start) {
            output.setSpan(new TextAppearanceSpan(null, 0, 0, colors, null), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
