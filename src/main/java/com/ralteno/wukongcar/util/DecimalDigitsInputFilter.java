/*
 * Blocks typed or pasted input unless the whole text the edit would leave behind matches the
 * pattern built from the two digit limits.
 */
package com.ralteno.wukongcar.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入：整数部分最多 digitsBeforeZero 位，小数部分最多 digitsAfterZero 位；超出的输入不接受
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final Pattern mPattern;

    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        mPattern = Pattern.compile("\\d{0," + digitsBeforeZero + "}(\\.\\d{0," + digitsAfterZero + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The edit is spliced into the current text: dest "12.3" with "4" typed at the end (dstart
        // = dend = 4) gives "12.34", which fails with 1 fraction digit allowed.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Returning null keeps the input as given; an empty string drops it, so the field keeps
        // its old text.
        return mPattern.matcher(result).matches() ? null : "";
    }
}
