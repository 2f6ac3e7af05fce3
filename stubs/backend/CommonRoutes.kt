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
        ok(businessesOf(call.userId).filter { it.str("displayName").orEmpty().contains(search, true) }.map(::businessView))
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
        val account = call.str("editBankAccountId")?.let { store.get("bankAccounts", it) } ?: store.insert("bankAccounts", obj(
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
 * Team members: one "profiles" record per invitation to a business. An invite stays "Invited" (the invitee accepts
 * through a message link outside the app, which the stand-in has not); the owner approves or rejects a member
 * awaiting approval ("OwnerVerificationPending") and activates or deactivates an accepted one.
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

    get("business_unit/all_business_units") { call ->
        val business = call.business(call.required("businessId"))
        val status = call.query["status"].orEmpty()
        ok(store.where("businessUnits") { unit ->
            unit.str("businessId") == business.str("_id") && (status.isEmpty() || (unit.str("status") ?: "Active").equals(status, true)) &&
                unit.str("name").orEmpty().contains(call.query["search"].orEmpty(), true)
        })
    }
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
            addProperty("invitationExpiry", java.time.Instant.now().plusSeconds(7 * 86400).toString()); addProperty("isDeleted", false)
            addProperty("isSLCMUser", false); addProperty("__v", 0); addProperty("invitedById", call.userId)
            if (str("businessManagerId") == null) addProperty("businessManagerId", "")
        }
        store.insert("profiles", profile)
        store.where("users") { it.str("mobile") == mobile }.forEach {
            notifyUser(it.str("_id")!!, "Team invitation", "${business.str("displayName")} invited you to join its team",
                mapOf("module" to "common", "redirectPath" to "teamMemberDetails", "memberId" to profile.str("_id"),
                    "businessId" to business.str("_id"), "businessName" to business.str("displayName")))
        }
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
        val to = call.str("invitationStatus")?.takeIf { it in listOf("Active", "Rejected") }
        ok(call.moveTo(call.param("id"), listOf("OwnerVerificationPending"), to).apply { addProperty("invitationStatus", to) }, "Member updated")
    }
    get("profile/member/re_invite") { call ->
        val mobile = call.required("mobile")
        val profile = store.where("profiles") { it.str("mobile") == mobile && it.str("status") == "Invited" && it.str("businessId") in businessesOf(call.userId).map { b -> b.str("_id") } }
            .firstOrNull() ?: throw HttpError(404, "No invitation for $mobile")
        profile.addProperty("invitationHashCode", newId())
        profile.addProperty("invitationExpiry", java.time.Instant.now().plusSeconds(7 * 86400).toString())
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
