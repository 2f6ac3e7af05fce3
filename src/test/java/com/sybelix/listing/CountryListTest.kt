/*
 * One Robolectric test starts the create-listing screen, finds its details step through the nav
 * host, and gives the step's view model a one-country answer. It then opens the country sheet and
 * checks the sheet's first row two ways: what the row shows, and what a click on it writes back
 * into the step's field.
 */
package com.sybelix.listing

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.model.country.CountryData
import app.model.country.CountryListResponse
import app.result.ResultSuccess
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.listing.ui.createBusinessListing.CreateBusinessListingActivity
import com.sybelix.listing.ui.createBusinessListing.businessDetails.BusinessDetailsFragment
import com.sybelix.listing.ui.createBusinessListing.businessDetails.BusinessDetailsViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The create-listing step's country code opens the country list; its data-bound row shows a country and picks it. */
@RunWith(RobolectricTestRunner::class)
class CountryListTest {

    @Test
    fun countryCodeOpensTheListWhoseRowShowsAndPicksACountry() {
        val activity = startScreen(CreateBusinessListingActivity::class.java)
        // Lets pending main-thread work run so that the nav host has placed its start fragment
        // before the lookup below.
        settle()
        // The cast assumes BusinessDetailsFragment is the nav host's current primary fragment; if
        // it is not, this line throws a ClassCastException.
        val step = (activity.supportFragmentManager.findFragmentById(R.id.nav_create_listing_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as BusinessDetailsFragment
        // The country list the server would answer (no host answers here).
        step.viewModel.countryListState.value = ResultSuccess(CountryListResponse("success", null, 200,
            listOf(CountryData("Kenya", "+254", "KE", "ke.svg", null))))
        // The state is set before this click, so the sheet has the one Kenya entry to list.
        step.binding.countryCode.performClick()
        val list = step.bottomSheetView.findViewById<RecyclerView>(R.id.country_list_rv)
        // Waits until the RecyclerView has laid out position 0, because the holder lookup returns
        // null until then.
        settle { list.findViewHolderForAdapterPosition(0) != null }
        // The row's title is expected to hold the dial code and its subtitle the country name.
        val row = (list.findViewHolderForAdapterPosition(0) as BusinessDetailsViewHolder).binding
        assertEquals("+254", row.titleText.text.toString())
        assertEquals("Kenya", row.subtitleText.text.toString())
        // Picking the row must copy the dial code "+254" into the step's country code field.
        row.root.performClick()
        assertEquals("+254", step.binding.countryCode.text.toString())
    }
}
