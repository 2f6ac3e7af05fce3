/*
 * Hosts SellerRequestMatchingFragment in TradingMainActivity, with a bid and a chosen offer as
 * arguments. The test drives its bottom sheet, a RequestMatchingFragment found under the tag
 * "TEST" in the parent fragment manager. pickMonths and addPlan each click a control on the
 * screen, settle, look the sheet up again, act on it and settle once more. The tests then read the
 * screen's timeUnit, its shippingPlanList and the quantity text in tvQuantityShipment.
 */
package com.sybelix.trading

import android.widget.ListView
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputEditText
import com.sybelix.common.ui.activities.hostScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain
import com.sybelix.trading.business.domain.model.sellOfferList.PackagingType
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.ui.main.TradingMainActivity
import com.sybelix.trading.ui.tradeRequestSeller.requestmatching.RequestMatchingFragment
import com.sybelix.trading.ui.tradeRequestSeller.requestmatching.SellerRequestMatchingFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.sybelix.trading.business.domain.model.sellOfferList.Location as OfferLocation
import com.sybelix.trading.business.domain.model.torneToList.Location as BidLocation

/** The seller's request matching screen picks its plan's time unit and adds a plan row through its sheet. */
@RunWith(RobolectricTestRunner::class)
class RequestMatchingSheetTest {

    private fun matchingScreen(): SellerRequestMatchingFragment {
        // The same BidLocation fills both location arguments of the bid.
        val place = BidLocation("Line 1", "District", null, "Area", "City", null, 500001, "State", "L1")
        val bid = TorneToListData(
            "U1", 0, "B1", place, "BU1", "C1", "V1", "Variety", "Wheat", "2024-01-01T00:00:00.000Z", "",
            emptyList(), true, true, false, false, place, "Quintal", "Market", 2000.0, emptyList(), 10,
            null, 10, 0, "BUY", "2024-01-01T00:00:00.000Z", "Author", "U1", "Company", 20000.0
        )
        val offer = ChooseOfferDomain(
            "S1", "O1", null, "Wheat", "Variety", "V1", "C1", "SELL", null, null, null, emptyList(),
            "Quintal", 1900.0, null, PackagingType("Bag", 50, "kg", "net"), 30,
            OfferLocation("Line 1", "Line 2", "Area", "City", "", 500001, "State", null), null, null, true,
            "BU2", false, true, false, "U2", "Seller", "2024-01-01T00:00:00.000Z", "2024-01-01T00:00:00.000Z", 0, 57000.0
        )
        // The fixtures go under the argument keys "torneToData" and "chooseOfferData" before
        // hostScreen attaches the fragment.
        return hostScreen(TradingMainActivity::class.java, SellerRequestMatchingFragment().apply {
            arguments = bundleOf("torneToData" to bid, "chooseOfferData" to offer)
        })
    }

    private fun pickMonths(screen: SellerRequestMatchingFragment) {
        // Clicking the plan-in field opens the sheet with the list of time units.
        screen.binding.inputShipmentPlanIn.performClick()
        settle()
        val sheet = screen.parentFragmentManager.findFragmentByTag("TEST") as RequestMatchingFragment
        val units = sheet.requireView().findViewById<ListView>(R.id.lv_time_units)
        // performItemClick needs a row view, so getView builds row 1. Position 1 and id 1 then
        // select the second unit, which the test expects to be months.
        units.performItemClick(units.adapter.getView(1, null, units), 1, 1)
        settle()
    }

    private fun addPlan(screen: SellerRequestMatchingFragment, duration: String, quantity: String) {
        // The planner button opens the same tagged sheet, this time with duration and quantity
        // inputs.
        screen.binding.btnShipmentPlanner.performClick()
        settle()
        val sheet = screen.parentFragmentManager.findFragmentByTag("TEST") as RequestMatchingFragment
        sheet.requireView().findViewById<TextInputEditText>(R.id.input_shipment_duration).setText(duration)
        sheet.requireView().findViewById<TextInputEditText>(R.id.input_quantity_shipment).setText(quantity)
        sheet.requireView().findViewById<android.view.View>(R.id.btn_add_shipment).performClick()
        settle()
    }

    @Test
    fun sheetPicksTheTimeUnitAndAddsAShipment() {
        val screen = matchingScreen()
        pickMonths(screen)
        // timeUnit holds the key "months", while the field shows the localized R.string.months.
        assertEquals("months", screen.timeUnit)
        assertEquals(screen.getString(R.string.months), screen.binding.inputShipmentPlanIn.text.toString())

        addPlan(screen, "2", "4")
        assertEquals(1, screen.shippingPlanList.size)
        assertEquals(2, screen.shippingPlanList[0].duration)
        // No total was typed here. The expected 6 equals 10 minus the plan's 4, and 10 matches a
        // quantity in the bid fixture.
        assertEquals("6 Quintal", screen.binding.tvQuantityShipment.text.toString())
    }

    @Test
    fun planLeftCountsTheEnteredQuantityAndThePlansAlreadyAdded() {
        val screen = matchingScreen()
        // The total is set before a unit is picked, so the first reading is the full 8 with no
        // plans yet.
        screen.binding.inputTotalQuantity.setText("8")
        pickMonths(screen)
        assertEquals("8 Quintal", screen.binding.tvQuantityShipment.text.toString())
        addPlan(screen, "1", "3")
        // Changing the total after a plan exists recomputes the quantity left: 9 − 3 = 6.
        screen.binding.inputTotalQuantity.setText("9")
        assertEquals("6 Quintal", screen.binding.tvQuantityShipment.text.toString())
    }
}
