package com.sybelix.trading.jobs

import android.Manifest
import android.view.View
import android.widget.TextView
import backend.obj
import backend.str
import com.sybelix.common.ui.activities.settle
import com.sybelix.trading.R
import com.sybelix.trading.ui.main.TradingMainActivity
import com.sybelix.trading.ui.myActivity.MyActivityFragment
import com.sybelix.trading.ui.mySellOfferDetail.OfferDetailsActivity
import com.sybelix.trading.ui.myTorneToDetail.BidDetailsActivity
import com.sybelix.trading.ui.selloffer.SellOfferActivity
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import com.sybelix.trading.ui.torneto.TorneToActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 61 item 2: a bid's and an offer's Modify, from My Activity, start from the lead's own values. */
@RunWith(RobolectricTestRunner::class)
class ModifyLeadJobTest {

    private val jobs = TradingJobsTest()

    /** Trading → My Activity, on the tab of the user's bids (0) or offers (1). */
    private fun myActivity(main: TradingMainActivity, tab: Int): MyActivityFragment {
        main.navigateToMenuItem(R.id.nav_trading_myActivity)
        settle()
        val activity = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_trading)!!.childFragmentManager.primaryNavigationFragment as MyActivityFragment
        activity.binding.tabs.getTabAt(tab)!!.view.performClick()
        settle()
        return activity
    }

    @Test
    fun aBidsModifyOpensWithItsValuesAndBothAddressesAndStoresTheChangedQuantityAndPrice() = with(jobs) {
        val (business, main) = trader()
        val bid = lead(token(), business, "torneto", paddy(), 40, 2150.0)
        store.get("tradeLeads", bid).add("billingDetails", obj("addressLine1" to "4 Mill Rd", "addressLine2" to "", "area" to "Bowenpally",
            "district" to "Hyderabad", "city" to "Hyderabad", "state" to "TELANGANA", "pincode" to 500011, "landmark" to ""))
        rows(myActivity(main, 0).pagerAdapter.myBidListFragment.requireView()).single().performClick()
        val details = open(BidDetailsActivity::class.java)
        settle()
        details.findViewById<View>(R.id.bid_details_btn_modify).performClick()
        settle()
        dialogButton(R.id.dialogButtonOk)
        val form = open(TorneToActivity::class.java)
        settle()
        assertEquals(listOf("Paddy", "Sona Masuri", "Quintal", "40", "2150.0"), listOf(R.id.bid_commodity_text, R.id.bid_variant_input, R.id.bid_unit_dropdown,
            R.id.bid_quantity_input, R.id.bid_price_input).map { form.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf("9 Yard Rd", "4 Mill Rd"), listOf(R.id.bid_delivery_address_input, R.id.bid_billing_address_input)
            .map { form.findViewById<TextView>(it).text.toString().substringBefore(",") })

        type(form, R.id.bid_quantity_input to "180", R.id.bid_price_input to "2120")
        form.findViewById<View>(R.id.btn_next).performClick()
        settle()
        bidQualityAndAgreementSteps(form)
        settle()
        shows(open(SuccessScreenActivity::class.java), app.getString(R.string.mod_buy_bid_msg))
        val stored = store.get("tradeLeads", bid)
        // The bid's own delivery location went out with the change, not the user's default address (Hyderabad).
        assertEquals(listOf("180", "2120.0", "Nashik", "MAHARASHTRA"), listOf(stored.str("totalQuantity"), stored.str("pricePerUnit"),
            stored.getAsJsonObject("location").str("city"), stored.getAsJsonObject("location").str("state")))
    }

    @Test
    fun anOffersModifyOpensWithItsValuesAndStoresTheChange() = with(jobs) {
        val (business, main) = trader()
        val offer = lead(token(), business, "selloffer", paddy(), 100, 2200.0)
        store.get("tradeLeads", offer).addProperty("nearbyMarket", "Nashik APMC")
        rows(myActivity(main, 1).pagerAdapter.myOfferListFragment.requireView()).single().performClick()
        val details = open(OfferDetailsActivity::class.java)
        settle()
        details.findViewById<View>(R.id.modify_offer_button).performClick()
        dialogButton(R.id.dialogButtonOk)
        val sell = open(SellOfferActivity::class.java)
        settle()
        assertEquals(listOf("Paddy", "Sona Masuri", "Quintal", "100", "Jute bag", "50", "Kg", "Nashik APMC", "2200.0"),
            listOf(R.id.sell_commodity_text, R.id.sell_variant_text, R.id.sell_unit_dropdown, R.id.sell_total_quantity_input, R.id.sell_packaging_dropdown,
                R.id.sell_size_input, R.id.sell_type_dropdown, R.id.sell_market_input, R.id.sell_price_input).map { sell.findViewById<TextView>(it).text.toString() })
        assertEquals("9 Yard Rd", sell.findViewById<TextView>(R.id.sell_address_input).text.toString().substringBefore(","))

        type(sell, R.id.sell_total_quantity_input to "35", R.id.sell_price_input to "5300")
        sell.findViewById<View>(R.id.btn_next).performClick()
        settle()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        for ((slot, name) in listOf(R.id.qt_evidence_upload to "evidence.jpg", R.id.qt_certificate_upload to "certificate.jpg")) {
            sell.findViewById<View>(slot).performClick()
            dialogButton(R.id.btn_camera)
            takePhoto(sell, name)
            settle()
        }
        sell.findViewById<View>(R.id.rdb_quality_certificate).performClick()
        sell.findViewById<View>(R.id.btn_next).performClick()
        settle()
        sell.findViewById<View>(R.id.btn_next).performClick()
        settle()
        sell.findViewById<View>(R.id.chk_terms).performClick()
        sell.findViewById<View>(R.id.btn_submit).performClick()
        settle()
        shows(open(SuccessScreenActivity::class.java), app.getString(R.string.mod_selloffer_release_succesfully))
        val stored = store.get("tradeLeads", offer)
        assertEquals(listOf("35", "5300.0", "Quintal", "Jute bag", "50", "Kg", "Net", "9 Yard Rd", "Nashik APMC"), listOf(stored.str("totalQuantity"),
            stored.str("pricePerUnit"), stored.str("measurementUnit"), stored.getAsJsonObject("packagingType").str("packagingType"),
            stored.getAsJsonObject("packagingType").str("size"), stored.getAsJsonObject("packagingType").str("unit"),
            stored.getAsJsonObject("packagingType").str("weightType"), stored.getAsJsonObject("location").str("addressLine1"), stored.str("nearbyMarket")))
    }
}
