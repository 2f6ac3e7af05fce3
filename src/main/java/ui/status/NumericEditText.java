package ui.status;

import android.content.Context;
import android.text.InputType;

import androidx.appcompat.widget.AppCompatEditText;

import com.project.sybelix.R;

/**
 * Hides the caret and text while taking numeric input only.
 */
public final class NumericEditText extends AppCompatEditText {
    public NumericEditText(Context context) {
        super(context);
        setCursorVisible(false);
        setTextColor(context.getResources().getColor(R.color.transparent));
        setBackgroundDrawable(null);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSelectAllOnFocus(false);
        setTextIsSelectable(false);
    }

    // Keeps the cursor pinned to the end of the text.
    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        // Null text skips the correction and falls through to the default handling.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length(), text.length());
        } else {
            // Only reached when the selection already sits at the end or there is no text.
            super.onSelectionChanged(selStart, selEnd);
        }
    }
}
