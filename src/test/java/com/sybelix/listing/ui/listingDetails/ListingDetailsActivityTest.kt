/*
 * Makes two checks on the listing details screen. The binding's third button must start
 * CustomerReviewsActivity with the same listing id, and ListingDetailsAdapter must clear a reused
 * holder's options when it rebinds it with a text row. The second test uses the activity only as a
 * context for the holder's parent.
 */
package com.sybelix.listing.ui.listingDetails

import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.business.domain.utils.enums.WidgetItems
import com.sybelix.listing.ui.customerReviews.CustomerReviewsActivity
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A listing's details as the marketplace opens them; its reviews button opens the listing's reviews. */
@RunWith(RobolectricTestRunner::class)
class ListingDetailsActivityTest {

    @Test
    fun reviewsButtonOpensTheListingsReviews() {
        val activity = startScreen(ListingDetailsActivity::class.java) { putExtras(bundleOf("BUSINESS_LISTING_ID" to "L1")) }
        settle()
        // The reviews action is the third button in the binding; clicking it must pass L1 on
        // unchanged.
        activity.binding.thirdButton.performClick()
        val next = nextScreen()!!
        assertEquals(CustomerReviewsActivity::class.java.name, next.component!!.className)
        assertEquals("L1", next.getStringExtra("BUSINESS_LISTING_ID"))
    }

    @Test
    fun aRecycledOptionsRowShowsNoOldOptionsInATextRow() {
        val activity = startScreen(ListingDetailsActivity::class.java) { putExtras(bundleOf("BUSINESS_LISTING_ID" to "L1")) }
        val adapter = ListingDetailsAdapter().also {
            it.items = arrayListOf(
                ViewDetailsModel("colour", WidgetItems.CHECKBOX_OPTION.label, "1", "Colour", listOf("Red", "Blue"), false, "", null),
                ViewDetailsModel("grade", WidgetItems.TEXT.label, "2", "Grade", emptyList(), false, "A", null)
            )
        }
        // The cast expects view type 0 to give a SpecificationViewHolder, the holder type this
        // test rebinds.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0) as SpecificationViewHolder
        adapter.onBindViewHolder(holder, 0)
        // The same holder is bound first to the checkbox row with two options, then to the text
        // row, as happens when a RecyclerView reuses a view.
        adapter.onBindViewHolder(holder, 1)
        // No option views may be left over from Red and Blue, and the text value A must be shown.
        assertEquals(0, holder.binding.optionsContainer.childCount)
        assertEquals("A", holder.binding.txtValue.text.toString())
    }
}
