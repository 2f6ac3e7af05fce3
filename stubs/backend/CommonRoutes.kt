/*
 * Backend stand-in (see Backend.kt): the routes of com.sybelix.common: CommonWebServices and RazorPayWebServices that the app's data sources call.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun Backend.commonRoutes() {
    addressRoutes()
    businessRoutes()
    bankAccountRoutes()
    teamRoutes()
    notificationRoutes()
    kycRoutes()
    accountRoutes()
    mediaRoutes()
    commodityRoutes()
    helpRoutes()
    paymentRoutes()
}

/**
 * Keeps a notification for [userId] in "notifications", as the app's notification history reads it; [data] holds the
 * redirect fields (module, redirectPath, uniqueId, businessId, businessName, ...). Any part's routes may call it.
 */
fun Backend.notifyUser(userId: String, title: String, body: String, data: Map<String, String?> = emptyMap()): JsonObject =
    store.insert("notifications", obj("userId" to userId, "notification" to obj("title" to title, "body" to body),
        "data" to obj(*data.map { it.key to it.value }.toTypedArray()), "isRead" to false, "isDeleted" to false, "__v" to 0))

/** A business as the app's business models read it: the shell's record, with what it leaves out filled in. */
fun businessView(business: JsonObject): JsonObject = obj("isActive" to true, "isDeleted" to false, "businessType" to emptyList<String>(),
    "description" to "", "dateOfIncorporation" to "", "createdBy" to business.str("userId"), "__v" to 0,
    "address" to obj("addressLine1" to "", "addressLine2" to "", "city" to "", "label" to "", "landmark" to "", "pincode" to 0, "state" to "")
).apply { business.entrySet().forEach { (k, v) -> add(k, v) } }

/** The businesses [userId] owns or is an active team member of. */
fun Backend.businessesOf(userId: String): List<JsonObject> {
    val mobile = store.find("users", userId)?.str("mobile")
    return store.where("businesses") { business ->
        business.str("userId") == userId || store.table("profiles").any {
            it.str("businessId") == business.str("_id") && it.str("mobile") == mobile && it.str("status") == "Active"
        }
    }
}

/** The business with this id, which the caller must own or act for; 404 or 403 otherwise. */
fun Call.business(id: String?): JsonObject {
    val business = backend.store.get("businesses", id)
    if (business !in backend.businessesOf(userId)) throw HttpError(403, "Not a member of this business")
    return business
}

private fun Backend.businessRoutes() {
    get("business/all_business") { call ->
        val search = call.query["searchValue"].orEmpty()
        val filter = call.query["filterBy"].orEmpty()
        val list = businessesOf(call.userId).filter {
            it.get("isDeleted")?.asBoolean != true && it.str("displayName").orEmpty().contains(search, true) &&
                (filter.isEmpty() || (it.get("isActive")?.asBoolean ?: true) == (filter == "Active"))
        }
        ok(when (call.query["sortBy"]) {
            "oldest" -> list
            "nameAsc" -> list.sortedBy { it.str("displayName").orEmpty().lowercase() }
            "nameDsc" -> list.sortedByDescending { it.str("displayName").orEmpty().lowercase() }
            else -> list.reversed()
        }.map(::businessView))
    }
}

/** Bank accounts of a business; new ones wait for a verification that never comes here ("pending"). */
private fun Backend.bankAccountRoutes() {
    store.table("ifscBranches").forEach { branch -> get(branch.str("IFSC")!!) { branch } }
    get("bank_account/bank_accounts") { call ->
        val business = call.business(call.required("businessId"))
        ok(store.where("bankAccounts") { it.str("businessId") == business.str("_id") })
    }
    post("bank_account/add") { call ->
        val fields = listOf("accountHolderName", "bankName", "branch", "accountNumber", "ifsc", "location")
        fields.forEach { call.required(it) }
        val business = call.business(call.required("businessId"))
        if (store.where("ifscBranches") { it.str("IFSC") == call.str("ifsc") }.isEmpty()) throw HttpError(400, "Invalid IFSC code")
        val account = call.str("editBankAccountId")?.let { id -> store.get("bankAccounts", id).also { call.business(it.str("businessId")) } } ?: store.insert("bankAccounts", obj(
            "userId" to call.userId, "businessId" to business.str("_id"), "isVerified" to false, "isSybeLixAccount" to false,
            "isDefault" to false, "__v" to 0, "contact_id" to "", "fund_account_id" to "", "isContactActive" to false,
            "isFoundAccountActive" to false, "status" to "pending"))
        fields.forEach { account.add(it, call.body.get(it)) }
        ok(account, "Bank account added")
    }
    delete("bank_account/remove/{bankId}") { call ->
        val account = store.get("bankAccounts", call.param("bankId"))
        call.business(account.str("businessId"))
        ok(store.remove("bankAccounts", account.str("_id")), "Bank account deleted")
    }
}

/** The signed-in user's addresses, kept in the user's record under "address" (as business/address_fetch answers it). */
private fun Backend.addressRoutes() {
    fun Call.addresses(): JsonArray = user.getAsJsonArray("address") ?: JsonArray().also { user.add("address", it) }
    fun Call.checked(): JsonObject {
        listOf("label", "addressLine1", "addressLine2", "city", "state", "pincode").forEach { required(it) }
        if (body.str("defaultFlag") == "true") addresses().forEach { it.asJsonObject.addProperty("defaultFlag", false) }
        return body.deepCopy().apply { if (!has("defaultFlag")) addProperty("defaultFlag", false) }
    }
    fun Call.find(id: String?): JsonObject =
        addresses().map { it.asJsonObject }.firstOrNull { it.str("_id") == id } ?: throw HttpError(404, "No address with id $id")

    get("business/address_fetch") { call -> ok(call.user) }
    put("business/add_address_user") { call ->
        call.addresses().add(call.checked().apply { addProperty("_id", newId()) })
        ok(call.user, "Address added")
    }
    put("business/update_address_user") { call ->
        val old = call.find(call.required("_id"))
        call.checked().entrySet().forEach { (k, v) -> old.add(k, v) }
        ok(call.user, "Address updated")
    }
    put("business/delete_address/{id}") { call ->
        call.addresses().remove(call.find(call.param("id")))
        ok(call.user, "Address deleted")
    }
}

/**
 * Team members: one "profiles" record per invitation to a business. An invite stays "Invited" until the invitee accepts
 * through a message link outside the app (acceptInvitation); the owner approves ("Accepted" makes the member "Active")
 * or rejects a member awaiting approval ("OwnerVerificationPending") and activates or deactivates an accepted one.
 */
private fun Backend.teamRoutes() {
    fun Call.profile(id: String): JsonObject = backend.store.get("profiles", id).also { business(it.str("businessId")) }
    fun Call.moveTo(id: String, from: List<String>, to: String?): JsonObject {
        val profile = profile(id)
        if (profile.str("status") !in from || to.isNullOrBlank()) throw HttpError(400, "Member is ${profile.str("status")}")
        profile.addProperty("status", to)
        return profile
    }
    fun member(profile: JsonObject) = store.where("users") { it.str("mobile") == profile.str("mobile") }.firstOrNull()
    fun named(user: JsonObject?) = user?.let { u -> obj("firstName" to u.str("firstName"), "lastName" to u.str("lastName"), "image" to u.str("image")) }

    post("profile/create") { call ->
        val business = call.business(call.required("businessId"))
        val mobile = call.required("mobile")
        listOf("role", "profileType").forEach { call.required(it) }
        if (mobile == call.user.str("mobile")) throw HttpError(400, "You cannot invite yourself")
        if (store.where("profiles") { it.str("businessId") == business.str("_id") && it.str("mobile") == mobile && it.str("status") != "Rejected" }.isNotEmpty()) {
            throw HttpError(400, "This user is already a member of the business")
        }
        val profile = call.body.deepCopy().apply {
            addProperty("status", "Invited"); addProperty("invitationStatus", "Pending"); addProperty("invitationHashCode", newId())
            addProperty("invitationExpiry", time(java.time.Instant.now().plusSeconds(7 * 86400))); addProperty("isDeleted", false)
            addProperty("isSLCMUser", false); addProperty("__v", 0); addProperty("invitedById", call.userId)
            if (str("businessManagerId") == null) addProperty("businessManagerId", "")
        }
        store.insert("profiles", profile)
        ok(profile, "Invitation sent")
    }
    post("profile/get") { call ->
        val business = call.business(call.required("businessId"))
        val name = call.query["name"].orEmpty()
        val rows = store.where("profiles") { it.str("businessId") == business.str("_id") && it.str("status") == (call.query["filterBy"] ?: it.str("status")) }
            .map { it to member(it) }
            .filter { (p, u) -> "${p.str("mobile")} ${u?.str("firstName")} ${u?.str("lastName")}".contains(name, true) }
            .let { rows -> when (call.query["sortBy"]) {
                "nameAsc" -> rows.sortedBy { it.second?.str("firstName") ?: it.first.str("mobile") }
                "nameDsc" -> rows.sortedByDescending { it.second?.str("firstName") ?: it.first.str("mobile") }
                else -> rows.sortedByDescending { it.first.str("createdAt") }
            } }
        val page = rows.page(call.int("pageNumber", 1), call.int("count", 0)).map { (p, u) ->
            obj("_id" to p.str("_id"), "role" to p.str("role"), "mobile" to p.str("mobile"), "status" to p.str("status"), "userData" to named(u))
        }
        ok(obj("result" to page, "total" to obj("count" to rows.size)))
    }
    get("profile/{id}") { call ->
        val profile = call.profile(call.param("id"))
        val business = store.get("businesses", profile.str("businessId"))
        val user = member(profile)
        ok(listOf(obj("_id" to profile.str("_id"), "createdAt" to profile.str("createdAt"), "role" to profile.str("role"),
            "mobile" to profile.str("mobile"), "status" to profile.str("status"),
            "userData" to user?.let { named(it)!!.apply { addProperty("mobile", it.str("mobile")); addProperty("createdAt", it.str("createdAt")); addProperty("email", it.str("email")) } },
            "invitedUserData" to named(store.find("users", profile.str("invitedById"))),
            "businessUnitData" to profile.getAsJsonArray("businessUnitId")?.mapNotNull { store.find("businessUnits", it.asString) }?.map { obj("name" to it.str("name")) }.orEmpty(),
            "businessData" to obj("leagalName" to business.str("leagalName"), "displayName" to business.str("displayName")))))
    }
    put("profile/{id}") { call ->
        if (call.body.str("isDeleted") != "true") throw HttpError(400, "isDeleted is required")
        val profile = call.moveTo(call.param("id"), listOf("Invited"), "Cancelled")
        store.remove("profiles", profile.str("_id"))
        ok(profile.apply { addProperty("isDeleted", true) }, "Invitation cancelled")
    }
    put("profile/active_deactive/{id}") { call ->
        ok(call.moveTo(call.param("id"), listOf("Active", "Inactive"), call.str("status")?.takeIf { it in listOf("Active", "Inactive") }), "Member updated")
    }
    put("profile/approve_reject/{id}") { call ->
        val asked = call.str("invitationStatus")
        val to = mapOf("Accepted" to "Active", "Rejected" to "Rejected")[asked]
        ok(call.moveTo(call.param("id"), listOf("OwnerVerificationPending"), to).apply { addProperty("invitationStatus", asked) }, "Member updated")
    }
    get("profile/member/re_invite") { call ->
        val mobile = call.required("mobile")
        val profile = store.where("profiles") { it.str("mobile") == mobile && it.str("status") == "Invited" && it.str("businessId") in businessesOf(call.userId).map { b -> b.str("_id") } }
            .firstOrNull() ?: throw HttpError(404, "No invitation for $mobile")
        profile.addProperty("invitationHashCode", newId())
        profile.addProperty("invitationExpiry", time(java.time.Instant.now().plusSeconds(7 * 86400)))
        ok(profile, "Invitation sent again")
    }
    put("profile/business_unit/change") { call ->
        val profile = call.profile(call.required("profileId"))
        profile.add("businessUnitId", call.body.get("businessUnitId") ?: throw HttpError(400, "businessUnitId is required"))
        ok(profile, "Business units changed")
    }
    post("profile/manager/all") { call ->
        val business = call.business(call.required("businessId"))
        val managerRole = when (call.required("role")) {
            "QcAnalyst", "SlcmQcApprover", "SlcmQcViewer" -> "QcManager"
            "Trader", "Agent" -> "TradingManager"
            else -> "ListingManager"
        }
        ok(store.where("profiles") { it.str("businessId") == business.str("_id") && it.str("role") == managerRole && it.str("status") == "Active" }
            .mapNotNull(::member).map { obj("_id" to it.str("_id"), "firstName" to it.str("firstName"), "lastName" to it.str("lastName")) })
    }
}

/** The invitee takes up the invitation through its link, outside the app (a test's own call): the owner is asked to approve. */
fun Backend.acceptInvitation(profileId: String) {
    val profile = store.get("profiles", profileId).apply { addProperty("status", "OwnerVerificationPending"); addProperty("invitationStatus", "Accepted") }
    val business = store.get("businesses", profile.str("businessId"))
    notifyUser(business.str("userId")!!, "Team invitation", "+91 ${profile.str("mobile")} accepted the invitation to ${business.str("displayName")}",
        mapOf("module" to "common", "redirectPath" to "teamMemberDetails", "memberId" to profile.str("_id"),
            "businessId" to business.str("_id"), "businessName" to business.str("displayName")))
}

/** The signed-in user's notification history: listed newest first, marked read, deleted. */
private fun Backend.notificationRoutes() {
    fun Call.own(id: String): JsonObject = backend.store.get("notifications", id).also {
        if (it.str("userId") != userId) throw HttpError(404, "No notification with id $id")
    }
    get("notification/list") { call ->
        val business = call.query["filterByBusiness"]
        val read = call.query["filterByReadStatus"]
        val mine = store.where("notifications") { n ->
            val of = n.getAsJsonObject("data")?.str("businessId")
            n.str("userId") == call.userId && (business == null || of == business || (business == call.userId && of == null)) &&
                (read == null || n.str("isRead") == (read == "read").toString())
        }.sortedBy { it.str(call.query["sortBy"] ?: "createdAt") }
        ok(if (call.int("sortOrder", -1) < 0) mine.reversed() else mine)
    }
    put("notification/mark_as_read/{uniqueId}") { call ->
        ok(call.own(call.param("uniqueId")).apply { addProperty("isRead", true) }, "Notification marked as read")
    }
    delete("notification/delete/{id}") { call ->
        val notification = call.own(call.param("id"))
        ok(store.remove("notifications", notification.str("_id")).apply { addProperty("isDeleted", true) }, "Notification deleted")
    }
}

/** The KYC provider's answer around [data], as the app's PAN, GSTIN and Aadhaar models read it. */
private fun provider(data: Any?) = ok(obj("data" to data, "status_code" to 200, "success" to true, "message" to "success", "message_code" to "success"))

/**
 * KYC against the seeded GSTIN register ("gstins": a PAN lists the GSTINs it holds) and Aadhaar: an Aadhaar number gets an
 * OTP, printed like the log-in OTP (no SMS gateway here), which verifies the user.
 */
private fun Backend.kycRoutes() {
    post("business/verify_PAN") { call ->
        val pan = call.required("id_number").uppercase()
        // The pattern checks only the shape of a PAN: five letters, four digits, one letter. In a
        // real PAN the fourth letter names the kind of holder (such as P for a person or C for a
        // company), but any letter passes here. A well-formed PAN is still refused with 404 unless
        // the seeded "gstins" table lists it.
        if (!pan.matches(Regex("[A-Z]{5}[0-9]{4}[A-Z]"))) throw HttpError(422, "Invalid PAN number")
        val gstins = store.where("gstins") { it.str("pan_number") == pan }.ifEmpty { throw HttpError(404, "No GSTIN found for PAN $pan") }
        provider(obj("pan_number" to pan, "client_id" to newId(), "gstin_list" to gstins.map {
            obj("gstin" to it.str("gstin"), "state" to it.str("state"), "state_code" to it.str("gstin")!!.take(2), "active_status" to it.str("gstin_status"))
        }))
    }
    post("business/fetch_business_details_gstin") { call ->
        val gstin = call.required("id_number").uppercase()
        provider(store.where("gstins") { it.str("gstin") == gstin }.firstOrNull()?.deepCopy()?.apply { addProperty("client_id", newId()) }
            ?: throw HttpError(404, "Invalid GSTIN $gstin"))
    }
    post("user/verify_aadhaar") { call ->
        val number = call.required("id_number")
        if (!number.matches(Regex("[2-9][0-9]{11}"))) throw HttpError(422, "Invalid Aadhaar number")
        val code = (100000..999999).random().toString()
        println("Aadhaar OTP for $number: $code")
        val request = store.insert("aadhaarOtps", obj("client_id" to newId(), "aadhaarNumber" to number, "otp" to code, "userId" to call.userId))
        ok(obj("client_id" to request.str("client_id"), "otp_sent" to true, "if_number" to true, "valid_aadhaar" to true), "OTP sent")
    }
    post("user/verified_aadhaar/submit_otp") { call ->
        val request = store.where("aadhaarOtps") { it.str("client_id") == call.required("client_id") && it.str("userId") == call.userId }
            .firstOrNull() ?: throw HttpError(404, "No Aadhaar verification in progress")
        if (request.str("otp") != call.required("otp") || request.str("aadhaarNumber") != call.required("aadhaarNumber")) throw HttpError(400, "Invalid OTP")
        store.remove("aadhaarOtps", request.str("_id"))
        call.user.addProperty("isAadhaarVerified", true)
        call.user.addProperty("aadhaarNumber", request.str("aadhaarNumber"))
        ok(call.user, "Aadhaar verified")
    }
}

/** The user's own account: verification status, mobile number change, language, deactivation, referrals. */
private fun Backend.accountRoutes() {
    /** The OTP the stand-in sent to the body's mobile, checked and used up as the log-in check does. */
    fun Call.otpChecked(): String {
        val mobile = required("mobile")
        val sent = backend.otps[mobile]
        if (sent == null || sent.first != str("otp_input") || sent.second != str("session_id")) throw HttpError(400, "Invalid OTP")
        backend.otps.remove(mobile)
        return mobile
    }
    // Versions before 1.1.0 must update.
    get("auth/force_update") { call ->
        val asked = call.query["currentVersion"].orEmpty().split(".").mapNotNull { it.toIntOrNull() }
        ok(obj("isRequiredForceUpdate" to (asked.isNotEmpty() && asked.zip(listOf(1, 1, 0)).firstOrNull { it.first != it.second }?.let { it.first < it.second } == true)))
    }
    get("user/get-verified/{id}") { call ->
        if (call.param("id") != call.userId) throw HttpError(403, "Not your account")
        ok(obj("isUserVerified" to (call.user.str("isAadhaarVerified") == "true" || call.user.str("isBusinessVerified") == "true")))
    }
    post("user/check/mobile") { call ->
        val mobile = call.required("mobile")
        if (store.where("users") { it.str("mobile") == mobile }.isNotEmpty()) throw HttpError(400, "This mobile number is already registered")
        ok(obj("mobile" to mobile), "Mobile number is available")
    }
    put("user/update_number") { call ->
        val user = call.user
        val mobile = call.otpChecked()
        if (store.where("users") { it.str("mobile") == mobile }.isNotEmpty()) throw HttpError(400, "This mobile number is already registered")
        user.addProperty("mobile", mobile)
        ok(issueTokens(call.userId), "Mobile number updated")
    }
    post("auth/verifyUser_Otp_verify") { call ->
        call.user
        ok(obj("message" to "${call.otpChecked()} verified"), "OTP verified")
    }
    post("auth/switch_language") { call ->
        call.user.addProperty("language", call.required("language"))
        ok(issueTokens(call.userId), "Language updated")
    }
    put("user/deactivate_account") { call ->
        call.user.addProperty("status", "Deactivated")
        call.user.remove("fcmToken")
        obj("message" to "Account deactivated", "status" to "success", "statusCode" to 200).apply { call.user.entrySet().forEach { (k, v) -> add(k, v) } }
    }
    post("user/logout") { call ->
        call.user.remove("fcmToken")
        call.token?.let { expire(it) }
        ok(null, "Logged out")
    }
}

/** Files the app uploads (kept by the core and served back under their url) and the seeded in-app image gallery. */
private fun Backend.mediaRoutes() {
    fun Call.upload(): Upload { user; return files.values.flatten().firstOrNull() ?: throw HttpError(400, "file is required") }
    post("upload/file") { call -> ok(obj("url" to call.upload().url), "File uploaded") }
    post("upload/private/file") { call -> call.upload().let { ok(obj("key" to it.url.substringAfter("/files/"), "url" to it.url), "File uploaded") } }
    get("in-app-gallery/get-all-inAppGalleryImages") { call ->
        call.user
        ok(store.where("inAppGalleryImages") { it.str("catalogId") == (call.query["catalogId"] ?: it.str("catalogId")) })
    }
}

/** The seeded commodities with their variants, and the user's favourites (ids in the user's record). */
/** The commodity variant [id] with its commodity, from the commodities table; null when no variant has it. */
fun Backend.variant(id: String?): Pair<JsonObject, JsonObject>? {
    for (commodity in store.table("commodities")) {
        val variants = commodity.get("commodityVariantDetail")?.takeIf { it.isJsonArray }?.asJsonArray ?: continue
        variants.map { it.asJsonObject }.firstOrNull { it.str("_id") == id }?.let { return commodity to it }
    }
    return null
}

private fun Backend.commodityRoutes() {
    fun Call.favourites(): JsonArray = user.getAsJsonArray("favoriteCommodities") ?: JsonArray().also { user.add("favoriteCommodities", it) }
    fun Call.isFavourite(commodity: JsonObject) = favourites().any { it.asString == commodity.str("_id") }
    fun commodities() = store.where("commodities") { it.str("isActive") != "false" }
    get("commodity/commodities/all_detail") { call ->
        val all = commodities().filter { call.query["isAIModelAvailable"] != "true" || it.str("isAIModelAvailable") == "true" }
        ok(obj("all" to all, "frequently" to all.filter { call.isFavourite(it) }))
    }
    get("commodity/commodities/favorite/all") { call -> ok(commodities().filter { call.isFavourite(it) }) }
    get("commodity/commodities/expect_favorite") { call ->
        ok(commodities().filterNot { call.isFavourite(it) }.map { c ->
            obj("_id" to c.str("_id"), "name" to c.str("name"), "description" to c.str("description"), "image" to c.str("image"),
                "isActive" to true, "isDeleted" to false)
        })
    }
    post("commodity/favorite") { call ->
        val ids = call.body.getAsJsonArray("favoriteCommodities")?.map { it.asString }.orEmpty().ifEmpty { throw HttpError(400, "favoriteCommodities is required") }
        ids.forEach { store.get("commodities", it) }
        ids.filter { id -> call.favourites().none { it.asString == id } }.forEach { call.favourites().add(it) }
        ok(call.favourites(), "Favourite commodities updated")
    }
    delete("commodity/favorite") { call ->
        val id = call.required("commodityId")
        if (!call.favourites().remove(json(id))) throw HttpError(404, "Commodity $id is not a favourite")
        ok(call.favourites(), "Favourite commodity removed")
    }
}

/** FAQ, help contacts, terms (each version the user accepts is kept in the user's record), coupons, ratings. */
private fun Backend.helpRoutes() {
    get("faq/list/app") { call ->
        ok(store.where("faqs") { f -> listOf("language", "section").all { call.query[it].isNullOrEmpty() || f.str(it) == call.query[it] } })
    }
    get("help-and-support/get-details") { call -> call.user; ok(store.table("helpAndSupport").first()) }
    /** Whether the user with this id accepted the latest terms. */
    get("terms-and-condition/{id}") { call ->
        if (call.param("id") != call.userId) throw HttpError(403, "Not your account")
        val latest = store.table("termsAndConditions").maxBy { it.str("version")!! }
        ok(obj("termsAndConditionAccepted" to (call.user.getAsJsonArray("acceptedTerms")?.any { it.asString == latest.str("_id") } == true)))
    }
    post("terms-and-condition/capture-user-version") { call ->
        listOf("latitude", "longitude").forEach { call.required(it) }
        val latest = store.table("termsAndConditions").maxBy { it.str("version")!! }
        val accepted = call.user.getAsJsonArray("acceptedTerms") ?: JsonArray().also { call.user.add("acceptedTerms", it) }
        if (accepted.none { it.asString == latest.str("_id") }) accepted.add(latest.str("_id"))
        ok(obj("termsId" to latest.str("_id"), "version" to latest.str("version")), "Terms accepted")
    }
    get("coupon/coupons") { call ->
        call.user
        val amount = call.query["minimumTransactionAmount"]?.toDoubleOrNull() ?: throw HttpError(400, "minimumTransactionAmount is required")
        val now = time()
        ok(store.where("coupons") { it.str("status") == "Active" && it.str("expireAt")!! > now && it.get("minimumTransactionAmount").asDouble <= amount })
    }
    post("feedback/capture-feedback") { call ->
        val stars = call.required("ratings").toDoubleOrNull()?.takeIf { it in 1.0..5.0 } ?: throw HttpError(400, "ratings must be 1 to 5")
        val user = call.user
        ok(store.insert("feedbacks", obj("userId" to call.userId, "ratings" to stars, "review" to call.str("review").orEmpty(),
            "attachment" to call.str("attachment").orEmpty(), "isActive" to true, "isDelete" to false,
            "userName" to listOfNotNull(user.str("firstName"), user.str("lastName")).joinToString(" "), "userProfile" to user.str("image").orEmpty())),
            "Thank you for your feedback")
    }
}

/**
 * Payments: gateway orders stay "created" (unpaid) until a transaction reported for them says it succeeded, which only a
 * test's own call does here (the checkout stand-in never pays); RTGS/NEFT transfers stay pending.
 * Subscription history and counts read the shell's "subscriptions" of a business (ShellRoutes.kt's payInvoice makes them).
 */
private fun Backend.paymentRoutes() {
    // The gateway key as the payment screen unwraps it: Base64 of the reversed Base64 of the key.
    val base64 = java.util.Base64.getEncoder()
    val checkoutKey = base64.encodeToString(base64.encodeToString("rzp_test_standin".toByteArray()).reversed().toByteArray())
    post("payments/create_order_id") { call ->
        val amount = call.required("amount").toDoubleOrNull()?.takeIf { it > 0 } ?: throw HttpError(400, "amount must be more than 0")
        val order = store.insert("paymentOrders", obj("id" to "order_" + newId(), "amount" to Math.round(amount * 100), "currency" to (call.str("currency") ?: "INR"),
            "status" to "created", "userId" to call.userId, "transactionType" to call.str("transactionType"), "invoiceId" to call.str("invoiceId"),
            "bankAccountId" to call.str("bankAccountId"), "razorpayKeyId" to checkoutKey))
        ok(order, "Order created")
    }
    post("payments/create_transaction") { call ->
        val order = store.where("paymentOrders") { it.str("id") == call.required("orderId") && it.str("userId") == call.userId }.firstOrNull()
            ?: throw HttpError(404, "No order ${call.str("orderId")}")
        val transaction = store.insert("paymentTransactions", call.body.deepCopy().apply { addProperty("userId", call.userId) })
        if (call.str("transactionStatus").equals("success", true)) order.addProperty("status", "paid")
        ok(transaction, "Transaction recorded")
    }
    post("listing_neft_transaction/create_neft_transaction") { call ->
        val fields = listOf("invoiceId", "paymentType", "transactionDate", "paymentFor", "transactionReferenceNumber", "reciptUrl", "businessId", "toBankAccountId")
        fields.forEach { call.required(it) }
        call.business(call.str("businessId"))
        ok(store.insert("neftTransactions", obj(*fields.map { it to call.str(it) }.toTypedArray(), "createdBy" to call.userId,
            "transactionObjective" to call.str("paymentFor"), "transactionStatus" to "Pending", "transactionType" to "Debit")), "Transaction submitted")
    }
    get("bank_account/listing/default/bank_accounts") { call -> call.user; ok(store.table("platformBankAccounts").first()) }
    get("subscription/payment_subscription_list") { call ->
        val business = call.business(call.required("businessId"))
        ok(store.where("subscriptions") { it.str("business") == business.str("_id") }.sortedByDescending { it.str("createdAt") }
            .page(call.int("pageNumber", 1), call.int("count", 0)).map { s ->
                obj("_id" to s.str("_id"), "planName" to store.find("subscriptionPlans", s.str("subscriptionPlan"))?.str("name"), "price" to s.get("subscriptionAmount"),
                    "subscribedDate" to s.str("createdAt"), "type" to s.str("invoiceType"), "validity" to s.get("subscriptionValidityInDays"),
                    "qcCount" to s.get("qcReportsTotalCount"), "listCount" to s.get("businessListingTotalCount"))
            })
    }
    get("subscription/active_plan_count/{id}") { call ->
        val business = call.business(call.param("id"))
        val active = listOfNotNull(activeSubscription(business.str("_id")))
        ok(obj("_id" to business.str("_id"), "subscriptionCount" to active.size,
            "businessListingRemainingCount" to active.sumOf { it.get("businessListingRemainingCount").asInt },
            "qcReportsRemainingCount" to active.sumOf { it.get("qcReportsRemainingCount").asInt }))
    }
}
