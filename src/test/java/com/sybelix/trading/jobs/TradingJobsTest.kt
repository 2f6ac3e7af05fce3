package com.sybelix.trading.jobs

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.obj
import backend.str
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListResponse
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.api
import com.sybelix.common.ui.activities.bankAccount.bankaccountlist.BankAccountListActivity
import com.sybelix.common.ui.activities.camera.CameraActivity
import com.sybelix.common.ui.activities.loginOverHttp
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityActivity
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.signIn
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.trading.R
import com.sybelix.trading.ui.buySell.BuySellActivity
import com.sybelix.trading.ui.main.TradingMainActivity
import com.sybelix.trading.ui.marketTorneToDetails.MarketTorneToDetailsActivity
import com.sybelix.trading.ui.myActivity.MyActivityFragment
import com.sybelix.trading.ui.mySellOfferDetail.OfferDetailsActivity
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.RecieveRequestDetailedActivity
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.BidRecieveRequestDetailedActivity
import com.sybelix.trading.ui.myTrades.buyer.BuyerDetailedActivity
import com.sybelix.trading.ui.selloffer.SellOfferActivity
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import com.sybelix.trading.ui.torneto.TorneToActivity
import com.sybelix.trading.ui.tradeRequests.TradeRequestsActivity
import com.sybelix.trading.ui.wallet.walletDetails.AddMoneyActivity
import com.sybelix.trading.ui.wallet.walletDetails.WithdrawMoneyActivity
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 20 to 24 of the trading part, from the trading main screen through the app's own graph against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TradingJobsTest {

    private val store get() = StandIn.backend.store
    private val app get() = RuntimeEnvironment.getApplication()

    /** A commodity with one variant in the common part's table; returns the variant with its commodity id. */
    private fun paddy(): JsonObject {
        val commodity = store.insert("commodities", obj("name" to "Paddy", "nameTranslated" to "Paddy", "image" to "",
            "commodityVariantDetail" to listOf(obj("_id" to backend.newId(), "name" to "Sona Masuri", "nameTranslated" to "Sona Masuri",
                "image" to "", "emd" to 2, "emdUnit" to "%", "marketPrice" to 2100, "minWeight" to 1.0,
                "qcParams" to listOf(obj("name" to "Moisture", "baseValue" to "12", "rejectionValue" to "16", "masterId" to "m1"))))))
        return commodity.getAsJsonArray("commodityVariantDetail")[0].asJsonObject.deepCopy().apply { addProperty("commodityId", commodity.str("_id")) }
    }

    /** A trader signed in through the app, on the trading main screen, with a verified business (the shell's table) chosen. */
    private fun trader(): Pair<String, TradingMainActivity> {
        var business = JsonObject()
        signIn { user ->
            user.addProperty("isNewUser", false); user.addProperty("isAadhaarVerified", true); user.addProperty("isBusinessVerified", true)
            user.addProperty("userType", "Business User")
            business = store.insert("businesses", obj("userId" to user.str("_id"), "displayName" to "Ravi Traders", "leagalName" to "Ravi Traders",
                "GSTIN" to "36ABCDE1234F1Z5", "address" to obj("line1" to "1 Market Rd", "city" to "Hyderabad", "state" to "TELANGANA", "pincode" to 500001)))
            user.addProperty("defaultBusinessId", business.str("_id"))
        }
        while (nextScreen() != null) Unit
        // What the launchpad stores once the business is chosen (the business list is the shell's route).
        runBlocking { PreferencesDataStore(app).setBusinessPreferences(business.str("_id")!!, "Ravi Traders", null, true) }
        return business.str("_id")!! to startScreen(TradingMainActivity::class.java)
    }

    /** A second trader with a business, logged in over HTTP: their token and business id. */
    private fun otherTrader(): Pair<String, String> {
        val token = loginOverHttp()
        val business = store.insert("businesses", obj("userId" to StandIn.backend.userOf(token)!!.str("_id"), "displayName" to "Nashik Mills",
            "GSTIN" to "27ABCDE9999F1Z5", "address" to obj("line1" to "9 Yard Rd", "city" to "Nashik", "state" to "MAHARASHTRA", "pincode" to 422001)))
        return token to business.str("_id")!!
    }

    /** The app user's access token as the app stored it. */
    private fun token(): String = runBlocking { PreferencesDataStore(app).accessToken().first() }

    /** A sell offer ("selloffer") or buy bid ("torneto") created over HTTP; returns its id. */
    private fun lead(token: String, business: String, kind: String, variant: JsonObject, quantity: Int, price: Double): String {
        val place = mapOf("addressLine1" to "9 Yard Rd", "city" to "Nashik", "state" to "MAHARASHTRA", "pincode" to 422001)
        return api("POST", "$kind/create", token, mapOf("businessId" to business, "commodityId" to variant.str("commodityId"),
            "commodityVariantId" to variant.str("_id"), "commodityname" to "Paddy", "commodityVariantname" to "Sona Masuri",
            "measurementUnit" to "Quintal", "totalQuantity" to quantity, "pricePerUnit" to price, "location" to place, "billingDetails" to place,
            "packagingType" to mapOf("packagingType" to "Jute bag", "size" to 50, "unit" to "Kg", "weightType" to "Net"),
            "evidenceOfGood" to "${StandIn.backend.origin}/files/evidence.jpg"))
            .getAsJsonObject("data").getAsJsonObject("result").str("_id")!!
    }

    /** The app user's lead and the other trader's lead of the other kind, both for Paddy at the prices given. */
    private data class Sides(val main: TradingMainActivity, val mine: String, val token: String, val business: String, val theirs: String)

    private fun sides(mine: String, mineQuantity: Int, theirs: String, theirQuantity: Int): Sides {
        val variant = paddy()
        val (business, main) = trader()
        val myLead = lead(token(), business, mine, variant, mineQuantity, if (mine == "selloffer") 2200.0 else 2150.0)
        val (token, other) = otherTrader()
        return Sides(main, myLead, token, other, lead(token, other, theirs, variant, theirQuantity, if (theirs == "selloffer") 2200.0 else 2150.0))
    }

    /** The intent the app started [screen] with (screens started after a delay are waited for). */
    private fun opened(screen: Class<*>): Intent {
        var intent: Intent? = null
        repeat(4) { if (intent == null) settle { nextScreen()?.also { intent = it }?.component?.className == screen.name } }
        return intent!!
    }

    private fun <T : Activity> open(screen: Class<T>): T = startScreen(screen) { putExtras(opened(screen)) }

    private fun dialogButton(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        settle()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shows(view: View, vararg text: String) =
        text.forEach { t -> assertTrue("$t on screen", texts(view).any { it.contains(t) }) }

    private fun shows(activity: Activity, vararg text: String) = shows(activity.window.decorView, *text)

    /** The rows of the first filled list on screen, laid out. */
    private fun rows(root: View): List<View> {
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList())
        val list = lists(root).first { (it.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** Picks Paddy, Sona Masuri on the common commodity screen the form opened, and hands its result back. */
    private fun pickPaddy(form: Activity) {
        val request = opened(SelectCommodityActivity::class.java)
        val pick = startScreen(SelectCommodityActivity::class.java) { putExtras(request) }
        settle { (pick.binding.recyclerViewCommodities.adapter?.itemCount ?: 0) > 0 }
        rows(pick.binding.recyclerViewCommodities).last().performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { pick.isFinishing }
        shadowOf(form).receiveResult(request, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        settle()
    }

    /** The address the common address screen hands back (its list is the common part's route). */
    private fun giveAddress(form: Activity, code: Int) = shadowOf(form).receiveResult(opened(AddressActivity::class.java), code,
        Intent().putExtra("address", Address("Godown", "Hyderabad", "4 Mill Rd", "Bowenpally", "Hyderabad", "TELANGANA", 500011, "", true, "a1")))

    /** A photo the camera screen hands back to [form]. */
    private fun takePhoto(form: Activity, name: String) = shadowOf(form).receiveResult(opened(CameraActivity::class.java), Activity.RESULT_OK,
        Intent().putExtra("ImageUri", Uri.fromFile(File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3, 4)) })))

    private fun type(activity: Activity, vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

    @Test
    fun job20SellOfferIsRefusedWithoutAPriceThenCreatedListedShownAndCancelled() {
        val variant = paddy()
        val (business, main) = trader()
        main.findViewById<View>(R.id.btn_home_sell).performClick()
        val sell = open(SellOfferActivity::class.java)
        sell.findViewById<View>(R.id.sell_commodity_text).performClick()
        pickPaddy(sell)
        type(sell, R.id.sell_unit_dropdown to "Quintal", R.id.sell_total_quantity_input to "100", R.id.sell_packaging_dropdown to "Jute bag",
            R.id.sell_size_input to "50", R.id.sell_type_dropdown to "Kg")
        sell.findViewById<View>(R.id.sell_address_input).performClick()
        giveAddress(sell, 80)
        settle()
        sell.findViewById<View>(R.id.btn_next).performClick()
        settle()
        assertEquals("Selling price required", sell.findViewById<TextInputLayout>(R.id.sell_price_layout).error)
        assertNull(sell.findViewById<View>(R.id.qt_evidence_upload))

        type(sell, R.id.sell_price_input to "2200")
        sell.findViewById<View>(R.id.btn_next).performClick()
        settle()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        for ((slot, name) in listOf(R.id.qt_evidence_upload to "evidence.jpg", R.id.qt_certificate_upload to "certificate.jpg", R.id.qt_pictures_card to "paddy.jpg")) {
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
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialogButtonCancel) != null }
        // Not an answer to a buy bid: no trade request goes with it.
        dialogButton(R.id.dialogButtonCancel)
        val offer = store.where("tradeLeads") { it.str("businessId") == business }.single()
        assertEquals(listOf("SELL", variant.str("_id"), "Quintal", "Jute bag", "2200.0"), listOf(offer.str("tradeType"), offer.str("commodityVariantId"),
            offer.str("measurementUnit"), offer.getAsJsonObject("packagingType").str("packagingType"), offer.str("pricePerUnit")))
        assertEquals(listOf(1, 1), listOf(offer.getAsJsonArray("image").size(), offer.getAsJsonArray("evidenceOfGood").size()))
        assertTrue(offer.str("qualityCertificateImg")!!.endsWith("certificate.jpg"))

        open(SuccessScreenActivity::class.java)
        val home = open(TradingMainActivity::class.java)
        settle()
        val tabs = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_trading)!!.childFragmentManager.primaryNavigationFragment as MyActivityFragment
        val row = rows(tabs.pagerAdapter.myOfferListFragment.requireView()).single()
        shows(row, "Paddy - Sona Masuri")
        row.performClick()
        val details = open(OfferDetailsActivity::class.java)
        settle()
        shows(details, offer.str("uniqueId")!!, "₹2200.0 / Quintal", "Ravi Traders")
        details.findViewById<View>(R.id.cancel_offer_button).performClick()
        dialogButton(R.id.dialogButtonOk)
        assertTrue(offer.get("isDeleted").asBoolean)
    }

    @Test
    fun job21BuyBidIsCreatedAndTheMarketListsItWithItsDetails() {
        paddy()
        val (business, main) = trader()
        main.findViewById<View>(R.id.btn_home_buy).performClick()
        val form = open(TorneToActivity::class.java)
        form.findViewById<View>(R.id.bid_commodity_text).performClick()
        pickPaddy(form)
        type(form, R.id.bid_unit_dropdown to "Quintal", R.id.bid_quantity_input to "40", R.id.bid_price_input to "2150")
        form.findViewById<View>(R.id.bid_delivery_address_input).performClick()
        giveAddress(form, 80)
        form.findViewById<View>(R.id.bid_billing_address_input).performClick()
        giveAddress(form, 78)
        settle()
        form.findViewById<View>(R.id.btn_next).performClick()
        settle()
        form.findViewById<View>(R.id.quality_param_add).performClick()
        settle()
        rows(ShadowDialog.getLatestDialog().findViewById(R.id.lv_quality_parameters_select)).first().performClick()
        dialogButton(R.id.btn_ok_qp)
        form.findViewById<View>(R.id.btn_next).performClick()
        settle()
        form.findViewById<View>(R.id.chk_accept_agreement).performClick()
        form.findViewById<View>(R.id.btn_next).performClick()
        settle()
        val bid = store.where("tradeLeads") { it.str("businessId") == business }.single()
        assertEquals(listOf("BUY", "40", "2150.0", "Moisture"), listOf(bid.str("tradeType"), bid.str("totalQuantity"), bid.str("pricePerUnit"),
            bid.getAsJsonArray("qcParams")[0].asJsonObject.str("name")))

        // The market: the commodity's tile on the trading home, then its buy bids.
        val home = startScreen(TradingMainActivity::class.java)
        settle()
        rows(home.findViewById(R.id.rv_home_commodities)).first().performClick()
        val market = open(BuySellActivity::class.java)
        market.binding.viewPager.currentItem = 1
        settle()
        rows(market.pagerAdapter.torneToListFragment.requireView()).first().performClick()
        val details = open(MarketTorneToDetailsActivity::class.java)
        settle()
        shows(details, "Paddy - Sona Masuri", "₹2150.0 / Quintal", "Quantity 40 Quintal", bid.str("uniqueId")!!, "Moisture")
    }

    @Test
    fun job22TheOtherSideSendsATradeRequestWithItsChosenBidAndItShowsReceivedWithTheEmdUnpaid() {
        val deal = sides("selloffer", 100, "torneto", 30)
        val (main, offer, buyer, buyerBusiness) = deal
        val variant = store.get("tradeLeads", offer)
        // The buyer chooses one of their bids for this offer, as their app's choose-bid list does.
        val chosen = api("GET", "tradelead/choose_bid?pageNumber=1&businessId=$buyerBusiness&commodityId=${variant.str("commodityId")}" +
            "&commodityVariantId=${variant.str("commodityVariantId")}&measurementUnit=Quintal", buyer).getAsJsonArray("data")[0].asJsonObject
            .getAsJsonArray("records").single().asJsonObject
        assertEquals(false, api("GET", "trade_request/check/active/exist/between/seller_buyer?toTradeLeadId=$offer&businessId=$buyerBusiness", buyer)
            .getAsJsonObject("data").get("exist").asBoolean)
        api("POST", "trade_request/buyer_create_trade_request", buyer, mapOf("quantity" to 30, "priceperunit" to 2150.0, "measurementunit" to "Quintal",
            "fromTradeLeadId" to chosen.str("_id"), "toTradeLeadId" to offer, "businessId" to buyerBusiness,
            "fromCompanyName" to "Nashik Mills", "toCompanyName" to "Ravi Traders"))

        main.navigateToMenuItem(R.id.tradeRequestsActivity)
        val requests = open(TradeRequestsActivity::class.java)
        settle()
        val row = rows(requests.window.decorView).single()
        shows(row, "Nashik Mills", "Buy Request", "Awaiting response", "Paddy - Sona Masuri")
        row.performClick()
        val detail = open(RecieveRequestDetailedActivity::class.java)
        settle()
        shows(detail, "Nashik Mills", "Quantity:30 Quintal", "₹2150.0 / Quintal", "Awaiting response")
        // The buyer's EMD for the request stays unpaid: nothing settled it, and their sent list still asks for it.
        val request = store.table("tradeRequests").single { it.str("toTradeLeadId") == offer }
        assertEquals("Pending", store.where("emdPayments") { it.str("tradeRequestId") == request.str("_id") }.single().str("status"))
        val sent = api("GET", "trade_request/sent_trade_request?listAll=true&pageNumber=1&businessId=$buyerBusiness", buyer)
            .getAsJsonArray("data")[0].asJsonObject.getAsJsonArray("records").single().asJsonObject
        assertEquals(request.get("EMDAmount").asDouble, sent.get("amountToPay").asDouble, 0.0)
        assertEquals(1290.0, request.get("EMDAmount").asDouble, 0.0)
    }

    @Test
    fun job23AnAcceptedDealShowsItsStatusAndShipmentPlanInMyTrades() {
        val deal = sides("torneto", 40, "selloffer", 100)
        val (main, bid, seller, sellerBusiness, offer) = deal
        api("POST", "trade_request/seller_create_trade_request", seller, mapOf("quantity" to 40, "priceperunit" to 2150.0, "measurementunit" to "Quintal",
            "fromTradeLeadId" to offer, "toTradeLeadId" to bid, "businessId" to sellerBusiness, "fromCompanyName" to "Nashik Mills",
            "toCompanyName" to "Ravi Traders", "shipmentPlan" to listOf(mapOf("shipmentNumber" to 1, "durationType" to "weeks", "duration" to 1, "qty" to 25),
                mapOf("shipmentNumber" to 2, "durationType" to "weeks", "duration" to 3, "qty" to 15))))

        main.navigateToMenuItem(R.id.tradeRequestsActivity)
        val requests = open(TradeRequestsActivity::class.java)
        settle()
        rows(requests.window.decorView).single().performClick()
        val detail = open(BidRecieveRequestDetailedActivity::class.java)
        settle()
        detail.findViewById<View>(R.id.actionButton).performClick()
        dialogButton(R.id.dialogButtonOk)
        assertEquals("Accepted", store.table("tradeRequests").single { it.str("toTradeLeadId") == bid }.str("status"))

        main.navigateToMenuItem(R.id.nav_trading_myTrades)
        settle()
        val row = rows(main.window.decorView).single()
        shows(row, "Paddy - Sona Masuri", "Nashik Mills", "In Progress", "40 Quintal")
        row.findViewById<View>(R.id.buyer_cl).performClick()
        val trade = open(BuyerDetailedActivity::class.java)
        settle()
        shows(trade, "Trade status", "In Progress", "Nashik Mills", "₹ 86,000.00", "₹ 1,720.00")
        trade.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2).currentItem = 1
        settle()
        shows(trade, "Shipment 1", "Within 1 weeks", "25 Quintal", "Shipment 2", "Within 3 weeks", "15 Quintal", "Not Shipped")
        assertEquals(60, store.get("tradeLeads", offer).get("remainingQuantity").asInt)
    }

    @Test
    fun job24WalletShowsItsBalanceAddsMoneyPendingAndRefusesAWithdrawalAboveTheBalance() {
        val (business, main) = trader()
        // Money added earlier that the back office settled, and a bank account of the business (the common part's table).
        store.insert("walletEntries", obj("businessId" to business, "amount" to 5000.0, "amountSign" to "+", "description" to "Money added to EMD wallet",
            "note" to "", "referenceNumber" to "UTR1", "transactionStatus" to "Success"))
        val account = store.insert("bankAccounts", obj("accountHolderName" to "Ravi Traders", "bankName" to "Canara Bank", "branch" to "Abids",
            "accountNumber" to "1234567890", "ifsc" to "CNRB0000123", "location" to "Hyderabad", "userId" to StandIn.backend.userOf(token())!!.str("_id"),
            "businessId" to business, "isVerified" to true, "isDefault" to true))
        main.navigateToMenuItem(R.id.nav_trading_emd)
        settle()
        shows(main, "₹ 5,000.00", "UTR1")

        main.findViewById<View>(R.id.add_money_iv).performClick()
        val add = open(AddMoneyActivity::class.java)
        shows(add, "State Bank of India", "30112233445")
        type(add, R.id.inputAmountToPay to "2500", R.id.inputPaymentReference to "UTR778899", R.id.input_bank_details to "HDFC 4455")
        add.findViewById<View>(R.id.btn_done).performClick()
        settle { add.isFinishing }
        assertEquals("Add money request sent", ShadowToast.getTextOfLatestToast())
        val added = store.where("walletEntries") { it.str("referenceNumber") == "UTR778899" }.single()
        assertEquals(listOf("Pending", "2500.0"), listOf(added.str("transactionStatus"), added.str("amount")))

        main.findViewById<View>(R.id.withdraw_money_iv).performClick()
        val withdraw = open(WithdrawMoneyActivity::class.java)
        withdraw.findViewById<View>(R.id.txt_select_bank_details).performClick()
        shadowOf(withdraw).receiveResult(opened(BankAccountListActivity::class.java), 80, Intent().putExtra(withdraw.getString(R.string.bank_account_selected),
            backend.gson.fromJson(account, BankAccountListResponse.Data::class.java)))
        // The pending 2500 does not count: 5000 is all there is.
        type(withdraw, R.id.inputAmountToPay to "6000")
        withdraw.findViewById<View>(R.id.btn_proceed).performClick()
        dialogButton(R.id.dialogButtonOk)
        assertEquals("Insufficient balance in the EMD wallet", ShadowToast.getTextOfLatestToast())
        assertTrue(!withdraw.isFinishing)
        assertEquals(2, store.where("walletEntries") { it.str("businessId") == business }.size)
    }

    @Test
    fun tradeRulesRefuseMissingFieldsForeignBusinessesRepeatedRequestsAndAcceptsOutOfTurn() {
        val variant = paddy()
        val (seller, sellerBusiness) = otherTrader()
        val (buyer, buyerBusiness) = otherTrader()
        fun message(answer: JsonObject) = answer.getAsJsonArray("message")[0].asString
        val offerFields = mapOf("businessId" to sellerBusiness, "commodityId" to variant.str("commodityId"), "commodityVariantId" to variant.str("_id"),
            "commodityname" to "Paddy", "measurementUnit" to "Quintal", "totalQuantity" to 10, "location" to mapOf("city" to "Nashik"),
            "evidenceOfGood" to "e.jpg")
        assertEquals("pricePerUnit is required", message(api("POST", "selloffer/create", seller, offerFields)))
        assertEquals("This business is not yours", message(api("POST", "selloffer/create", buyer, offerFields + ("pricePerUnit" to 2000.0))))

        val offer = lead(seller, sellerBusiness, "selloffer", variant, 100, 2200.0)
        val bid = lead(buyer, buyerBusiness, "torneto", variant, 30, 2150.0)
        val request = mapOf("quantity" to 30, "priceperunit" to 2150.0, "fromTradeLeadId" to bid, "toTradeLeadId" to offer, "businessId" to buyerBusiness)
        assertEquals("Quantity is more than the offer has left", message(api("POST", "trade_request/buyer_create_trade_request", buyer, request + ("quantity" to 130))))
        assertEquals("success", api("POST", "trade_request/buyer_create_trade_request", buyer, request).str("status"))
        assertEquals("A trade request between these trades is already open", message(api("POST", "trade_request/buyer_create_trade_request", buyer, request)))
        val id = store.table("tradeRequests").single { it.str("fromTradeLeadId") == bid }.str("_id")
        val accept = mapOf("tradeRequestId" to id, "businessId" to buyerBusiness)
        assertEquals("The seller has not planned the shipments yet", message(api("PATCH", "trade_request/buyer_accept_trade_request", buyer, accept)))
        val plan = listOf(mapOf("shipmentNumber" to 1, "durationType" to "days", "duration" to 5, "qty" to 20))
        assertEquals("The shipment plan must cover the quantity", message(api("PATCH", "trade_request/seller_add_shipmentplan_to_trade_request", seller,
            mapOf("tradeRequestId" to id, "businessId" to sellerBusiness, "shipmentPlan" to plan))))
        api("PATCH", "trade_request/seller_add_shipmentplan_to_trade_request", seller, mapOf("tradeRequestId" to id, "businessId" to sellerBusiness,
            "shipmentPlan" to listOf(plan[0] + ("qty" to 30))))
        assertEquals("Only the buyer accepts", message(api("PATCH", "trade_request/buyer_accept_trade_request", seller, accept + ("businessId" to sellerBusiness))))
        assertEquals("Trade request accepted", api("PATCH", "trade_request/buyer_accept_trade_request", buyer, accept).str("message"))
        assertEquals("This trade request is Accepted", message(api("PATCH", "trade_request/reject_or_cancel_trade_request", seller,
            mapOf("tradeRequestId" to id, "flagType" to "reject", "businessId" to sellerBusiness))))
        assertEquals(70, store.get("tradeLeads", offer).get("remainingQuantity").asInt)
    }
}
