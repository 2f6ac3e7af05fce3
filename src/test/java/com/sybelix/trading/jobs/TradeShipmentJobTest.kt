package com.sybelix.trading.jobs

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.Base64
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.result2.Success
import backend.Upload
import backend.num
import backend.str
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.sybelix.common.ui.activities.pdfView.PdfViewActivity
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.api
import com.sybelix.common.ui.activities.awaitNextScreen
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.myTrade.sell.SellerTradeDetailsDataDomain
import com.sybelix.trading.business.domain.model.myTrade.sell.SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment
import com.sybelix.trading.ui.main.TradingMainActivity
import com.sybelix.trading.ui.myTrades.buyer.shipments.BuyerShipmentFragment
import com.sybelix.trading.ui.myTrades.buyer.transactions.TransactionsFragment
import com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusFragment
import com.sybelix.trading.ui.myTrades.seller.SellerFragment
import com.sybelix.trading.ui.myTrades.seller.SellerTradeDetailActivity
import com.sybelix.trading.ui.myTrades.seller.shipment.ShipmentDetailsAdapter
import com.sybelix.trading.ui.myTrades.seller.shipment.ShipmentListFragment
import com.sybelix.trading.ui.myTrades.seller.shipment.ShipmentViewHolder
import com.sybelix.trading.ui.myTrades.seller.tradeStatus.SellerTradeStatusFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** An accepted deal on a buy trade: a shipment's documents and Confirm delivery, and the trade status' details toggles. */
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

    /** An accepted deal on a sell trade: the seller's first shipment takes no document before the buyer's payment is complete; then
     *  the row's upload words and the picker's cards send the e-way bill from the camera and the invoice from the gallery, and each is removed. */
    @Test
    fun theSellerUploadsTheEwayBillFromTheCameraAndTheInvoiceFromTheGalleryOnceThePaymentIsCompleteAndRemovesThem() {
        val (deal, trade) = acceptedSellTrade()
        askToPay(deal, trade)
        val shipment = { trade.getAsJsonArray("shipments")[0].asJsonObject }

        // My Trades, the seller's tab, the trade, its timeline's shipment row, which selects the Shipments tab.
        val sales = salesTab(deal.main)
        fun openShipments(): ShipmentListFragment {
            jobs.rows(sales).single().findViewById<View>(R.id.buyer_cl).performClick()
            val sale = jobs.open(SellerTradeDetailActivity::class.java)
            settle()
            val status = sale.supportFragmentManager.fragments.filterIsInstance<SellerTradeStatusFragment>().single().requireView()
            jobs.rows(status)[1].apply { jobs.shows(this, "Shipment 1") }.findViewById<View>(R.id.card_sell).performClick()
            settle()
            assertEquals(1 to 1, sale.binding.tabLayout.selectedTabPosition to sale.binding.viewPager.currentItem)
            return sale.supportFragmentManager.fragments.filterIsInstance<ShipmentListFragment>().single()
        }
        // The payment waits for the back office: the upload words refuse.
        var shipments = openShipments()
        fun row() = jobs.rows(shipments.requireView()).first()
        fun upload(words: Int, card: Int) {
            row().findViewById<View>(words).apply { assertTrue(isShown && width > 0) }.performClick()
            ShadowDialog.getLatestDialog().apply { jobs.shows(window!!.decorView, "Camera", "Gallery") }.findViewById<View>(card).performClick()
        }
        row().findViewById<View>(R.id.uploadEwayDescription).apply { assertTrue(isShown && width > 0) }.performClick()
        assertEquals("The payment must be complete first", ShadowToast.getTextOfLatestToast())
        jobs.store.table("tradePayments").single().addProperty("transactionStatus", "Success")
        shipments.requireActivity().finish()
        shipments = openShipments()
        val sale = shipments.requireActivity()

        shadowOf(jobs.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        upload(R.id.uploadEwayDescription, R.id.materialCardViewCamera)
        jobs.takePhoto(sale, "eway.jpg")
        settle { row().findViewById<View>(R.id.ivRemoveEwayBill).isShown }
        assertTrue(shipment().getAsJsonObject("eWayBill").str("image")!!.startsWith(StandIn.backend.origin))
        upload(R.id.uploadInvoiceDescription, R.id.materialCardViewEBiller)
        val picked = File(jobs.app.cacheDir, "invoice.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(sale).receiveResult(awaitNextScreen().apply { assertEquals(Intent.ACTION_PICK, action) }, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        settle { row().findViewById<View>(R.id.ivRemoveInvoice).isShown }
        assertTrue(shipment().getAsJsonObject("invoice").str("image")!!.startsWith(StandIn.backend.origin))

        row().findViewById<View>(R.id.ivRemoveEwayBill).performClick()
        settle { row().findViewById<View>(R.id.uploadEwayDescription).isShown }
        row().findViewById<View>(R.id.ivRemoveInvoice).performClick()
        settle { row().findViewById<View>(R.id.uploadInvoiceDescription).isShown }
        assertEquals(listOf(null, null), listOf("eWayBill", "invoice").map { shipment().getAsJsonObject(it).str("image") })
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

    @Test
    fun theSellersTradeShowsThePaymentCompletedWhenItComesBackAfterTheBuyersPaymentWasApproved() {
        val (deal, trade) = acceptedSellTrade()
        jobs.rows(salesTab(deal.main)).single().findViewById<View>(R.id.buyer_cl).performClick()
        val sale = Robolectric.buildActivity(SellerTradeDetailActivity::class.java, Intent().putExtras(jobs.opened(SellerTradeDetailActivity::class.java))).setup()
        settle { "Pending" in jobs.texts(sale.get().window.decorView) }
        jobs.shows(sale.get(), "Payment", "Pending", "Expected ")
        // The buyer pays the price less the EMD and the back office approves it while the seller is away from the screen.
        askToPay(deal, trade)
        StandIn.backend.store.table("tradePayments").single().addProperty("transactionStatus", "Success")
        sale.pause().resume()
        settle { "Completed" in jobs.texts(sale.get().window.decorView) }
        jobs.shows(sale.get(), "Payment", "Completed")
    }

    /** The platform fee invoice opens in the in-app viewer on a phone without the external PDF viewer (every phone has the system chooser). */
    @Test
    fun thePlatformFeeInvoiceOpensInTheInAppViewerWhenTheExternalViewerIsMissing() {
        val (_, trade) = jobs.acceptedBuyTrade()
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        shadowOf(jobs.app.packageManager).apply {
            addActivityIfNotPresent(chooser)
            addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        trade.findViewById<TabLayout>(R.id.tablayout).getTabAt(2)!!.view.performClick()
        settle()
        while (nextScreen() != null) Unit
        // What a deduction row's invoice tap calls (the stand-in lists no deduction with an invoice).
        trade.supportFragmentManager.fragments.filterIsInstance<TransactionsFragment>().single().onActionClicked()
        val viewer = awaitNextScreen()
        assertEquals(PdfViewActivity::class.java.name, viewer.component?.className)
        assertTrue(viewer.getStringExtra("PDF_URL")!!.startsWith(StandIn.backend.origin))
    }

    /** A row's view reused (as a scrolled list does) from a shipment with its e-way bill to a delivered one offers no remove of the earlier bill. */
    @Test
    fun aShipmentRowReusedForADeliveredShipmentOffersNoRemoveOfTheEarlierShipmentsEwayBill() {
        val bill = Shipment.EWayBill("${StandIn.backend.origin}/files/eway.png", "Pending")
        fun shipment(number: Int, status: String, unlocked: Boolean) = Shipment(bill, Shipment.ExpectedDelivery("Within 1 weeks", null), null, 25,
            "s$number", number, status, "Quintal", unlocked, unlocked, null)
        val context = ContextThemeWrapper(jobs.app, R.style.Theme_SybeLix)
        val adapter = ShipmentDetailsAdapter(arrayListOf(shipment(1, "Shipped", true), shipment(2, "Delivered", false)), context, ShipmentListFragment("t"), true)
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0) as ShipmentViewHolder
        adapter.onBindViewHolder(row, 0)
        assertEquals(View.VISIBLE, row.binding.ivRemoveEwayBill.visibility)
        adapter.onBindViewHolder(row, 1)
        assertEquals(View.VISIBLE to View.GONE, row.binding.ewayBillTick.visibility to row.binding.ivRemoveEwayBill.visibility)
    }

    /** The seller's sell offer holds no evidence of goods: its trade opens with the timeline and the seller details. */
    @Test
    fun theSellersTradeOfAnOfferWithoutEvidenceOpensWithItsSellerDetails() {
        val (deal, _) = acceptedSellTrade()
        jobs.store.get("tradeLeads", deal.mine).add("evidenceOfGood", JsonArray())
        jobs.rows(salesTab(deal.main)).single().findViewById<View>(R.id.buyer_cl).performClick()
        val sale = jobs.open(SellerTradeDetailActivity::class.java)
        settle()
        val status = sale.supportFragmentManager.fragments.filterIsInstance<SellerTradeStatusFragment>().single().requireView()
        jobs.shows(jobs.rows(status)[1], "Shipment 1")
        // The seller details' packaging, filled after the evidence.
        jobs.shows(status, "Jute bag", "50 Kg")
    }

    /** The buyer's bid holds no QC parameters, so the trade's details come without the buyer's QC list: the seller's trade still opens. */
    @Test
    fun theSellersTradeOfABidWithoutQcParametersOpensWithItsShipments() {
        val (deal, _) = acceptedSellTrade()
        jobs.store.get("tradeLeads", deal.theirs).add("qcParams", JsonNull.INSTANCE)
        jobs.rows(salesTab(deal.main)).single().findViewById<View>(R.id.buyer_cl).performClick()
        val sale = jobs.open(SellerTradeDetailActivity::class.java)
        settle()
        val status = sale.supportFragmentManager.fragments.filterIsInstance<SellerTradeStatusFragment>().single().requireView()
        jobs.shows(jobs.rows(status)[1], "Shipment 1")
    }

    /** The seller's trade keeps the offer's commodity location under its own id, as the buyer's addresses keep theirs. */
    @Test
    fun theSellersTradeCarriesTheCommodityLocationsOwnId() {
        val (deal, _) = acceptedSellTrade()
        jobs.rows(salesTab(deal.main)).single().findViewById<View>(R.id.buyer_cl).performClick()
        val sale = Robolectric.buildActivity(SellerTradeDetailActivity::class.java, Intent().putExtras(jobs.opened(SellerTradeDetailActivity::class.java))).setup()
        settle()
        val status = sale.get().supportFragmentManager.fragments.filterIsInstance<SellerTradeStatusFragment>().single()
        var shown: SellerTradeDetailsDataDomain.SellerTradeDetailsData? = null
        status.viewModel.state.observeForever { (it as? Success<*>)?.let { loaded -> shown = loaded.data as SellerTradeDetailsDataDomain.SellerTradeDetailsData } }
        // The seller comes back to the trade, which loads it again.
        sale.pause().resume()
        settle { shown != null }
        assertEquals(jobs.store.get("tradeLeads", deal.mine).getAsJsonObject("location").str("_id"), shown!!.sellerDetails.commodityLocation._id)
    }

    /** The user's offer sold to the other trader's bid on a request of the user's (two shipments, 25 and 15 Quintal), accepted by the buyer. */
    private fun acceptedSellTrade(): Pair<TradingJobsTest.Sides, JsonObject> {
        val deal = jobs.sides("selloffer", 100, "torneto", 40)
        val (_, offer, buyer, buyerBusiness, bid) = deal
        api("POST", "trade_request/seller_create_trade_request", jobs.token(), mapOf("quantity" to 40, "priceperunit" to 2150.0, "fromTradeLeadId" to offer,
            "toTradeLeadId" to bid, "businessId" to jobs.store.get("tradeLeads", offer).str("businessId"), "shipmentPlan" to listOf(
                mapOf("shipmentNumber" to 1, "durationType" to "weeks", "duration" to 1, "qty" to 25), mapOf("shipmentNumber" to 2, "durationType" to "weeks", "duration" to 3, "qty" to 15))))
        api("PATCH", "trade_request/buyer_accept_trade_request", buyer, mapOf("tradeRequestId" to jobs.store.table("tradeRequests").single().str("_id"), "businessId" to buyerBusiness))
        return deal to jobs.store.table("trades").single()
    }

    /** The buyer asks the back office to verify its payment of the price less the EMD. */
    private fun askToPay(deal: TradingJobsTest.Sides, trade: JsonObject) = api("POST", "trade/create/trade_payment_verify_request", deal.token,
        mapOf("tradeExecutionId" to trade.str("_id"), "businessId" to deal.business, "amountToPay" to trade.num("commodityPrice") - trade.num("EMD"), "paymentReference" to "UTR4455"))

    /** My Trades opened from the menu on its seller tab; its list's view. */
    private fun salesTab(main: TradingMainActivity): View {
        main.navigateToMenuItem(R.id.nav_trading_myTrades)
        settle()
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        settle()
        return main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_trading)!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.filterIsInstance<SellerFragment>().single().requireView()
    }
}
