/*
 * Backend stand-in (see Backend.kt): the routes of com.sybelix.trading: TradingWebServices that the app's data sources call.
 * Tables: tradeLeads (sell offers, tradeType SELL, and buy bids, tradeType BUY), tradeRequests, trades (with their
 * shipments), walletEntries (EMD wallet: money added or withdrawn, EMD paid; pending until settled). Reads the shared
 * tables users, businesses, commodities (with their variants under commodityVariantDetail), bankAccounts, and the
 * seed keys units, packaging, markets and platformBankAccounts.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

private const val PAGE = 10

private fun JsonObject.objOf(name: String): JsonObject = get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
private fun JsonObject.with(vararg pairs: Pair<String, Any?>): JsonObject = deepCopy().put(*pairs)

/** A query value that filters only when given. */
private fun Call.filter(name: String): String? = query[name]?.takeIf { it.isNotBlank() && it != "null" }

private fun Call.pageNumber(): Int = (query["pageNumber"] ?: "1").toDouble().toInt()

/** A short readable id as the app shows them ("ID : SO-1024"). */
private fun Backend.uniqueId(prefix: String): String = "$prefix-${1000 + store.table("uniqueIds").size}".also {
    store.insert("uniqueIds", obj("id" to it))
}

private fun Backend.business(id: String?): JsonObject = store.get("businesses", id)

/** The business [id], refused unless the signed-in user owns it. */
private fun Backend.ownBusiness(call: Call, id: String?): JsonObject = business(id).also {
    if (it.str("userId") != call.userId) throw HttpError(403, "This business is not yours")
}

private fun companyName(business: JsonObject): String = business.str("displayName") ?: business.str("leagalName") ?: ""

/** A variant as the trading interface answers it (CommodityVariantListNetworkData, QualityParamsNetworkData). */
private fun variantAnswer(commodity: JsonObject, variant: JsonObject): JsonObject = variant.with(
    "_id" to variant.str("_id"), "commodityMasterId" to commodity.str("_id"), "name" to variant.str("name"),
    "description" to (variant.str("description") ?: ""), "image" to (variant.str("image") ?: ""),
    "emd" to variant.num("emd").toInt(), "emdUnit" to (variant.str("emdUnit") ?: "%"),
    "marketPrice" to variant.num("marketPrice").toInt(), "minWeight" to variant.num("minWeight"),
    "isAIModelAvailable" to variant.flag("isAIModelAvailable"), "isActive" to true, "isDeleted" to false,
    "qcParams" to (variant.get("qcParams") ?: JsonArray()).deepCopy().also { params ->
        params.asJsonArray.forEach { it.asJsonObject.apply { if (!has("qcParamType")) addProperty("qcParamType", "Range") } }
    },
    "createdAt" to commodity.str("createdAt"), "updatedAt" to commodity.str("updatedAt"), "__v" to 0,
)

/** The EMD a deal of [total] rupees on [lead] asks: the variant's emd, in percent of the price or in rupees per unit. */
private fun Backend.emdOf(lead: JsonObject, quantity: Double, total: Double): Double {
    val emd = variant(lead.str("commodityVariantId"))?.second ?: return 0.0
    return if ((emd.str("emdUnit") ?: "%") == "%") total * emd.num("emd") / 100 else quantity * emd.num("emd")
}

/** A location as sent, with the fields every reader of a lead's location expects. */
private fun location(sent: JsonObject): JsonObject = obj(
    "_id" to newId(), "addressLine1" to (sent.str("addressLine1") ?: ""), "addressLine2" to (sent.str("addressLine2") ?: ""),
    "area" to (sent.str("area") ?: ""), "district" to (sent.str("district") ?: sent.str("city") ?: ""),
    "city" to (sent.str("city") ?: ""), "state" to (sent.str("state") ?: ""), "pincode" to sent.num("pincode").toInt(),
    "landmark" to (sent.str("landmark") ?: ""),
)

/** A new sell offer or buy bid from the fields the app sent, refused when one it needs is missing. */
private fun Backend.newLead(call: Call, tradeType: String): JsonObject {
    val business = ownBusiness(call, call.required("businessId"))
    // The sell offer form asks for evidence of the goods, and the trade screens show the first one.
    for (name in listOf("commodityId", "commodityVariantId", "commodityname", "measurementUnit") + if (tradeType == "SELL") listOf("evidenceOfGood") else listOf()) call.required(name)
    val quantity = call.body.num("totalQuantity")
    val price = call.body.num("pricePerUnit")
    if (quantity <= 0) throw HttpError(400, "totalQuantity is required")
    if (price <= 0) throw HttpError(400, "pricePerUnit is required")
    val sent = call.body.objOf("location")
    if (sent.str("city").isNullOrBlank() && sent.str("addressLine1").isNullOrBlank()) throw HttpError(400, "location is required")
    val lead = call.body.deepCopy().apply {
        remove("evidenceOfGood")
        add("evidenceOfGood", JsonArray().apply { call.body.str("evidenceOfGood")?.takeIf { it.isNotBlank() }?.let { add(it) } })
        if (get("image")?.isJsonArray != true) add("image", JsonArray().apply { call.body.str("image")?.takeIf { it.isNotBlank() }?.let { add(it) } })
    }.with(
        "uniqueId" to uniqueId(if (tradeType == "SELL") "SO" else "BB"), "tradeType" to tradeType,
        "description" to (call.body.str("description") ?: ""), "location" to location(sent),
        "billingDetails" to location(call.body.objOf("billingDetails").takeIf { it.size() > 0 } ?: sent),
        "nearbyMarket" to (call.body.str("nearbyMarket") ?: ""), "qcParams" to (call.body.get("qcParams") ?: JsonArray()),
        "remainingQuantity" to quantity.toInt(), "tradeCreditRemaining" to 0, "shipmentPlan" to JsonArray(),
        "totalPrice" to quantity * price, "lotSize" to 1, "qualityCertificateImg" to (call.body.str("qualityCertificateImg") ?: ""),
        "packagingType" to call.body.objOf("packagingType").takeIf { it.size() > 0 },
        "isAgreementAccepted" to true, "isDraft" to false, "isActive" to true, "isDeleted" to false, "__v" to 0,
        "createdBy" to call.userId, "userId" to call.userId, "companyName" to companyName(business),
        "authorName" to listOfNotNull(call.user.str("firstName"), call.user.str("lastName")).joinToString(" "),
        "emdUnit" to (variant(call.body.str("commodityVariantId"))?.second?.str("emdUnit") ?: "%"),
        "emd" to (variant(call.body.str("commodityVariantId"))?.second?.num("emd")?.toInt() ?: 0),
    )
    lead.addProperty("EMDAmount", emdOf(lead, quantity, quantity * price))
    return store.insert("tradeLeads", lead)
}

private fun Backend.lead(id: String?, tradeType: String): JsonObject = store.get("tradeLeads", id).also {
    if (it.str("tradeType") != tradeType) throw HttpError(404, "No ${if (tradeType == "SELL") "sell offer" else "buy bid"} with id $id")
}

/** A lead as the app reads it: its bank account details beside it when it names one. */
private fun Backend.leadAnswer(lead: JsonObject): JsonObject = lead.with(
    "bankDetails" to store.find("bankAccounts", lead.str("bankAccountId"))?.let {
        obj("bankAccountId" to it.str("_id"), "accountHolderName" to it.str("accountHolderName"), "bankName" to it.str("bankName"),
            "branch" to it.str("branch"), "accountNumber" to it.str("accountNumber"), "ifsc" to it.str("ifsc"),
            "isVerified" to it.flag("isVerified"))
    },
)

/** Changes a lead with the fields the app sent, for its owner only. */
private fun Backend.modifyLead(call: Call, tradeType: String): JsonObject {
    val lead = lead(call.required("tradeLeadId"), tradeType)
    ownBusiness(call, lead.str("businessId"))
    if (lead.flag("isDeleted")) throw HttpError(400, "This trade is cancelled")
    for ((name, value) in call.body.entrySet()) when (name) {
        "tradeLeadId", "businessId" -> Unit
        "location", "billingDetails" -> lead.add(name, location(value.asJsonObject))
        else -> lead.add(name, value)
    }
    val quantity = lead.num("totalQuantity")
    if (quantity <= 0 || lead.num("pricePerUnit") <= 0) throw HttpError(400, "Quantity and price are required")
    lead.addProperty("remainingQuantity", quantity.toInt())
    lead.addProperty("totalPrice", quantity * lead.num("pricePerUnit"))
    lead.addProperty("updatedAt", java.time.Instant.now().toString())
    return lead
}

/** Cancels a lead of the business the app names, for its owner only. */
private fun Backend.cancelLead(call: Call, tradeType: String): JsonObject {
    val lead = lead(call.required("tradeLeadId"), tradeType)
    ownBusiness(call, lead.str("businessId"))
    if (call.required("businessId") != lead.str("businessId")) throw HttpError(403, "This trade is not of this business")
    lead.addProperty("isDeleted", true)
    lead.addProperty("isActive", false)
    return lead
}

/** The leads of a market: active, not cancelled, of the given commodity, variant and place when those are given. */
private fun Backend.market(call: Call, tradeType: String): List<JsonObject> {
    val sort = call.int("sort", 0)
    return store.where("tradeLeads") { lead ->
        lead.str("tradeType") == tradeType && lead.flag("isActive") && !lead.flag("isDeleted") &&
            listOf("commodityId", "commodityVariantId").all { call.filter(it) == null || call.filter(it) == lead.str(it) } &&
            listOf("state", "district", "city").all { key -> call.filter(key)?.let { lead.objOf("location").str(key).equals(it, true) } ?: true } &&
            (call.filter("market") == null || call.filter("market") == lead.str("nearbyMarket"))
    }.let { leads -> if (sort == 0) leads.reversed() else leads.sortedBy { sort * it.num("pricePerUnit") } }
}

/** The leads of one business for its My activity tab, filtered by commodity name and variant name when given. */
private fun Backend.myLeads(call: Call, tradeType: String): List<JsonObject> {
    val businessId = call.required("businessId")
    return store.where("tradeLeads") { lead ->
        lead.str("tradeType") == tradeType && lead.str("businessId") == businessId && !lead.flag("isDeleted") &&
            (call.filter("commodityName") == null || lead.str("commodityname").equals(call.filter("commodityName"), true) ||
                lead.str("commodityId") == call.filter("commodityName")) &&
            (call.filter("commodityVariantname") == null || lead.str("commodityVariantname").equals(call.filter("commodityVariantname"), true) ||
                lead.str("commodityVariantId") == call.filter("commodityVariantname"))
    }.reversed()
}

/** One page of [items] as the lists answer them: records with their total count (a number or [{count}]). */
private fun pageOf(items: List<JsonObject>, page: Int, countAsList: Boolean, totalName: String = "total"): List<JsonObject> =
    listOf(obj("records" to items.page(page, PAGE), totalName to if (countAsList) listOf(obj("count" to items.size)) else items.size))

private fun Backend.tradingReferenceRoutes() {
    get("tradelead/units") { ok(store.table("units").map { it.str("name") }) }
    get("tradelead/packaging_types") { ok(store.table("packaging").map { it.str("name") }) }
    get("marketnearby/state") {
        ok(store.table("markets").mapNotNull { it.str("state") }.distinct().map { obj("_id" to it, "state" to it) })
    }
    get("marketnearby/district") { call ->
        ok(store.where("markets") { call.filter("state") == null || it.str("state").equals(call.filter("state"), true) }
            .mapNotNull { it.str("district") }.distinct().map { obj("_id" to it, "district" to it) })
    }
    get("marketnearby") { call ->
        ok(store.where("markets") { call.filter("state") == null || it.str("state").equals(call.filter("state"), true) }
            .map { obj("market" to it.str("market")) })
    }
    get("commodity/{commodityId}/commodity_variant") { call ->
        val commodity = store.get("commodities", call.param("commodityId"))
        ok(commodity.get("commodityVariantDetail")?.asJsonArray.orEmpty().map { variantAnswer(commodity, it.asJsonObject) })
    }
    get("commodity/{variant_id}") { call ->
        val (commodity, variant) = variant(call.param("variant_id")) ?: throw HttpError(404, "No commodity variant with id ${call.param("variant_id")}")
        ok(listOf(variantAnswer(commodity, variant)))
    }
    post("upload") { call ->
        val base64 = call.required("base64")
        val bytes = runCatching { java.util.Base64.getMimeDecoder().decode(base64.substringAfter("base64,")) }
            .getOrElse { throw HttpError(400, "base64 is not a file") }
        ok(obj("url" to keep(Upload(call.str("fileName") ?: "file", call.str("fileType") ?: "application/octet-stream", bytes)).url))
    }
    get("bank_account/agri_reach") { ok(store.table("platformBankAccounts").firstOrNull()) }
}

private fun JsonArray?.orEmpty(): List<JsonElement> = this?.toList() ?: emptyList()

private fun Backend.tradeLeadRoutes() {
    post("selloffer/create") { call -> ok(obj("result" to newLead(call, "SELL")), "Sell offer created") }
    post("torneto/create") { call ->
        val bid = newLead(call, "BUY")
        // Here the bid's billing details come as the billing name, GSTIN and address.
        ok(obj("result" to bid.with("billingDetails" to obj("name" to bid.str("companyName"),
            "gst" to (business(bid.str("businessId")).str("GSTIN") ?: ""), "billingAddress" to bid.objOf("billingDetails")))), "Buy bid created")
    }
    patch("selloffer/update") { call -> ok(modifyLead(call, "SELL"), "Sell offer modified") }
    patch("torneto/update") { call -> ok(modifyLead(call, "BUY"), "Buy bid modified") }
    delete("selloffer/cancel") { call ->
        val lead = cancelLead(call, "SELL")
        ok(obj("result" to obj("_id" to lead.str("_id"), "isDeleted" to true), "emdTransfer" to false), "Sell offer cancelled")
    }
    delete("torneto/cancel") { call ->
        val lead = cancelLead(call, "BUY")
        ok(obj("result" to obj("_id" to lead.str("_id"), "isDeleted" to true, "commodityname" to lead.str("commodityname"),
            "commodityVariantname" to lead.str("commodityVariantname"))), "Buy bid cancelled")
    }
    get("selloffer/get") { call -> ok(leadAnswer(lead(call.required("tradeLeadId"), "SELL"))) }
    get("torneto/get") { call -> ok(leadAnswer(lead(call.required("tradeLeadId"), "BUY"))) }
    get("selloffer/market_place/commodity") { call -> ok(pageOf(market(call, "SELL").map { leadAnswer(it) }, call.pageNumber(), true)) }
    // Two readers share this path: the bid list of a commodity (no page: all of them, a plain list) and the market (paged).
    get("torneto/market_place/commodity") { call ->
        val leads = market(call, "BUY")
        if (call.query["pageNumber"] == null) ok(leads) else ok(pageOf(leads, call.pageNumber(), true))
    }
    get("selloffer/my_activity/all_selloffers") { call -> ok(pageOf(myLeads(call, "SELL").map { leadAnswer(it) }, call.pageNumber(), false)) }
    get("torneto/my_activity/all_buybids") { call -> ok(pageOf(myLeads(call, "BUY"), call.pageNumber(), false)) }
    // A business answering a lead chooses one of its own active leads of the same commodity, variant and unit.
    val choose = { call: Call, tradeType: String ->
        val businessId = call.required("businessId")
        ownBusiness(call, businessId)
        val leads = store.where("tradeLeads") {
            it.str("tradeType") == tradeType && it.str("businessId") == businessId && it.flag("isActive") && !it.flag("isDeleted") &&
                listOf("commodityId", "commodityVariantId", "measurementUnit").all { key -> call.filter(key) == null || call.filter(key) == it.str(key) }
        }.reversed()
        ok(pageOf(leads, call.pageNumber(), true))
    }
    get("tradelead/choose_sell_offer") { call -> choose(call, "SELL") }
    get("tradelead/choose_bid") { call -> choose(call, "BUY") }
}

/** A trade request, refused unless the signed-in user owns one of its two sides. */
private fun Backend.tradeRequest(call: Call, id: String?): JsonObject = store.get("tradeRequests", id).also {
    if (call.userId != it.str("fromUserId") && call.userId != it.str("toUserId")) throw HttpError(403, "This trade request is not yours")
}

/** A trade request as a list or detail reads it, from the side of [viewer] (a user id). */
private fun Backend.requestAnswer(request: JsonObject, viewer: String?): JsonObject {
    val sent = viewer == request.str("fromUserId")
    val other = store.find("tradeLeads", if (sent) request.str("toTradeLeadId") else request.str("fromTradeLeadId")) ?: JsonObject()
    val emd = store.where("emdPayments") { it.str("tradeRequestId") == request.str("_id") && it.str("userId") == viewer }.firstOrNull()
    return request.with(
        "status" to statusOf(request, if (sent) "from" else "to"),
        "companyName" to if (sent) request.str("toCompanyName") else request.str("fromCompanyName"),
        "commodityName" to other.str("commodityname"), "commodityname" to other.str("commodityname"),
        "commodityVariantName" to other.str("commodityVariantname"), "commodityVariantname" to other.str("commodityVariantname"),
        "city" to other.objOf("location").str("city"),
        "amountToPay" to (emd?.takeIf { it.str("status") != "Success" }?.num("amount") ?: 0.0),
    )
}

/** The status a side ("from" or "to") reads: Insufficient EMD while its EMD wallet does not cover the request's EMD, the sender's until
 *  the request is answered and the receiver's once it accepted (planned the shipments); a settled payment into the wallet lifts it. */
private fun Backend.statusOf(request: JsonObject, side: String): String? = request.str("status").takeIf {
    it != (if (side == "from") "Awaiting response" else "Shipment Review") || emdWalletBalance(request.str("${side}BusinessId")) >= request.num("EMDAmount")
} ?: "Insufficient EMD"

/** The requests [call]'s business sent or received, of one of its leads when the app names one (listAll gives all). */
private fun Backend.requests(call: Call, received: Boolean): List<JsonObject> {
    val businessId = call.filter("businessId")
    val leadId = call.filter("tradeLeadId")?.takeIf { call.query["listAll"] != "true" }
    val side = if (received) "to" else "from"
    return store.where("tradeRequests") {
        (businessId == null || it.str("${side}BusinessId") == businessId) && it.str("${side}UserId") == call.userId &&
            (leadId == null || it.str("${side}TradeLeadId") == leadId)
    }.reversed().map { requestAnswer(it, call.userId) }
}

/** Shipment plan rows as the app sends them (shipmentNumber, durationType, duration, qty), checked against the quantity. */
private fun shipmentPlan(plan: JsonElement?, quantity: Double): JsonArray {
    val rows = plan?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
    if (rows.size() == 0) return rows
    if (rows.sumOf { it.asJsonObject.num("qty") } != quantity) throw HttpError(400, "The shipment plan must cover the quantity")
    return rows
}

/** A new trade request from the lead [from] of the sender to the lead [to] of the other side. */
private fun Backend.newRequest(call: Call, buyerSends: Boolean): JsonObject {
    val from = store.get("tradeLeads", call.required("fromTradeLeadId"))
    val to = store.get("tradeLeads", call.required("toTradeLeadId"))
    val business = ownBusiness(call, call.required("businessId"))
    if (from.str("businessId") != business.str("_id")) throw HttpError(403, "fromTradeLeadId is not a lead of this business")
    if (from.str("tradeType") != (if (buyerSends) "BUY" else "SELL") || to.str("tradeType") == from.str("tradeType")) {
        throw HttpError(400, "A request goes from a buy bid to a sell offer or back")
    }
    if (to.str("businessId") == from.str("businessId")) throw HttpError(400, "A request cannot go to your own trade")
    if (!to.flag("isActive") || to.flag("isDeleted")) throw HttpError(400, "This trade is no longer active")
    if (to.str("commodityVariantId") != from.str("commodityVariantId")) throw HttpError(400, "The commodities differ")
    val quantity = call.body.num("quantity")
    if (quantity <= 0 || call.body.num("priceperunit") <= 0) throw HttpError(400, "quantity and priceperunit are required")
    val offer = if (buyerSends) to else from
    if (quantity > offer.num("remainingQuantity")) throw HttpError(400, "Quantity is more than the offer has left")
    if (store.where("tradeRequests") { it.str("fromTradeLeadId") == from.str("_id") && it.str("toTradeLeadId") == to.str("_id") && it.str("status") in OPEN }.isNotEmpty()) {
        throw HttpError(400, "A trade request between these trades is already open")
    }
    val plan = shipmentPlan(call.body.get("shipmentPlan"), quantity)
    val total = quantity * call.body.num("priceperunit")
    val request = store.insert("tradeRequests", obj(
        "uniqueId" to uniqueId("TR"), "quantity" to quantity.toInt(), "priceperunit" to call.body.num("priceperunit"),
        "totalPrice" to total, "measurementunit" to (call.str("measurementunit") ?: offer.str("measurementUnit")),
        "shipmentPlan" to plan, "shipmentPlanStatus" to if (plan.size() > 0) "Added" else "Pending",
        "fromTradeLeadId" to from.str("_id"), "toTradeLeadId" to to.str("_id"),
        "fromBusinessId" to from.str("businessId"), "toBusinessId" to to.str("businessId"),
        "fromUserId" to call.userId, "toUserId" to to.str("userId"),
        "fromCompanyName" to companyName(business), "toCompanyName" to to.str("companyName"),
        "direction" to if (buyerSends) "Buyer to seller" else "Seller to buyer", "type" to if (buyerSends) "Buy Request" else "Sell Request",
        "status" to "Awaiting response", "EMDAmount" to emdOf(offer, quantity, total), "isDraft" to false, "isDeleted" to false,
        "isActive" to true, "__v" to 0,
    ))
    // The sender's EMD for this request: owed, unpaid until a payment settles it.
    store.insert("emdPayments", obj("tradeRequestId" to request.str("_id"), "tradeLeadId" to from.str("_id"), "userId" to call.userId,
        "businessId" to business.str("_id"), "amount" to request.num("EMDAmount"), "status" to "Pending"))
    return request
}

private val OPEN = setOf("Awaiting response", "Pending", "Shipment Review", "Insufficient EMD")

/** A trade from an accepted request: its shipments follow the request's shipment plan. */
private fun Backend.newTrade(request: JsonObject): JsonObject {
    val buyerSent = request.str("type") == "Buy Request"
    val offer = store.get("tradeLeads", if (buyerSent) request.str("toTradeLeadId") else request.str("fromTradeLeadId"))
    val bid = store.get("tradeLeads", if (buyerSent) request.str("fromTradeLeadId") else request.str("toTradeLeadId"))
    for (lead in listOf(offer, bid)) lead.addProperty("remainingQuantity", (lead.num("remainingQuantity") - request.num("quantity")).coerceAtLeast(0.0).toInt())
    val shipments = request.getAsJsonArray("shipmentPlan").map { it.asJsonObject }.map { plan ->
        obj("shipmentId" to newId(), "shipmentNumber" to plan.num("shipmentNumber").toInt(), "quantity" to plan.num("qty").toInt(),
            "unit" to request.str("measurementunit"), "shipmentStatus" to "Not Shipped", "unlockFlag" to (plan.num("shipmentNumber") == 1.0),
            "invoiceUnlockFlag" to (plan.num("shipmentNumber") == 1.0), "rejectMessage" to null,
            "expectedDelivery" to obj("expectedDeliveryInfo" to "Within ${plan.num("duration").toInt()} ${plan.str("durationType")}", "status" to "Pending"),
            "eWayBill" to obj("image" to null, "isVerified" to null), "invoice" to obj("image" to null, "isVerified" to null))
    }
    return store.insert("trades", obj(
        "uniqueId" to uniqueId("TD"), "tradeRequestId" to request.str("_id"), "sellOfferId" to offer.str("_id"), "buyBidId" to bid.str("_id"),
        "sellerBusinessId" to offer.str("businessId"), "buyerBusinessId" to bid.str("businessId"),
        "sellerUserId" to offer.str("userId"), "buyerUserId" to bid.str("userId"),
        "sellerName" to offer.str("companyName"), "buyerName" to bid.str("companyName"),
        "commodityName" to offer.str("commodityname"), "variantName" to offer.str("commodityVariantname"),
        "tradeQuantity" to request.num("quantity").toInt(), "tradeQuantityUnit" to request.str("measurementunit"),
        "pricePerUnit" to request.num("priceperunit"), "commodityPrice" to request.num("totalPrice"), "EMD" to request.num("EMDAmount"),
        "status" to "In Progress", "statusColor" to "#F5A623", "paymentStatus" to "Pending", "shipments" to shipments,
        "paymentExpectedDate" to java.time.Instant.now().plusSeconds(7 * 24 * 3600).toString(),
    ))
}

private fun Backend.tradeRequestRoutes() {
    get("trade_request/check/active/exist/between/seller_buyer") { call ->
        val businessId = call.required("businessId")
        val exist = store.where("tradeRequests") {
            it.str("toTradeLeadId") == call.filter("toTradeLeadId") && it.str("fromBusinessId") == businessId && it.str("status") in OPEN
        }.isNotEmpty()
        ok(obj("exist" to exist, "message" to if (exist) "A trade request to this trade is already open" else "No open trade request"))
    }
    post("trade_request/seller_create_trade_request") { call -> newRequest(call, false); ok(null, "Trade request sent") }
    post("trade_request/buyer_create_trade_request") { call -> newRequest(call, true); ok(null, "Trade request sent") }
    get("trade_request/received_trade_request") { call -> ok(pageOf(requests(call, true), call.pageNumber(), true)) }
    get("trade_request/sent_trade_request") { call -> ok(pageOf(requests(call, false), call.pageNumber(), true)) }
    get("trade_request/view_sent_trade_request") { call ->
        val request = tradeRequest(call, call.required("tradeRequestId"))
        ok(requestAnswer(request, request.str("fromUserId")).with("toTradeLeadId" to store.get("tradeLeads", request.str("toTradeLeadId"))))
    }
    get("trade_request/view_received_trade_request") { call ->
        val request = tradeRequest(call, call.required("tradeRequestId"))
        ok(requestAnswer(request, request.str("toUserId")).with("fromTradeLeadId" to store.get("tradeLeads", request.str("fromTradeLeadId"))))
    }
    patch("trade_request/seller_add_shipmentplan_to_trade_request") { call ->
        val request = tradeRequest(call, call.required("tradeRequestId"))
        val sellerBusiness = if (request.str("type") == "Buy Request") request.str("toBusinessId") else request.str("fromBusinessId")
        if (call.required("businessId") != sellerBusiness) throw HttpError(403, "Only the seller plans the shipments")
        if (request.str("status") !in OPEN) throw HttpError(400, "This trade request is ${request.str("status")}")
        request.add("shipmentPlan", shipmentPlan(call.body.get("shipmentPlan"), request.num("quantity")).takeIf { it.size() > 0 }
            ?: throw HttpError(400, "shipmentPlan is required"))
        request.addProperty("shipmentPlanStatus", call.str("shipmentPlanStatus") ?: "Added")
        request.addProperty("status", "Shipment Review")
        ok(request.with("fromUserId" to request.str("fromUserId")), "Shipment plan added")
    }
    patch("trade_request/buyer_accept_trade_request") { call ->
        val request = tradeRequest(call, call.required("tradeRequestId"))
        val buyerBusiness = if (request.str("type") == "Buy Request") request.str("fromBusinessId") else request.str("toBusinessId")
        if (call.required("businessId") != buyerBusiness) throw HttpError(403, "Only the buyer accepts")
        if (request.str("status") !in OPEN) throw HttpError(400, "This trade request is ${request.str("status")}")
        if (request.getAsJsonArray("shipmentPlan").size() == 0) throw HttpError(400, "The seller has not planned the shipments yet")
        request.addProperty("status", "Accepted")
        request.addProperty("tradeId", newTrade(request).str("_id"))
        ok(request, "Trade request accepted")
    }
    patch("trade_request/reject_or_cancel_trade_request") { call ->
        val request = tradeRequest(call, call.required("tradeRequestId"))
        val cancel = call.required("flagType") == "cancel"
        val side = if (cancel) "from" else "to"
        if (call.required("businessId") != request.str("${side}BusinessId")) throw HttpError(403, "Only the ${if (cancel) "sender cancels" else "receiver rejects"} a request")
        if (request.str("status") !in OPEN) throw HttpError(400, "This trade request is ${request.str("status")}")
        request.addProperty("status", if (cancel) "Cancelled" else "Rejected")
        ok(request, if (cancel) "Trade request cancelled" else "Trade request rejected")
    }
}

fun Backend.tradingRoutes() {
    tradingReferenceRoutes()
    tradeLeadRoutes()
    tradeRequestRoutes()
    tradeRoutes()
    walletRoutes()
}

/** A trade, refused unless the signed-in user is its buyer or seller. */
private fun Backend.trade(call: Call, id: String?): JsonObject = store.get("trades", id).also {
    if (call.userId != it.str("buyerUserId") && call.userId != it.str("sellerUserId")) throw HttpError(403, "This trade is not yours")
}

/** The trade holding shipment [id] of a trade of business [businessId]. */
private fun Backend.shipment(call: Call, id: String?, businessId: String): Pair<JsonObject, JsonObject> {
    for (trade in store.where("trades") { it.str("buyerBusinessId") == businessId || it.str("sellerBusinessId") == businessId }) {
        trade.getAsJsonArray("shipments").map { it.asJsonObject }.firstOrNull { it.str("shipmentId") == id }?.let {
            trade(call, trade.str("_id"))
            return trade to it
        }
    }
    throw HttpError(404, "No shipment with id $id")
}

/** A trade's payment requests that the back office approved. */
private fun Backend.approved(trade: JsonObject): List<JsonObject> =
    store.where("tradePayments") { it.str("tradeExecutionId") == trade.str("_id") && it.str("transactionStatus") == "Success" }

/** The money the buyer paid on a trade: its payment requests the back office approved. */
private fun Backend.paid(trade: JsonObject): Double = approved(trade).sumOf { it.num("amountToPay") }

/** A trade as its lists read it. */
private fun Backend.tradeRecord(trade: JsonObject): JsonObject {
    val offer = store.find("tradeLeads", trade.str("sellOfferId")) ?: JsonObject()
    val bid = store.find("tradeLeads", trade.str("buyBidId")) ?: JsonObject()
    return trade.with("tradeId" to trade.str("_id"), "commodityLocation" to offer.objOf("location").str("city"),
        "shippingAddress" to bid.objOf("location").str("city"))
}

/** A trade's details, the parts both sides read. */
private fun Backend.tradeDetails(trade: JsonObject): JsonObject {
    val offer = store.find("tradeLeads", trade.str("sellOfferId")) ?: JsonObject()
    val bid = store.find("tradeLeads", trade.str("buyBidId")) ?: JsonObject()
    val account = store.find("bankAccounts", trade.str("buyerBankAccountId"))
    return tradeRecord(trade).with(
        "commodityCity" to offer.objOf("location").str("city"), "shippingCity" to bid.objOf("location").str("city"),
        "helpLineNumber" to "18001234567",
        // The day of the approved payment that completed the price with the EMD; none while any is due.
        "fullPaymentDate" to approved(trade).lastOrNull()?.str("createdAt")?.takeIf { paid(trade) + trade.num("EMD") >= trade.num("commodityPrice") },
        "buyerDetails" to obj("billingAddress" to bid.objOf("billingDetails"), "deliveryAddress" to bid.objOf("location"),
            "buyerAccount" to account?.let { it.with("location" to (it.str("location") ?: "")) }, "isBankAccountAdded" to (account != null),
            "nearBymarketBuyer" to (bid.str("nearbyMarket") ?: ""), "qcDetailsBuyer" to (bid.get("qcParams") ?: JsonArray())),
        "sellerDetails" to obj("commodityLocation" to offer.objOf("location"), "commodityPictures" to (offer.get("image") ?: JsonArray()),
            "evidenceOfGood" to (offer.get("evidenceOfGood") ?: JsonArray()), "nearBymarketSeller" to (offer.str("nearbyMarket") ?: ""),
            "packaging" to (offer.get("packagingType")?.takeIf { it.isJsonObject } ?: obj("packagingType" to "", "size" to 0, "unit" to "", "weightType" to "")),
            "qcDetailsSeller" to obj("qcParams" to (offer.get("qcParams") ?: JsonArray()), "qcertificate" to (offer.str("qualityCertificateImg") ?: ""))),
    )
}

private fun Backend.tradeRoutes() {
    get("trade/buyer_trades") { call ->
        val businessId = call.required("businessId")
        ok(pageOf(store.where("trades") { it.str("buyerBusinessId") == businessId && it.str("buyerUserId") == call.userId }
            .reversed().map { tradeRecord(it) }, call.pageNumber(), true))
    }
    get("trade/sell_offer_trades") { call ->
        val businessId = call.required("businessId")
        val trades = store.where("trades") { it.str("sellerBusinessId") == businessId && it.str("sellerUserId") == call.userId }.reversed()
        ok(listOf(obj("records" to trades.page(call.pageNumber(), PAGE).map { tradeRecord(it) })))
    }
    get("trade/{id}/buyer_view") { call ->
        val trade = trade(call, call.param("id"))
        val paid = paid(trade)
        val due = (trade.num("commodityPrice") - paid - trade.num("EMD")).coerceAtLeast(0.0)
        ok(tradeDetails(trade).with("commodityPricePaid" to paid, "totalAmount" to trade.num("commodityPrice"),
            "EMDPercentage" to if (trade.num("commodityPrice") > 0) trade.num("EMD") * 100 / trade.num("commodityPrice") else 0.0,
            "paymentStatus" to obj("amountToPay" to due, "amountInPaymentCard" to due, "status" to if (due == 0.0) "Completed" else "Pending")))
    }
    get("trade/{id}/seller_view") { call ->
        val trade = trade(call, call.param("id"))
        val due = trade.num("commodityPrice") - paid(trade) - trade.num("EMD")
        ok(tradeDetails(trade).with("paymentStatus" to if (due <= 0) "Completed" else "Pending"))
    }
    put("trade/add/buyer/account/{businessId}") { call ->
        val trade = trade(call, call.required("tradeId"))
        if (call.param("businessId") != trade.str("buyerBusinessId")) throw HttpError(403, "Only the buyer adds the account")
        val account = store.get("bankAccounts", call.required("buyerBankAccountId"))
        if (account.str("businessId") != trade.str("buyerBusinessId") && account.str("userId") != call.userId) throw HttpError(403, "This bank account is not yours")
        trade.addProperty("buyerBankAccountId", account.str("_id"))
        ok(null, "Bank account added")
    }
    get("trade/transactions/{businessId}/{tradeId}") { call ->
        val trade = trade(call, call.param("tradeId"))
        val payments = store.where("tradePayments") { it.str("tradeExecutionId") == trade.str("_id") }.map {
            obj("description" to "Payment request", "createdAt" to it.str("createdAt"), "amount" to it.num("amountToPay"), "amountSign" to "+",
                "transactionStatus" to it.str("transactionStatus"), "referenceNumber" to it.str("paymentReference"), "mode" to "RTGS")
        }
        val emd = store.where("emdPayments") { it.str("tradeRequestId") == trade.str("tradeRequestId") && it.str("businessId") == call.param("businessId") }.map {
            obj("description" to "EMD for the trade request", "note" to it.str("status"), "createdAt" to it.str("createdAt"),
                "amountSign" to "-", "amount" to it.num("amount"), "isInvoiceAvailable" to false)
        }
        ok(obj("advancePayments" to payments, "emdlogs" to emd, "deductionLogs" to emptyList<Any>()))
    }
    post("payments/trade_commodity_invoice/initiate") { call ->
        val trade = trade(call, call.required("tradeExecutionId"))
        if (call.required("businessId") != trade.str("buyerBusinessId")) throw HttpError(403, "Only the buyer pays")
        val amount = call.body.num("totalAmount").takeIf { it > 0 } ?: throw HttpError(400, "totalAmount is required")
        ok(store.insert("invoices", obj("businessId" to trade.str("buyerBusinessId"), "cartItems" to emptyList<Any>(), "createdBy" to call.userId,
            "invoiceDate" to java.time.LocalDate.now().toString(), "invoiceNumber" to uniqueId("INV"), "invoiceStatus" to "Generated",
            "invoiceType" to "Trade commodity", "paymentStatus" to "Pending", "totalAmount" to amount, "tradeExecutionId" to trade.str("_id"), "__v" to 0)))
    }
    // A payment the buyer reports: it stays pending until the back office (a test's own call) approves it.
    post("trade/create/trade_payment_verify_request") { call ->
        val trade = trade(call, call.required("tradeExecutionId"))
        if (call.required("businessId") != trade.str("buyerBusinessId")) throw HttpError(403, "Only the buyer pays")
        call.required("paymentReference")
        if (call.body.num("amountToPay") <= 0) throw HttpError(400, "amountToPay is required")
        ok(store.insert("tradePayments", call.body.with("createdBy" to call.userId, "transactionStatus" to "Pending",
            "transactionType" to "Credit", "transactionObjective" to "Trade payment", "enableEntity" to "Trade", "paymentFrom" to "RTGS",
            "emdReferenceOrStockReceiptNumber" to call.str("paymentReference"), "__v" to 0)), "Payment request sent")
    }
    val document = { call: Call, kind: String ->
        val (_, shipment) = shipment(call, call.required("shipmentId"), call.param("businessId"))
        val image = call.required("image")
        shipment.add(kind, obj("image" to image, "isVerified" to "Pending", "_id" to newId()))
        if (kind == "eWayBill") shipment.addProperty("shipmentStatus", "Shipped")
        ok(shipment.with("_id" to shipment.str("shipmentId"), "isActive" to true, "shipmentPlan" to obj("shipmentNumber" to shipment.num("shipmentNumber").toInt(),
            "qty" to shipment.num("quantity").toInt(), "duration" to 0, "durationType" to ""), "tradeExecutionId" to "", "__v" to 0), "Uploaded")
    }
    put("trade/invoice_upload/{businessId}") { call -> document(call, "invoice") }
    put("trade/eway_bill_upload/{businessId}") { call -> document(call, "eWayBill") }
    delete("trade/delete/doc/{businessId}") { call ->
        val (_, shipment) = shipment(call, call.required("shipmentId"), call.param("businessId"))
        val kind = if (call.required("type").contains("invoice", true)) "invoice" else "eWayBill"
        if (shipment.objOf(kind).str("isVerified") == "Success") throw HttpError(400, "A verified document stays")
        shipment.add(kind, obj("image" to null, "isVerified" to null))
        ok(null, "Document removed")
    }
    put("trade/confirm_delivery/{businessId}") { call ->
        val (trade, shipment) = shipment(call, call.required("shipmentId"), call.param("businessId"))
        if (call.param("businessId") != trade.str("buyerBusinessId")) throw HttpError(403, "Only the buyer confirms a delivery")
        if (shipment.str("shipmentStatus") != "Shipped") throw HttpError(400, "This shipment has not been shipped")
        shipment.addProperty("shipmentStatus", "Delivered")
        if (trade.getAsJsonArray("shipments").all { it.asJsonObject.str("shipmentStatus") == "Delivered" }) trade.addProperty("status", "Completed")
        ok(null, "Delivery confirmed")
    }
    get("trade/platform_fee_invoice/pdf") { call ->
        val trade = trade(call, call.required("tradeExecutionId"))
        val text = "Platform fee invoice\nTrade ${trade.str("uniqueId")}\n${trade.str("commodityName")} ${trade.num("tradeQuantity")} ${trade.str("tradeQuantityUnit")}\n"
        ok(obj("invoicePdf" to keep(Upload("platform-fee-${trade.str("uniqueId")}.pdf", "application/pdf", text.toByteArray())).url))
    }
}

/** A business's EMD wallet balance: its settled entries, money added less money withdrawn. */
fun Backend.emdWalletBalance(businessId: String?): Double =
    store.where("walletEntries") { it.str("businessId") == businessId && it.str("transactionStatus") == "Success" }
        .sumOf { if (it.str("amountSign") == "-") -it.num("amount") else it.num("amount") }

private fun Backend.walletRoutes() {
    get("emd/emd_wallet_current_amount") { call ->
        val business = ownBusiness(call, call.required("businessId"))
        val account = store.table("platformBankAccounts").firstOrNull()
        ok(obj("result" to obj("emdWalletCurrentAmount" to emdWalletBalance(business.str("_id"))),
            "defaultBankAccount" to account?.with("toBankAccountId" to account.str("_id"))))
    }
    // Money sent to the platform's account: a request the back office settles (here a test's own call).
    post("emd/create/add/money/back_office/request") { call ->
        val business = ownBusiness(call, call.required("businessId"))
        val to = call.required("toBankAccountId")
        val account = store.where("platformBankAccounts") { it.str("_id") == to || it.str("accountNumber") == to }.firstOrNull()
            ?: throw HttpError(404, "No bank account with id $to")
        val amount = call.body.num("amountToPay").takeIf { it > 0 } ?: throw HttpError(400, "amountToPay is required")
        store.insert("walletEntries", obj("businessId" to business.str("_id"), "amount" to amount, "amountSign" to "+",
            "description" to "Money added to EMD wallet", "note" to "To ${account.str("bankName")}", "referenceNumber" to call.required("paymentReference"),
            "transactionStatus" to "Pending", "toBankAccountId" to account.str("_id")))
        ok(null, "Add money request sent")
    }
    post("emd/create/withdraw/money/back_office/request") { call ->
        val business = ownBusiness(call, call.required("businessId"))
        val account = store.get("bankAccounts", call.required("toBankAccountId"))
        if (account.str("businessId") != business.str("_id") && account.str("userId") != call.userId) throw HttpError(403, "This bank account is not yours")
        val amount = call.body.num("amountToPay").takeIf { it > 0 } ?: throw HttpError(400, "amountToPay is required")
        val pending = store.where("walletEntries") { it.str("businessId") == business.str("_id") && it.str("amountSign") == "-" && it.str("transactionStatus") == "Pending" }
            .sumOf { it.num("amount") }
        if (amount > emdWalletBalance(business.str("_id")) - pending) throw HttpError(400, "Insufficient balance in the EMD wallet")
        store.insert("walletEntries", obj("businessId" to business.str("_id"), "amount" to amount, "amountSign" to "-",
            "description" to "Money withdrawn from EMD wallet", "note" to "To ${account.str("bankName")} ${account.str("accountNumber")}",
            "referenceNumber" to null, "transactionStatus" to "Pending", "toBankAccountId" to account.str("_id")))
        ok(null, "Withdraw request sent")
    }
    get("emd/wallet/requests") { call ->
        val businessId = ownBusiness(call, call.required("businessId")).str("_id")
        val entries = store.where("walletEntries") { it.str("businessId") == businessId }.reversed()
        ok(listOf(obj("records" to entries.page(call.pageNumber(), PAGE).map { it.with("amount" to it.num("amount").toLong()) }, "totalCount" to entries.size)))
    }
    get("emd/wallet/logs") { call ->
        val businessId = ownBusiness(call, call.required("businessId")).str("_id")
        val entries = store.where("walletEntries") { it.str("businessId") == businessId && it.str("transactionStatus") == "Success" }.reversed()
        ok(listOf(obj("records" to entries.page(call.pageNumber(), PAGE), "totalCount" to entries.size)))
    }
    get("tradelead/trade_lead_wallet_balance") { call ->
        val lead = store.get("tradeLeads", call.required("tradeLeadId"))
        ok(obj("_id" to lead.str("_id"), "tradeLeadWalletBalance" to
            store.where("emdPayments") { it.str("tradeLeadId") == lead.str("_id") && it.str("status") == "Success" }.sumOf { it.num("amount") }))
    }
}
