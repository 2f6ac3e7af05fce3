/*
 * Rejects a whole insertion if any inserted character is not an ASCII digit, by returning an empty
 * replacement. Otherwise it returns null, so Android keeps the input unchanged; an empty insertion
 * also gets null.
 */
package ui.status;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class DigitsInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        while (start < end) {
            if (!Pattern.compile("[1234567890]*").matcher(String.valueOf(source.charAt(start))).matches()) {
                return "";
            }
            start++;
        }
        return null;
    }
}
