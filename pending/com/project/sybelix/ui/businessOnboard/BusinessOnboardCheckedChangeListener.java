/*
 * Routes a CompoundButton's checked-state change to one of three static BusinessOnboardActivity
 * handlers, chosen by the code given at construction. No activity is held, so the handlers get
 * only the button and its new state.
 */
package com.project.sybelix.ui.businessOnboard;

import android.widget.CompoundButton;

// Dispatches checked-state changes to the activity handler selected by action.
public final class BusinessOnboardCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;

    public BusinessOnboardCheckedChangeListener(int i) {
        this.action = i;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Codes 0 and 1 each have their own handler, and every other value, not just 2, falls to
        // the default one.
        switch (this.action) {
            case 0:
                BusinessOnboardActivity.onCheckedChangedNoop3(compoundButton, z);
                return;
            case 1:
                BusinessOnboardActivity.onCheckedChangedNoop1(compoundButton, z);
                return;
            default:
                BusinessOnboardActivity.onCheckedChangedNoop2(compoundButton, z);
                return;
        }
    }
}
