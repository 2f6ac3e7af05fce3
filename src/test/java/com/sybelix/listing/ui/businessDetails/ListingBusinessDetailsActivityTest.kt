/*
 * Starts the business details screen with a business id and a listing id as extras, then checks
 * that the failure is announced by toast while the details stay out of view.
 */
package com.sybelix.listing.ui.businessDetails

import android.view.View
import androidx.core.os.bundleOf
import com.sybelix.listing.R
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The seller's business as a listing's details open it: without a network its failure is shown. */
@RunWith(RobolectricTestRunner::class)
class ListingBusinessDetailsActivityTest {

    @Test
    fun showsTheLoadFailureAndKeepsTheDetailsHidden() {
        val activity = startScreen(ListingBusinessDetailsActivity::class.java) { putExtras(bundleOf("BUSINESS_ID" to "B1", "BUSINESS_LISTING_ID" to "L1")) }
        // The condition handed to settle is only that some toast exists; the next line decides
        // whether it carries the expected text.
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast())
        // INVISIBLE and GONE are asserted separately: the status container must keep its layout
        // space, while the products title must take none.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.container_status_listing_business_details).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.title_products_listing_business_details).visibility)
    }
}
