/*
 * Text view for two-part titles. setTitleParts joins the parts with one space and gives the second
 * part the app colour.
 */
package com.almetix.privategallery.managefiles.ScreenUI.viewsSecureUI;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.almetix.privategallery.managefiles.R;

/**
 * A title of two parts, the second in the app colour, e.g. "File Vault".
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleParts(String first, String second) {
        SpannableString title = new SpannableString(first + " " + second);
        // The span starts just after the first part and its space. For "File" and "Vault", the
        // text "File Vault" has 10 characters and the colour covers indices 5 to 10, which is
        // "Vault".
        title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.appColor)),
                first.length() + 1, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(title);
    }
}
