/*
 * Starts the catalogue list screen with a maxcount extra and checks its action bar title and that
 * the RFQ button is gone.
 */
package com.sybelix.listing.ui.catalogueList

import android.view.View
import androidx.core.os.bundleOf
import com.sybelix.listing.R
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The catalogue picker: a single pick (as the create-listing step asks) has no RFQ button. */
@RunWith(RobolectricTestRunner::class)
class CatalogueListActivityTest {

    @Test
    fun aSinglePickHidesTheRfqButton() {
        // A maxcount of 1 is the value the create-listing wizard's catalogue button sends, as
        // CreateBusinessListingActivityTest asserts.
        val activity = startScreen(CatalogueListActivity::class.java) { putExtras(bundleOf("maxcount" to 1)) }
        settle()
        assertEquals(activity.getString(R.string.text_view_catalogue_directory), activity.supportActionBar!!.title)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_catalogue_to_rfq).visibility)
    }
}
