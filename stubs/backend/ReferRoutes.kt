/*
 * Backend stand-in (see Backend.kt): the routes of com.sybelix.referandreward: ReferAndRewardWebServices that the app's
 * data sources call, and the two refer-earn routes of CommonWebServices that sign-up sends a referral code with.
 * Points and the reward wallet are computed from the referrals table, not stored: each referral earns the referrer
 * pointPerRefer points and credits pointPerRefer x conversionRate (seed referralRules) to the referrer's wallet, and
 * earns the referee the RegistrationPoint milestone. Redeeming takes all remaining points once they reach the milestone;
 * the wallet already holds their money from the referrals, so a redemption adds no wallet row.
 * Tables: referralAccounts (one per user, made on first use: its 11-character referalCode), referrals (referrer,
 * referee, referalCode), wallets (one per user) and walletTransactions (other parts' wallet movements: userId, amount,
 * transactionType "Credit" or "Debit", transactionStatus, note), which count in the balance and history too, and
 * redemptions (userId, points, amount = points x conversionRate).
 */
package backend

import com.google.gson.JsonObject
import java.util.Locale

private fun money(value: Double) = if (value % 1.0 == 0.0) value.toLong().toString() else String.format(Locale.ROOT, "%.2f", value)

/** The path id of a user's own record: 403 when it is not the caller's. */
private fun Call.ownId(name: String): String = param(name).also { if (it != userId) throw HttpError(403, "Not your account") }

private fun Backend.rules(): JsonObject = store.table("referralRules").first()

private fun Backend.walletRows(userId: String): List<JsonObject> {
    val reward = rules().get("pointPerRefer").asDouble * rules().get("conversionRate").asDouble
    val referrals = store.where("referrals") { it.str("referrer") == userId }.map {
        obj("_id" to it.str("_id"), "amount" to money(reward), "transactionType" to "Credit", "transactionStatus" to "Success",
            "note" to "Referral reward: " + userNameOf(store.find("users", it.str("referee"))), "createdAt" to it.str("createdAt"))
    }
    return (referrals + store.where("walletTransactions") { it.str("userId") == userId }).map { row ->
        obj("_id" to row.str("_id"), "amount" to row.str("amount"), "transactionType" to row.str("transactionType"),
            "transactionStatus" to (row.str("transactionStatus") ?: "Success"), "note" to (row.str("note") ?: ""), "userId" to userId,
            "redemptionId" to null, "isActive" to true, "isBlocked" to false, "createdAt" to row.str("createdAt"),
            "updatedAt" to (row.str("updatedAt") ?: row.str("createdAt")), "__v" to 0)
    }
}

/** A user's reward wallet (made on first use) with its balance: the sum of its movements. */
fun Backend.wallet(userId: String): JsonObject {
    val wallet = synchronized(this) {
        store.where("wallets") { it.str("userId") == userId }.firstOrNull()
            ?: store.insert("wallets", obj("userId" to userId, "currency" to "INR", "isActive" to true, "isBlocked" to false, "__v" to 0))
    }
    val balance = walletRows(userId).sumOf { (if (it.str("transactionType") == "Debit") -1 else 1) * it.str("amount")!!.toDouble() }
    return wallet.deepCopy().apply { addProperty("balance", money(balance)) }
}

fun Backend.referRoutes() {
    fun account(userId: String): JsonObject = synchronized(this) {
        store.where("referralAccounts") { it.str("user") == userId }.firstOrNull() ?: store.insert("referralAccounts", obj(
            "user" to userId, "referalCode" to "SYB" + newId().take(8).uppercase(), "isActive" to true, "isBlocked" to false, "__v" to 0))
    }

    fun points(userId: String): List<JsonObject> {
        val registration = rules().getAsJsonArray("milestoneFlags").map { it.asJsonObject }.first { it.str("flag") == "RegistrationPoint" }
        return store.where("referrals") { it.str("referrer") == userId }.map {
            obj("_id" to it.str("_id"), "points" to rules().get("pointPerRefer").asInt, "transactionType" to "Credit", "sourceOfPoint" to "Referral",
                "createdAt" to it.str("createdAt"), "refereeName" to userNameOf(store.find("users", it.str("referee"))))
        } + store.where("referrals") { it.str("referee") == userId }.map {
            obj("_id" to registration.str("_id") + it.str("_id"), "points" to registration.get("points").asInt, "transactionType" to "Credit",
                "sourceOfPoint" to "RegistrationPoint", "createdAt" to it.str("createdAt"), "refereeName" to null)
        }
    }

    fun redeemedPoints(userId: String): Int = store.where("redemptions") { it.str("userId") == userId }.sumOf { it.get("points").asInt }

    get("refer-earn/referral-info") { call ->
        val me = call.userId
        ok(listOf(rules().deepCopy().apply {
            addProperty("registrationPointStatus", store.where("referrals") { it.str("referee") == me }.isNotEmpty())
            addProperty("subscriptionPointStatus", false)
            addProperty("listBusinessPointStatus", store.where("businesses") { it.str("userId") == me }.isNotEmpty())
        }))
    }
    get("refer-earn/referal-details/{id}") { call ->
        val account = account(call.ownId("id"))
        val earned = points(call.userId).sumOf { it.get("points").asInt }
        val redeemed = redeemedPoints(call.userId)
        ok(account.deepCopy().apply {
            addProperty("totalEarnPoints", earned)
            addProperty("remainingPoints", earned - redeemed)
            addProperty("reedemedPoints", redeemed)
            addProperty("referedUserCount", store.where("referrals") { it.str("referrer") == call.userId }.size)
            addProperty("isRedeemEligble", earned - redeemed >= rules().get("milestone").asInt)
        })
    }
    get("refer-earn/points-history/{id}") { call -> ok(points(call.ownId("id"))) }
    get("refer-earn/verify-referral-code/{referral}") { call ->
        val owner = store.where("referralAccounts") { it.str("referalCode") == call.param("referral") }.firstOrNull()
        ok(obj("verified" to (owner != null && owner.str("user") != call.userId)))
    }
    post("refer-earn/refer-user") { call ->
        val me = call.userId
        val owner = store.where("referralAccounts") { it.str("referalCode") == call.required("referalCode") }.firstOrNull()
            ?: throw HttpError(400, "Invalid referral code")
        if (owner.str("user") == me) throw HttpError(400, "You cannot use your own referral code")
        val referral = synchronized(this) {
            if (store.where("referrals") { it.str("referee") == me }.isNotEmpty()) throw HttpError(400, "A referral code is already applied")
            store.insert("referrals", obj("referrer" to owner.str("user"), "referee" to me, "referalCode" to owner.str("referalCode")))
        }
        ok(referral, "Referral applied")
    }
    post("refer-earn/reedem-points") { call ->
        val me = call.userId
        synchronized(this) {
            val remaining = points(me).sumOf { it.get("points").asInt } - redeemedPoints(me)
            if (remaining < rules().get("milestone").asInt) throw HttpError(400, "Not enough points to redeem")
            val amount = money(remaining * rules().get("conversionRate").asDouble)
            store.insert("redemptions", obj("userId" to me, "points" to remaining, "amount" to amount))
        }
        obj("message" to "Points redeemed", "status" to "success", "statusCode" to 200)
    }
    get("wallet/wallet-info/{id}") { call -> ok(wallet(call.ownId("id"))) }
    get("wallet/wallet-history/{id}") { call -> ok(walletRows(call.ownId("id"))) }
}
