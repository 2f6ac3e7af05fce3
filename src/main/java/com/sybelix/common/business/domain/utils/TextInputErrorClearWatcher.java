/*
 * A TextWatcher that switches off the error display of a TextInputLayout whenever the watched text
 * changes, so a shown error clears as soon as the user edits. Only onTextChanged acts; the
 * before-change and after-change hooks are empty.
 */
package com.sybelix.common.business.domain.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputErrorClearWatcher implements TextWatcher {
    public final int mode;

    public final TextInputLayout layout;

    public TextInputErrorClearWatcher(TextInputLayout textInputLayout, int mode) {
        this.mode = mode;
        this.layout = textInputLayout;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Both branches make the same call, so any mode value, 0 or otherwise, simply clears the
        // error.
        switch (this.mode) {
            case 0:
                this.layout.setErrorEnabled(false);
                return;
            default:
                this.layout.setErrorEnabled(false);
                return;
        }
    }
}
