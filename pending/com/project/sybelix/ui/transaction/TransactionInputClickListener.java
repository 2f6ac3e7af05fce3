/*
 * Turns a click on one of the two date fields into a call to the fragment's start-date or end-date
 * handler. The fragment, the text field and the clicked view are passed along, so one listener
 * class serves both fields.
 */
package com.project.sybelix.ui.transaction;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class TransactionInputClickListener implements View.OnClickListener {
    public final int mode;
    public final TransactionFragment fragment;
    public final TextInputEditText editText;

    public TransactionInputClickListener(TransactionFragment fragment, TextInputEditText editText, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 picks the start-date handler. Every other value, not only 1, falls through to the
        // end-date handler.
        switch (mode) {
            case 0:
                TransactionFragment.onStartDateClick(fragment, editText, view);
                break;
            default:
                TransactionFragment.onEndDateClick(fragment, editText, view);
                break;
        }
    }
}
