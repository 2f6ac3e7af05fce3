package com.sybelix.listing.ui.buyLeadsDetails

import android.view.View
import androidx.core.os.bundleOf
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A buy lead's details as a notification or the buy leads list opens them: hidden until they load. */
@RunWith(RobolectricTestRunner::class)
class BuyLeadsDetailsActivityTest {

    @Test
    fun detailsStayHiddenUntilTheyLoad() {
        val activity = startScreen(BuyLeadsDetailsActivity::class.java) { putExtras(bundleOf("RFQID" to "R1", "Title" to "Wheat", "Location" to "Pune")) }
        settle()
        assertEquals(activity.getString(com.sybelix.common.R.string.buy_lead_details), activity.supportActionBar!!.title)
        assertEquals(View.GONE, activity.findViewById<View>(com.sybelix.listing.R.id.buy_lead_details_frame).visibility)
    }
}
