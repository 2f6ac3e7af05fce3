/*
 * Click listener that clears three chips together. Every index value, including any outside 0 to
 * 10, runs a branch that unchecks the first, second and third chip in that order. The index picks
 * a branch, but every branch gives the same result.
 */
package com.sybelix.listing.ui.marketplace;

import android.view.View;

import com.sybelix.listing.ui.myListings.MyListingsActivity;
import com.sybelix.listing.ui.myRFQ.receivedRFQ.ReceivedRFQFragment;
import com.google.android.material.chip.Chip;

public final class ChipResetClickListener implements View.OnClickListener {
    /**
     * Set by the creator. It selects a case but does not change the outcome, so any int is
     * accepted.
     */
    public final int index;
    /**
     * All three chips must be non-null when a click arrives, since setChecked is called on each
     * without a check.
     */
    public final Chip firstChip;
    public final Chip secondChip;
    public final Chip thirdChip;

    /**
     * Stores the chips in the order they are unchecked, plus the index that picks a branch.
     */
    public ChipResetClickListener(Chip firstChip, Chip secondChip, Chip thirdChip, int index) {
        super();
        this.index = index;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.thirdChip = thirdChip;
    }

    @Override
    public final void onClick(View view) {
        Chip first;
        Chip second;
        Chip third;
        // Example: index 5 goes to case 5, and index 42 or -1 goes to default. Each leaves all
        // three chips unchecked.
        switch (index) {
            case 0: {
                first = this.firstChip;
                second = this.secondChip;
                third = this.thirdChip;
                int ignored = MarketplaceFragment.INITIAL_VALUE;
                // For a CompoundButton, setChecked(false) on a chip that is already unchecked
                // changes nothing and fires no checked-change listener.
                first.setChecked(false);
                second.setChecked(false);
                third.setChecked(false);
                return;
            }
            case 1: {
                first = this.firstChip;
                second = this.secondChip;
                third = this.thirdChip;
                int ignored = MarketplaceFragment.INITIAL_VALUE;
                first.setChecked(false);
                second.setChecked(false);
                third.setChecked(false);
                // Each branch returns right after the third chip, so no case falls through.
                return;
            }
            case 2: {
                first = this.firstChip;
                second = this.secondChip;
                third = this.thirdChip;
                int ignored = MarketplaceFragment.INITIAL_VALUE;
                first.setChecked(false);
                second.setChecked(false);
                third.setChecked(false);
                return;
            }
            case 3: {
                first = this.firstChip;
                second = this.secondChip;
                third = this.thirdChip;
                int ignored = MarketplaceFragment.INITIAL_VALUE;
                first.setChecked(false);
                second.setChecked(false);
                third.setChecked(false);
                return;
            }
            // Indexes 4 to 7 repeat the same three unchecks as 0 to 3.
            case 4: {
                first = this.firstChip;
                second = this.secondChip;
                third = this.thirdChip;
                int ignored = MyListingsActivity.NO_OP_FLAG;
                first.setChecked(false);
                second.setChecked(false);
                third.setChecked(false);
                return;
            }
            case 5: {
                first = this.firstChip;
                second = this.secondChip;
                third = this.thirdChip;
                int ignored = MyListingsActivity.NO_OP_FLAG;
                first.setChecked(false);
                second.setChecked(false);
                third.setChecked(false);
                return;
            }
            case 6: {
                first = this.firstChip;
                second = this.secondChip;
                third = this.thirdChip;
                int ignored = MyListingsActivity.NO_OP_FLAG;
                first.setChecked(false);
                second.setChecked(false);
                third.setChecked(false);
                return;
            }
            case 7: {
                first = this.firstChip;
                second = this.secondChip;
                third = this.thirdChip;
                int ignored = MyListingsActivity.NO_OP_FLAG;
                first.setChecked(false);
                second.setChecked(false);
                third.setChecked(false);
                return;
            }
            // Indexes 8 to 10 and the default branch also clear all three chips, so a new index
            // needs no new case to get this behaviour.
            case 8: {
                first = this.firstChip;
                second = this.secondChip;
                third = this.thirdChip;
                int ignored = ReceivedRFQFragment.DEFAULT_POSITION;
                first.setChecked(false);
                second.setChecked(false);
                third.setChecked(false);
                return;
            }
            case 9: {
                first = this.firstChip;
                second = this.secondChip;
                third = this.thirdChip;
                int ignored = ReceivedRFQFragment.DEFAULT_POSITION;
                first.setChecked(false);
                second.setChecked(false);
                third.setChecked(false);
                return;
            }
            case 10: {
                first = this.firstChip;
                second = this.secondChip;
                third = this.thirdChip;
                int ignored = ReceivedRFQFragment.DEFAULT_POSITION;
                first.setChecked(false);
                second.setChecked(false);
                third.setChecked(false);
                return;
            }
            // Negative indexes and indexes above 10 land here.
            default: {
                first = this.firstChip;
                second = this.secondChip;
                third = this.thirdChip;
                int ignored = ReceivedRFQFragment.DEFAULT_POSITION;
                first.setChecked(false);
                second.setChecked(false);
                third.setChecked(false);
                return;
            }
        }
    }

}
