package com.sybelix.listing.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.form.FormComponentView
import backend.obj
import backend.str
import backend.time
import com.google.gson.JsonObject
import com.project.sybelix.R as ShellR
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.api
import com.sybelix.common.ui.activities.appToken
import com.sybelix.common.ui.activities.awaitNextScreen
import com.sybelix.common.ui.activities.loginOverHttp
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.signIn
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.listing.R
import com.sybelix.listing.ui.createQuote.CreateQuoteActivity
import com.sybelix.listing.ui.createRFQ.CreateRFQActivity
import com.sybelix.listing.ui.customerReviews.CustomerReviewsActivity
import com.sybelix.listing.ui.listingDetails.ListingDetailsActivity
import com.sybelix.listing.ui.main.ListingMainActivity
import com.sybelix.listing.ui.marketplace.MarketplaceAdapter
import com.sybelix.listing.ui.marketplace.MarketplaceFragment
import com.sybelix.listing.ui.myRFQ.MyRFQActivity
import com.sybelix.listing.ui.myRFQ.receivedRFQ.ReceivedRFQFragment
import com.sybelix.listing.ui.rfqReceivedDetails.RfqReceivedDetailsActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The catalogues of the stand-in's seed. */
const val WHEAT = "5f1a00000000000000000001"

/** A business of [userId] in the shared businesses table, in [city]. */
fun business(userId: String, name: String, city: String): JsonObject = StandIn.backend.store.insert("businesses", obj(
    "userId" to userId, "displayName" to name, "leagalName" to name, "description" to "$name, traders", "logo" to "", "GSTIN" to "",
    "isActive" to true, "isDeleted" to false, "mobile" to "", "address" to obj("label" to "Office", "addressLine1" to "1 Market Yard", "addressLine2" to "",
        "district" to city, "city" to city, "state" to "Maharashtra", "pincode" to 411001, "landmark" to ""),
))

/** The other side of a deal: logged in over HTTP, with a business. */
class Side(name: String, city: String) {
    val token = loginOverHttp()
    val userId: String = StandIn.backend.userOf(token)!!.str("_id")!!
    val business = business(userId, name, city)
    val id: String = business.str("_id")!!

    fun call(method: String, path: String, body: Any? = null): JsonObject = api(method, path, token, body)

    fun list(name: String, price: String): String = list(token, id, name, price)
}

/** [business] lists [name] at [price] per quintal in the Wheat catalogue, as the create-listing form sends it. */
fun list(token: String, business: String, name: String, price: String): String = api("POST", "businessListing/create", token, mapOf(
    "business" to business, "name" to name, "listingCatalog" to listOf(WHEAT), "thumbnail" to "", "previousListingId" to "",
    "attributes" to listOf(mapOf("basicDetails" to listOf(field("nameField", name), field("priceField", price),
        field("unitMeasureField", "quintal")), "specificationDetails" to emptyList<Any>(), "additionalDetails" to emptyList<Any>())),
)).getAsJsonObject("data").str("_id")!!

/** A paid plan of five listings for [business] (the test's own record of its payment, as the shell's routes keep a subscription). */
fun activePlan(business: String) = StandIn.backend.store.insert("subscriptions", obj("business" to business, "status" to "active",
    "expiryDate" to time(java.time.Instant.now().plusSeconds(30 * 86400L)), "businessListingRemainingCount" to 5,
    "businessListingTotalCount" to 5, "qcReportsRemainingCount" to 0, "qcReportsTotalCount" to 0))

/** A side of a deal that uses the app: a user with a business named [name] in [city]; [open] logs them in to it again. */
class AppSide(private val name: String, private val city: String, prepare: (JsonObject) -> Unit = {}) {
    private val mobile = StandIn.freshMobile()
    private val first = openListing(name, city, mobile, prepare)
    val id = first.first
    var main = first.second
        private set

    /** Logs this side in to the app (the other side used it meanwhile) and opens the listing module. */
    fun open(): ListingMainActivity = openListing(name, city, mobile).second.also { main = it }
}

/** A deal under way: the seller's listing, the buyer's RFQ on it and the seller's quote; the buyer is logged in to the app. */
class Deal(val seller: AppSide, val buyer: AppSide, val listing: String, val rfq: String, val quote: String)

/**
 * A seller (KYC done, a plan active) lists [product]; the buyer, logged in to the app with a business in [buyerCity],
 * sends an RFQ for it through the marketplace; the seller, logged in to the app, quotes 40 quintal at 2950 from the
 * RFQ's received details.
 */
fun quotedDeal(sellerName: String, sellerCity: String, product: String, buyerName: String, buyerCity: String): Deal {
    val seller = AppSide(sellerName, sellerCity) { it.addProperty("isAadhaarVerified", true) }
    activePlan(seller.id)
    val listing = list(appToken(), seller.id, product, "3200")
    val buyer = AppSide(buyerName, buyerCity)
    val rfq = sendRfq(buyer.main, product).str("_id")!!
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButton).performClick()
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.skipButton).performClick()
    drain()
    val details = receivedRfq(seller.open(), product)
    assertTrue(shadowOf(details).optionsMenu.findItem(R.id.action_reject_rfq).isVisible)
    details.binding.secondaryButton.performClick()
    val quote = sendQuote(rfq, details).str("_id")!!
    // Back on the same RFQ screen: it reloads, the RFQ is answered and offers no second quote.
    settle { details.binding.fieldFiveView.text == "Responded" }
    assertEquals(listOf("Responded", View.GONE), listOf(details.binding.fieldFiveView.text.toString(), details.binding.secondaryButton.visibility))
    buyer.open()
    return Deal(seller, buyer, listing, rfq, quote)
}

/**
 * Starts a screen that binds its answer into its options menu, letting it draw (build the menu) before it resumes
 * and asks: on a device the first frame comes long before the answer, here the stand-in answers at once.
 */
fun <T : Activity> drawnScreen(screen: Class<T>, extras: Intent.() -> Unit): T =
    Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen).apply(extras))
        .create().start().postCreate(null).visible().resume().get()

/** Opens My RFQ from the drawer, its received tab, and the details of the RFQ on [product]. */
fun receivedRfq(main: ListingMainActivity, product: String): RfqReceivedDetailsActivity {
    main.drawerItem("My RFQ")
    val myRfq = startScreen(MyRFQActivity::class.java) { component = awaitNextScreen().component }
    myRfq.binding.tabLayout.getTabAt(1)!!.select()
    settle()
    val received = myRfq.supportFragmentManager.fragments.filterIsInstance<ReceivedRFQFragment>().single().binding.itemList
    settle { received.shows(product) }
    received.row(product).clickable().performClick()
    // The screen asks as it is made; here its answer comes before its first frame (which builds the options menu).
    val screen = Robolectric.buildActivity(RfqReceivedDetailsActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
        RfqReceivedDetailsActivity::class.java).putExtras(awaitNextScreen())).create().start().postCreate(null).resume()
    settle { screen.get().rfqDetails != null }
    return screen.visible().get()
}

/** Fills the quote form [host] opened for [rfq] (40 Quintal at 2950, in 7 days), sends it, returns to [host] and answers the stored quote. */
fun sendQuote(rfq: String, host: Activity): JsonObject {
    val asked = opened(CreateQuoteActivity::class.java)
    val form = startScreen(CreateQuoteActivity::class.java) { putExtras(asked) }
    settle { form.viewModel.uiCollection.isNotEmpty() }
    mapOf("qtyField" to "40", "unitMeasureField" to "Quintal", "priceField" to "2950", "deliveryTimeField" to "7")
        .forEach { (key, value) -> form.viewModel.uiCollection.field(key).text = value }
    form.binding.btnSubmitQuote.performClick()
    val stored = { StandIn.backend.store.where("quotes") { it.str("rfqId") == rfq }.firstOrNull() }
    settle { stored() != null && ShadowDialog.getLatestDialog()?.isShowing == true }
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButton).performClick()
    shadowOf(host).receiveResult(asked, shadowOf(form).resultCode, shadowOf(form).resultIntent)
    return stored()!!
}

/**
 * From the marketplace of [main], asks for the best quote on [product] and sends the RFQ form (40 quintal at 3000,
 * in 10 days); answers the stored RFQ once the screen shows its done dialog.
 */
fun sendRfq(main: ListingMainActivity, product: String): JsonObject {
    main.binding.extra.secondary.selectedItemId = R.id.nav_listing_marketplace
    settle()
    val list = (main.current() as MarketplaceFragment).binding.recyclerViewListing
    settle { list.shows(product) }
    (list.rows().first { product in it.itemView.texts() } as MarketplaceAdapter.MarketplaceViewHolder).binding.bestQuoteButton.performClick()
    val rfq = startScreen(CreateRFQActivity::class.java) { putExtras(awaitNextScreen()) }
    settle { rfq.formViews.isNotEmpty() }
    mapOf("qtyField" to "40", "unitMeasureField" to "Quintal", "priceField" to "3000", "deliveryTimeField" to "10")
        .forEach { (key, value) -> rfq.formViews.field(key).text = value }
    rfq.binding.cbxTerms.isChecked = true
    rfq.binding.btnSubmit.performClick()
    val stored = { StandIn.backend.store.where("rfqs") { it.str("name") == product }.firstOrNull() }
    settle { stored() != null && ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialogButton) != null }
    return stored()!!
}

/** A buyer named [name] in [city], logged in to the app, opens [product] from the marketplace and its details' Customer reviews: the intent the app starts that with. */
fun customerReviews(name: String, city: String, product: String): Intent {
    val main = openListing(name, city).second
    main.binding.extra.secondary.selectedItemId = R.id.nav_listing_marketplace
    settle()
    val marketplace = (main.current() as MarketplaceFragment).binding.recyclerViewListing
    settle { marketplace.shows(product) }
    (marketplace.rows().first { product in it.itemView.texts() } as MarketplaceAdapter.MarketplaceViewHolder).binding.cardRoot.performClick()
    startScreen(ListingDetailsActivity::class.java) { putExtras(opened(ListingDetailsActivity::class.java)) }.binding.thirdButton.performClick()
    return opened(CustomerReviewsActivity::class.java)
}

/** The intent the app starts [screen] with, waiting for it; screens asked for earlier are passed over. */
fun opened(screen: Class<*>): Intent {
    var intent: Intent? = null
    settle { generateSequence { nextScreen() }.firstOrNull { it.component?.className == screen.name }?.also { intent = it } != null }
    return intent!!
}

/** Forgets the screens the app asked to start so far. */
fun drain() {
    while (nextScreen() != null) Unit
}

/** One filled form field as the app's forms send it. */
fun field(key: String, value: String) = mapOf("fieldKey" to key, "fieldType" to "textField", "id" to key, "name" to key,
    "valueString" to value, "valueArray" to emptyList<String>(), "valueBoolean" to false)

fun List<FormComponentView>.field(key: String) = first { it.formComponentModel.fieldKey == key }.view as TextView

/**
 * Logs the user of [mobile] (a new one by default) in through the app, gives them a business named [name] in [city]
 * unless they have one, confirms it in the launchpad's business chooser, and opens the listing module with the
 * launchpad's Listing button. [prepare] may change the user's record first.
 */
fun openListing(name: String, city: String, mobile: String = StandIn.freshMobile(), prepare: (JsonObject) -> Unit = {}): Pair<String, ListingMainActivity> {
    // Another user of this phone logs out first.
    if (LanguagePreferences(RuntimeEnvironment.getApplication()).getLoginStatus()) lastListing!!.logOut()
    signIn(mobile) { it.addProperty("isNewUser", false); prepare(it) }
    val user = StandIn.backend.userFor(mobile)
    val mine = StandIn.backend.store.where("businesses") { it.str("userId") == user.str("_id") }.firstOrNull() ?: business(user.str("_id")!!, name, city)
    val launchpad = startScreen(LaunchpadActivity::class.java)
    val chooser = { ShadowDialog.getLatestDialog() as? AlertDialog }
    settle { chooser()?.window?.decorView?.texts()?.contains(launchpad.getString(ShellR.string.text_shell_choose_business)) == true }
    chooser()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    settle()
    launchpad.findViewById<View>(ShellR.id.btn_listing).performClick()
    val next = nextScreen()!!
    assertEquals(ListingMainActivity::class.java.name, next.component!!.className)
    return mine.str("_id")!! to startScreen(ListingMainActivity::class.java).also { lastListing = it }
}

/** The listing main screen [openListing] opened last. */
private var lastListing: ListingMainActivity? = null

/** Logs the app's user out with the listing drawer's Log out, as a person does before another logs in on the same phone. */
fun ListingMainActivity.logOut() {
    binding.toolbar.descendants().filterIsInstance<ImageButton>().single().performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    binding.navigationView.getHeaderView(0).findViewById<View>(R.id.nav_logout).performClick()
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
    settle { !LanguagePreferences(this).getLoginStatus() }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    settle { isFinishing }
    drain()
}

/** The destination the listing main screen shows now. */
fun ListingMainActivity.current(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_listing) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** Opens the drawer with the toolbar's button and taps its item showing [title], letting the drawer slide each way. */
fun ListingMainActivity.drawerItem(title: String) {
    binding.toolbar.descendants().filterIsInstance<ImageButton>().single().performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    val items = binding.navigationView.descendants().filterIsInstance<RecyclerView>().single()
    items.rows().map { it.itemView }.first { it.hasOnClickListeners() && title in it.texts() }.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The rows a list shows once it has been laid out. */
fun RecyclerView.rows(): List<RecyclerView.ViewHolder> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return (0 until (adapter?.itemCount ?: 0)).mapNotNull { findViewHolderForAdapterPosition(it) }
}

fun RecyclerView.texts(id: Int) = rows().map { it.itemView.findViewById<TextView>(id).text.toString() }

/** Every text a view shows, itself and its descendants. */
fun View.texts(): List<String> =
    if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

fun View.descendants(): List<View> = if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).descendants() } else listOf(this)

fun RecyclerView.shows(text: String) = rows().any { text in it.itemView.texts() }

/** The row showing [text]. */
fun RecyclerView.row(text: String) = rows().single { text in it.itemView.texts() }.itemView

/** The first view under this one (or itself) that reacts to a click. */
fun View.clickable(): View =
    if (hasOnClickListeners()) this else (this as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.first { runCatching { it.clickable() }.isSuccess }.clickable() }
