/*
 * Opens the listing activity on the buy leads tab and posts a filter answer into the fragment's
 * view model, which shows a bottom sheet. It then clicks the sheet's under-price chip, its
 * low-to-high sort chip and its result button. Afterwards the fragment's minPrice, maxPrice and
 * sortBy must hold the picks, and the sheet must be closed.
 */
package com.sybelix.listing

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.chip.Chip
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.listing.business.domain.utils.enums.SortBy
import com.sybelix.listing.ui.buyLeads.BuyLeadsFragment
import com.sybelix.listing.ui.main.ListingMainActivity
import filter.RfqFilterData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import state.SuccessState

@RunWith(RobolectricTestRunner::class)
class BuyLeadsFilterSheetTest {

    /** The buy leads filter answer opens the price/sort sheet; its result button stores the band and sort. */
    @Test
    fun buyLeadsFilterAnswerOpensTheSheetAndAppliesThePicks() {
        val activity = startScreen(ListingMainActivity::class.java)
        // Selecting the buy leads item makes the nav host show BuyLeadsFragment; settle lets
        // navigation finish before the fragment is looked up.
        activity.binding.extra.secondary.selectedItemId = R.id.nav_buy_leads
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_listing) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as BuyLeadsFragment
        // With RfqFilterData of 1000.0, the under-price chip is expected to read 500.
        fragment.viewModel.messageLiveData.value = SuccessState(RfqFilterData(1000.0))
        settle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        val under = sheet.findViewById<Chip>(R.id.chipPriceUnder)
        assertEquals(activity.getString(R.string.price_under, 500), under.text.toString())
        under.performClick()
        sheet.findViewById<View>(R.id.chipPriceLowtoHigh).performClick()
        sheet.findViewById<View>(R.id.btn_result).performClick()
        // Picking "under 500" sets the band from 0 to 500, and the result button also dismisses
        // the sheet.
        assertEquals(0.0, fragment.minPrice!!, 0.0)
        assertEquals(500.0, fragment.maxPrice!!, 0.0)
        assertEquals(SortBy.LOW_TO_HIGH.label, fragment.sortBy)
        assertFalse(sheet.isShowing)
    }
}
