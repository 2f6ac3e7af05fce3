package com.sybelix.listing.jobs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.obj
import backend.str
import com.google.gson.JsonObject
import com.project.sybelix.R as ShellR
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.api
import com.sybelix.common.ui.activities.appToken
import com.sybelix.common.ui.activities.loginOverHttp
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.signIn
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.listing.R
import com.sybelix.listing.ui.main.ListingMainActivity
import org.junit.Assert.assertEquals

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
class Deal(val seller: Side, val listing: String, val buyer: String, val rfq: String, val quote: String)

/**
 * [seller] lists [product]; the app user (logged in with a business in [buyerCity]) sends an RFQ for it, over HTTP with
 * the app's own token; the seller quotes 40 quintal at 2950 with 5% GST.
 */
fun quotedDeal(seller: Side, product: String, buyerName: String, buyerCity: String): Deal {
    val listing = seller.list(product, "3200")
    val (buyer, _) = openListing(buyerName, buyerCity)
    val rfq = api("POST", "rfq/create", appToken(), mapOf("businessId" to "", "createdBusinessId" to buyer, "bussinessListingId" to listing,
        "catalogId" to WHEAT, "attributes" to listOf(mapOf("basicDetails" to emptyList<Any>(), "additionalDetails" to listOf(field("qtyField", "40"),
            field("unitMeasureField", "quintal"), field("priceField", "3000"), field("deliveryTimeField", "10")))),
    )).getAsJsonObject("data").str("_id")!!
    val quote = seller.call("POST", "quote/create", mapOf("rfqId" to rfq, "createdByBusinessId" to seller.id, "forBusinessId" to buyer,
        "businessListingId" to listing, "catalogId" to WHEAT, "taxSlabId" to GST_5, "contactPerson" to seller.userId, "additionalNote" to "Fresh stock",
        "attributes" to listOf(field("qtyField", "40"), field("unitMeasureField", "quintal"), field("priceField", "2950"), field("deliveryTimeField", "7"))),
    ).getAsJsonObject("data").str("_id")!!
    return Deal(seller, listing, buyer, rfq, quote)
}

/** One filled form field as the app's forms send it. */
fun field(key: String, value: String) = mapOf("fieldKey" to key, "fieldType" to "textField", "id" to key, "name" to key,
    "valueString" to value, "valueArray" to emptyList<String>(), "valueBoolean" to false)

/**
 * Logs a new user in through the app, gives them a business named [name] in [city], chooses it as the launchpad's
 * business chooser does, and opens the listing module with the launchpad's Listing button.
 */
fun openListing(name: String, city: String): Pair<String, ListingMainActivity> {
    val mobile = StandIn.freshMobile()
    signIn(mobile) { it.addProperty("isNewUser", false) }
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
