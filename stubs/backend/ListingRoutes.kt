/*
 * Backend stand-in (see Backend.kt): the routes of com.sybelix.listing: ListingWebServices that the app's data sources call.
 * Its tables: listings, rfqs, quotes, listingCarts, listingOrders, listingInvoices, listingReviews; reference data in
 * seed.json: listingCatalogs, listingForms (the dynamic forms: listing, rfq, quote, negotiation) and listingTaxSlabs.
 * It reads the shared users and businesses, the shell's banners and the cities table.
 * An RFQ or quote "Open" reads "Sent" to the side that made it; an RFQ reads "Received" to the other side, a quote
 * "Open" to its buyer until the seller asks to accept the delivery, when it is "Received"; a buyer's counter offer
 * sets negotiatingFlag (the seller's turn), the seller's answer clears it (the buyer's turn). Checkout turns cart
 * items into orders whose payment stays pending; EMD invoices stay unpaid unless a test marks them paid.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

private const val LISTINGS = "listings"
private const val RFQS = "rfqs"
private const val QUOTES = "quotes"
private const val CARTS = "listingCarts"
private const val ORDERS = "listingOrders"
private const val INVOICES = "listingInvoices"
private const val REVIEWS = "listingReviews"
private const val EMD_PERCENTAGE = 10f
private const val GATEWAY_LIMIT = 100000.0

private fun JsonObject.arr(name: String): JsonArray = get(name)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()

/** The form components in [e]: a component list, or groups of basic, specification and additional details. */
private fun components(e: JsonElement?): List<JsonObject> = when {
    e == null || e.isJsonNull || e.isJsonPrimitive -> emptyList()
    e.isJsonArray -> e.asJsonArray.flatMap { components(it) }
    e.asJsonObject.has("fieldKey") -> listOf(e.asJsonObject)
    else -> e.asJsonObject.entrySet().flatMap { components(it.value) }
}

/** The values the user gave in a submitted form, by field key (a text, a choice, or the first file). */
private fun values(e: JsonElement?): Map<String, String> = components(e).associate { c ->
    c.str("fieldKey")!! to (c.str("valueString")?.takeIf { it.isNotBlank() } ?: c.arr("valueArray").firstOrNull()?.asString ?: "")
}

/** A seed form component with every field the app's form model reads. */
private fun component(c: JsonObject, value: JsonObject? = null) = obj(
    "id" to (c.str("id") ?: c.str("fieldKey")), "fieldLabel" to c.str("fieldLabel"), "fieldOptions" to c.get("fieldOptions"),
    "fieldPlaceholder" to (c.str("fieldPlaceholder") ?: c.str("fieldLabel")), "fieldType" to c.str("fieldType"),
    "fieldValidations" to obj("isMandatory" to false, "isFloatOnly" to false, "isNumberOnly" to false, "fileSize" to "5",
        "isEmailOnly" to false).apply { c.getAsJsonObject("fieldValidations")?.entrySet()?.forEach { add(it.key, it.value) } },
    "fieldKey" to c.str("fieldKey"), "fieldDependendent" to c.str("fieldDependendent"), "maxSeekBarLimit" to c.get("maxSeekBarLimit"),
    "valueArray" to (value?.get("valueArray") ?: JsonArray()), "valueBoolean" to (value?.get("valueBoolean") ?: json(false)),
    "valueString" to (value?.str("valueString") ?: ""), "nameTranslation" to c.arr("nameTranslation"),
)

private fun Backend.form(name: String): JsonObject = store.get("listingForms", name)
private fun Backend.formList(name: String, part: String = "form", values: List<JsonObject> = emptyList()) =
    form(name).arr(part).map { c -> component(c.asJsonObject, values.firstOrNull { it.str("fieldKey") == c.asJsonObject.str("fieldKey") }) }

/** A business, or a user acting without one (the app then sends the user id where a business id goes). */
private fun Backend.business(id: String?): JsonObject = store.find("businesses", id) ?: store.find("users", id)?.let { u ->
    obj("_id" to id, "userId" to id, "displayName" to userNameOf(u), "address" to (u.arr("address").firstOrNull() ?: JsonObject()))
} ?: JsonObject()
private fun JsonObject.address(): JsonObject = getAsJsonObject("address") ?: JsonObject()
private fun JsonObject.shortAddress(): String = address().let { a ->
    listOf("addressLine1", "addressLine2", "city", "state").mapNotNull { a.str(it)?.takeIf { v -> v.isNotBlank() } }.joinToString(", ")
}
private fun JsonObject.fullAddress() = address().let { a ->
    obj("addressLine1" to (a.str("addressLine1") ?: ""), "addressLine2" to (a.str("addressLine2") ?: ""), "district" to a.str("district"),
        "city" to (a.str("city") ?: ""), "_id" to (str("_id") ?: ""), "label" to (a.str("label") ?: ""), "landmark" to (a.str("landmark") ?: ""),
        "pincode" to (a.str("pincode")?.toIntOrNull() ?: 0), "state" to (a.str("state") ?: ""))
}

private fun Backend.knownBusiness(id: String?) = business(id).takeIf { it.has("_id") } ?: throw HttpError(404, "No businesses with id $id")

/** The business [id] when the signed-in user owns it: 400 when none is named, 404 unknown, 403 another's. */
private fun Call.myBusiness(id: String?): JsonObject {
    if (id.isNullOrBlank()) throw HttpError(400, "businessId is required")
    val business = backend.knownBusiness(id)
    if (business.str("userId") != userId) throw HttpError(403, "The business ${business.str("_id")} is not yours")
    return business
}

private fun Call.ownsEither(vararg ids: String?): String =
    ids.firstOrNull { id -> backend.business(id).str("userId") == userId } ?: throw HttpError(403, "Not a party to this deal")

/** An Open deal reads "Sent" to the side that made it and [toOther] to the other. */
private fun JsonObject.statusFor(maker: Boolean, toOther: String = "Received"): String =
    str("status")!!.let { if (it == "Open") (if (maker) "Sent" else toOther) else it }

private val serials = ConcurrentHashMap<String, AtomicInteger>()

/** The next number shown to people for a kind of record, e.g. RFQ1001. */
private fun serial(prefix: String) = prefix + serials.getOrPut(prefix) { AtomicInteger(1000) }.incrementAndGet()

/** [items] filtered by the search, price, catalogue and status the lists send, sorted as asked, and paged. */
private fun Call.listed(
    items: List<JsonObject>, name: String, price: String, search: String? = str("searchValue"), status: String? = str("filterByStatus"),
): List<JsonObject> {
    val low = str("lowestPrice")?.toDoubleOrNull()
    val high = str("highestPrice")?.toDoubleOrNull()
    val catalog = str("catalogId")?.takeIf { it.isNotBlank() && it != "null" }
    val wanted = status?.takeIf { it.isNotBlank() && it != "All" }
    val found = items.filter { item ->
        (search.isNullOrBlank() || item.str(name).orEmpty().contains(search, ignoreCase = true)) &&
            (low == null || item.num(price) >= low) && (high == null || item.num(price) <= high) &&
            (catalog == null || item.str("catalogId") == catalog || item.arr("listingCatalog").any { it.asString == catalog }) &&
            (wanted == null || item.str("status") == wanted)
    }
    val sortBy = str("sortBy").orEmpty()
    val sorted = when {
        sortBy.contains("price", true) -> found.sortedBy { it.num(price) }
        sortBy.contains("name", true) -> found.sortedBy { it.str(name).orEmpty().lowercase() }
        sortBy.contains("review", true) -> found.sortedBy { it.num("ratings") }.reversed()
        else -> found.sortedBy { it.str("createdAt") }.reversed()
    }
    val ascending = str("sortOrder")?.let { it == "1" } ?: !(sortBy.endsWith("Dsc") || sortBy == "Newest")
    val ordered = if (sortBy.contains("price", true) || sortBy.contains("name", true)) (if (ascending) sorted else sorted.reversed()) else sorted
    return ordered.page(int("pageNumber", 1), int("count", 0))
}

private fun Backend.reviews(listingId: String?) = store.where(REVIEWS) { it.str("businessListingId") == listingId }
private fun Backend.rating(listingId: String?) = reviews(listingId).map { it.num("rating") }.let { if (it.isEmpty()) 0.0 else Math.round(it.average() * 10) / 10.0 }
private fun Backend.stars(listingId: String?) = reviews(listingId).let { all ->
    obj("averageRating" to rating(listingId), "ratingCount" to all.size,
        *listOf("one", "two", "three", "four", "five").mapIndexed { i, n -> "${n}_star_ratings" to all.count { it.num("rating").toInt() == i + 1 } }.toTypedArray())
}
private fun Backend.review(r: JsonObject) = obj("createdAt" to r.str("createdAt"), "image" to business(r.str("businessId")).str("logo").orEmpty(),
    "name" to userNameOf(store.find("users", r.str("createdBy"))), "rating" to r.num("rating").toInt(), "review" to r.str("review").orEmpty())

private fun Backend.card(l: JsonObject) = obj(
    "id" to l.str("_id"), "name" to l.str("name"), "address" to l.str("address"), "price" to l.str("price"),
    "priceWithUnit" to l.str("priceWithUnit"), "enquiries" to store.where(RFQS) { it.str("bussinessListingId") == l.str("_id") }.size,
    "ratings" to rating(l.str("_id")), "ratingCount" to reviews(l.str("_id")).size.toString(), "thumbnail" to l.str("thumbnail"),
    "businessName" to l.str("businessName"), "businessId" to l.str("business"), "status" to l.str("status"),
    "isBusinessVerified" to business(l.str("business")).flag("isBusinessVerified"),
)

private fun Backend.active(location: String? = null) = store.where(LISTINGS) { l ->
    l.str("status") == "Active" && (location.isNullOrBlank() || location == "All India" || l.str("location") == location)
}

private fun Backend.listingDetails(l: JsonObject) = obj("_id" to l.str("_id"), "businessListingId" to l.str("_id"),
    "listingPrice" to l.str("priceWithUnit"), "minimumOrder" to l.str("minimumOrder"), "productName" to l.str("name"), "address" to l.str("address"))

private fun Backend.rfqDetails(r: JsonObject, maker: Boolean) = obj(
    "ID" to r.str("_id"), "rfqId" to r.str("_id"), "RFQUniqueId" to r.str("RFQUniqueId"), "rfqUniqeId" to r.str("RFQUniqueId"),
    "createdBusinessId" to r.str("createdBusinessId"), "name" to r.str("name"), "expectedPrice" to r.str("expectedPrice"),
    "requiredQuantity" to r.str("requiredQuantity"), "status" to r.statusFor(maker), "negotiatingFlag" to r.flag("negotiatingFlag"),
    "createdAt" to r.str("createdAt"), "additionalDetails" to components(r.get("attributes")), "deliveryTime" to r.str("deliveryTime"),
    "price" to r.num("price"), "quantity" to r.num("quantity"), "unit" to r.str("unit"),
    "rfqPrice" to r.str("expectedPrice"), "rfqQuantity" to r.str("requiredQuantity"),
)

/** An RFQ as the lists show it to [businessId]: the other side's name and the status as that side reads it. */
private fun Backend.rfqRow(r: JsonObject, businessId: String?): JsonObject {
    val maker = r.str("createdBusinessId") == businessId
    val other = business(if (maker) r.str("businessId") else r.str("createdBusinessId"))
    return obj("_id" to r.str("_id"), "rfqId" to r.str("_id"), "RFQUniqueId" to r.str("RFQUniqueId"), "createdAt" to r.str("createdAt"),
        "productName" to r.str("name"), "headingName" to r.str("name"), "name" to other.str("displayName"), "companyName" to other.str("displayName"),
        "address" to r.str("deliveryAddress"), "location" to r.str("location"), "requiredQuantity" to r.str("requiredQuantity"),
        "expectedPrice" to r.str("expectedPrice"), "status" to r.statusFor(maker), "isActive" to (r.str("status") != "Cancelled"),
        "catalogId" to r.str("catalogId"))
}

private fun Backend.quoteRow(q: JsonObject, businessId: String?): JsonObject {
    val maker = q.str("createdByBusinessId") == businessId
    val listing = store.find(LISTINGS, q.str("businessListingId")) ?: JsonObject()
    return obj("_id" to q.str("_id"), "quoteUniqeId" to q.str("quoteUniqeId"), "createdAt" to q.str("createdAt"),
        "businesslistingDetail" to obj("_id" to listing.str("_id"), "name" to listing.str("name"), "listingLocation" to listing.str("address")),
        "quotedPrice" to q.str("quotedPrice"), "unitOfMeasurement" to q.str("unitOfMeasurement"), "quantity" to q.str("quotedQuantity"),
        "deliveryTime" to q.str("deliveryTime"), "status" to q.statusFor(maker, "Open"),
        "rfqCreatorName" to business(q.str("forBusinessId")).str("displayName"), "businessName" to business(q.str("createdByBusinessId")).str("displayName"),
        "productName" to listing.str("name"), "catalogId" to q.str("catalogId"))
}

private fun Backend.quoteTerms(q: JsonObject) = obj("createdAt" to q.str("createdAt"), "quoteId" to q.str("_id"), "ID" to q.str("_id"),
    "quoteUniqeId" to q.str("quoteUniqeId"), "quotedPrice" to q.str("quotedPrice"), "quotedQuantity" to q.str("quotedQuantity"),
    "negotiatingFlag" to q.flag("negotiatingFlag"), "deliveryTime" to q.str("deliveryTime"),
    "buyerBusinessId" to q.str("forBusinessId"), "sellerBusinessId" to q.str("createdByBusinessId"))

private fun Backend.taxSlab(id: String?) = store.find("listingTaxSlabs", id)

/** What one cart item or order of [q] costs: unit price, quantity, subtotal, GST (from the quote's tax slab), total. */
private fun Backend.amounts(q: JsonObject): JsonObject {
    val price = q.num("quotedPrice")
    val quantity = q.num("quantity").coerceAtLeast(1.0)
    val gstPercent = taxSlab(q.str("taxSlabId"))?.num("IGST") ?: 0.0
    val subTotal = price * quantity
    val gst = subTotal * gstPercent / 100
    return obj("price" to price, "quantity" to quantity.toInt(), "subTotal" to subTotal, "GST" to gst, "tax" to gst, "serviceFee" to 0.0,
        "totalAmount" to subTotal + gst, "gstPercentage" to gstPercent, "deliveryTime" to (q.str("deliveryTime")?.toIntOrNull() ?: 0))
}

private fun Backend.cartDetails(o: JsonObject) = obj("deliveryTime" to o.num("deliveryTime").toInt(), "GST" to o.num("GST"),
    "location" to o.str("listingLocation"), "name" to o.str("listingName"), "price" to o.str("price"), "quantity" to o.str("quantity"),
    "serviceFee" to o.num("serviceFee"), "subTotal" to o.num("subTotal"), "tax" to o.num("tax"), "totalOrderAmount" to o.num("totalAmount"))

private fun Backend.emdPaid(orderId: String?) =
    store.where(INVOICES) { it.str("listingExecutionId") == orderId && it.str("invoiceType") == "EMD" && it.str("paymentStatus") == "Paid" }.isNotEmpty()

private fun Backend.orderDetails(o: JsonObject, seller: Boolean): JsonObject {
    val other = business(if (seller) o.str("buyerBusinessId") else o.str("sellerBusinessId"))
    val billing = o.getAsJsonObject("billingAddress") ?: JsonObject()
    return obj("billingAddress" to billing, "businessName" to other.str("displayName"), "buyerName" to other.str("displayName"),
        "cartDetails" to cartDetails(o), "deliveryAddress" to o.str("deliveryAddress"), "ID" to o.str("ID"), "listingLocation" to o.str("listingLocation"),
        "orderDate" to o.str("createdAt"), "status" to o.str("status"), "totalAmount" to o.num("totalAmount"),
        "requestAcceptance" to o.flag("requestAcceptance"), "emdPaymentDate" to emdPaid(o.str("_id")), "pdfLink" to null,
        "location" to business(o.str("buyerBusinessId")).fullAddress(), "businessListingId" to o.str("businessListingId"),
        "quoteDetails" to store.find(QUOTES, o.str("quoteId"))?.let { quoteTerms(it).put("status" to it.str("status")) })
}

/** The order the call names, when the signed-in user is its seller ([seller]) or buyer, or with [either], one of the two. */
private fun Call.order(seller: Boolean, either: Boolean = false): JsonObject {
    val order = backend.store.get(ORDERS, str("orderId") ?: param("id"))
    val sides = listOf("sellerBusinessId", "buyerBusinessId").let { if (seller) it else it.reversed() }
    ownsEither(*sides.take(if (either) 2 else 1).map { order.str(it) }.toTypedArray())
    return order
}

fun Backend.listingRoutes() {
    catalogueAndListingRoutes()
    rfqRoutes()
    quoteRoutes()
    orderRoutes()
}

private fun Backend.catalogueAndListingRoutes() {
    get("productCatalog/catalogs_list") { call ->
        val all = store.table("listingCatalogs").map { obj("_id" to it.str("_id"), "name" to it.str("name"), "icon" to it.str("icon")) }
        ok(if (call.str("seeAll") == "true") all else all.take(8))
    }
    get("productCatalog/catalog_form") { call ->
        val catalog = store.get("listingCatalogs", call.required("catalogId"))
        ok(obj("description" to catalog.str("description"), "_id" to catalog.str("_id"), "name" to catalog.str("name"),
            "listingCatalog" to listOf(catalog.str("_id")), "contactPerson" to null, "catalogName" to catalog.str("name"), "businessCategory" to "",
            "listingFormAttributes" to listOf(listOf("basicDetails", "specificationDetails", "additionalDetails").associateWith { formList("listing", it) })))
    }
    get("businessListing/form") { call ->
        val listing = store.get(LISTINGS, call.required("businessListingId"))
        val catalog = store.get("listingCatalogs", listing.arr("listingCatalog").firstOrNull()?.asString)
        val given = components(listing.get("attributes"))
        ok(obj("description" to listing.str("description"), "_id" to catalog.str("_id"), "name" to catalog.str("name"),
            "listingCatalog" to listing.arr("listingCatalog"), "contactPerson" to listing.str("contactPerson"), "catalogName" to catalog.str("name"),
            "businessCategory" to "", "listingFormAttributes" to listOf(listOf("basicDetails", "specificationDetails", "additionalDetails")
                .associateWith { formList("listing", it, given) })))
    }
    post("businessListing/create") { call ->
        val business = call.myBusiness(call.str("business"))
        val name = call.required("name")
        if (call.body.arr("listingCatalog").size() == 0) throw HttpError(400, "listingCatalog is required")
        val given = values(call.body.get("attributes"))
        val price = given["priceField"].orEmpty()
        val unit = given["unitMeasureField"].orEmpty()
        val listing = call.body.deepCopy().put("name" to name, "business" to business.str("_id"), "businessName" to business.str("displayName"),
            "createdBy" to call.userId, "price" to price, "unit" to unit, "priceWithUnit" to if (unit.isBlank()) price else "$price/$unit",
            "minimumOrder" to listOf(given["minOrderQtyField"], given["unitMinOrderField"]).filterNot { it.isNullOrBlank() }.joinToString(" "),
            "description" to given["descriptionField"].orEmpty(), "thumbnail" to call.str("thumbnail")?.takeIf { it.isNotBlank() }.orEmpty()
                .ifBlank { given["listingPhotosField"].orEmpty() }, "location" to business.address().str("city").orEmpty(),
            "address" to business.shortAddress(), "status" to "Active", "verifiedDate" to time(), "rejectReason" to null)
        val previous = call.str("previousListingId")?.takeIf { it.isNotBlank() }
        if (previous == null) return@post ok(store.insert(LISTINGS, listing), "Business listing created")
        val old = store.get(LISTINGS, previous)
        call.myBusiness(old.str("business"))
        listing.entrySet().forEach { (k, v) -> if (k != "_id" && k != "createdAt") old.add(k, v) }
        ok(old, "Business listing updated")
    }
    get("businessListing/list") { call ->
        val unit = call.str("unit")?.takeIf { it.isNotBlank() && it != "All" }
        val stars = call.str("ratingCount")?.toDoubleOrNull() ?: 0.0
        val found = active(call.str("location")).filter { (unit == null || it.str("unit") == unit) && rating(it.str("_id")) >= stars }
            .map { it.deepCopy().put("ratings" to rating(it.str("_id"))) }
        ok(call.listed(found, "name", "price", search = call.str("productName")).map { card(it) })
    }
    get("businessListing/my_list") { call ->
        val business = call.myBusiness(call.str("businessId"))
        val mine = store.where(LISTINGS) { it.str("business") == business.str("_id") }
        ok(call.listed(mine, "name", "price", status = call.str("status")).map { card(it) })
    }
    get("businessListing/business_list") { call ->
        val l = store.get(LISTINGS, call.required("businessListId"))
        val seller = business(l.str("business"))
        ok(listOf(obj("attributes" to l.arr("attributes"), "business" to l.str("business"), "createdAt" to l.str("createdAt"),
            "createdBy" to l.str("createdBy"), "enquiries" to card(l).get("enquiries"), "_id" to l.str("_id"),
            "listingCatalog" to l.arr("listingCatalog").firstOrNull()?.asString, "name" to l.str("name"), "ratingCount" to reviews(l.str("_id")).size,
            "ratings" to rating(l.str("_id")), "status" to l.str("status"), "thumbnail" to l.str("thumbnail"), "updatedAt" to l.str("updatedAt"),
            "rejectReason" to l.str("rejectReason"), "seller" to obj("address" to seller.shortAddress(), "description" to seller.str("description").orEmpty(),
                "displayName" to seller.str("displayName").orEmpty(), "gstFlag" to !seller.str("GSTIN").isNullOrBlank(), "_id" to seller.str("_id"),
                "logo" to seller.str("logo").orEmpty()))))
    }
    get("businessListing/like_products") { call ->
        val id = call.required("businessListingId")
        val catalog = call.str("catalogId") ?: store.get(LISTINGS, id).arr("listingCatalog").firstOrNull()?.asString
        ok(active().filter { it.str("_id") != id && it.arr("listingCatalog").any { c -> c.asString == catalog } }
            .take(call.str("count")?.toIntOrNull() ?: 10).map { obj("_id" to it.str("_id"), "name" to it.str("name"), "thumbnail" to it.str("thumbnail"),
                "companyName" to it.str("businessName"), "address" to it.str("address"), "price" to it.str("priceWithUnit")) })
    }
    get("businessListing/max_price/units") { call ->
        val found = active(call.str("location")).filter { l ->
            (call.str("catalogId").isNullOrBlank() || l.arr("listingCatalog").any { it.asString == call.str("catalogId") }) &&
                l.str("name").orEmpty().contains(call.str("productName").orEmpty(), ignoreCase = true)
        }
        ok(listOf(obj("maxRange" to (found.maxOfOrNull { it.num("price") } ?: 0.0), "units" to found.mapNotNull { it.str("unit") }.filter { it.isNotBlank() }.distinct())))
    }
    put("businessListing/activate/listing/app/{id}") { call ->
        val listing = store.get(LISTINGS, call.param("id"))
        call.myBusiness(listing.str("business"))
        val status = call.required("status")
        if (status != "Active" && status != "Inactive") throw HttpError(400, "status must be Active or Inactive")
        ok(listing.put("status" to status), "Business listing ${status.lowercase()}")
    }
    delete("businessListing/delete/{id}") { call ->
        call.myBusiness(store.get(LISTINGS, call.param("id")).str("business"))
        ok(store.remove(LISTINGS, call.param("id")), "Business listing deleted")
    }
    get("businessListing/reviews/list") { call ->
        val wanted = call.str("rating")?.toIntOrNull()
        ok(reviews(call.required("businessListingId")).filter { wanted == null || wanted == 0 || it.num("rating").toInt() >= wanted }
            .sortedBy { it.str("createdAt") }.reversed().page(call.int("pageNumber", 1), call.int("count", 0)).map { review(it) })
    }
    get("businessListing/ratings/list") { call -> ok(stars(call.required("businessListingId"))) }
    get("businessListing/business_details/other_products_list") { call ->
        val b = knownBusiness(call.required("businessId"))
        ok(obj("businessData" to obj("address" to b.fullAddress(), "addressShort" to b.shortAddress(), "description" to b.str("description").orEmpty(),
            "displayName" to b.str("displayName"), "GSTIN" to !b.str("GSTIN").isNullOrBlank(), "_id" to b.str("_id"),
            "isActive" to (b.str("isActive") != "false"), "logo" to b.str("logo").orEmpty()),
            "otherProducts" to active().filter { it.str("business") == b.str("_id") && it.str("_id") != call.str("businessListingId") }
                .take(call.int("count", 10)).map { l -> card(l).put("_id" to l.str("_id"), "companyName" to l.str("businessName"),
                    "price" to l.str("priceWithUnit"), "ratingCount" to reviews(l.str("_id")).size) }))
    }
    // The app names this one from the host root (a leading slash), so it arrives as /api/businessListing/reviews.
    post("api/businessListing/reviews") { call ->
        val listing = store.get(LISTINGS, call.required("businessListingId"))
        val rating = call.required("rating").toDouble()
        if (rating < 1 || rating > 5) throw HttpError(400, "rating must be from 1 to 5")
        ok(store.insert(REVIEWS, obj("businessListingId" to listing.str("_id"), "businessId" to call.str("businessId"), "rating" to rating,
            "review" to call.str("review").orEmpty(), "createdBy" to call.userId)), "Rating submitted")
    }
    get("profile/contact_person/listing/{businessId}") { call ->
        val b = knownBusiness(call.param("businessId"))
        ok(listOfNotNull(b.str("userId")).map { obj("_id" to it, "name" to userNameOf(store.find("users", it)), "userType" to "Business Owner") })
    }
    get("banner/get_Activebanner") { call ->
        call.user
        ok(store.where("banners") { it.str("isActive") == "true" || it.str("status") == "Active" }.map { b ->
            obj("__v" to 0, "_id" to b.str("_id"), "bannerImage" to b.str("bannerImage"), "businessId" to b.str("businessId"),
                "createdAt" to b.str("createdAt"), "createdBy" to b.str("createdBy"), "endDate" to b.str("endDate"), "isActive" to true,
                "isDelete" to false, "startDate" to b.str("startDate"), "status" to b.str("status"), "updatedAt" to b.str("updatedAt"))
        })
    }
    get("marketnearby/city") { call ->
        val names = (store.table("cities").mapNotNull { it.str("city") ?: it.str("name") } + store.table(LISTINGS).mapNotNull { it.str("location") })
            .filter { it.isNotBlank() && it.contains(call.str("city").orEmpty(), ignoreCase = true) }.distinct().sorted()
        ok(obj("cities" to names.page(call.int("pageNumber", 1), call.int("count", 0)).map { obj("_id" to it, "city" to it) }))
    }
}

private fun Backend.rfqRoutes() {
    get("rfq/rfq_form") { call ->
        val l = store.get(LISTINGS, call.required("bussinessListingId"))
        ok(obj("enquiries" to card(l).get("enquiries"), "catalogId" to l.arr("listingCatalog").firstOrNull()?.asString, "listingId" to l.str("_id"),
            "name" to l.str("name"), "ratings" to rating(l.str("_id")), "ratingCount" to reviews(l.str("_id")).size, "thumbnail" to l.str("thumbnail"),
            "businessId" to l.str("business"), "businessName" to l.str("businessName"), "address" to l.str("address"), "price" to l.str("priceWithUnit"),
            "RFQFormAttributes" to listOf(obj("basicDetails" to formList("rfq", "basicDetails"), "additionalDetails" to formList("rfq", "additionalDetails")))))
    }
    post("rfq/create") { call ->
        val listing = store.get(LISTINGS, call.required("bussinessListingId"))
        val buyer = call.myBusiness(call.str("createdBusinessId"))
        if (listing.str("business") == buyer.str("_id")) throw HttpError(400, "An RFQ cannot be sent for your own listing")
        if (listing.str("status") != "Active") throw HttpError(400, "The listing is not active")
        val given = values(call.body.get("attributes"))
        val quantity = given["qtyField"]?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "qtyField is required")
        val price = given["priceField"]?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "priceField is required")
        val unit = given["unitMeasureField"].orEmpty()
        ok(store.insert(RFQS, obj("RFQUniqueId" to serial("RFQ"), "businessId" to listing.str("business"),
            "createdBusinessId" to buyer.str("_id"), "bussinessListingId" to listing.str("_id"),
            "catalogId" to (call.str("catalogId")?.takeIf { it.isNotBlank() } ?: listing.arr("listingCatalog").firstOrNull()?.asString),
            "attributes" to call.body.get("attributes"), "name" to listing.str("name"), "quantity" to quantity, "unit" to unit,
            "requiredQuantity" to "$quantity $unit".trim(), "price" to price, "expectedPrice" to price, "deliveryTime" to given["deliveryTimeField"].orEmpty(),
            "deliveryAddress" to (given["addressField"]?.takeIf { it.isNotBlank() } ?: buyer.shortAddress()), "location" to buyer.address().str("city").orEmpty(),
            "status" to "Open", "negotiatingFlag" to false, "isDeleted" to false, "createdBy" to call.userId)), "RFQ sent")
    }
    val side = { field: String, cancelled: Boolean ->
        { call: Call ->
            val b = call.myBusiness(call.str("businessId")).str("_id")
            val found = store.where(RFQS) { (it.str(field) == b) && ((it.str("status") == "Cancelled") == cancelled) }.map { rfqRow(it, b) }
            ok(call.listed(found, "productName", "expectedPrice"))
        }
    }
    get("rfq/list/sent", side("createdBusinessId", false))
    get("rfq/list/received", side("businessId", false))
    get("rfq/list/cancelled") { call ->
        val b = call.myBusiness(call.str("businessId")).str("_id")
        ok(call.listed(store.where(RFQS) { it.str("status") == "Cancelled" && (it.str("businessId") == b || it.str("createdBusinessId") == b) }
            .map { rfqRow(it, b) }, "productName", "expectedPrice"))
    }
    val sentDetail = { call: Call ->
        val r = store.get(RFQS, call.param("id"))
        val b = call.myBusiness(call.param("businessId")).str("_id")
        if (b != r.str("createdBusinessId") && b != r.str("businessId")) throw HttpError(404, "No rfqs with id ${r.str("_id")}")
        val l = store.find(LISTINGS, r.str("bussinessListingId")) ?: JsonObject()
        val seller = business(r.str("businessId"))
        val given = components(l.get("attributes"))
        ok(obj("deliveryAddress" to r.str("deliveryAddress"), "rfqDetails" to rfqDetails(r, b == r.str("createdBusinessId")),
            "businessListingDetails" to listingDetails(l).put("productDescription" to l.str("description").orEmpty(),
                "specificationDetails" to given.filter { c -> l.arr("attributes").any { g -> g.asJsonObject.arr("specificationDetails").contains(c) } },
                "additionalDetails" to given.filter { c -> l.arr("attributes").any { g -> g.asJsonObject.arr("additionalDetails").contains(c) } }),
            "aboutSeller" to obj("image" to seller.str("logo").orEmpty(), "companyName" to seller.str("displayName"), "address" to seller.fullAddress(),
                "description" to seller.str("description").orEmpty(), "gstFlag" to !seller.str("GSTIN").isNullOrBlank())))
    }
    get("rfq/sent/{id}/{businessId}", sentDetail)
    get("rfq/cancelled/{id}/{businessId}", sentDetail)
    get("rfq/received/{id}/{businessId}") { call ->
        val r = store.get(RFQS, call.param("id"))
        val b = call.myBusiness(call.param("businessId")).str("_id")
        val buyer = business(r.str("createdBusinessId"))
        val quote = store.where(QUOTES) { it.str("rfqId") == r.str("_id") && it.str("createdByBusinessId") == b && it.str("status") != "Cancelled" }.firstOrNull()
        if (b == r.str("createdBusinessId")) throw HttpError(404, "No received rfqs with id ${r.str("_id")}")
        // businessId: the RFQ's buyer, whom the seller's quote is for (the app sends it as forBusinessId).
        ok(obj("businessId" to r.str("createdBusinessId"), "bussinessListingId" to r.str("bussinessListingId"), "catalogId" to r.str("catalogId"),
            "businessListingDetails" to listingDetails(store.find(LISTINGS, r.str("bussinessListingId")) ?: JsonObject()),
            "rfqDetails" to rfqDetails(r, false), "deliveryAddress" to r.str("deliveryAddress"), "quoteId" to quote?.str("_id"),
            "quoteSentStatus" to (quote != null), "buyerDetails" to obj("businessName" to buyer.str("displayName"),
                "email" to store.find("users", buyer.str("userId"))?.str("email").orEmpty(), "mobile" to store.find("users", buyer.str("userId"))?.str("mobile").orEmpty())))
    }
    get("rfq/cancel_rfq/{id}") { call ->
        val r = store.get(RFQS, call.param("id"))
        val status = call.required("status")
        call.ownsEither(if (status == "Rejected") r.str("businessId") else r.str("createdBusinessId"))
        if (status != "Cancelled" && status != "Rejected") throw HttpError(400, "status must be Cancelled or Rejected")
        if (r.str("status") !in listOf("Open", "Responded", "Negotiating")) throw HttpError(400, "The RFQ is already ${r.str("status")}")
        r.put("status" to status)
        if (status == "Cancelled") store.where(QUOTES) { it.str("rfqId") == r.str("_id") && it.str("status") == "Open" }.forEach { it.put("status" to "Cancelled") }
        obj("status" to "success", "statusCode" to 200, "message" to if (status == "Rejected") "The RFQ was rejected" else "The RFQ was cancelled")
    }
    // Buy leads are the open RFQs of other buyers; the bulletin board shows every open RFQ.
    val open = { businessId: String? -> store.where(RFQS) { it.str("status") in listOf("Open", "Responded", "Negotiating") }.map { rfqRow(it, businessId) } }
    val leads = { call: Call, businessId: String? ->
        open(businessId).filter { r -> store.get(RFQS, r.str("_id")).let { it.str("createdBy") != call.userId && it.str("createdBusinessId") != businessId } }
    }
    val board = { call: Call ->
        val location = call.str("location")?.takeIf { it.isNotBlank() && it != "All India" }
        open(call.str("businessId")).filter { location == null || it.str("location") == location }
    }
    // The board's filter asks for the top price of what the board lists; the other lists for the caller's own RFQs.
    get("rfq/max_price/from_list") { call ->
        val b = call.str("businessId")
        ok(obj("maxPrice" to ((if (call.str("filterByStatus") == "BulletinBoard") board(call).map { it.num("expectedPrice") }
            else store.where(RFQS) { it.str("businessId") == b || it.str("createdBusinessId") == b }.map { it.num("price") }).maxOrNull() ?: 0.0)))
    }
    get("rfq/all/rfq") { call -> ok(leads(call, null).take(call.str("count")?.toIntOrNull() ?: 10)) }
    get("rfq/buy_leads/list") { call -> ok(call.listed(leads(call, call.str("businessId")), "productName", "expectedPrice")) }
    get("bulletinBoard/rfq_list") { call -> ok(call.listed(board(call), "productName", "expectedPrice")) }
    get("rfq/business_listing/{id}/{businessId}") { call ->
        val r = store.get(RFQS, call.param("id"))
        val b = call.myBusiness(call.param("businessId")).str("_id")
        ok(store.where(LISTINGS) { it.str("business") == b && it.arr("listingCatalog").any { c -> c.asString == r.str("catalogId") } }.map { l ->
            listingDetails(l).put("quoteAlredySend" to store.where(QUOTES) { it.str("rfqId") == r.str("_id") && it.str("createdByBusinessId") == b }.isNotEmpty())
        })
    }
    get("rfq/seller_negosiation/seller") { call ->
        val q = store.get(QUOTES, call.required("quoteId"))
        val r = store.get(RFQS, q.str("rfqId"))
        ok(obj("form" to formList("negotiation"), "details" to obj("quoteId" to q.str("_id"), "rfqDetails" to rfqDetails(r, false),
            "businessListingDetails" to listingDetails(store.find(LISTINGS, q.str("businessListingId")) ?: JsonObject()))))
    }
    // The buyer's counter offer: the RFQ takes the new terms and it is the seller's turn.
    post("rfq/create/buyer_negosiation") { call ->
        val q = store.get(QUOTES, call.required("quoteId"))
        call.ownsEither(q.str("forBusinessId"))
        if (q.str("status") !in listOf("Open", "Negotiating") || q.flag("negotiatingFlag")) throw HttpError(400, "It is not your turn to negotiate")
        val given = values(call.body.get("attributes"))
        val price = given["priceField"]?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "priceField is required")
        val r = store.get(RFQS, q.str("rfqId"))
        val quantity = given["qtyField"]?.takeIf { it.isNotBlank() } ?: r.str("quantity")
        r.put("price" to price, "expectedPrice" to price, "quantity" to quantity, "requiredQuantity" to "$quantity ${r.str("unit").orEmpty()}".trim(),
            "deliveryTime" to (given["deliveryTimeField"]?.takeIf { it.isNotBlank() } ?: r.str("deliveryTime")), "status" to "Negotiating", "negotiatingFlag" to true)
        ok(q.put("status" to "Negotiating", "negotiatingFlag" to true, "additionalNote" to call.str("additionalNote")), "Negotiation sent")
    }
    // The seller takes the buyer's counter offer as it is: the quote takes the RFQ's terms and it is the buyer's turn.
    post("rfq/create/as_it_is") { call ->
        val q = store.get(QUOTES, call.required("quoteId"))
        val r = store.get(RFQS, call.required("rfqId"))
        call.ownsEither(q.str("createdByBusinessId"))
        if (q.str("rfqId") != r.str("_id")) throw HttpError(400, "The quote is not for this RFQ")
        if (!q.flag("negotiatingFlag")) throw HttpError(400, "There is no counter offer to accept")
        q.put("quotedPrice" to r.str("expectedPrice"), "quantity" to r.str("quantity"), "quotedQuantity" to r.str("requiredQuantity"),
            "deliveryTime" to r.str("deliveryTime"), "negotiatingFlag" to false)
        r.put("negotiatingFlag" to false)
        ok(q, "Quote accepted as it is")
    }
}

private fun Backend.quoteRoutes() {
    get("quote/quote_attributes/form") { call ->
        call.str("catalogId")?.let { store.get("listingCatalogs", it) }
        ok(obj("form" to formList("quote"), "taxSlab" to store.table("listingTaxSlabs")))
    }
    post("quote/create") { call ->
        val r = store.get(RFQS, call.required("rfqId"))
        val seller = call.myBusiness(call.str("createdByBusinessId"))
        if (seller.str("_id") == r.str("createdBusinessId")) throw HttpError(400, "A quote cannot answer your own RFQ")
        if (call.str("forBusinessId") != r.str("createdBusinessId")) throw HttpError(400, "forBusinessId is not the RFQ's buyer")
        if (r.str("status") !in listOf("Open", "Responded")) throw HttpError(400, "The RFQ is ${r.str("status")}")
        if (store.where(QUOTES) { it.str("rfqId") == r.str("_id") && it.str("createdByBusinessId") == seller.str("_id") && it.str("status") != "Cancelled" }.isNotEmpty()) {
            throw HttpError(400, "A quote was already sent for this RFQ")
        }
        call.str("taxSlabId")?.takeIf { it.isNotBlank() }?.let { store.get("listingTaxSlabs", it) }
        val given = values(call.body.get("attributes"))
        val price = given["priceField"]?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "priceField is required")
        val quantity = given["qtyField"]?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "qtyField is required")
        val unit = given["unitMeasureField"].orEmpty()
        r.put("status" to "Responded")
        ok(store.insert(QUOTES, call.body.deepCopy().put("quoteUniqeId" to serial("QT"),
            "businessListingId" to (call.str("businessListingId")?.takeIf { it.isNotBlank() } ?: r.str("bussinessListingId")),
            "catalogId" to r.str("catalogId"), "quotedPrice" to price, "quantity" to quantity, "unitOfMeasurement" to unit,
            "quotedQuantity" to "$quantity $unit".trim(), "deliveryTime" to given["deliveryTimeField"].orEmpty(), "status" to "Open",
            "negotiatingFlag" to false, "isQuoteRated" to false, "createdBy" to call.userId)), "Quote sent")
    }
    val side = { field: String ->
        { call: Call ->
            val b = call.myBusiness(call.str("businessId")).str("_id")
            ok(call.listed(store.where(QUOTES) { it.str(field) == b && it.str("status") != "Cancelled" }.map { quoteRow(it, b) }, "productName", "quotedPrice"))
        }
    }
    get("quote/quote_list/all/send", side("createdByBusinessId"))
    get("quote/quote_list/all/received", side("forBusinessId"))
    get("quote/quote_list/all/cancel") { call ->
        val b = call.myBusiness(call.str("businessId")).str("_id")
        ok(call.listed(store.where(QUOTES) { it.str("status") == "Cancelled" && (it.str("createdByBusinessId") == b || it.str("forBusinessId") == b) }
            .map { quoteRow(it, b) }, "productName", "quotedPrice"))
    }
    get("quote/quote_details/{id}/{businessId}") { call ->
        val q = store.get(QUOTES, call.param("id"))
        val b = call.myBusiness(call.param("businessId")).str("_id")
        if (b != q.str("createdByBusinessId") && b != q.str("forBusinessId")) throw HttpError(404, "No quotes with id ${q.str("_id")}")
        val r = store.get(RFQS, q.str("rfqId"))
        val seller = business(q.str("createdByBusinessId"))
        val user = store.find("users", seller.str("userId")) ?: JsonObject()
        ok(listOf(obj("_id" to q.str("_id"), "catalogId" to q.str("catalogId"), "deliveryAddress" to r.str("deliveryAddress"),
            "additionalNote" to q.str("additionalNote"), "isQuoteRated" to q.flag("isQuoteRated"),
            "businessListingDetails" to listingDetails(store.find(LISTINGS, q.str("businessListingId")) ?: JsonObject()),
            "quoteDetails" to quoteTerms(q).put("status" to q.statusFor(b == q.str("createdByBusinessId"), "Open")),
            "rfqDetails" to rfqDetails(r, true), "taxDetail" to taxSlab(q.str("taxSlabId")),
            "sellerDetails" to obj("name" to userNameOf(store.find("users", seller.str("userId"))), "businessName" to seller.str("displayName"),
                "email" to user.str("email").orEmpty(), "mobile" to user.str("mobile").orEmpty()))))
    }
    val board = { call: Call ->
        val location = call.str("location")?.takeIf { it.isNotBlank() && it != "All India" }
        store.where(QUOTES) { it.str("status") in listOf("Open", "Negotiating") }
            .map { q -> val l = store.find(LISTINGS, q.str("businessListingId")) ?: JsonObject()
                obj("_id" to q.str("_id"), "createdAt" to q.str("createdAt"), "deliveryTime" to q.str("deliveryTime"), "expectedPrice" to q.str("quotedPrice"),
                    "requiredQuantity" to q.str("quotedQuantity"), "location" to l.str("location"), "productName" to l.str("name"), "catalogId" to q.str("catalogId")) }
            .filter { location == null || it.str("location") == location }
    }
    // The board's filter asks for the top price of what the board lists; the other lists for the caller's own quotes.
    get("quote/max_price/from_list") { call ->
        val b = call.str("businessId")
        ok(obj("maxPrice" to ((if (call.str("filterByStatus") == "BulletinBoard") board(call).map { it.num("expectedPrice") }
            else store.where(QUOTES) { it.str("createdByBusinessId") == b || it.str("forBusinessId") == b }.map { it.num("quotedPrice") }).maxOrNull() ?: 0.0)))
    }
    // The buyer rejects a quote, the seller cancels their own.
    patch("quote/reject_quote/{id}") { call ->
        val q = store.get(QUOTES, call.param("id"))
        val status = call.required("status")
        if (status != "Rejected" && status != "Cancelled") throw HttpError(400, "status must be Rejected or Cancelled")
        call.ownsEither(if (status == "Rejected") q.str("forBusinessId") else q.str("createdByBusinessId"))
        if (q.str("status") !in listOf("Open", "Negotiating")) throw HttpError(400, "The quote is already ${q.str("status")}")
        ok(q.put("status" to status), "Quote ${status.lowercase()}")
    }
    get("quote/buyer_negosiation") { call ->
        val q = store.get(QUOTES, call.required("quoteId"))
        ok(obj("form" to formList("negotiation"), "details" to obj("_id" to q.str("_id"), "rfqId" to q.str("rfqId"),
            "additionalNote" to q.str("additionalNote").orEmpty(), "quoteDetails" to quoteTerms(q).put("status" to q.statusFor(false, "Open")),
            "businessListingDetails" to listingDetails(store.find(LISTINGS, q.str("businessListingId")) ?: JsonObject()))))
    }
    // The seller's answer to a counter offer: new terms, and it is the buyer's turn.
    post("quote/create/seller_negosiation") { call ->
        val q = store.get(QUOTES, call.required("quoteId"))
        call.ownsEither(q.str("createdByBusinessId"))
        if (!q.flag("negotiatingFlag")) throw HttpError(400, "It is not your turn to negotiate")
        val given = values(call.body.get("attributes"))
        val price = given["priceField"]?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "priceField is required")
        val quantity = given["qtyField"]?.takeIf { it.isNotBlank() } ?: q.str("quantity")
        store.get(RFQS, q.str("rfqId")).put("negotiatingFlag" to false)
        ok(q.put("quotedPrice" to price, "quantity" to quantity, "quotedQuantity" to "$quantity ${q.str("unitOfMeasurement").orEmpty()}".trim(),
            "deliveryTime" to (given["deliveryTimeField"]?.takeIf { it.isNotBlank() } ?: q.str("deliveryTime")), "negotiatingFlag" to false,
            "additionalNote" to call.str("additionalNote")), "Negotiation sent")
    }
    get("bulletinBoard/quote_list") { call -> ok(call.listed(board(call), "productName", "expectedPrice")) }
    post("quote/add_to_cart") { call ->
        val q = store.get(QUOTES, call.required("businessQuotationId"))
        val buyer = call.myBusiness(call.str("buyerBusinessId"))
        if (q.str("forBusinessId") != buyer.str("_id")) throw HttpError(400, "The quote was not made to this business")
        if (q.str("status") !in listOf("Open", "Negotiating") || q.flag("negotiatingFlag")) throw HttpError(400, "The quote cannot be added to the cart now")
        val costs = amounts(q)
        q.put("status" to "In Cart")
        store.find(RFQS, q.str("rfqId"))?.put("status" to "In Cart")
        ok(store.insert(CARTS, obj("cartUniqueId" to serial("CRT"), "businessQuotationId" to q.str("_id"),
            "businessListingId" to q.str("businessListingId"), "buyerBusinessId" to buyer.str("_id"), "sellerBusinessId" to q.str("createdByBusinessId"),
            "createdBy" to call.userId, "price" to costs.num("price").toInt(), "quantity" to costs.get("quantity"),
            "deliveryTime" to costs.get("deliveryTime"), "totalAmount" to costs.num("totalAmount"), "__v" to 0)), "Added to cart")
    }
    get("quote/cart_list") { call ->
        val items = store.where(CARTS) { it.str("createdBy") == call.userId }.map { it to amounts(store.get(QUOTES, it.str("businessQuotationId"))) }
        if (items.isEmpty()) return@get ok(emptyList<Any>())
        val buyer = business(items.first().first.str("buyerBusinessId"))
        ok(listOf(obj("_id" to 1, "cartTotal" to items.sumOf { it.second.num("totalAmount") }, "GST" to items.sumOf { it.second.num("GST") },
            "tax" to items.sumOf { it.second.num("tax") }, "serviceFee" to 0.0, "subTotal" to items.sumOf { it.second.num("subTotal") },
            "deliveryAddress" to buyer.shortAddress(), "paymentGatewayMaxLimit" to GATEWAY_LIMIT, "gstPercentage" to items.first().second.num("gstPercentage"),
            "listingDetails" to items.map { (c, costs) -> val l = store.find(LISTINGS, c.str("businessListingId")) ?: JsonObject()
                val q = store.get(QUOTES, c.str("businessQuotationId"))
                obj("id" to c.str("_id"), "cartId" to c.str("_id"), "businessName" to business(c.str("sellerBusinessId")).str("displayName"),
                    "deliveryTime" to q.str("deliveryTime"), "GST" to costs.num("GST"), "listingName" to l.str("name"), "price" to costs.num("subTotal"),
                    "quantity" to costs.get("quantity"), "requiredQuantity" to q.str("quotedQuantity"), "serviceFee" to 0.0, "tax" to costs.num("tax"),
                    "unitPrice" to q.str("quotedPrice"), "listingAddress" to l.str("address")) })))
    }
}

private fun Backend.orderRoutes() {
    // Checkout turns the cart items into orders and answers the invoice, whose payment stays pending.
    post("payments/checkout_from_cart/listing") { call ->
        val buyer = call.myBusiness(call.str("businessId"))
        val billing = call.body.getAsJsonObject("billingAddress")
        if (billing == null || billing.str("addressLine1").isNullOrBlank() || billing.str("city").isNullOrBlank()) {
            throw HttpError(400, "billingAddress is required")
        }
        val ids = call.body.arr("cartItems").map { it.asString }
        if (ids.isEmpty()) throw HttpError(400, "cartItems is required")
        val items = ids.map { id -> store.get(CARTS, id).also { if (it.str("createdBy") != call.userId) throw HttpError(403, "Not your cart item") } }
        val invoice = store.insert(INVOICES, obj("billingAddress" to billing, "businessId" to buyer.str("_id"), "cartItems" to ids, "createdBy" to call.userId,
            "GSTAmount" to call.body.get("GSTAmount"), "cartTotal" to call.body.get("cartTotal"), "totalAmount" to call.body.get("totalAmount"),
            "invoiceDate" to time(), "invoiceNumber" to serial("INV"), "invoiceStatus" to "Generated",
            "invoiceType" to "Listing", "paymentStatus" to "Pending", "__v" to 0))
        items.forEach { c ->
            val q = store.get(QUOTES, c.str("businessQuotationId"))
            val l = store.find(LISTINGS, c.str("businessListingId")) ?: JsonObject()
            store.insert(ORDERS, amounts(q).put("ID" to serial("LE"), "invoiceId" to invoice.str("_id"), "quoteId" to q.str("_id"),
                "rfqId" to q.str("rfqId"), "businessListingId" to l.str("_id"), "listingName" to l.str("name"), "listingLocation" to l.str("address"),
                "buyerBusinessId" to buyer.str("_id"), "sellerBusinessId" to c.str("sellerBusinessId"), "billingAddress" to billing,
                "deliveryAddress" to buyer.shortAddress(), "quantity" to q.str("quotedQuantity"), "price" to q.str("quotedPrice"),
                "status" to "Order Placed", "paymentStatus" to "Pending", "requestAcceptance" to false))
            store.remove(CARTS, c.str("_id"))
        }
        ok(invoice, "Checkout done")
    }
    get("listing_execution/order/list") { call ->
        val b = call.myBusiness(call.str("businessId")).str("_id")
        val orders = when (call.required("status")) {
            "Purchase" -> store.where(ORDERS) { it.str("buyerBusinessId") == b && it.str("status") != "Cancelled" }
            "Sales" -> store.where(ORDERS) { it.str("sellerBusinessId") == b && it.str("status") != "Cancelled" }
            else -> store.where(ORDERS) { it.str("status") == "Cancelled" && (it.str("buyerBusinessId") == b || it.str("sellerBusinessId") == b) }
        }
        ok(orders.sortedBy { it.str("createdAt") }.reversed().map { o ->
            obj("createdAt" to o.str("createdAt"), "_id" to o.str("_id"), "ID" to o.str("ID"), "listingName" to o.str("listingName"),
                "orderTotalPrice" to o.num("totalAmount"), "price" to o.str("price"), "quantity" to o.str("quantity"),
                "sellerName" to business(o.str("sellerBusinessId")).str("displayName"), "status" to o.str("status"),
                "listingLocation" to o.str("listingLocation"), "deliveryTime" to o.num("deliveryTime").toInt())
        })
    }
    get("listing_execution/purchase/{id}") { call -> ok(orderDetails(call.order(false, either = true), false)) }
    get("listing_execution/sales/{id}") { call -> ok(orderDetails(call.order(true, either = true), true)) }
    val checkout = { seller: Boolean ->
        { call: Call ->
            val o = call.order(seller, either = true)
            val b = o.getAsJsonObject("billingAddress") ?: JsonObject()
            ok(orderDetails(o, seller).put("billingAddress" to listOf("addressLine1", "addressLine2", "city", "state").mapNotNull { b.str(it) }
                .filter { it.isNotBlank() }.joinToString(", ")))
        }
    }
    get("listing_execution/purchase_order", checkout(false))
    get("listing_execution/sales_order", checkout(true))
    get("listing_execution/emd_to_pay/listing/{id}") { call ->
        val o = call.order(true)
        ok(listOf(obj("billingAddress" to o.getAsJsonObject("billingAddress"), "deliveryTime" to o.num("deliveryTime").toInt(),
            "emdPercentage" to EMD_PERCENTAGE, "LEUniqueId" to o.str("ID"), "listingName" to o.str("listingName"),
            "maxPaymentGatewayLimit" to GATEWAY_LIMIT, "orderId" to o.str("_id"), "quantity" to o.str("quantity"), "totalAmount" to o.num("totalAmount"),
            "totalAmountEmd" to o.num("totalAmount") * EMD_PERCENTAGE / 100, "unitPrice" to o.str("price"))))
    }
    post("payments/emd_invoice_generate/listing") { call ->
        val o = store.get(ORDERS, call.required("listingExecutionId"))
        val seller = call.myBusiness(call.str("businessId"))
        if (o.str("sellerBusinessId") != seller.str("_id")) throw HttpError(403, "Only the seller pays the EMD of this order")
        if (call.str("emdPercentage")?.toFloatOrNull() != EMD_PERCENTAGE) throw HttpError(400, "emdPercentage must be $EMD_PERCENTAGE")
        ok(store.insert(INVOICES, obj("businessId" to seller.str("_id"), "cartItems" to emptyList<String>(), "createdBy" to call.userId,
            "emdPercentage" to EMD_PERCENTAGE, "invoiceDate" to time(), "invoiceNumber" to serial("INV"),
            "invoiceStatus" to "Generated", "invoiceType" to "EMD", "listingExecutionId" to o.str("_id"), "paymentStatus" to "Pending",
            "totalAmount" to o.num("totalAmount") * EMD_PERCENTAGE / 100, "__v" to 0)), "EMD invoice generated")
    }
    // The seller asks the buyer to accept the delivery; only once the EMD is paid, as the sales order screen offers it.
    put("listing_execution/update/request_acceptance_status/{id}") { call ->
        val o = call.order(true)
        if (!emdPaid(o.str("_id"))) throw HttpError(400, "The EMD of this order is not paid")
        if (o.str("status") != "Order Placed") throw HttpError(400, "The order is ${o.str("status")}")
        store.find(QUOTES, o.str("quoteId"))?.put("status" to "Received")
        ok(o.put("requestAcceptance" to true, "status" to "Order Delivered"), "Delivery acceptance requested")
    }
    // The buyer accepts the delivery with a rating and review of the listing; with no settlement here, that completes the order.
    post("businessListing/reviews_ratings") { call ->
        val q = store.get(QUOTES, call.required("quoteId"))
        val buyer = call.myBusiness(call.str("businessId"))
        val o = store.where(ORDERS) { it.str("quoteId") == q.str("_id") && it.str("buyerBusinessId") == buyer.str("_id") }.firstOrNull()
            ?: throw HttpError(400, "No order of this quote")
        if (!o.flag("requestAcceptance") || o.str("status") != "Order Delivered") throw HttpError(400, "The seller has not asked to accept the delivery")
        val rating = call.required("rating").toDouble()
        if (rating < 1 || rating > 5) throw HttpError(400, "rating must be from 1 to 5")
        o.put("status" to "Order Completed")
        q.put("isQuoteRated" to true)
        ok(store.insert(REVIEWS, obj("businessListingId" to o.str("businessListingId"), "businessId" to buyer.str("_id"), "orderId" to o.str("_id"),
            "rating" to rating, "review" to call.str("review").orEmpty(), "createdBy" to call.userId)), "Delivery accepted")
    }
}
