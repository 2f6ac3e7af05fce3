/*
 * Checks under Robolectric that Modify on a sell offer, reached from My Activity's offers tab,
 * opens SellOfferActivity filled with the offer's stored values. After quantity and price are
 * changed and the remaining steps are run, the test expects the same stored lead to hold the new
 * values. myActivity navigates the main activity's menu and selects a tab. The TradingJobsTest
 * helpers open screens, fill fields and confirm dialogs.
 */
package com.sybelix.trading.jobs

import android.view.View
import android.widget.TextView
import backend.str
import com.sybelix.common.ui.activities.settle
import com.sybelix.trading.R
import com.sybelix.trading.ui.main.TradingMainActivity
import com.sybelix.trading.ui.myActivity.MyActivityFragment
import com.sybelix.trading.ui.mySellOfferDetail.OfferDetailsActivity
import com.sybelix.trading.ui.selloffer.SellOfferActivity
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An offer's Modify, from My Activity, starts from the offer's own values (TradingJobsTest's buy bid test covers the bid's). */
@RunWith(RobolectricTestRunner::class)
class ModifyLeadJobTest {

    /**
     * JUnit builds a new class instance for each test, so each test gets a fresh fixture.
     */
    private val jobs = TradingJobsTest()

    /** Trading → My Activity, on the tab of the user's bids (0) or offers (1). */
    private fun myActivity(main: TradingMainActivity, tab: Int): MyActivityFragment {
        main.navigateToMenuItem(R.id.nav_trading_myActivity)
        settle()
        // The visible screen is the primary navigation fragment of the nav host. The cast fails if
        // navigation landed anywhere else.
        val activity = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_trading)!!.childFragmentManager.primaryNavigationFragment as MyActivityFragment
        activity.binding.tabs.getTabAt(tab)!!.view.performClick()
        settle()
        return activity
    }

    @Test
    fun anOffersModifyOpensWithItsValuesAndStoresTheChange() = with(jobs) {
        val (business, main) = trader()
        val offer = lead(token(), business, "selloffer", paddy(), 100, 2200.0)
        // nearbyMarket is set directly in the store, so the form's market field has a value to
        // show.
        store.get("tradeLeads", offer).addProperty("nearbyMarket", "Nashik APMC")
        // The user's only offer row opens its details screen.
        rows(myActivity(main, 1).pagerAdapter.myOfferListFragment.requireView()).single().performClick()
        val details = open(OfferDetailsActivity::class.java)
        settle()
        details.findViewById<View>(R.id.modify_offer_button).performClick()
        // Confirms the dialog that Modify shows before the form opens.
        dialogButton(R.id.dialogButtonOk)
        val sell = open(SellOfferActivity::class.java)
        settle()
        // The expected values follow the form's field order. The price shows as 2200.0, the stored
        // double's text.
        assertEquals(listOf("Paddy", "Sona Masuri", "Quintal", "100", "Jute bag", "50", "Kg", "Nashik APMC", "2200.0"),
            listOf(R.id.sell_commodity_text, R.id.sell_variant_text, R.id.sell_unit_dropdown, R.id.sell_total_quantity_input, R.id.sell_packaging_dropdown,
                R.id.sell_size_input, R.id.sell_type_dropdown, R.id.sell_market_input, R.id.sell_price_input).map { sell.findViewById<TextView>(it).text.toString() })
        // Only the part of the address before the first comma is compared.
        assertEquals("9 Yard Rd", sell.findViewById<TextView>(R.id.sell_address_input).text.toString().substringBefore(","))

        // The new quantity is 35 and the new price 5300. The rest of the form keeps the offer's
        // values.
        type(sell, R.id.sell_total_quantity_input to "35", R.id.sell_price_input to "5300")
        sell.findViewById<View>(R.id.btn_next).performClick()
        settle()
        photos(sell, R.id.qt_evidence_upload to "evidence.jpg", R.id.qt_certificate_upload to "certificate.jpg")
        sell.findViewById<View>(R.id.rdb_quality_certificate).performClick()
        sellLastSteps(sell)
        settle()
        shows(open(SuccessScreenActivity::class.java), app.getString(R.string.mod_selloffer_release_succesfully))
        // The lead is read under the offer's original id, so the change must update that lead.
        val stored = store.get("tradeLeads", offer)
        // The price is stored as a double, so 5300 reads back as 5300.0.
        assertEquals(listOf("35", "5300.0", "Quintal", "Jute bag", "50", "Kg", "Net", "9 Yard Rd", "Nashik APMC"), listOf(stored.str("totalQuantity"),
            stored.str("pricePerUnit"), stored.str("measurementUnit"), stored.getAsJsonObject("packagingType").str("packagingType"),
            stored.getAsJsonObject("packagingType").str("size"), stored.getAsJsonObject("packagingType").str("unit"),
            stored.getAsJsonObject("packagingType").str("weightType"), stored.getAsJsonObject("location").str("addressLine1"), stored.str("nearbyMarket")))
    }
}
