/*
 * Starts the customer reviews screen with a listing id, settles until a toast shows, and checks
 * the action bar title and that the toast carries the generic something-went-wrong text.
 */
package com.sybelix.listing.ui.customerReviews

import androidx.core.os.bundleOf
import com.sybelix.listing.R
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A listing's reviews as its details open them: the reviews fail to load here (no host answers). */
@RunWith(RobolectricTestRunner::class)
class CustomerReviewsActivityTest {

    @Test
    fun startsAndShowsTheLoadFailure() {
        val activity = startScreen(CustomerReviewsActivity::class.java) { putExtras(bundleOf("BUSINESS_LISTING_ID" to "L1")) }
        // The settle condition only needs some toast; the assert two lines down decides whether it
        // is the failure text.
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.text_customer_reviews), activity.supportActionBar!!.title)
        assertEquals(activity.getString(R.string.text_something_went_wrong), ShadowToast.getTextOfLatestToast())
    }
}
