/*
 * One test adds a QuotesFragment to ListingMainActivity outside navigation and pushes filter data
 * into its view model, which brings up the filter dialog. It then follows the dialog's location
 * button into the sheet. The sheet's city list is given a single page by hand through the
 * MarketplaceViewModel scoped to the sheet, and picking the row must reach the fragment and close
 * the sheet.
 */
package com.sybelix.listing

import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.listing.ui.bulletinBoard.quotes.LocationFilterBottomSheetFragment
import com.sybelix.listing.ui.bulletinBoard.quotes.QuotesFragment
import com.sybelix.listing.ui.main.ListingMainActivity
import com.sybelix.listing.ui.marketplace.MarketplaceViewModel
import androidx.lifecycle.ViewModelProvider
import filter.QuotesFilterData
import location.LocationDataModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import state.SuccessState

/** The quotes filter's location button opens the location sheet; a picked city comes back to the quotes tab. */
@RunWith(RobolectricTestRunner::class)
class LocationFilterSheetTest {

    @Test
    fun pickedCityReachesTheQuotesFilter() {
        val activity = startScreen(ListingMainActivity::class.java)
        val quotes = QuotesFragment()
        // commitNow adds the fragment at once and without a container, so its view model is ready
        // for the next line.
        activity.supportFragmentManager.beginTransaction().add(quotes, "quotes").commitNow()
        // The test relies on this successful filter result to show the dialog that is read two
        // lines down.
        quotes.bulletinViewModel.mutableUpdateResult.value = SuccessState(QuotesFilterData(200.0))
        settle()
        ShadowDialog.getLatestDialog().findViewById<MaterialButton>(R.id.btn_location).performClick()
        settle()
        // The sheet is looked up by its class's simple name, used as its tag.
        val sheet = activity.supportFragmentManager.findFragmentByTag("LocationFilterBottomSheetFragment") as LocationFilterBottomSheetFragment
        // The sheet is the owner here, so the provider returns the instance the sheet itself
        // created.
        val cities = ViewModelProvider(sheet, activity.defaultViewModelProviderFactory)[MarketplaceViewModel::class.java].pagedListLiveData
        // Waits for the sheet's own first value. The next line then replaces it, so the list holds
        // exactly one city, Pune.
        settle { cities.value != null }
        cities.value = PagingData.from(listOf(LocationDataModel("Pune", "Pune")))
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerLocation)
        settle { list.childCount > 0 }
        // Clicking the first row stands for picking Pune.
        list.getChildAt(0).performClick()
        settle()
        assertEquals("Pune", quotes.selectedLocation)
        // A null lookup shows that the sheet dismissed itself after the pick.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("LocationFilterBottomSheetFragment"))
    }
}
