/*
 * Click listener that unchecks its one chip whenever the view it is set on is clicked.
 */
package com.sybelix.listing.ui.myQuotes.sentQuotes;

import android.view.View;

import com.google.android.material.chip.Chip;

public final class ChipUncheckClickListener implements View.OnClickListener {
    /**
     * Only read by the switch in onClick.
     */
    public final int actionType;
    public final Chip chip;

    public ChipUncheckClickListener(Chip chip, int actionType) {
        this.actionType = actionType;
        this.chip = chip;
    }
    @Override
    public final void onClick(View view) {
        // Every branch, default included, calls setChecked(false), so any actionType, for example
        // 3 or 99, leaves the chip unchecked; adding a case changes that only if it does something
        // different.
        switch (actionType) {
            case 0:
                this.chip.setChecked(false);
                break;
            case 1:
                this.chip.setChecked(false);
                break;
            case 2:
                this.chip.setChecked(false);
                break;
            case 3:
                this.chip.setChecked(false);
                break;
            case 4:
                this.chip.setChecked(false);
                break;
            default:
                this.chip.setChecked(false);
                break;
        }
    }
}
