package com.sybelix.trading.jobs

import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import backend.Upload
import backend.str
import com.google.android.material.tabs.TabLayout
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.api
import com.sybelix.common.ui.activities.settle
import com.sybelix.trading.R
import com.sybelix.trading.ui.myTrades.buyer.shipments.BuyerShipmentFragment
import com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 23 on a buy trade (issue 62): a shipment's documents and Confirm delivery, and the trade status' details toggles. */
@RunWith(RobolectricTestRunner::class)
class TradeShipmentJobTest {

    private val jobs = TradingJobsTest()

    @Test
    fun aShippedShipmentOpensItsEwayBillAndInvoiceAndConfirmDeliveryStoresItDelivered() {
        val (deal, trade) = jobs.acceptedBuyTrade()
        // The seller ships the first shipment: its e-way bill and invoice go up through the stand-in's routes.
        val shipment = { StandIn.backend.store.table("trades").single().getAsJsonArray("shipments")[0].asJsonObject }
        val document = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGPQqzXCihiGlgQAlgM3QfcSdGIAAAAASUVORK5CYII=", Base64.DEFAULT)
        for (kind in listOf("eway_bill", "invoice")) api("PUT", "trade/${kind}_upload/${deal.business}", deal.token,
            mapOf("shipmentId" to shipment().str("shipmentId"), "image" to StandIn.backend.keep(Upload("$kind.png", "image/png", document)).url))

        trade.findViewById<TabLayout>(R.id.tablayout).getTabAt(1)!!.view.performClick()
        settle()
        val list = trade.supportFragmentManager.fragments.filterIsInstance<BuyerShipmentFragment>().single().requireView()
        val row = jobs.rows(list).first()
        jobs.shows(row, "Shipment 1", "Shipped")
        for (image in listOf(R.id.eway_bill_iv, R.id.invoice_iv)) {
            row.findViewById<View>(image).performClick()
            val viewer = ShadowDialog.getLatestDialog()
            val shown = viewer.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ImageView
            settle { shown.drawable != null }
            assertTrue(viewer.isShowing && shown.drawable != null)
            viewer.onBackPressed()
        }

        row.findViewById<View>(R.id.btn_confirm_delivery).apply { assertTrue(isShown) }.performClick()
        settle()
        jobs.shows(ShadowDialog.getLatestDialog().window!!.decorView, "Please confirm the delivery")
        jobs.dialogButton(R.id.dialogButtonOk)
        settle { shipment().str("shipmentStatus") == "Delivered" }
        assertEquals("Delivered", shipment().str("shipmentStatus"))
        assertEquals("Delivery confirmed", ShadowToast.getTextOfLatestToast())
        settle()
        jobs.shows(jobs.rows(list).first(), "Shipment 1", "Delivered")
    }

    @Test
    fun theTradeStatusTogglesShowAndHideTheBuyerAndSellerDetailsWithTheirLabels() {
        val (_, trade) = jobs.acceptedBuyTrade()
        val status = trade.supportFragmentManager.fragments.filterIsInstance<TradeStatusFragment>().single().requireView()
        fun toggle(toggle: Int, group: Int, label: String, visibility: Int) {
            status.findViewById<TextView>(toggle).apply { assertTrue(isShown) }.performClick()
            settle()
            assertEquals(label to visibility, status.findViewById<TextView>(toggle).text.toString() to status.findViewById<View>(group).visibility)
        }
        toggle(R.id.detailOne, R.id.group, "Hide buyer details", View.VISIBLE)
        toggle(R.id.detailTwo, R.id.extraGroup, "Hide seller details", View.VISIBLE)
        // The seller's packaging card shows with the seller details.
        assertTrue(status.findViewById<View>(R.id.cardThree).isShown)
        toggle(R.id.detailOne, R.id.group, "Show buyer details", View.GONE)
        toggle(R.id.detailTwo, R.id.extraGroup, "Show seller details", View.GONE)
        assertTrue(!status.findViewById<View>(R.id.cardThree).isShown)
    }
}
