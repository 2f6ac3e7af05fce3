package com.sybelix.common.business.domain.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Accepts or rejects an edit by matching the field's current contents against the pattern;
 * returning null keeps the edit and "" drops it.
 */
public final class DecimalInputFilter implements InputFilter {

    public final Pattern pattern;

    /**
     * The limits are used minus one; for example (5, 2) allows at most 4 digits before the point
     * and 1 after it. Passing 0 gives a negative quantifier bound, and Pattern.compile rejects
     * that.
     */
    public DecimalInputFilter(int digitsBeforePoint, int digitsAfterPoint) {
        // Limited digits, then an optional point followed by limited digits
        this.pattern = Pattern.compile("[0-9]{0," + (digitsBeforePoint - 1) + "}+((\\.[0-9]{0," + (digitsAfterPoint - 1) + "})?)||(\\.)?");
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int destStart, int destEnd) {
        // Matching is done on dest, the text as it was before this edit, not on the text that
        // would result from it.
        if (this.pattern.matcher(dest).matches()) {
            return null;
        }
        return "";
    }
}
