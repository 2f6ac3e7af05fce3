package com.sybelix.listing.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.form.FormComponentView
import backend.obj
import backend.str
import com.google.gson.JsonObject
import com.project.sybelix.R as ShellR
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.api
import com.sybelix.common.ui.activities.awaitNextScreen
import com.sybelix.common.ui.activities.loginOverHttp
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.signIn
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.listing.R
import com.sybelix.listing.ui.createRFQ.CreateRFQActivity
import com.sybelix.listing.ui.main.ListingMainActivity
import com.sybelix.listing.ui.marketplace.MarketplaceAdapter
import com.sybelix.listing.ui.marketplace.MarketplaceFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The catalogues of the stand-in's seed. */
const val WHEAT = "5f1a00000000000000000001"
const val GST_5 = "5f1b00000000000000000005"

/** A business of [userId] in the shared businesses table, in [city]. */
fun business(userId: String, name: String, city: String): JsonObject = StandIn.backend.store.insert("businesses", obj(
    "userId" to userId, "displayName" to name, "leagalName" to name, "description" to "$name, traders", "logo" to "", "GSTIN" to "",
    "isActive" to true, "mobile" to "", "address" to obj("label" to "Office", "addressLine1" to "1 Market Yard", "addressLine2" to "",
        "district" to city, "city" to city, "state" to "Maharashtra", "pincode" to 411001, "landmark" to ""),
))

/** The other side of a deal: logged in over HTTP, with a business. */
class Side(name: String, city: String) {
    val token = loginOverHttp()
    val userId: String = StandIn.backend.userOf(token)!!.str("_id")!!
    val business = business(userId, name, city)
    val id: String = business.str("_id")!!

    fun call(method: String, path: String, body: Any? = null): JsonObject = api(method, path, token, body)

    /** Lists [name] at [price] per quintal in the Wheat catalogue, as the create-listing form sends it. */
    fun list(name: String, price: String): String = call("POST", "businessListing/create", mapOf(
        "business" to id, "name" to name, "listingCatalog" to listOf(WHEAT), "thumbnail" to "", "previousListingId" to "",
        "attributes" to listOf(mapOf("basicDetails" to listOf(field("nameField", name), field("priceField", price),
            field("unitMeasureField", "quintal")), "specificationDetails" to emptyList<Any>(), "additionalDetails" to emptyList<Any>())),
    )).getAsJsonObject("data").str("_id")!!
}

/** A deal under way: the seller's listing, the app user's (buyer's) RFQ on it and the seller's quote. */
class Deal(val seller: Side, val listing: String, val buyer: String, val rfq: String, val quote: String, val main: ListingMainActivity)

/**
 * [seller] lists [product]; the app user (logged in with a business in [buyerCity]) sends an RFQ for it through the
 * marketplace; the seller quotes 40 quintal at 2950 with 5% GST.
 */
fun quotedDeal(seller: Side, product: String, buyerName: String, buyerCity: String): Deal {
    val listing = seller.list(product, "3200")
    val (buyer, main) = openListing(buyerName, buyerCity)
    val rfq = sendRfq(main, product).str("_id")!!
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButton).performClick()
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.skipButton).performClick()
    drain()
    val quote = seller.call("POST", "quote/create", mapOf("rfqId" to rfq, "createdByBusinessId" to seller.id, "forBusinessId" to buyer,
        "businessListingId" to listing, "catalogId" to WHEAT, "taxSlabId" to GST_5, "contactPerson" to seller.userId, "additionalNote" to "Fresh stock",
        "attributes" to listOf(field("qtyField", "40"), field("unitMeasureField", "quintal"), field("priceField", "2950"), field("deliveryTimeField", "7"))),
    ).getAsJsonObject("data").str("_id")!!
    return Deal(seller, listing, buyer, rfq, quote, main)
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

/** Forgets the screens the app asked to start so far. */
fun drain() {
    while (nextScreen() != null) Unit
}

/** One filled form field as the app's forms send it. */
fun field(key: String, value: String) = mapOf("fieldKey" to key, "fieldType" to "textField", "id" to key, "name" to key,
    "valueString" to value, "valueArray" to emptyList<String>(), "valueBoolean" to false)

fun List<FormComponentView>.field(key: String) = first { it.formComponentModel.fieldKey == key }.view as TextView

/**
 * Logs a new user in through the app, gives them a business named [name] in [city], chooses it as the launchpad's
 * business chooser does, and opens the listing module with the launchpad's Listing button. [prepare] may change the
 * user's record first.
 */
fun openListing(name: String, city: String, prepare: (JsonObject) -> Unit = {}): Pair<String, ListingMainActivity> {
    val mobile = StandIn.freshMobile()
    signIn(mobile) { it.addProperty("isNewUser", false); prepare(it) }
    val user = StandIn.backend.userFor(mobile)
    val mine = business(user.str("_id")!!, name, city)
    val launchpad = startScreen(LaunchpadActivity::class.java)
    launchpad.viewModel.setAppBusinessProfile(mine.str("_id")!!, name, "", true)
    settle()
    launchpad.findViewById<View>(ShellR.id.btn_listing).performClick()
    val next = nextScreen()!!
    assertEquals(ListingMainActivity::class.java.name, next.component!!.className)
    return mine.str("_id")!! to startScreen(ListingMainActivity::class.java)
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
