package com.sybelix.common.business.domain.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Accepts or rejects an edit by matching the text the edit would produce against the pattern;
 * returning null keeps the edit and "" drops it.
 */
public final class DecimalInputFilter implements InputFilter {

    public final Pattern pattern;

    /**
     * For example (5, 2) allows at most 5 digits before the point and 2 after it.
     */
    public DecimalInputFilter(int digitsBeforePoint, int digitsAfterPoint) {
        // Limited digits, then an optional point followed by limited digits
        this.pattern = Pattern.compile("[0-9]{0," + digitsBeforePoint + "}+((\\.[0-9]{0," + digitsAfterPoint + "})?)||(\\.)?");
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int destStart, int destEnd) {
        // Matching is done on the text that would result from this edit, not on dest as it was
        // before it.
        String result = dest.subSequence(0, destStart).toString()
                + charSequence.subSequence(start, end)
                + dest.subSequence(destEnd, dest.length());
        if (this.pattern.matcher(result).matches()) {
            return null;
        }
        return "";
    }
}
