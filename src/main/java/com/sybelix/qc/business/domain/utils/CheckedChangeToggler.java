package com.sybelix.qc.business.domain.utils;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * A single listener class whose behaviour depends on the mode value given at construction.
 */
public final class CheckedChangeToggler implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final TextView view;

    public CheckedChangeToggler(TextView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    // Mode 0 enables and fades the edit text; any other mode does nothing
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                TextInputEditText editText = (TextInputEditText) this.view;
                if (editText != null) {
                    editText.setEnabled(isChecked);
                }

                // Alpha follows the checked state: fully opaque when checked and half faded when
                // unchecked; a null view is ignored.
                if (isChecked) {
                    if (editText == null) {
                        return;
                    }

                    editText.setAlpha(1.0F);
                } else {
                    if (editText == null) {
                        return;
                    }

                    editText.setAlpha(0.5F);
                }

                return;
            default:
                // The other mode was the chip library's own checked-change listener, merged into
                // this class; the chip keeps that listener itself.
        }
    }
}
