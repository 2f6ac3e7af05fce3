/*
 * Drives the trading screens under Robolectric as a user would, tapping views and passing along
 * the intents the app starts, while the rows kept in StandIn.backend's store show what each step
 * sent. Helpers build the shared state first: paddy() puts a commodity and its variant in the
 * store, trader() signs the app user in and opens the trading main screen, and otherTrader() and
 * lead() add a second trader and their offers or bids over HTTP; sides() joins these in a fixed
 * order. Each screen change goes through opened() and open(): the intent the app started is
 * pulled, then that screen is started with the same extras, and answer() hands a picker's result
 * back to the screen that asked for it. rows(), texts() and shows() read what a screen has laid
 * out, and settle() follows most taps so that work posted by a click is done before the next
 * assertion. The tests assert on store rows, toasts, field errors and the texts shown.
 */
package com.sybelix.trading.jobs

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.obj
import backend.str
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.project.sybelix.jobs.businessOf
import com.project.sybelix.jobs.chooseAddress
import com.project.sybelix.jobs.chooseInDialog
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.api
import com.sybelix.common.ui.activities.awaitNextScreen
import com.sybelix.common.ui.activities.bankAccount.bankaccountlist.BankAccountListActivity
import com.sybelix.common.ui.activities.camera.CameraActivity
import com.sybelix.common.ui.activities.camera.ImagePreviewActivity
import com.sybelix.common.ui.activities.loginOverHttp
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityActivity
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.signIn
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.trading.R
import com.sybelix.trading.ui.buySell.BuySellActivity
import com.sybelix.trading.ui.main.TradingMainActivity
import com.sybelix.trading.ui.marketSellOfferDetails.MarketSellOfferDetails
import com.sybelix.trading.ui.marketTorneToDetails.MarketTorneToDetailsActivity
import com.sybelix.trading.ui.myActivity.MyActivityFragment
import com.sybelix.trading.ui.mySellOfferDetail.OfferDetailsActivity
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.RecieveRequestDetailedActivity
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.BidRecieveRequestDetailedActivity
import com.sybelix.trading.ui.myTorneToDetail.BidDetailsActivity
import com.sybelix.trading.ui.myTrades.buyer.BuyerDetailedActivity
import com.sybelix.trading.ui.myTrades.seller.SellerFragment
import com.sybelix.trading.ui.myTrades.seller.SellerTradeDetailActivity
import com.sybelix.trading.ui.selloffer.SellOfferActivity
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import com.sybelix.trading.ui.torneto.TorneToActivity
import com.sybelix.trading.ui.tradeRequests.TradeRequestsActivity
import com.sybelix.trading.ui.tradeRequests.receiveRequest.ReceiveRequestFragment
import com.sybelix.trading.ui.tradeRequests.sendRequest.SendRequestFragment
import com.sybelix.trading.ui.tradeRequestBuyer.makepayment.MakePaymentActivity
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment.ReceivedRequestEMDPayment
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

/** The trading part's jobs, from the trading main screen through the app's own graph against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TradingJobsTest {

    /**
     * A getter, not a stored value: each access reads StandIn.backend.store again, so helpers and
     * tests always see the store the backend holds at that moment. Rows fetched from it are
     * changed and reread in place further down, for example a wallet entry set to Success, or a
     * trade request whose status is read after a tap.
     */
    internal val store get() = StandIn.backend.store
    /**
     * Also a getter. The application supplies the cache directory for photos, the
     * PreferencesDataStore that token() reads, and the shadow that grants the camera permission.
     */
    internal val app get() = RuntimeEnvironment.getApplication()

    /** A commodity with [variant] in the common part's table; returns the variant with its commodity's id and name. */
    internal fun commodity(name: String, variant: JsonObject): JsonObject {
        // The variant is the only entry in commodityVariantDetail, so the commodity picker offers
        // exactly one variant for this commodity. The image fields are empty strings for both the
        // commodity and its variant.
        val commodity = store.insert("commodities", obj("name" to name, "nameTranslated" to name, "image" to "", "commodityVariantDetail" to listOf(variant)))
        // deepCopy gives a separate object, so adding commodityId and commodityname leaves the
        // variant passed to the insert unchanged. lead() later reads _id, name, commodityId and
        // commodityname from this copy.
        return variant.deepCopy().apply { addProperty("commodityId", commodity.str("_id")); addProperty("commodityname", name) }
    }

    /** A variant as the common part's table holds it, with [qcParams]. */
    internal fun variant(name: String, vararg qcParams: JsonObject): JsonObject = obj("_id" to backend.newId(), "name" to name, "nameTranslated" to name,
        "image" to "", "emd" to 2, "emdUnit" to "%", "marketPrice" to 2100, "minWeight" to 1.0, "qcParams" to qcParams.toList())

    /**
     * Moisture is the variant's only quality parameter. It is therefore the first row in the bid
     * form's parameter dialog, and the name found in the stored bid's qcParams.
     */
    internal fun paddy(): JsonObject = commodity("Paddy", variant("Sona Masuri", obj("name" to "Moisture", "baseValue" to "12", "rejectionValue" to "16", "masterId" to "m1")))

    /** A trader signed in through the app, on the trading main screen opened from the launchpad's Trading button with their verified business chosen;
     *  their one address, the default, unless [address] is false. */
    internal fun trader(address: Boolean = true): Pair<String, TradingMainActivity> {
        // Filled inside the signIn lambda and read after signIn returns, so it starts as an empty
        // object and must be set before the _id is read.
        var business = JsonObject()
        // The lambda edits the user's record before sign-in completes. It sets the user as not
        // new, both verified flags true, and the type Business Owner.
        signIn { user ->
            user.addProperty("isNewUser", false); user.addProperty("isAadhaarVerified", true); user.addProperty("isBusinessVerified", true)
            user.addProperty("userType", "Business Owner")
            // With address false, no address array is added at all; the no-address test relies on
            // this for its empty address fields. The one address has defaultFlag true, which is
            // why the sell test finds its state on the stored offer's location.
            if (address) user.add("address", JsonArray().apply { add(obj("_id" to backend.newId(), "label" to "Godown", "addressLine1" to "4 Mill Rd", "addressLine2" to "",
                "area" to "Bowenpally", "landmark" to "", "district" to "Hyderabad", "city" to "Hyderabad", "state" to "TELANGANA", "pincode" to 500011, "defaultFlag" to true)) })
            // businessOf is imported from the jobs package. Its result gets a GSTIN here, and its
            // _id becomes the user's defaultBusinessId.
            business = businessOf(user, "Ravi Traders").apply { addProperty("GSTIN", "36ABCDE1234F1Z5") }
            user.addProperty("defaultBusinessId", business.str("_id"))
        }
        // Drains every intent started during sign-in. Without this, the first opened() call could
        // pull a sign-in screen rather than one started from the launchpad.
        while (nextScreen() != null) Unit
        val launchpad = startScreen(LaunchpadActivity::class.java)
        // The first tap on the Trading button raises the business chooser that chooseInDialog
        // answers. The second tap, made with the business chosen, starts the trading main screen.
        launchpad.findViewById<View>(com.project.sybelix.R.id.btn_trading).performClick()
        chooseInDialog("Ravi Traders")
        launchpad.findViewById<View>(com.project.sybelix.R.id.btn_trading).performClick()
        // The !! throws if the business has no _id. open() starts the main screen with the extras
        // the launchpad put on the intent it started.
        return business.str("_id")!! to open(TradingMainActivity::class.java)
    }

    /** A second trader with a business, logged in over HTTP: their token and business id. */
    internal fun otherTrader(): Pair<String, String> {
        // loginOverHttp returns a new access token for a second user. That user's id is then
        // looked up from the token so that it can own the business row.
        val token = loginOverHttp()
        // Inserted straight into the businesses table rather than made through a screen. The row
        // carries a GSTIN, a display name and an address of its own.
        val business = store.insert("businesses", obj("userId" to StandIn.backend.userOf(token)!!.str("_id"), "displayName" to "Nashik Mills",
            "GSTIN" to "27ABCDE9999F1Z5", "isDeleted" to false, "address" to obj("line1" to "9 Yard Rd", "city" to "Nashik", "state" to "MAHARASHTRA", "pincode" to 422001)))
        // The token comes first and the business id second. This is the order destructured below
        // as (token, other), (other, otherBusiness) or (seller, sellerBusiness).
        return token to business.str("_id")!!
    }

    /** The app user's access token as the app stored it. */
    internal fun token(): String = runBlocking { PreferencesDataStore(app).accessToken().first() }

    /** A sell offer ("selloffer") or buy bid ("torneto") created over HTTP; returns its id. */
    internal fun lead(token: String, business: String, kind: String, variant: JsonObject, quantity: Int, price: Double): String {
        // The same place serves as both location and billingDetails. Every lead made here
        // therefore lies in the same city and state as every other.
        val place = mapOf("addressLine1" to "9 Yard Rd", "city" to "Nashik", "state" to "MAHARASHTRA", "pincode" to 422001)
        // kind is the path prefix, so the call goes to "$kind/create" with the caller's token. The
        // new lead's id is taken from data.result._id in the answer, and the !! throws if the
        // answer holds no such id.
        return api("POST", "$kind/create", token, mapOf("businessId" to business, "commodityId" to variant.str("commodityId"),
            "commodityVariantId" to variant.str("_id"), "commodityname" to variant.str("commodityname"), "commodityVariantname" to variant.str("name"),
            "measurementUnit" to "Quintal", "totalQuantity" to quantity, "pricePerUnit" to price, "location" to place, "billingDetails" to place,
            "packagingType" to mapOf("packagingType" to "Jute bag", "size" to 50, "unit" to "Kg", "weightType" to "Net"),
            "evidenceOfGood" to "${StandIn.backend.origin}/files/evidence.jpg"))
            .getAsJsonObject("data").getAsJsonObject("result").str("_id")!!
    }

    /** The app user's lead and the other trader's lead of the other kind, both for Paddy at the prices given. */
    internal data class Sides(val main: TradingMainActivity, val mine: String, val token: String, val business: String, val theirs: String)

    /**
     * Builds the usual two-sided setup. mine and theirs name the kinds of the user's lead and of
     * the other trader's lead, and each has its own quantity.
     */
    internal fun sides(mine: String, mineQuantity: Int, theirs: String, theirQuantity: Int): Sides {
        /**
         * paddy() runs before trader(), so the commodity is already in the store when the trading
         * screens first load.
         */
        val variant = paddy()
        val (business, main) = trader()
        /**
         * token() reads the token the app stored at sign-in, so it has a value only after trader()
         * has run. Sell offers get 2200 and bids get 2150. For example, sides("torneto", 40,
         * "selloffer", 100) gives the user a 40 Quintal bid at 2150 and the other trader a 100
         * Quintal offer at 2200.
         */
        val myLead = lead(token(), business, mine, variant, mineQuantity, if (mine == "selloffer") 2200.0 else 2150.0)
        /**
         * The other trader is made after the user's lead, and their token is kept in the returned
         * Sides rather than in the app's stored session.
         */
        val (token, other) = otherTrader()
        /**
         * The field order is main, mine, token, business, theirs. The tests destructure in this
         * order, as in (_, bid, seller, sellerBusiness, offer).
         */
        return Sides(main, myLead, token, other, lead(token, other, theirs, variant, theirQuantity, if (theirs == "selloffer") 2200.0 else 2150.0))
    }

    /** The intent the app started [screen] with (screens started after a delay are waited for). */
    internal fun opened(screen: Class<*>): Intent {
        // Stays null until a started intent is pulled. The !! below throws if none ever is, which
        // is how a screen that never opens fails the test.
        var intent: Intent? = null
        // Makes up to four rounds, and each round is skipped once an intent is held. The settle
        // condition pulls the next started intent, keeps it, and is met when its component names
        // [screen]. Intents for other screens are pulled along the way, and the last intent pulled
        // is the one kept.
        repeat(4) { if (intent == null) settle { nextScreen()?.also { intent = it }?.component?.className == screen.name } }
        return intent!!
    }

    /**
     * Starts [screen] with the extras of the intent the app started it with, so the screen reads
     * the same arguments it would get on a phone. The app must have started that screen first, or
     * opened() throws.
     */
    internal fun <T : Activity> open(screen: Class<T>): T = startScreen(screen) { putExtras(opened(screen)) }

    /**
     * Clicks a view inside the latest dialog, then settles so that whatever the click posts is
     * finished before the caller goes on.
     */
    internal fun dialogButton(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        settle()
    }

    /**
     * Walks the views depth-first, parents before children, so texts come out in layout order.
     * EditTexts and buttons are included because they are TextViews; any other leaf view gives
     * nothing.
     */
    internal fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each string must be contained in a single TextView's text, so a phrase split across two
     * views does not match. The assertion message names the string that was not found.
     */
    internal fun shows(view: View, vararg text: String) =
        text.forEach { t -> assertTrue("$t on screen", texts(view).any { it.contains(t) }) }

    /**
     * Searches the activity's window from its decor view. Dialogs have windows of their own and
     * are not searched.
     */
    internal fun shows(activity: Activity, vararg text: String) = shows(activity.window.decorView, *text)

    /** The rows of the first filled list on screen, laid out. */
    internal fun rows(root: View): List<View> {
        // Collects RecyclerViews depth-first, with a list coming before any list nested inside it.
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList())
        // The first list holding at least one item wins, so an empty list earlier on the screen is
        // passed over. If no list is filled, the error quotes the latest toast.
        val list = lists(root).firstOrNull { (it.adapter?.itemCount ?: 0) > 0 }
            ?: throw AssertionError("No filled list on screen; the latest toast: ${ShadowToast.getTextOfLatestToast()}")
        // Measuring and laying out at 1000 × 2000 px makes the list bind its view holders. Without
        // this step, findViewHolderForAdapterPosition would find none.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Positions that fall beyond the 2000 px laid out are not bound, and mapNotNull drops
        // them. A long list can therefore give fewer rows than its item count.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** Opens the screen [form] asked an answer of, lets [choose] act there, and hands the screen's answer back as Android does. */
    private fun <T : Activity> answer(form: Activity, screen: Class<T>, choose: (T) -> Unit) {
        // This is the intent [form] started to ask for the answer. receiveResult below matches the
        // result to [form] by this same intent.
        val request = opened(screen)
        // The picker screen receives the same extras the form sent.
        val chooser = startScreen(screen) { putExtras(request) }
        choose(chooser)
        // Waits until the picker is finishing, so that its result code and result intent are set
        // before they are read.
        settle { chooser.isFinishing }
        // Delivers the picker's result to the form as onActivityResult would on a phone. The
        // settle after it lets the form apply the result.
        shadowOf(form).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        settle()
    }

    /** Picks Paddy, Sona Masuri on the common commodity screen the form opened. */
    private fun pickPaddy(form: Activity) = answer(form, SelectCommodityActivity::class.java) { pick ->
        settle { (pick.binding.recyclerViewCommodities.adapter?.itemCount ?: 0) > 0 }
        // Taps the last commodity row in the picker, then confirms the dialog that the tap raises
        // by pressing its positive button.
        rows(pick.binding.recyclerViewCommodities).last().performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Taps the user's one address in the common address book the form opened. */
    private fun chooseAddress(form: Activity) = answer(form, AddressActivity::class.java) { book ->
        settle { (book.findViewById<RecyclerView>(R.id.address_rv)?.adapter?.itemCount ?: 0) > 0 }
        // single() fails unless the address book lists exactly one address. Calls that also pass a
        // field id resolve to the imported chooseAddress instead, because this private one takes
        // only the form.
        rows(book.findViewById(R.id.address_rv)).single().performClick()
    }

    /** A photo the camera screen hands back to [form]. */
    internal fun takePhoto(form: Activity, name: String) = shadowOf(form).receiveResult(opened(CameraActivity::class.java), Activity.RESULT_OK,
        Intent().putExtra("ImageUri", Uri.fromFile(File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3, 4)) })))

    /** Paddy's market: the home tab of the trading main screen, then the commodity's tile. */
    internal fun paddyMarket(main: TradingMainActivity): BuySellActivity {
        // Selects the home item of the main screen. The commodity tiles load asynchronously, hence
        // the wait for a filled list.
        main.navigateToMenuItem(R.id.nav_trading_home)
        settle { (main.findViewById<RecyclerView>(R.id.rv_home_commodities)?.adapter?.itemCount ?: 0) > 0 }
        // in checks for a text equal to "Paddy", not one that only contains it. single() fails if
        // no tile matches or if more than one does.
        rows(main.findViewById(R.id.rv_home_commodities)).single { "Paddy" in texts(it) }.performClick()
        // The tile starts BuySellActivity, and open() picks up that intent.
        return open(BuySellActivity::class.java)
    }

    /** Initiate trade on the other trader's offer in Paddy's market: the choose-bid screen opens over the offer's details. */
    private fun initiateTradeOnNashikOffer(main: TradingMainActivity): MarketSellOfferDetails {
        val market = paddyMarket(main)
        // Lets the market's pages load their lists before rows() looks for them.
        settle()
        // The sell list fragment's view holds the offers. The row is picked by the other trader's
        // business name, and single() fails unless exactly one row carries it.
        rows(market.pagerAdapter.sellListFragment.requireView()).single { row -> texts(row).any { it.contains("Nashik Mills") } }.performClick()
        val offer = open(MarketSellOfferDetails::class.java)
        settle()
        // The button must be shown before it is tapped, because performClick would also fire on a
        // hidden view.
        assertTrue(offer.findViewById<View>(R.id.btn_initiate_trade).isShown)
        offer.findViewById<View>(R.id.btn_initiate_trade).performClick()
        // After this settle, the offer screen lists the user's bids to choose from. Callers read
        // that list with rows() over the window, or tap btn_create_new_bid instead.
        settle()
        return offer
    }

    /** Taps row [index] of a list shown in a dialog, laid out as the phone would. */
    private fun pickRow(list: android.widget.ListView, index: Int) {
        // A ListView has no children until it is laid out, so getChildAt(index) would return null
        // before this. The size used matches the one in rows().
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // performItemClick runs the list's item listener with the row, its position and its id,
        // just as a tap would.
        list.performItemClick(list.getChildAt(index), index, index.toLong())
    }

    /**
     * Sets each field by id, in the order given; dropdown fields are found as EditText too.
     * Listeners on text changes run once per field, so the order can matter, as the bid total test
     * shows.
     */
    internal fun type(activity: Activity, vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

    /** Sell on the trading home: the sell offer form's first step filled with Paddy, 100 Quintal in 50 Kg jute bags at the user's address, no price yet. */
    internal fun sellCommodityStep(main: TradingMainActivity): SellOfferActivity {
        // The address is picked in the book at the end of this step, so the user must have been
        // made by trader() with an address.
        main.findViewById<View>(R.id.btn_home_sell).performClick()
        val sell = open(SellOfferActivity::class.java)
        // Opens the common commodity picker for the sell form. pickPaddy hands the picker's answer
        // back to the form.
        sell.findViewById<View>(R.id.sell_commodity_text).performClick()
        pickPaddy(sell)
        // No price is typed here, so Next on this step is refused until the caller adds one.
        type(sell, R.id.sell_unit_dropdown to "Quintal", R.id.sell_total_quantity_input to "100", R.id.sell_packaging_dropdown to "Jute bag",
            R.id.sell_size_input to "50", R.id.sell_type_dropdown to "Kg")
        sell.findViewById<View>(R.id.sell_address_input).performClick()
        // This is the private chooseAddress: one tap on the only address in the book.
        chooseAddress(sell)
        settle()
        return sell
    }

    /** The sell offer's quality step: each slot's picture taken with the camera. */
    internal fun photos(sell: Activity, vararg shots: Pair<Int, String>) {
        // Granted on the application's shadow up front, so the app's camera permission check
        // passes when the camera is chosen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        for ((slot, name) in shots) {
            // Each slot opens a dialog. btn_camera in that dialog starts the camera screen, and
            // takePhoto supplies the camera screen's result.
            sell.findViewById<View>(slot).performClick()
            dialogButton(R.id.btn_camera)
            takePhoto(sell, name)
            settle()
        }
    }

    /** The sell offer's last steps: Next from the quality step, Next past the bank step, the terms ticked, Submit. */
    internal fun sellLastSteps(sell: Activity) {
        // Next on the quality step and then Next on the bank step, each one settled. The terms box
        // is ticked before Submit. No settle follows Submit, so callers settle or open the next
        // screen themselves.
        sell.findViewById<View>(R.id.btn_next).performClick()
        settle()
        sell.findViewById<View>(R.id.btn_next).performClick()
        settle()
        sell.findViewById<View>(R.id.chk_terms).performClick()
        sell.findViewById<View>(R.id.btn_submit).performClick()
    }

    /** The bid form's first step: unit, [quantity] and [price], the user's address for delivery and, for billing, it too or one
     *  added in the address book ([newBilling]), then Next. */
    private fun bidCommodityStep(form: Activity, quantity: String, price: String, newBilling: Boolean = false) {
        // Quantity and price are strings so that tests can feed in values such as "." or "2.5".
        type(form, R.id.bid_unit_dropdown to "Quintal", R.id.bid_quantity_input to quantity, R.id.bid_price_input to price)
        // Both picks use the imported chooseAddress with a field id. With newBilling true, the
        // billing pick adds an address in the book, so delivery and billing then differ.
        chooseAddress(form, R.id.bid_delivery_address_input)
        chooseAddress(form, R.id.bid_billing_address_input, newBilling)
        settle()
        // Next leaves the commodity step only if every check on it passes. Tests read the field
        // errors after this tap.
        form.findViewById<View>(R.id.btn_next).performClick()
        settle()
    }

    /** The bid form's last steps: the first quality parameter offered, Next, the agreement ticked, Next. */
    internal fun bidQualityAndAgreementSteps(form: Activity) {
        // Opens the quality parameter dialog. Its first row is the variant's only parameter,
        // Moisture.
        form.findViewById<View>(R.id.quality_param_add).performClick()
        settle()
        // rows() searches the dialog's view for its first filled RecyclerView and taps that list's
        // first row.
        rows(ShadowDialog.getLatestDialog().findViewById(R.id.lv_quality_parameters_select)).first().performClick()
        dialogButton(R.id.btn_ok_qp)
        form.findViewById<View>(R.id.btn_next).performClick()
        settle()
        // The agreement is ticked before the last Next. No settle follows, so callers settle or
        // open the next screen.
        form.findViewById<View>(R.id.chk_accept_agreement).performClick()
        form.findViewById<View>(R.id.btn_next).performClick()
    }

    /** The user's wallet covers none of the EMD its open requests ask: a sent one opens the buyer's EMD payment for it; the received one it
     *  planned reads Insufficient EMD, and Pay EMD leads to the EMD screen and a payment, pending until the back office (here) settles it. */
    private fun payEmdForTheReceivedRequest(home: TradingMainActivity, request: String) {
        // On the requests screen, tab 0 holds the received requests and tab 1 the sent ones, as
        // the fragment types found after each tap show.
        home.navigateToMenuItem(R.id.tradeRequestsActivity)
        val requests = open(TradeRequestsActivity::class.java)
        requests.binding.tabLayout.getTabAt(1)!!.view.performClick()
        settle()
        // The second sent row must show Insufficient EMD before it is tapped. The rows come in the
        // order the sent list gives them.
        rows(requests.supportFragmentManager.fragments.filterIsInstance<SendRequestFragment>().single().requireView())[1].apply { shows(this, "Insufficient EMD") }.performClick()
        // 1,085 is 2% of the request sent from the new bid: 25 × 2170 = 54,250, and 2% of that is
        // 1,085.
        shows(open(MakePaymentActivity::class.java), "₹ 1,085.00")
        requests.binding.tabLayout.getTabAt(0)!!.view.performClick()
        settle()
        // Exactly one request is received, the one the user accepted as seller earlier in the
        // calling test.
        rows(requests.supportFragmentManager.fragments.filterIsInstance<ReceiveRequestFragment>().single().requireView()).single().performClick()
        val detail = open(RecieveRequestDetailedActivity::class.java)
        settle()
        shows(detail, "Insufficient EMD", "Pay EMD")
        // Tapping messageText leads to the EMD amount for the received request: 30 × 2150 =
        // 64,500, and 2% of that is 1,290.
        detail.findViewById<View>(R.id.messageText).performClick()
        settle()
        shows(detail, "₹ 1,290.00")
        detail.findViewById<View>(R.id.chk_terms).performClick()
        detail.findViewById<View>(R.id.btn_submit).performClick()
        val pay = open(ReceivedRequestEMDPayment::class.java)
        settle()
        shows(pay, "₹ 1,290.00")
        // The UTR is typed into the field whose id is bid_approve_button. view_type_button then
        // sends the payment.
        type(pay, R.id.bid_approve_button to "UTR6677")
        pay.findViewById<View>(R.id.view_type_button).performClick()
        settle()
        // The payment becomes a wallet entry under the reference typed. It must be pending and
        // carry the full 1,290.
        val paid = store.where("walletEntries") { it.str("referenceNumber") == "UTR6677" }.single()
        assertEquals(listOf("Pending", "1290.0"), listOf(paid.str("transactionStatus"), paid.str("amount")))
        // Setting the stored row to Success settles the payment in place. The request's status
        // read right after it must still be Shipment Review.
        paid.addProperty("transactionStatus", "Success")
        // Read over HTTP with the app's token, so the status comes from the backend's answer
        // rather than from any screen.
        assertEquals("Shipment Review", api("GET", "trade_request/view_received_trade_request?tradeRequestId=$request", token()).getAsJsonObject("data").str("status"))
    }

    /**
     * Walks the sell offer form from start to end. Next is refused without a price, then photos
     * are taken for three slots, the quality certificate is chosen and the offer is submitted. The
     * test then checks the stored lead, finds it under My activity and cancels it there.
     */
    @Test
    fun sellOfferIsRefusedWithoutAPriceThenCreatedListedShownAndCancelled() {
        val variant = paddy()
        val (business, main) = trader()
        val sell = sellCommodityStep(main)
        sell.findViewById<View>(R.id.btn_next).performClick()
        settle()
        assertEquals("Selling price required", sell.findViewById<TextInputLayout>(R.id.sell_price_layout).error)
        // The quality step's upload slot is not in the layout yet, which shows the form stayed on
        // its first step.
        assertNull(sell.findViewById<View>(R.id.qt_evidence_upload))

        type(sell, R.id.sell_price_input to "2200")
        sell.findViewById<View>(R.id.btn_next).performClick()
        settle()
        // Three slots are filled: evidence, certificate and the pictures card. paddy.jpg ends up
        // in image and evidence.jpg in evidenceOfGood, one each, as asserted below.
        photos(sell, R.id.qt_evidence_upload to "evidence.jpg", R.id.qt_certificate_upload to "certificate.jpg", R.id.qt_pictures_card to "paddy.jpg")
        sell.findViewById<View>(R.id.rdb_quality_certificate).performClick()
        sellLastSteps(sell)
        // Not an answer to a buy bid: no trade request goes with it, the success screen opens.
        open(SuccessScreenActivity::class.java)
        // The user's business has exactly one lead, so single() finds the new offer. Numbers read
        // through str() come out in their JSON form, hence "2200.0".
        val offer = store.where("tradeLeads") { it.str("businessId") == business }.single()
        assertEquals(listOf("SELL", variant.str("_id"), "Quintal", "Jute bag", "2200.0"), listOf(offer.str("tradeType"), offer.str("commodityVariantId"),
            offer.str("measurementUnit"), offer.getAsJsonObject("packagingType").str("packagingType"), offer.str("pricePerUnit")))
        assertEquals(listOf(1, 1), listOf(offer.getAsJsonArray("image").size(), offer.getAsJsonArray("evidenceOfGood").size()))
        assertTrue(offer.str("qualityCertificateImg")!!.endsWith("certificate.jpg"))
        // The commodity's location is the default address, its state included (the markets filter by it).
        assertEquals("TELANGANA", offer.getAsJsonObject("location").str("state"))
        assertTrue(store.table("tradeRequests").isEmpty())

        val home = open(TradingMainActivity::class.java)
        settle()
        // The nav host's primary fragment must be MyActivityFragment, or the cast throws.
        val tabs = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_trading)!!.childFragmentManager.primaryNavigationFragment as MyActivityFragment
        val row = rows(tabs.pagerAdapter.myOfferListFragment.requireView()).single()
        shows(row, "Paddy - Sona Masuri")
        row.performClick()
        val details = open(OfferDetailsActivity::class.java)
        settle()
        shows(details, offer.str("uniqueId")!!, "₹2200.0 / Quintal", "Ravi Traders")
        assertTrue(details.findViewById<View>(R.id.cancel_offer_button).isShown)
        details.findViewById<View>(R.id.cancel_offer_button).performClick()
        // Confirms the cancel dialog. The assertion after it reads the same store row that was
        // fetched before the cancel.
        dialogButton(R.id.dialogButtonOk)
        assertTrue(offer.get("isDeleted").asBoolean)
    }

    /**
     * 99999999999 is beyond Int's largest value of 2,147,483,647, and a lone point is not a
     * number. The form must set errors on both fields instead of throwing.
     */
    @Test
    fun aQuantityBeyondRangeAndALonePointAsPriceAreFlaggedOnTheFormNotCrashed() {
        paddy()
        val sell = sellCommodityStep(trader().second)
        type(sell, R.id.sell_total_quantity_input to "99999999999", R.id.sell_price_input to ".")
        sell.findViewById<View>(R.id.btn_next).performClick()
        settle()
        // Both fields show the form's zero messages for these values.
        assertEquals(listOf("Total quantity should not be zero", "Price should not be zero"),
            listOf(R.id.sell_total_quantity_layout, R.id.sell_price_layout).map { sell.findViewById<TextInputLayout>(it).error?.toString() })
        // The quality step's view is absent, which shows Next was refused.
        assertNull(sell.findViewById<View>(R.id.qt_evidence_upload))
    }

    /**
     * A long walk through the bid flow. It creates a bid, checks that the market filters bids by
     * commodity, and answers another business's bid from the choose-offer list. It then modifies
     * and cancels the bid, and checks that no call needed a token refresh.
     */
    @Test
    fun buyBidWithParametersIsCreatedAndListsInItsCommodityMarketOnlyAndAnotherBusinessBidIsAnsweredWithAnOwnOffer() {
        val variant = paddy()
        val (business, main) = trader()
        // The number of backend calls made before the walk. The last assertion looks only at calls
        // made after this point.
        val asked = StandIn.backend.calls.size
        main.findViewById<View>(R.id.btn_home_buy).performClick()
        val form = open(TorneToActivity::class.java)
        form.findViewById<View>(R.id.bid_commodity_text).performClick()
        pickPaddy(form)
        // With newBilling true, a billing address is added through the book, so the stored bid
        // ends up with two different addresses.
        bidCommodityStep(form, "40", "2150", newBilling = true)
        // No quality parameter yet: the form asks for one and stays.
        form.findViewById<View>(R.id.btn_next).performClick()
        settle()
        assertEquals("Please add the quality parameters", ShadowToast.getTextOfLatestToast())
        bidQualityAndAgreementSteps(form)
        // A bid made for no sell offer sends no trade request: the success screen opens.
        open(SuccessScreenActivity::class.java)
        val bid = store.where("tradeLeads") { it.str("businessId") == business }.single()
        // The stored quantity reads as the whole number "40", while the price reads as "2150.0".
        assertEquals(listOf("BUY", "40", "2150.0", "Moisture"), listOf(bid.str("tradeType"), bid.str("totalQuantity"), bid.str("pricePerUnit"),
            bid.getAsJsonArray("qcParams")[0].asJsonObject.str("name")))
        assertTrue(store.table("tradeRequests").isEmpty())
        // Each address picked where it was tapped: the user's Godown for delivery (the bid's location), the one added for billing.
        val picked = listOf("4 Mill Rd", "Plot 7, MIDC")
        assertEquals(picked, listOf("location", "billingDetails").map { bid.getAsJsonObject(it).str("addressLine1") })

        // Another trader's bid for another commodity stays out of Paddy's market.
        val (token, other) = otherTrader()
        // A Maize commodity and variant are made on the spot. Their bid must not show on Paddy's
        // buy-bid page, which single() below checks.
        lead(token, other, "torneto", commodity("Maize", variant("Yellow")), 25, 1900.0)

        // The market: the commodity's tile on the trading home, then its buy bids.
        val home = open(TradingMainActivity::class.java)
        val market = paddyMarket(home)
        // Page 1 of the market's pager holds the buy bids; the sell list is on the other page.
        market.binding.viewPager.currentItem = 1
        settle()
        val row = rows(market.pagerAdapter.torneToListFragment.requireView()).single()
        shows(row, "Paddy - Sona Masuri")
        row.performClick()
        val details = open(MarketTorneToDetailsActivity::class.java)
        settle()
        shows(details, "Paddy - Sona Masuri", "₹2150.0 / Quintal", "Quantity 40 Quintal", bid.str("uniqueId")!!, "Moisture")

        // Another business's Paddy bid: Initiate trade lists the user's own Paddy offers, and the one chosen shows its quality certificate.
        val certificate = "${StandIn.backend.origin}/files/certificate.jpg"
        // The user's own Paddy offer gets a certificate URL set straight on its stored row. The
        // chosen offer must later show this certificate.
        store.get("tradeLeads", lead(this.token(), business, "selloffer", variant, 100, 2200.0)).addProperty("qualityCertificateImg", certificate)
        // A second bid by the other business, at 2140. It is picked below by that price in its row
        // text.
        lead(token, other, "torneto", variant, 30, 2140.0)
        val again = paddyMarket(home)
        again.binding.viewPager.currentItem = 1
        settle()
        rows(again.pagerAdapter.torneToListFragment.requireView()).single { row -> texts(row).any { it.contains("2140.0") } }.performClick()
        val theirs = open(MarketTorneToDetailsActivity::class.java)
        settle()
        // After this tap, the screen lists the user's Paddy offers. rows() over the whole window
        // finds the single row.
        theirs.findViewById<View>(R.id.primary_button).performClick()
        settle()
        val mine = rows(theirs.window.decorView).single()
        shows(mine, "Paddy - Sona Masuri", "₹2200.0 / Quintal")
        // The list's button says what it does: a new offer for this bid.
        theirs.findViewById<TextView>(R.id.retry_button).apply { assertEquals("Create new offer", text.toString()) }.performClick()
        // Only the started intent is checked, and it must carry a TorneToData extra. The sell form
        // itself is never opened here.
        assertTrue(opened(SellOfferActivity::class.java).hasExtra("TorneToData"))
        mine.performClick()
        settle()
        // The offer's details offer what this screen does, Proceed, and none of the buttons and boxes the screens sharing the layout use.
        assertEquals(listOf(R.id.btn_proceed_trade), listOf(R.id.btn_proceed_trade, R.id.btn_initiate_trade, R.id.btn_shipment_trade, R.id.btn_execute_request,
            R.id.btn_shipment_planner, R.id.btn_next, R.id.cancel_offer_button, R.id.error_total_quantity, R.id.edt_lot_number).filter { theirs.findViewById<View>(it).isShown })
        // The image preview gets the certificate URL as its IMAGE_URL extra, and only that intent
        // is checked.
        theirs.findViewById<View>(R.id.quality_certificate_image).performClick()
        assertEquals(certificate, opened(ImagePreviewActivity::class.java).getStringExtra("IMAGE_URL"))

        // My activity, the bid, its details: Modify asks, then opens the bid form with the bid's values and addresses; a changed quantity and price are stored.
        home.navigateToMenuItem(R.id.nav_trading_myActivity)
        settle()
        val tabs = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_trading)!!.childFragmentManager.primaryNavigationFragment as MyActivityFragment
        rows(tabs.pagerAdapter.myBidListFragment.requireView()).single().performClick()
        val myBid = open(BidDetailsActivity::class.java)
        settle()
        // The first line of each address text, with its trailing comma removed, is compared with
        // addressLine1, delivery first and billing second.
        assertEquals(picked, listOf(R.id.bid_details_delivery_address_tv, R.id.bid_details_billing_address_tv).map { myBid.findViewById<TextView>(it).text.lines()[0].removeSuffix(",") })
        myBid.findViewById<View>(R.id.bid_details_btn_modify).performClick()
        // Modify asks for confirmation first, and OK in that dialog starts the form.
        dialogButton(R.id.dialogButtonOk)
        val modify = open(TorneToActivity::class.java)
        settle()
        // The form is prefilled from the stored bid: the quantity as "40" and the price as
        // "2150.0".
        assertEquals(listOf("40", "2150.0"), listOf(R.id.bid_quantity_input, R.id.bid_price_input).map { modify.findViewById<TextView>(it).text.toString() })
        assertTrue(listOf(R.id.bid_delivery_address_input, R.id.bid_billing_address_input).all { modify.findViewById<TextView>(it).text.isNotBlank() })
        type(modify, R.id.bid_quantity_input to "180", R.id.bid_price_input to "2120")
        // Next on the commodity step, then Next on the quality step, which already holds its
        // parameter. The agreement is then ticked, and the last Next submits.
        modify.findViewById<View>(R.id.btn_next).performClick()
        settle()
        modify.findViewById<View>(R.id.btn_next).performClick()
        settle()
        modify.findViewById<View>(R.id.chk_accept_agreement).performClick()
        modify.findViewById<View>(R.id.btn_next).performClick()
        shows(open(SuccessScreenActivity::class.java), "Buy bid modified")
        // bid is the store row read before the modify, and it must now show the new values.
        assertEquals(listOf("180", "2120.0"), listOf(bid.str("totalQuantity"), bid.str("pricePerUnit")))
        assertEquals("4 Mill Rd", bid.getAsJsonObject("location").str("addressLine1"))
        // Cancel bid asks, the stand-in keeps the bid inactive and the cancel success screen says so.
        myBid.findViewById<View>(R.id.bid_details_btn_cancel_bid).performClick()
        dialogButton(R.id.dialogButtonOk)
        // Cancelling keeps the lead in the store but sets its isActive to false.
        assertEquals(false, bid.get("isActive").asBoolean)
        shows(open(SuccessScreenActivity::class.java), "Buy bid cancelled", "Your buy bid has been cancelled")
        // The bid details screen closes itself after the cancel.
        assertTrue(myBid.isFinishing)
        // Every screen sent the access token: no call was refused and passed only after a token refresh.
        assertEquals(emptyList<String>(), StandIn.backend.calls.drop(asked).filter { it.contains("refresh_token") })
    }

    /** The choose-offer screen's Create new offer carried through: the offer made for another business's bid, with its shipment plan in weeks,
     *  sends the bid a trade request with that plan once the dialog is confirmed. */
    @Test
    fun aNewOfferForAnotherBusinessBidSendsItATradeRequestWithThePlan() {
        val variant = paddy()
        val main = trader().second
        val (token, other) = otherTrader()
        // The other business's bid, 30 Quintal at 2140. It is the only Paddy bid in the market, so
        // single() below picks it.
        val bid = lead(token, other, "torneto", variant, 30, 2140.0)
        val market = paddyMarket(main)
        market.binding.viewPager.currentItem = 1
        settle()
        rows(market.pagerAdapter.torneToListFragment.requireView()).single().performClick()
        val theirs = open(MarketTorneToDetailsActivity::class.java)
        settle()
        theirs.findViewById<View>(R.id.primary_button).performClick()
        settle()
        // retry_button is the list's Create new offer, and it starts the sell form for this bid.
        theirs.findViewById<View>(R.id.retry_button).performClick()
        val sell = open(SellOfferActivity::class.java)
        settle()
        // The commodity comes from the bid, so no pick is made. The quantity of 30 and the price
        // of 2140 match the bid.
        type(sell, R.id.sell_total_quantity_input to "30", R.id.sell_price_input to "2140", R.id.sell_packaging_dropdown to "Jute bag",
            R.id.sell_size_input to "50", R.id.sell_type_dropdown to "Kg")
        sell.findViewById<View>(R.id.sell_address_input).performClick()
        chooseAddress(sell)
        // Opens the shipment plan's unit dialog. Row 1 gives the durationType weeks that is
        // asserted at the end.
        sell.findViewById<View>(R.id.sell_shipment_plan_in).performClick()
        settle()
        pickRow(ShadowDialog.getLatestDialog().findViewById(R.id.lv_quality_parameters_select), 1)
        dialogButton(R.id.btn_ok_qp)
        // One shipment of 30 covers the offer's whole quantity.
        sell.findViewById<View>(R.id.sell_add_shipment).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input_quantity_shipment).setText("30")
        dialogButton(R.id.btn_add_shipment)
        sell.findViewById<View>(R.id.btn_next).performClick()
        settle()
        // Only two slots are filled here; no photo is taken for the pictures card.
        photos(sell, R.id.qt_evidence_upload to "evidence.jpg", R.id.qt_certificate_upload to "certificate.jpg")
        sell.findViewById<View>(R.id.rdb_quality_certificate).performClick()
        sellLastSteps(sell)
        settle()
        // Submitting an offer made for a bid raises a confirm dialog before the request is sent.
        // OK sends the request, and the success screen follows.
        dialogButton(R.id.dialogButtonOk)
        open(SuccessScreenActivity::class.java)
        // Exactly one trade request exists, the one this offer sent.
        val request = store.table("tradeRequests").single()
        assertEquals(listOf(bid, "30", "weeks"), listOf(request.str("toTradeLeadId"), request.str("quantity"),
            request.getAsJsonArray("shipmentPlan").single().asJsonObject.str("durationType")))
    }

    @Test
    fun initiateTradeOnAMarketBidAlreadyAnsweredSaysSoInsteadOfListingOffers() {
        // The user's 100 Quintal offer and the other business's 30 Quintal bid. A request from the
        // user's business to that bid is put into the store directly, awaiting a response.
        val sides = sides("selloffer", 100, "torneto", 30)
        // fromBusinessId is the business on the user's own lead, so the request counts as the
        // user's own.
        store.insert("tradeRequests", obj("toTradeLeadId" to sides.theirs, "status" to "Awaiting response",
            "fromBusinessId" to store.get("tradeLeads", sides.mine).str("businessId")))
        val market = paddyMarket(sides.main)
        market.binding.viewPager.currentItem = 1
        settle()
        rows(market.pagerAdapter.torneToListFragment.requireView()).single().performClick()
        val bid = open(MarketTorneToDetailsActivity::class.java)
        settle()
        bid.findViewById<View>(R.id.primary_button).performClick()
        settle()
        // The message is read from the dialog's own window, which shows() on the activity would
        // not search.
        shows(ShadowDialog.getLatestDialog().window!!.decorView, "Trade request exists")
    }

    @Test
    fun aUserWithNoAddressGetsEmptyAddressFieldsTheBidFormAsksForOneAndABillingPickClearsItsError() {
        // address = false leaves the user with no address array at all.
        val (_, main) = trader(address = false)
        main.findViewById<View>(R.id.btn_home_buy).performClick()
        val form = open(TorneToActivity::class.java)
        settle()
        // The delivery field opens empty rather than showing any placeholder text.
        assertEquals("", form.findViewById<TextView>(R.id.bid_delivery_address_input).text.toString())
        form.findViewById<View>(R.id.btn_next).performClick()
        settle()
        val (delivery, billing) = listOf(R.id.bid_delivery_address_layout, R.id.bid_billing_address_layout).map { form.findViewById<TextInputLayout>(it) }
        // Each address field gets its own message on Next.
        assertEquals(listOf("Address is required", "Billing address required"), listOf(delivery, billing).map { it.error?.toString() })
        // The imported chooseAddress with true adds an address for billing only, and the delivery
        // field stays unset.
        chooseAddress(form, R.id.bid_billing_address_input, true)
        settle()
        // The billing error clears on the pick itself, without another Next.
        assertNull(billing.error)
        // The sell offer form too opens with no location.
        main.findViewById<View>(R.id.btn_home_sell).performClick()
        // settle() runs inside apply, so the form has finished loading before its address field is
        // read.
        assertEquals("", open(SellOfferActivity::class.java).apply { settle() }.findViewById<TextView>(R.id.sell_address_input).text.toString())
    }

    @Test
    fun theBidFormAnswersAPriceOfAPointAndADecimalQuantityWithAnErrorAndStays() {
        paddy()
        val (_, main) = trader()
        main.findViewById<View>(R.id.btn_home_buy).performClick()
        val form = open(TorneToActivity::class.java)
        form.findViewById<View>(R.id.bid_commodity_text).performClick()
        pickPaddy(form)
        // With "." as the price, the Next inside bidCommodityStep stops at the price error.
        bidCommodityStep(form, "40", ".")
        assertEquals("Price should not be zero", form.findViewById<TextInputLayout>(R.id.bid_price_layout).error?.toString())
        // A decimal quantity is refused even with a good price: the quantity field errors and the
        // form stays.
        type(form, R.id.bid_quantity_input to "2.5", R.id.bid_price_input to "2150")
        form.findViewById<View>(R.id.btn_next).performClick()
        settle()
        assertTrue(form.findViewById<TextInputLayout>(R.id.bid_quantity_layout).error != null)
        // The quality step's view is absent, so the form never moved past its first step.
        assertNull(form.findViewById<View>(R.id.quality_param_add))
    }

    @Test
    fun aLonePointAsTheBidsQuantityBesideAPriceLeavesTheTotalEmptyWhicheverFieldIsTyped() {
        val (_, main) = trader()
        main.findViewById<View>(R.id.btn_home_buy).performClick()
        val form = open(TorneToActivity::class.java)
        // The price is typed, then a lone point as the quantity, then the price is changed. The
        // total is recomputed as each field changes and must stay empty after both.
        type(form, R.id.bid_price_input to "2150", R.id.bid_quantity_input to ".", R.id.bid_price_input to "2100")
        // The total must be an empty string, not 0 or an error text.
        assertEquals("", form.findViewById<TextView>(R.id.bid_total_input).text.toString())
    }

    /** Picks [market] in the nearby markets the bid form's market field offers. */
    private fun pickMarket(form: Activity, market: String) {
        form.findViewById<View>(R.id.bid_market_input).performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Finds the index of the one adapter item equal to [market]. single() fails if no item
        // matches or if more than one does.
        pickRow(dialog.listView, (0 until dialog.listView.adapter.count).single { dialog.listView.adapter.getItem(it) == market })
        // The positive button confirms the row picked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Taps the address on [line] in the address book the bid form's delivery address opens. */
    private fun deliverTo(form: Activity, line: String) {
        form.findViewById<View>(R.id.bid_delivery_address_input).performClick()
        answer(form, AddressActivity::class.java) { book ->
            settle { (book.findViewById<RecyclerView>(R.id.address_rv)?.adapter?.itemCount ?: 0) > 1 }
            // The row is picked by a text containing [line].
            rows(book.findViewById(R.id.address_rv)).single { row -> texts(row).any { it.contains(line) } }.performClick()
        }
    }

    @Test
    fun aDeliveryAddressRepickedInItsStateKeepsTheMarketAndOneInAnotherStateClearsItOnANewAndAModifiedBid() {
        val variant = paddy()
        val (business, main) = trader()
        main.findViewById<View>(R.id.btn_home_buy).performClick()
        val form = open(TorneToActivity::class.java)
        settle()
        // An address added in Maharashtra (its state typed in mixed case), then its market; the same address again keeps it, the
        // Telangana Godown clears it.
        chooseAddress(form, R.id.bid_delivery_address_input, true)
        settle()
        pickMarket(form, "Lasalgaon")
        deliverTo(form, "Plot 7, MIDC")
        assertEquals("Lasalgaon", form.findViewById<TextView>(R.id.bid_market_input).text.toString())
        deliverTo(form, "4 Mill Rd")
        assertEquals("", form.findViewById<TextView>(R.id.bid_market_input).text.toString())

        // A bid delivered in Maharashtra near a market no longer listed, modified: OK in the market list with none chosen keeps it,
        // the Maharashtra address keeps it, the Telangana one clears it.
        store.get("tradeLeads", lead(token(), business, "torneto", variant, 40, 2150.0)).addProperty("nearbyMarket", "Pimpalgaon")
        main.navigateToMenuItem(R.id.nav_trading_myActivity)
        settle()
        val tabs = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_trading)!!.childFragmentManager.primaryNavigationFragment as MyActivityFragment
        rows(tabs.pagerAdapter.myBidListFragment.requireView()).single().performClick()
        // Modify on the bid details asks for confirmation, and OK opens the form filled in from
        // the bid.
        open(BidDetailsActivity::class.java).apply { settle() }.findViewById<View>(R.id.bid_details_btn_modify).performClick()
        dialogButton(R.id.dialogButtonOk)
        val modify = open(TorneToActivity::class.java)
        settle()
        val market = modify.findViewById<TextView>(R.id.bid_market_input)
        modify.findViewById<View>(R.id.bid_market_input).performClick()
        val markets = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The list's first entry is a different market, so the bid's stored market is not among
        // the choices.
        assertEquals("Lasalgaon", markets.listView.adapter.getItem(0))
        // OK is pressed with no row tapped, which keeps the bid's market.
        markets.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("Pimpalgaon", market.text.toString())
        deliverTo(modify, "Plot 7, MIDC")
        assertEquals("Pimpalgaon", market.text.toString())
        deliverTo(modify, "4 Mill Rd")
        assertEquals("", market.text.toString())
    }

    /**
     * The seller side comes first, then the buyer side. The user accepts the other business's
     * request on the user's offer with two shipments, sends requests from a chosen bid and from a
     * new bid, and sends a sell request. The user then pays the received request's EMD and accepts
     * a plan on a sent request. Finally, the seller's trade screen is read for its shipments help
     * line and its transactions.
     */
    @Test
    fun theSellerAcceptsAReceivedRequestWithAShipmentPlanAndTheBuyerSendsRequestsFromAChosenAndANewBidWithTheEmdUnpaid() {
        val variant = paddy()
        val (business, main) = trader()
        // There are four leads. The user has an offer of 100 at 2200 and a bid of 20 at 2150; the
        // other business has a bid of 30 at 2150 and an offer of 50 at 2180.
        val myOffer = lead(token(), business, "selloffer", variant, 100, 2200.0)
        val myBid = lead(token(), business, "torneto", variant, 20, 2150.0)
        val (other, otherBusiness) = otherTrader()
        val theirBid = lead(other, otherBusiness, "torneto", variant, 30, 2150.0)
        val theirOffer = lead(other, otherBusiness, "selloffer", variant, 50, 2180.0)
        // The other business's bid asks the user's offer for 30 at 2150. This is the request
        // accepted below.
        api("POST", "trade_request/buyer_create_trade_request", other, mapOf("quantity" to 30, "priceperunit" to 2150.0, "measurementunit" to "Quintal",
            "fromTradeLeadId" to theirBid, "toTradeLeadId" to myOffer, "businessId" to otherBusiness, "fromCompanyName" to "Nashik Mills", "toCompanyName" to "Ravi Traders"))

        // The seller's side: the request shows received; Accept asks for the shipment plan.
        main.navigateToMenuItem(R.id.tradeRequestsActivity)
        val requests = open(TradeRequestsActivity::class.java)
        settle()
        // Only one request is listed, so rows() over the whole window finds it.
        val row = rows(requests.window.decorView).single()
        shows(row, "Nashik Mills", "Buy Request", "Awaiting response", "Paddy - Sona Masuri")
        row.performClick()
        val detail = open(RecieveRequestDetailedActivity::class.java)
        settle()
        shows(detail, "Nashik Mills", "Quantity:30 Quintal", "₹2150.0 / Quintal", "Awaiting response", "Reject")
        // actionButton starts the accept. Unit row 1 is chosen for the plan, and then two
        // shipments of 20 and 10 are added, making up the request's 30.
        detail.findViewById<View>(R.id.actionButton).performClick()
        settle()
        detail.findViewById<View>(R.id.card_shipmentplan_in).performClick()
        settle()
        pickRow(ShadowDialog.getLatestDialog().findViewById(R.id.lv_quality_parameters_select), 1)
        dialogButton(R.id.btn_ok_qp)
        for (quantity in listOf("20", "10")) {
            detail.findViewById<View>(R.id.btn_shipment_planner).performClick()
            settle()
            ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input_quantity_shipment).setText(quantity)
            dialogButton(R.id.btn_add_shipment)
        }
        shows(detail, "Shipment 1", "Shipment 2")
        // Done, followed by OK on the confirm dialog, saves the plan.
        detail.findViewById<View>(R.id.btn_done).performClick()
        settle()
        dialogButton(R.id.dialogButtonOk)
        open(SuccessScreenActivity::class.java)
        // received is the store row itself. Its _id and tradeId are read from it later, after
        // other calls have changed it.
        val received = store.table("tradeRequests").single { it.str("toTradeLeadId") == myOffer }
        assertEquals("Shipment Review", received.str("status"))
        assertEquals(listOf(20, 10), received.getAsJsonArray("shipmentPlan").map { it.asJsonObject.get("qty").asInt })

        // The buyer's side: another trader's offer in Paddy's market, one of the user's own bids chosen for it.
        val home = open(TradingMainActivity::class.java)
        val offer = initiateTradeOnNashikOffer(home)
        // The choose-bid list holds a single row, the user's 20 Quintal bid; the 25 Quintal bid is
        // made later.
        rows(offer.window.decorView).single().performClick()
        settle()
        offer.findViewById<View>(R.id.btn_proceed).performClick()
        settle()
        // 20 of the offer's 50 Quintal.
        type(offer, R.id.input_required_quantity to "20")
        offer.findViewById<View>(R.id.btn_execute).performClick()
        settle()
        dialogButton(R.id.dialogButtonOk)
        open(SuccessScreenActivity::class.java)
        val sent = store.table("tradeRequests").single { it.str("fromTradeLeadId") == myBid }
        assertEquals(listOf(theirOffer, "Awaiting response", "20"), listOf(sent.str("toTradeLeadId"), sent.str("status"), sent.str("quantity")))
        // The buyer's EMD for the request stays unpaid: nothing settled it.
        assertEquals("Pending", store.where("emdPayments") { it.str("tradeRequestId") == sent.str("_id") }.single().str("status"))

        // A new bid for the offer: the choose-bid screen's Create new bid opens the bid form for it, and its last step sends the request.
        val again = initiateTradeOnNashikOffer(home)
        again.findViewById<View>(R.id.btn_create_new_bid).performClick()
        val form = open(TorneToActivity::class.java)
        // The bid form opens with the offer's commodity and variant already set.
        shows(form, "Paddy", "Sona Masuri")
        // 25 at 2170. No other lead of the user's has this price, so the price finds the new bid
        // below.
        bidCommodityStep(form, "25", "2170")
        bidQualityAndAgreementSteps(form)
        settle()
        dialogButton(R.id.dialogButtonOk)
        open(SuccessScreenActivity::class.java)
        // The price "2170.0" tells the new bid apart from the user's other leads.
        val newBid = store.where("tradeLeads") { it.str("businessId") == business && it.str("pricePerUnit") == "2170.0" }.single()
        val fromNewBid = store.table("tradeRequests").single { it.str("fromTradeLeadId") == newBid.str("_id") }
        assertEquals(listOf(theirOffer, "Awaiting response", "25"), listOf(fromNewBid.str("toTradeLeadId"), fromNewBid.str("status"), fromNewBid.str("quantity")))

        // The seller's request to the other trader's bid: Initiate trade, the user's offer, Proceed; the form scrolls to its fields and Execute.
        val bids = paddyMarket(home)
        bids.binding.viewPager.currentItem = 1
        settle()
        rows(bids.pagerAdapter.torneToListFragment.requireView()).single { row -> texts(row).any { it.contains("Nashik Mills") } }.performClick()
        val matching = open(MarketTorneToDetailsActivity::class.java)
        settle()
        matching.findViewById<View>(R.id.primary_button).performClick()
        settle()
        rows(matching.window.decorView).single().performClick()
        settle()
        matching.findViewById<View>(R.id.btn_proceed_trade).performClick()
        settle()
        // requestRectangleOnScreen asks the enclosing views to bring the whole view into sight.
        // getGlobalVisibleRect is true only if some part of it is then on screen.
        for (id in listOf(R.id.input_total_quantity, R.id.input_selling_price_per_unit_sell, R.id.input_shipment_plan_in, R.id.btn_execute_request))
            matching.findViewById<View>(id).run { requestRectangleOnScreen(Rect(0, 0, width, height), true); assertTrue(getGlobalVisibleRect(Rect())) }
        type(matching, R.id.input_total_quantity to "30", R.id.input_selling_price_per_unit_sell to "2150")
        matching.findViewById<View>(R.id.input_shipment_plan_in).performClick()
        settle()
        // Row 0 of the time units list, which the texts check right after shows as Weeks.
        pickRow(ShadowDialog.getLatestDialog().findViewById(R.id.lv_time_units), 0)
        // texts() returns texts in layout order, so filtering down to these five checks both that
        // each one shows and that they appear in this order.
        listOf("30", "2150", "Weeks", "Execute", "Shipment planner").let { order -> assertEquals(order, texts(matching.window.decorView).filter { it in order }) }
        for (quantity in listOf("20", "10")) {
            matching.findViewById<View>(R.id.btn_shipment_planner).performClick()
            settle()
            // Each shipment gets a duration of 2, with 20 and then 10 Quintal, for 30 in all.
            ShadowDialog.getLatestDialog().run { findViewById<EditText>(R.id.input_shipment_duration).setText("2"); findViewById<EditText>(R.id.input_quantity_shipment).setText(quantity) }
            dialogButton(R.id.btn_add_shipment)
        }
        matching.findViewById<View>(R.id.btn_execute_request).performClick()
        dialogButton(R.id.dialogButtonOk)
        open(SuccessScreenActivity::class.java)
        val sellRequest = store.table("tradeRequests").single { it.str("fromTradeLeadId") == myOffer }
        // The shipments are numbered 1 and 2, in the order they were added.
        assertEquals(listOf(1, 2), sellRequest.getAsJsonArray("shipmentPlan").map { it.asJsonObject.get("shipmentNumber").asInt })

        // Pays the EMD on the received request accepted above, found by its id.
        payEmdForTheReceivedRequest(home, received.str("_id")!!)
        // The user's sent requests: the sell request opens as sent; the buy request opens the offer it went to, where the seller's plan is accepted.
        api("PATCH", "trade_request/seller_add_shipmentplan_to_trade_request", other, mapOf("tradeRequestId" to fromNewBid.str("_id"), "businessId" to otherBusiness,
            "shipmentPlan" to listOf(mapOf("shipmentNumber" to 1, "durationType" to "weeks", "duration" to 2, "qty" to 25))))
        home.navigateToMenuItem(R.id.tradeRequestsActivity)
        val mine = open(TradeRequestsActivity::class.java)
        mine.binding.tabLayout.getTabAt(1)!!.view.performClick()
        settle()
        val sentRows = rows(mine.supportFragmentManager.fragments.filterIsInstance<SendRequestFragment>().single().requireView())
        // sentRows[0] opens the bid details as a sent sell request, and its primary button is
        // hidden.
        sentRows[0].performClick()
        val sellSent = open(MarketTorneToDetailsActivity::class.java)
        settle()
        shows(sellSent, "Sell request", "Awaiting response")
        assertTrue(!sellSent.findViewById<View>(R.id.primary_button).isShown)
        // sentRows[1] opens the offer the buy request went to, which shows the offer's own price
        // of 2180.
        sentRows[1].performClick()
        val target = open(MarketSellOfferDetails::class.java)
        settle()
        shows(target, "Nashik Mills", "₹2180.0 / Quintal")
        // Accepts the seller's plan by tapping the button, then Accept in the plan dialog, then OK
        // to confirm.
        target.findViewById<View>(R.id.btn_shipment_trade).performClick()
        dialogButton(R.id.btn_accept)
        dialogButton(R.id.dialogButtonOk)
        open(SuccessScreenActivity::class.java)
        // fromNewBid is the store row, and its status is read in place.
        assertEquals("Accepted", fromNewBid.str("status"))

        // The buyer accepts the plan and reports a payment: the seller's trade lists it under its transactions, and Get Help on its
        // shipments dials the help line as the trade screen's customer care does.
        api("PATCH", "trade_request/buyer_accept_trade_request", other, mapOf("tradeRequestId" to received.str("_id"), "businessId" to otherBusiness))
        // received's tradeId is read now, after the acceptance, so the trade payment is tied to
        // the trade made from that request.
        api("POST", "trade/create/trade_payment_verify_request", other, mapOf("tradeExecutionId" to received.str("tradeId"),
            "businessId" to otherBusiness, "amountToPay" to 20000, "paymentReference" to "UTR4455"))
        home.navigateToMenuItem(R.id.nav_trading_myTrades)
        settle()
        // Tab 1 of My Trades holds the sales, found as the single SellerFragment under the nav
        // host's primary fragment.
        home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        settle()
        val sales = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_trading)!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.filterIsInstance<SellerFragment>().single()
        rows(sales.requireView()).single().findViewById<View>(R.id.buyer_cl).performClick()
        val sale = open(SellerTradeDetailActivity::class.java)
        settle()
        // On the trade screen, tab 1 holds the shipments and tab 2 the transactions.
        sale.binding.tabLayout.getTabAt(1)!!.view.performClick()
        settle()
        sale.findViewById<View>(R.id.btn_get_support).performClick()
        dialogButton(R.id.dialogButtonOk)
        // The dial intent is the next one started, and its action and tel data are compared as a
        // pair.
        assertEquals(Intent.ACTION_DIAL to "tel:+18001234567", awaitNextScreen().let { it.action to it.dataString })
        sale.binding.tabLayout.getTabAt(2)!!.view.performClick()
        settle()
        // The payment reported over HTTP shows as a payment request together with its reference.
        shows(sale, "Payment request", "UTR4455")
    }

    @Test
    fun aSentRequestOpenedByItsIdFromANotificationAcceptsTheSellersPlanOnce() {
        // The user's bid is 40 at 2150 and the other business's offer is 100 at 2200. The user
        // sends 25 at 2180.
        val (_, bid, seller, sellerBusiness, offer) = sides("torneto", 40, "selloffer", 100)
        api("POST", "trade_request/buyer_create_trade_request", token(), mapOf("quantity" to 25, "priceperunit" to 2180.0, "fromTradeLeadId" to bid,
            "toTradeLeadId" to offer, "businessId" to store.get("tradeLeads", bid).str("businessId")))
        val request = store.table("tradeRequests").single()
        // The seller plans one shipment of 25, the whole request.
        api("PATCH", "trade_request/seller_add_shipmentplan_to_trade_request", seller, mapOf("tradeRequestId" to request.str("_id"), "businessId" to sellerBusiness,
            "shipmentPlan" to listOf(mapOf("shipmentNumber" to 1, "durationType" to "weeks", "duration" to 2, "qty" to 25))))
        // The plan's notification opens the sent request by its id, as the trading main screen routes it.
        val target = startScreen(MarketSellOfferDetails::class.java) { putExtra("TradeRequestId", request.str("_id")).putExtra("Status", "viewOffer") }
        settle()
        // Accepts the plan by tapping the button, then Accept in its dialog, then OK.
        target.findViewById<View>(R.id.btn_shipment_trade).performClick()
        dialogButton(R.id.btn_accept)
        dialogButton(R.id.dialogButtonOk)
        open(SuccessScreenActivity::class.java)
        assertEquals("Accepted", request.str("status"))
        // Drains every remaining started intent and finds no second success screen, so the accept
        // ran only once.
        assertTrue(generateSequence { nextScreen() }.none { it.component?.className == SuccessScreenActivity::class.java.name })
    }

    @Test
    fun aSentBuyRequestShowsItsOwnQuantityAndPriceBesideTheOffersOwn() {
        val (_, bid, _, _, offer) = sides("torneto", 40, "selloffer", 100)
        api("POST", "trade_request/buyer_create_trade_request", token(), mapOf("quantity" to 25, "priceperunit" to 2180.0, "measurementunit" to "Quintal",
            "fromTradeLeadId" to bid, "toTradeLeadId" to offer, "businessId" to store.get("tradeLeads", bid).str("businessId")))
        val target = startScreen(MarketSellOfferDetails::class.java) { putExtra("TradeRequestId", store.table("tradeRequests").single().str("_id")).putExtra("Status", "viewOffer") }
        settle()
        // 25 Quintal and 2180 belong to the request itself; 100 Quintal and 2200 belong to the
        // offer.
        shows(target, "25 Quintal", "₹2180.0 / Quintal", "100 Quintal", "₹2200.0 / Quintal")
    }

    @Test
    fun aSentBuyRequestsEmdPaymentOpensWhenTheWalletNamesNoBankAccount() {
        val (main, bid, _, _, offer) = sides("torneto", 40, "selloffer", 100)
        api("POST", "trade_request/buyer_create_trade_request", token(), mapOf("quantity" to 25, "priceperunit" to 2180.0, "fromTradeLeadId" to bid,
            "toTradeLeadId" to offer, "businessId" to store.get("tradeLeads", bid).str("businessId")))
        // With the platform's bank accounts cleared, the wallet has no account to name.
        store.table("platformBankAccounts").clear()
        main.navigateToMenuItem(R.id.tradeRequestsActivity)
        val requests = open(TradeRequestsActivity::class.java)
        requests.binding.tabLayout.getTabAt(1)!!.view.performClick()
        settle()
        // The single sent request must read Insufficient EMD before it is tapped.
        rows(requests.supportFragmentManager.fragments.filterIsInstance<SendRequestFragment>().single().requireView()).single().apply { shows(this, "Insufficient EMD") }.performClick()
        // What would end the app on a phone: an exception no code of the app catches.
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val phone = thread.uncaughtExceptionHandler
        // Uncaught exceptions on the test thread are collected instead of ending the run, so the
        // test can assert that there were none.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val pay = open(MakePaymentActivity::class.java)
            settle()
            // 1,090 is 2% of 25 × 2180 = 54,500.
            shows(pay, "₹ 1,090.00")
        } finally {
            // The earlier handler is restored whether or not the block threw.
            thread.uncaughtExceptionHandler = phone
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun theChosenBidShowsItsAddressesWithoutMissingLinesAndAPriceOfADotIsAskedForAgain() {
        // Destructuring takes Sides' first two fields: the main screen and the user's bid.
        val (main, bid) = sides("torneto", 40, "selloffer", 100)
        // Addresses with no second line and no area, as the app's location model allows.
        for (address in listOf("location", "billingDetails")) store.get("tradeLeads", bid).getAsJsonObject(address).run { remove("addressLine2"); remove("area") }
        val offer = initiateTradeOnNashikOffer(main)
        rows(offer.window.decorView).single().performClick()
        settle()
        // Those lines are left out, none reads "null".
        shows(offer, "9 Yard Rd,\nNashik,\nMAHARASHTRA - 422001")
        offer.findViewById<View>(R.id.btn_proceed).performClick()
        settle()
        // "." passes the form's check for an empty price; confirming the request then closes the dialog and asks for the price.
        type(offer, R.id.input_required_quantity to "20", R.id.input_buying_price to ".")
        offer.findViewById<View>(R.id.btn_execute).performClick()
        settle()
        // OK on the confirm dialog; the request must not go out.
        dialogButton(R.id.dialogButtonOk)
        // The latest dialog must have closed.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Price required", offer.findViewById<TextInputLayout>(R.id.error_buying_price).error)
        // No request came from the bid.
        assertTrue(store.table("tradeRequests").none { it.str("fromTradeLeadId") == bid })
    }

    /** The accepted deal: the other trader's request on the user's bid (two shipments, 25 and 15 Quintal) accepted by the user, then My Trades
     *  and the buy trade's screen opened from its row. */
    internal fun acceptedBuyTrade(): Pair<Sides, BuyerDetailedActivity> {
        // The user's bid is 40 at 2150, and the other business's offer is 100 at 2200.
        val deal = sides("torneto", 40, "selloffer", 100)
        val (main, bid, seller, sellerBusiness, offer) = deal
        // The seller's request covers the whole bid at its price, with a plan of 25 and 15
        // Quintal, 40 in all, so the user can accept it at once.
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
        // actionButton accepts the request, and OK confirms.
        detail.findViewById<View>(R.id.actionButton).performClick()
        dialogButton(R.id.dialogButtonOk)
        // The request to the bid must now be Accepted in the store.
        assertEquals("Accepted", store.table("tradeRequests").single { it.str("toTradeLeadId") == bid }.str("status"))

        main.navigateToMenuItem(R.id.nav_trading_myTrades)
        settle()
        // My Trades shows one trade row, In Progress, with the full 40 Quintal.
        val row = rows(main.window.decorView).single()
        shows(row, "Paddy - Sona Masuri", "Nashik Mills", "In Progress", "40 Quintal")
        // Tapping buyer_cl inside the row opens the trade.
        row.findViewById<View>(R.id.buyer_cl).performClick()
        val trade = open(BuyerDetailedActivity::class.java)
        settle()
        return deal to trade
    }

    @Test
    fun anAcceptedDealShowsItsStatusAndShipmentPlanInMyTradesAndGetHelpDialsTheHelpLine() {
        val (deal, trade) = acceptedBuyTrade()
        // 86,000 is 40 × 2150, and 1,720 is 2% of it, the variant's EMD.
        shows(trade, "Trade status", "In Progress", "Nashik Mills", "₹ 86,000.00", "₹ 1,720.00")
        // Page 1 of the trade's pager lists the shipments with their durations and quantities.
        trade.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2).currentItem = 1
        settle()
        shows(trade, "Shipment 1", "Within 1 weeks", "25 Quintal", "Shipment 2", "Within 3 weeks", "15 Quintal", "Not Shipped")
        // Get Help on the shipments dials the trade's help line, as the trade screen's customer care does.
        trade.findViewById<View>(R.id.btn_get_support).performClick()
        dialogButton(R.id.dialogButtonOk)
        assertEquals(Intent.ACTION_DIAL to "tel:+18001234567", awaitNextScreen().let { it.action to it.dataString })
        // The offer's remaining quantity has dropped by the 40 traded: 100 − 40 = 60.
        assertEquals(60, store.get("tradeLeads", deal.theirs).get("remainingQuantity").asInt)
    }

    @Test
    fun walletShowsItsBalanceAddsMoneyPendingRefusesAWithdrawalAboveTheBalanceAndSendsOneToTheChosenAccount() {
        val (business, main) = trader()
        // Money added earlier that the back office settled, and a bank account of the business (the common part's table).
        store.insert("walletEntries", obj("businessId" to business, "amount" to 5000.0, "amountSign" to "+", "description" to "Money added to EMD wallet",
            "note" to "", "referenceNumber" to "UTR1", "transactionStatus" to "Success"))
        // A verified, default bank account for the user's business, which the withdraw form lists.
        val account = store.insert("bankAccounts", obj("accountHolderName" to "Ravi Traders", "bankName" to "Canara Bank", "branch" to "Abids",
            "accountNumber" to "1234567890", "ifsc" to "CNRB0000123", "location" to "Hyderabad", "userId" to StandIn.backend.userOf(token())!!.str("_id"),
            "businessId" to business, "isVerified" to true, "isDefault" to true, "status" to "processed", "isSybeLixAccount" to false, "__v" to 0,
            "contact_id" to "c1", "fund_account_id" to "f1", "isContactActive" to true, "isFoundAccountActive" to true))
        main.navigateToMenuItem(R.id.nav_trading_emd)
        settle()
        // The wallet tab shows the balance and the settled entry's reference.
        shows(main, "₹ 5,000.00", "UTR1")

        main.findViewById<View>(R.id.add_money_iv).performClick()
        val add = open(AddMoneyActivity::class.java)
        // The add money screen shows the platform's bank details to pay into.
        shows(add, "State Bank of India", "30112233445")
        type(add, R.id.inputAmountToPay to "2500", R.id.inputPaymentReference to "UTR778899", R.id.input_bank_details to "HDFC 4455")
        add.findViewById<View>(R.id.btn_done).performClick()
        // The screen closes itself after sending.
        settle { add.isFinishing }
        assertEquals("Add money request sent", ShadowToast.getTextOfLatestToast())
        val added = store.where("walletEntries") { it.str("referenceNumber") == "UTR778899" }.single()
        // The money added is stored as pending, for 2500.
        assertEquals(listOf("Pending", "2500.0"), listOf(added.str("transactionStatus"), added.str("amount")))

        main.findViewById<View>(R.id.withdraw_money_iv).performClick()
        val withdraw = open(WithdrawMoneyActivity::class.java)
        withdraw.findViewById<View>(R.id.txt_select_bank_details).performClick()
        // The bank list answers the withdraw form through answer(), just as a picker answers on a
        // phone.
        answer(withdraw, BankAccountListActivity::class.java) { accounts ->
            settle { (accounts.findViewById<RecyclerView>(R.id.bank_account_rv).adapter?.itemCount ?: 0) > 0 }
            rows(accounts.findViewById(R.id.bank_account_rv)).single().performClick()
        }
        shows(withdraw, "Canara Bank")
        // The pending 2500 does not count: 5000 is all there is.
        type(withdraw, R.id.inputAmountToPay to "6000")
        withdraw.findViewById<View>(R.id.btn_proceed).performClick()
        dialogButton(R.id.dialogButtonOk)
        // The refusal comes as a toast and the form stays open.
        assertEquals("Insufficient balance in the EMD wallet", ShadowToast.getTextOfLatestToast())
        assertTrue(!withdraw.isFinishing)
        // No entry was made: the two entries are still the settled add and the pending one.
        assertEquals(2, store.where("walletEntries") { it.str("businessId") == business }.size)

        type(withdraw, R.id.inputAmountToPay to "3000")
        withdraw.findViewById<View>(R.id.btn_proceed).performClick()
        dialogButton(R.id.dialogButtonOk)
        settle { withdraw.isFinishing }
        assertEquals("Withdraw request sent", ShadowToast.getTextOfLatestToast())
        // The only entry with a minus sign is the withdrawal: 3000, pending, and bound for the
        // chosen account.
        val sent = store.where("walletEntries") { it.str("amountSign") == "-" }.single()
        assertEquals(listOf("3000.0", "Pending", account.str("_id")), listOf(sent.str("amount"), sent.str("transactionStatus"), sent.str("toBankAccountId")))
    }

    @Test
    fun addMoneyWithNoAmountAsksForOneAndSendsNothing() {
        val (_, main) = trader()
        main.navigateToMenuItem(R.id.nav_trading_emd)
        settle()
        main.findViewById<View>(R.id.add_money_iv).performClick()
        val add = open(AddMoneyActivity::class.java)
        // The reference and bank details are typed, but the amount is left empty.
        type(add, R.id.inputPaymentReference to "UTR778899", R.id.input_bank_details to "HDFC 4455")
        add.findViewById<View>(R.id.btn_done).performClick()
        settle()
        assertEquals("Enter a valid amount", ShadowToast.getTextOfLatestToast())
        assertTrue(!add.isFinishing)
        // No wallet entry was made.
        assertTrue(store.table("walletEntries").isEmpty())
    }

    @Test
    fun aWalletWithNoPlatformAccountShowsItsBalanceAndAddMoneyClosesWithoutCrashing() {
        val (business, main) = trader()
        // The store holds no platform account for the wallet to show.
        store.table("platformBankAccounts").clear()
        store.insert("walletEntries", obj("businessId" to business, "amount" to 700.0, "amountSign" to "+", "description" to "Money added to EMD wallet",
            "note" to "", "referenceNumber" to "UTR1", "transactionStatus" to "Success"))
        // A crash in the wallet's observer reaches the main thread's handler, which would end the app on a phone.
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            main.navigateToMenuItem(R.id.nav_trading_emd)
            settle()
        } finally {
            // The earlier handler is restored whether or not loading threw.
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
        shows(main, "₹ 700.00")
        main.findViewById<View>(R.id.add_money_iv).performClick()
        // Add money closes itself at once when there is no account to show.
        assertTrue(open(AddMoneyActivity::class.java).isFinishing)
    }

    @Test
    fun aZeroWithdrawalIsRefusedOnTheForm() {
        val (business, main) = trader()
        store.insert("bankAccounts", obj("accountHolderName" to "Ravi Traders", "bankName" to "Canara Bank", "branch" to "Abids",
            "accountNumber" to "1234567890", "ifsc" to "CNRB0000123", "location" to "Hyderabad", "userId" to StandIn.backend.userOf(token())!!.str("_id"),
            "businessId" to business, "isVerified" to true, "isDefault" to true, "status" to "processed", "isSybeLixAccount" to false, "__v" to 0,
            "contact_id" to "c1", "fund_account_id" to "f1", "isContactActive" to true, "isFoundAccountActive" to true))
        main.navigateToMenuItem(R.id.nav_trading_emd)
        settle()
        main.findViewById<View>(R.id.withdraw_money_iv).performClick()
        val withdraw = open(WithdrawMoneyActivity::class.java)
        withdraw.findViewById<View>(R.id.txt_select_bank_details).performClick()
        answer(withdraw, BankAccountListActivity::class.java) { accounts ->
            settle { (accounts.findViewById<RecyclerView>(R.id.bank_account_rv).adapter?.itemCount ?: 0) > 0 }
            rows(accounts.findViewById(R.id.bank_account_rv)).single().performClick()
        }
        type(withdraw, R.id.inputAmountToPay to "0")
        withdraw.findViewById<View>(R.id.btn_proceed).performClick()
        // The error is set on the amount field by the click itself, and it is read with no settle
        // in between.
        assertEquals("Please enter the right amount", withdraw.findViewById<EditText>(R.id.inputAmountToPay).error?.toString())
    }

    @Test
    fun theDrawerSwitchesTheBusinessThroughTheChooser() {
        val (_, main) = trader()
        // A second business for the same user, added to the store after the main screen has
        // opened.
        businessOf(StandIn.backend.userOf(token())!!, "Nashik Mills")
        val header = main.binding.navView.getHeaderView(0)
        // This is the dialog from trader(). The wait below is for a newer dialog, so that
        // chooseInDialog does not act on the old chooser.
        val launchpadChooser = ShadowDialog.getLatestDialog()
        header.findViewById<View>(R.id.switch_business_container).performClick()
        settle { ShadowDialog.getLatestDialog() !== launchpadChooser }
        chooseInDialog("Nashik Mills")
        // The drawer header now names the business that was chosen.
        assertEquals("Nashik Mills", header.findViewById<TextView>(R.id.nav_business_name).text.toString())
    }

    @Test
    fun tradeRulesRefuseMissingFieldsForeignBusinessesRepeatedRequestsAndAcceptsOutOfTurn() {
        val variant = paddy()
        // Two users work over HTTP only, with no app screens: a seller and a buyer.
        val (seller, sellerBusiness) = otherTrader()
        val (buyer, buyerBusiness) = otherTrader()
        // Error answers carry a message array, and its first entry is the one compared.
        fun message(answer: JsonObject) = answer.getAsJsonArray("message")[0].asString
        val offerFields = mapOf("businessId" to sellerBusiness, "commodityId" to variant.str("commodityId"), "commodityVariantId" to variant.str("_id"),
            "commodityname" to "Paddy", "measurementUnit" to "Quintal", "totalQuantity" to 10, "location" to mapOf("city" to "Nashik"),
            "evidenceOfGood" to "e.jpg")
        // The fields hold no pricePerUnit.
        assertEquals("pricePerUnit is required", message(api("POST", "selloffer/create", seller, offerFields)))
        // The buyer's token is used with the seller's business id.
        assertEquals("This business is not yours", message(api("POST", "selloffer/create", buyer, offerFields + ("pricePerUnit" to 2000.0))))

        val offer = lead(seller, sellerBusiness, "selloffer", variant, 100, 2200.0)
        val bid = lead(buyer, buyerBusiness, "torneto", variant, 30, 2150.0)
        val request = mapOf("quantity" to 30, "priceperunit" to 2150.0, "fromTradeLeadId" to bid, "toTradeLeadId" to offer, "businessId" to buyerBusiness)
        // 130 exceeds the 100 the offer has left.
        assertEquals("Quantity is more than the offer has left", message(api("POST", "trade_request/buyer_create_trade_request", buyer, request + ("quantity" to 130))))
        assertEquals("success", api("POST", "trade_request/buyer_create_trade_request", buyer, request).str("status"))
        // The same request is sent again while the first is still open.
        assertEquals("A trade request between these trades is already open", message(api("POST", "trade_request/buyer_create_trade_request", buyer, request)))
        val id = store.table("tradeRequests").single { it.str("fromTradeLeadId") == bid }.str("_id")
        val accept = mapOf("tradeRequestId" to id, "businessId" to buyerBusiness)
        // The buyer tries to accept before any plan exists.
        assertEquals("The seller has not planned the shipments yet", message(api("PATCH", "trade_request/buyer_accept_trade_request", buyer, accept)))
        val plan = listOf(mapOf("shipmentNumber" to 1, "durationType" to "days", "duration" to 5, "qty" to 20))
        // A plan of 20 is set against a request of 30.
        assertEquals("The shipment plan must cover the quantity", message(api("PATCH", "trade_request/seller_add_shipmentplan_to_trade_request", seller,
            mapOf("tradeRequestId" to id, "businessId" to sellerBusiness, "shipmentPlan" to plan))))
        // plan[0] with qty 30 replaces the entry, so the plan now covers the request.
        api("PATCH", "trade_request/seller_add_shipmentplan_to_trade_request", seller, mapOf("tradeRequestId" to id, "businessId" to sellerBusiness,
            "shipmentPlan" to listOf(plan[0] + ("qty" to 30))))
        // The seller's token and business are used on the buyer's accept.
        assertEquals("Only the buyer accepts", message(api("PATCH", "trade_request/buyer_accept_trade_request", seller, accept + ("businessId" to sellerBusiness))))
        assertEquals("Trade request accepted", api("PATCH", "trade_request/buyer_accept_trade_request", buyer, accept).str("message"))
        // The seller tries to reject the request after it has been accepted.
        assertEquals("This trade request is Accepted", message(api("PATCH", "trade_request/reject_or_cancel_trade_request", seller,
            mapOf("tradeRequestId" to id, "flagType" to "reject", "businessId" to sellerBusiness))))
        // 100 − 30 accepted = 70 left.
        assertEquals(70, store.get("tradeLeads", offer).get("remainingQuantity").asInt)
    }
}
