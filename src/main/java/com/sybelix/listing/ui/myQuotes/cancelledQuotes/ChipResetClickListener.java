/*
 * Click handler that clears a pair of Material chips, driven by an integer page code fixed at
 * construction. The switch sorts codes into groups by the class whose static field a branch reads:
 * 0 to 2, 3 to 5, 6 to 8, and 9, 10 and every other value. After that read, every branch does the
 * same thing: it unchecks the first chip, then the second. The clicked view is never read, so the
 * listener acts the same whatever view it is set on.
 */
package com.sybelix.listing.ui.myQuotes.cancelledQuotes;

import android.view.View;

import com.sybelix.listing.ui.myQuotes.receivedQuotes.ReceivedQuotesFragment;
import com.sybelix.listing.ui.myRFQ.sentRFQ.SentRFQFragment;
import com.sybelix.qc.ui.qualityStandardList.QualityStandardListActivity;
import com.google.android.material.chip.Chip;

/**
 * Unchecks both chips on click; {@code page} selects which screen's static value is read first.
 */
public final class ChipResetClickListener implements View.OnClickListener {

    /**
     * Any int is accepted; codes below 0 or above 10 reach the default branch.
     */
    public final int page;
    /**
     * Both chips are held for the listener's lifetime and must be non-null at click time, since
     * every branch calls setChecked on them.
     */
    public final Chip firstChip;
    public final Chip secondChip;

    /**
     * The chips come first and the page last, unlike the field order; swapping the two chips only
     * changes which one is cleared first.
     */
    public ChipResetClickListener(Chip firstChip, Chip secondChip, int page) {
        super();
        this.page = page;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
    }

    @Override
    public final void onClick(View view) {
        Chip firstChip;
        Chip secondChip;
        // Trace: page 4 matches case 4, reads ReceivedQuotesFragment.DEFAULT_INDEX, then unchecks
        // both chips; page 11 or -1 falls to default, reads
        // QualityStandardListActivity.NO_POSITION, and unchecks both in the same order.
        switch (page) {
            // Codes 0, 1 and 2 read CancelledQuotesFragment.DEFAULT_INDEX.
            case 0: {
                firstChip = this.firstChip;
                secondChip = this.secondChip;
                int defaultIndex = CancelledQuotesFragment.DEFAULT_INDEX;

                // The first chip is cleared before the second, so a check-change listener on the
                // first runs first; a chip that is already unchecked stays as it is and fires no
                // change.
                firstChip.setChecked(false);
                secondChip.setChecked(false);
                break;
            }
            case 1: {
                firstChip = this.firstChip;
                secondChip = this.secondChip;
                int defaultIndex = CancelledQuotesFragment.DEFAULT_INDEX;


                firstChip.setChecked(false);
                secondChip.setChecked(false);
                break;
            }
            case 2: {
                firstChip = this.firstChip;
                secondChip = this.secondChip;
                int defaultIndex = CancelledQuotesFragment.DEFAULT_INDEX;



                firstChip.setChecked(false);
                secondChip.setChecked(false);
                break;
            }
            // Codes 3, 4 and 5 read ReceivedQuotesFragment.DEFAULT_INDEX instead.
            case 3: {
                firstChip = this.firstChip;
                secondChip = this.secondChip;
                int defaultIndex = ReceivedQuotesFragment.DEFAULT_INDEX;


                firstChip.setChecked(false);
                secondChip.setChecked(false);
                break;
            }
            case 4: {
                firstChip = this.firstChip;
                secondChip = this.secondChip;
                int defaultIndex = ReceivedQuotesFragment.DEFAULT_INDEX;

                firstChip.setChecked(false);
                secondChip.setChecked(false);
                break;
            }
            case 5: {
                firstChip = this.firstChip;
                secondChip = this.secondChip;
                int defaultIndex = ReceivedQuotesFragment.DEFAULT_INDEX;



                firstChip.setChecked(false);
                secondChip.setChecked(false);
                break;
            }
            // Codes 6, 7 and 8 read SentRFQFragment.DEFAULT_POSITION.
            case 6: {
                firstChip = this.firstChip;
                secondChip = this.secondChip;
                int defaultPosition = SentRFQFragment.DEFAULT_POSITION;


                firstChip.setChecked(false);
                secondChip.setChecked(false);
                break;
            }
            case 7: {
                firstChip = this.firstChip;
                secondChip = this.secondChip;
                int defaultPosition = SentRFQFragment.DEFAULT_POSITION;

                firstChip.setChecked(false);
                secondChip.setChecked(false);
                break;
            }
            case 8: {
                firstChip = this.firstChip;
                secondChip = this.secondChip;
                int defaultPosition = SentRFQFragment.DEFAULT_POSITION;


                firstChip.setChecked(false);
                secondChip.setChecked(false);
                break;
            }
            // Codes 9 and 10 share their body with default, reading
            // QualityStandardListActivity.NO_POSITION.
            case 9: {
                firstChip = this.firstChip;
                secondChip = this.secondChip;
                int noPosition = QualityStandardListActivity.NO_POSITION;

                firstChip.setChecked(false);
                secondChip.setChecked(false);
                break;
            }
            case 10: {
                firstChip = this.firstChip;
                secondChip = this.secondChip;
                int noPosition = QualityStandardListActivity.NO_POSITION;

                firstChip.setChecked(false);
                secondChip.setChecked(false);
                break;
            }
            // Covers every code not listed above, so a click always clears both chips whatever the
            // page value is.
            default: {
                firstChip = this.firstChip;
                secondChip = this.secondChip;
                int noPosition = QualityStandardListActivity.NO_POSITION;

                firstChip.setChecked(false);
                secondChip.setChecked(false);
                break;
            }
        }
    }
}
