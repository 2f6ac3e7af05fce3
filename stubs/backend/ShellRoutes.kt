/*
 * Backend stand-in (see Backend.kt): the routes of the app shell (com.project.sybelix): the AgriWebServices calls
 * that the app's data sources make, and the CommonWebServices calls that the shell's own screens need (my
 * businesses, PUT user, log out, sending a review).
 * Nothing here pays: an invoice is generated pending with a pending transaction (one of nothing to pay is settled at
 * once); payInvoice (a test's own call) settles one, and only a paid subscription invoice makes an active subscription,
 * a paid top-up adds its counts.
 * Reviews have no moderator here: a review sent is listed as approved.
 */
package backend

import com.google.gson.JsonObject

private val addressFields = listOf("label", "addressLine1", "addressLine2", "district", "city", "state", "landmark")

/** The address as the answers carry it: every field the app reads, blank where the app sent none. */
private fun address(sent: JsonObject?): JsonObject = JsonObject().apply {
    addressFields.forEach { addProperty(it, sent?.str(it) ?: "") }
    addProperty("pincode", sent?.str("pincode")?.toIntOrNull() ?: 0)
}

/** The caller's own business, not deleted; 404 when unknown, 403 when another user's. */
private fun Call.ownBusiness(id: String?): JsonObject {
    val business = backend.store.get("businesses", id)
    if (business.get("isDeleted")?.asBoolean == true) throw HttpError(404, "No businesses with id $id")
    if (business.str("userId") != userId) throw HttpError(403, "Not your business")
    return business
}

/** The business's subscription in force (paid, not cancelled, not expired), else null; the common routes count it too. */
fun Backend.activeSubscription(businessId: String?): JsonObject? = store.where("subscriptions") {
    it.str("business") == businessId && it.str("status") == "active" && it.str("expiryDate")!! > time()
}.lastOrNull()

private fun Backend.plan(table: String, id: String?): JsonObject =
    store.find(table, id)?.takeIf { it.get("isActive").asBoolean } ?: throw HttpError(400, "No such plan")

/**
 * An invoice for the caller's business, pending, with its pending transaction; [fields] add what its kind holds. The amount is
 * kept in whole paise, as the gateway's order takes it; an invoice of nothing to pay (a free top-up, a wallet that covers it) is
 * settled at once, for the app goes on without the gateway.
 */
private fun Call.invoice(type: String, sent: Double, vararg fields: Pair<String, Any?>): JsonObject {
    val amount = Math.round(sent * 100) / 100.0
    val business = ownBusiness(required("businessId"))
    val invoices = backend.store.table("invoices")
    val invoice = backend.store.insert("invoices", obj(
        "billingAddress" to address(body.getAsJsonObject("billingAddress")), "businessId" to business.str("_id"),
        "cartItems" to emptyList<Any>(), "createdBy" to userId, "invoiceDate" to java.time.LocalDate.now().toString(),
        "invoiceNumber" to "INV-%05d".format(invoices.size + 1), "invoiceStatus" to "generated", "invoiceType" to type,
        "paymentStatus" to "pending", "totalAmount" to amount, "couponId" to str("couponId"),
        "couponDiscount" to (str("couponDiscount")?.toDoubleOrNull() ?: 0.0), "GSTAmount" to (str("GSTAmount")?.toDoubleOrNull() ?: 0.0),
        "GSTPercentage" to (str("GSTPercentage")?.toDoubleOrNull() ?: 0.0), "__v" to 0, *fields,
    ))
    backend.store.insert("transactions", obj(
        "userId" to userId, "invoiceId" to invoice.str("_id"), "amount" to amount, "product" to type, "type" to "debit",
        "status" to "pending", "paymentId" to "", "transactionUniqueId" to "TXN" + newId().take(10).uppercase(),
        "dateCreated" to invoice.str("createdAt"), "couponDiscount" to invoice.str("couponDiscount"),
        "GSTAmount" to invoice.get("GSTAmount"), "GSTPercentage" to invoice.get("GSTPercentage"),
        "grandTotal" to amount,
    ))
    if (amount == 0.0) backend.payInvoice(invoice.str("_id")!!, "")
    return invoice
}

/** Settles an invoice as a payment would (for a test's own call): a subscription starts, a top-up adds its counts. */
fun Backend.payInvoice(invoiceId: String, paymentId: String = "pay_" + newId().take(14)) {
    val invoice = store.get("invoices", invoiceId)
    if (invoice.str("paymentStatus") == "paid") throw HttpError(400, "Invoice already paid")
    invoice.addProperty("paymentStatus", "paid")
    store.where("transactions") { it.str("invoiceId") == invoiceId }.forEach {
        it.addProperty("status", "success"); it.addProperty("paymentId", paymentId)
    }
    val business = invoice.str("businessId")
    invoice.str("topupPlanId")?.let { id ->
        val topup = store.get("topupPlans", id)
        val active = activeSubscription(business) ?: throw HttpError(400, "No active subscription")
        for ((count, plan) in listOf("qcReports" to "qcReportsCount", "businessListing" to "businessListingCount")) {
            for (kind in listOf("RemainingCount", "TotalCount")) {
                active.addProperty(count + kind, active.get(count + kind).asInt + topup.get(plan).asInt)
            }
        }
        return
    }
    val plan = store.get("subscriptionPlans", invoice.str("subscriptionPlan"))
    activeSubscription(business)?.let { it.addProperty("isRenewed", true) }
    val days = plan.get("validityInDays").asInt
    store.insert("subscriptions", obj(
        "business" to business, "subscriptionPlan" to plan.str("_id"), "status" to "active",
        "expiryDate" to time(java.time.Instant.now().plusSeconds(days * 86400L)), "subscriptionCount" to 1,
        "qcReportsRemainingCount" to plan.get("qcReportsCount"), "qcReportsTotalCount" to plan.get("qcReportsCount"),
        "businessListingRemainingCount" to plan.get("businessListingCount"),
        "businessListingTotalCount" to plan.get("businessListingCount"), "subscriptionValidityInDays" to days,
        "subscriptionAmount" to invoice.get("totalAmount"), "invoiceType" to invoice.str("invoiceType"), "isRenewed" to false, "__v" to 0,
    ))
}

/** The caller's reviews and the approved ones of everyone, newest first. */
private fun Call.reviews(): Pair<List<JsonObject>, Boolean> {
    val all = backend.store.table("feedbacks").filter { it.get("isActive").asBoolean }.reversed()
    return all to backend.store.table("feedbacks").any { it.str("userId") == userId }
}

fun Backend.shellRoutes() {
    post("business") { call ->
        call.required("displayName")
        call.required("description")
        val address = call.body.getAsJsonObject("address") ?: throw HttpError(400, "address is required")
        val user = call.user
        val business = store.insert("businesses", call.body.deepCopy().apply {
            add("address", address(address))
            addProperty("userId", call.userId)
            addProperty("createdBy", call.userId)
            addProperty("isActive", true)
            addProperty("isDeleted", false)
            addProperty("__v", 0)
        })
        user.addProperty("userType", "Business Owner")
        ok(obj("newBusinessData" to business, "token" to issueTokens(call.userId).str("accessToken"),
            "userType" to user.str("userType")), "Business created")
    }
    // One business's details, as the shell's details screen and trading's billing details read them.
    get("business/{id}") { call ->
        val business = call.business(call.param("id"))
        if (business.get("isDeleted")?.asBoolean == true) throw HttpError(404, "No businesses with id ${call.param("id")}")
        val id = business.str("_id")
        val count = { table: String, live: (JsonObject) -> Boolean -> store.where(table) { it.str("businessId") == id && live(it) }.size }
        ok(businessView(business).apply {
            addProperty("qualityReportCount", count("qcInspections") { it.get("isDeleted")?.asBoolean != true })
            addProperty("listedBusinessCount", count("listings") { true })
            addProperty("teamMemberCount", count("profiles") { it.str("status") == "Active" })
            addProperty("emdWalletCurrentAmount", emdWalletBalance(id).toInt())
            addProperty("defaultBusiness", call.user.str("defaultBusinessId") == id)
            addProperty("dateOfIncorporation", business.get("dateOfIncorporation")?.asString?.toDoubleOrNull()?.toInt() ?: 0)
        })
    }
    put("business/update_business/{id}") { call ->
        val business = call.ownBusiness(call.param("id"))
        call.required("displayName")
        for (field in listOf("logo", "GSTIN", "leagalName", "displayName", "dateOfIncorporation", "description", "mobile")) {
            call.body.get(field)?.let { business.add(field, it) }
        }
        call.body.getAsJsonObject("address")?.let { business.add("address", address(it)) }
        business.addProperty("updatedAt", time())
        ok(business, "Business updated")
    }
    put("business/update_business_status/{id}") { call ->
        val business = call.ownBusiness(call.param("id"))
        business.addProperty("isActive", call.required("isActive").toBooleanStrict())
        ok(business, if (business.get("isActive").asBoolean) "Business activated" else "Business deactivated")
    }
    delete("business/delete/{id}") { call ->
        val business = call.ownBusiness(call.param("id"))
        business.addProperty("isDeleted", true)
        ok(obj("_id" to business.str("_id"), "accessToken" to issueTokens(call.userId).str("accessToken")), "Business deleted")
    }
    post("banner/upload_banner") { call ->
        val business = call.ownBusiness(call.required("businessId"))
        val banner = call.file("bannerImage") ?: throw HttpError(400, "bannerImage is required")
        store.insert("banners", obj("businessId" to business.str("_id"), "userId" to call.userId, "bannerImage" to banner.url))
        ok(obj("message1" to "Banner uploaded for review"), "Banner uploaded")
    }

    get("feedback/get-approved-feedbacks") { call ->
        val (all, submitted) = call.reviews()
        val records = all.page(call.int("pageNumber", 1), call.int("count", 10))
        ok(obj("feedbacks" to listOf(obj("records" to records, "totalCount" to all.size)), "reviewSubmitted" to submitted))
    }
    get("feedback/get-latest-feedbacks") { call ->
        val (all, submitted) = call.reviews()
        ok(obj("feedbacks" to all.take(5), "reviewSubmitted" to submitted))
    }
    get("user/profile-percentage") { call ->
        val user = call.user
        val businesses = store.where("businesses") { it.str("userId") == call.userId && !it.get("isDeleted").asBoolean }
        val parts = mapOf(
            "userFullName" to !user.str("firstName").isNullOrBlank(),
            "userAddress" to (user.get("contactAddress")?.isJsonObject == true),
            "businessDetails" to businesses.isNotEmpty(),
            "bankDetails" to store.table("bankAccounts").any { it.str("userId") == call.userId },
            "gstin" to businesses.any { !it.str("GSTIN").isNullOrBlank() },
        )
        ok(obj("completionPercentage" to parts.values.count { it } * 100 / parts.size,
            "notVerifiedBusinesses" to businesses.filter { it.str("GSTIN").isNullOrBlank() }.map { it.str("displayName") },
            *parts.toList().toTypedArray()))
    }
    put("user") { call ->
        val user = call.user
        call.required("firstName")
        for (field in listOf("firstName", "lastName", "email", "image", "contactAddress", "billingAddress")) {
            call.body.get(field)?.let { user.add(field, it) }
        }
        user.addProperty("isNewUser", false)
        ok(user, "success")
    }

    get("subscription/all_subscription_plans") { ok(store.table("subscriptionPlans").filter { it.get("isActive").asBoolean }) }
    post("subscription/upgradable_plans") { call ->
        call.ownBusiness(call.required("business"))
        val current = activeSubscription(call.str("business"))?.let { store.get("subscriptionPlans", it.str("subscriptionPlan")) }
        ok(store.table("subscriptionPlans").filter {
            it.get("isActive").asBoolean && it.get("price").asDouble > (current?.get("price")?.asDouble ?: -1.0)
        })
    }
    get("subscription/top_up_plan_list/app") { call ->
        call.ownBusiness(call.required("businessId"))
        ok(store.table("topupPlans").filter { it.get("isActive").asBoolean && it.str("planType") == "topup" }.page(call.int("pageNumber", 1), call.int("count", 0)))
    }
    get("subscription/active/{id}") { call ->
        call.ownBusiness(call.param("id"))
        val active = activeSubscription(call.param("id")) ?: return@get ok(null, "No active subscription")
        val plan = store.get("subscriptionPlans", active.str("subscriptionPlan")).deepCopy()
        plan.addProperty("price", plan.get("price").asString)
        ok(active.deepCopy().apply { add("subscriptionPlan", plan) })
    }
    post("subscription/renew") { call ->
        call.ownBusiness(call.required("businessId"))
        val active = activeSubscription(call.str("businessId")) ?: throw HttpError(400, "No active subscription")
        val plan = store.get("subscriptionPlans", active.str("subscriptionPlan"))
        ok(obj("currentActiveListingCount" to active.get("businessListingTotalCount").asInt - active.get("businessListingRemainingCount").asInt,
            "currentPlan" to plan, "renew" to !active.get("isRenewed").asBoolean))
    }
    put("subscription/cancel") { call ->
        call.ownBusiness(call.required("business"))
        val active = activeSubscription(call.str("business")) ?: throw HttpError(400, "No active subscription")
        active.addProperty("status", "cancelled")
        ok(active, "Subscription cancelled")
    }
    post("payments/subscription_invoice/generate") { call ->
        val plan = plan("subscriptionPlans", call.required("subscriptionPlan"))
        ok(call.invoice(call.str("invoiceType") ?: "Subscription", call.required("totalAmount").toDouble(),
            "subscriptionPlan" to plan.str("_id")), "Invoice generated")
    }
    post("payments/topup_invoice/generate") { call ->
        val topup = plan("topupPlans", call.required("topupPlanId"))
        val active = activeSubscription(call.required("businessId")) ?: throw HttpError(400, "No active subscription")
        if (active.str("_id") != call.required("paymentSubscriptionId")) throw HttpError(400, "Not the business's active subscription")
        ok(call.invoice("Topup", call.required("totalAmount").toDouble(), "topupPlanId" to topup.str("_id"),
            "paymentSubscriptionId" to active.str("_id")), "Invoice generated")
    }
    // Spends the caller's reward wallet (the refer routes' wallet): a debit among its movements.
    post("wallet/wallet-subscribe") { call ->
        val amount = call.required("amount").toDouble()
        val balance = wallet(call.userId).str("balance")!!.toDouble()
        if (amount < 0 || amount > balance) throw HttpError(400, "Insufficient wallet balance")
        store.insert("walletTransactions", obj("userId" to call.userId, "amount" to amount.toString(), "transactionType" to "Debit",
            "transactionStatus" to "Success", "note" to "Used for a subscription"))
        ok(wallet(call.userId), "Wallet used")
    }

    get("payments/transactions_history") { call ->
        val search = call.query["searchBy"].orEmpty()
        val product = call.query["product"].orEmpty()
        val from = call.query["startDate"].orEmpty()
        val to = call.query["endDate"].orEmpty()
        val all = store.where("transactions") {
            it.str("userId") == call.userId && it.str("transactionUniqueId")!!.contains(search, ignoreCase = true) &&
                (product.isEmpty() || it.str("product").equals(product, ignoreCase = true)) &&
                (from.isEmpty() || it.str("dateCreated")!!.take(10) >= from.take(10)) &&
                (to.isEmpty() || it.str("dateCreated")!!.take(10) <= to.take(10))
        }.reversed()
        ok(listOf(obj("records" to all.page(call.int("pageNumber", 1), call.int("count", 10)), "total" to listOf(obj("count" to all.size)))))
    }
    get("payments/transaction_details") { call ->
        val transaction = store.get("transactions", call.required("transactionId"))
        if (transaction.str("userId") != call.userId) throw HttpError(403, "Not your transaction")
        ok(listOf(transaction))
    }
    get("payments/get_invoice_pdf") { call ->
        val invoice = store.get("invoices", call.required("invoiceId"))
        if (invoice.str("createdBy") != call.userId) throw HttpError(403, "Not your invoice")
        val text = "Invoice ${invoice.str("invoiceNumber")} ${invoice.str("invoiceType")} ${invoice.get("totalAmount")} ${invoice.str("paymentStatus")}"
        val pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj " +
            "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]/Contents 4 0 R>>endobj " +
            "4 0 obj<</Length ${text.length + 30}>>stream\nBT /F1 10 Tf 10 50 Td ($text) Tj ET\nendstream endobj\ntrailer<</Root 1 0 R>>\n%%EOF"
        ok(obj("invoicePdf" to keep(Upload("${invoice.str("invoiceNumber")}.pdf", "application/pdf", pdf.toByteArray())).url))
    }
}
