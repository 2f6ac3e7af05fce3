/*
 * Shared click handler whose behavior is fixed by the type given at construction. The image row
 * holder registers it with type 0, so image taps take the constant-read branch.
 */
package com.sybelix.listing.ui.listingDetails;

import android.view.View;

import com.sybelix.listing.ui.myOrders.cancelledOrders.CancelledOrdersViewHolder;
import com.sybelix.qc.ui.manualQC.ManualQCActivity;
import com.sybelix.qc.ui.qcReportDetails.QcReportDetailsActivity;
import com.project.sybelix.ui.home.adapter.FeedbackAdapter;

/**
 * Click handler keyed by clickType; types 0 to 3 only read a constant and return, any other value
 * goes to FeedbackAdapter.handleClick.
 */
public final class ListingClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; any int is accepted, and values outside 0 to 3 take the default
     * branch.
     */
    public final int clickType;

    public ListingClickListener(int clickType) {
        this.clickType = clickType;
    }

    @Override
    public final void onClick(View view) {
        // For example, type 5 falls to default and passes the clicked view to
        // FeedbackAdapter.handleClick. Type 0 only reads ListingImageViewHolder.VIEW_TYPE before
        // returning.
        switch (this.clickType) {
            case 0:
                int imageViewType = ListingImageViewHolder.VIEW_TYPE;
                return;
            case 1:
                int cancelledOrderViewType = CancelledOrdersViewHolder.VIEW_TYPE;
                return;
            case 2:
                int dummyIndex = ManualQCActivity.DUMMY_INDEX;
                return;
            case 3:
                int defaultFlag = QcReportDetailsActivity.defaultFlag;
                return;
            default:
                FeedbackAdapter.handleClick(view);
                return;
        }
    }
}
