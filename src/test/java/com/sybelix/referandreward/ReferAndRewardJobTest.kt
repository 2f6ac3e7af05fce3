/*
 * Runs the refer-and-earn flow end to end against StandIn.backend. A signed-in user opens the
 * refer screen from the launchpad, the user's code is read from the backend store, and other users
 * apply it over HTTP. The screens are then reopened and waited on with settleOn until the points,
 * the history, the wallet amount and the redemption show the result. The checked figures follow
 * one rate: each referral is worth 100 points, 100 points show as 10 in the wallet, and 500 points
 * redeem as ₹50.0. The class runs on a 411 by 1600 dp screen configuration.
 */
package com.sybelix.referandreward

import android.app.Activity
import android.view.View
import backend.obj
import backend.str
import com.project.sybelix.R
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.api
import com.sybelix.common.ui.activities.loginOverHttp
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settleOn
import com.sybelix.common.ui.activities.signIn
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.common.ui.activities.tap
import com.sybelix.common.ui.activities.texts
import com.sybelix.referandreward.ui.ReferHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The referral code shows, a second user signs up with it, and the points, the referral history and the wallet show the referral. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ReferAndRewardJobTest {

    /**
     * Taps the launchpad's refer-and-earn button, then starts the refer home screen with the
     * extras of the intent that tap produced. nextScreen()!! fails if the tap started nothing.
     */
    private fun Activity.referHome(): Activity {
        findViewById<View>(R.id.btn_refer_and_earn).performClick()
        return startScreen(ReferHomeActivity::class.java) { putExtras(nextScreen()!!) }
    }

    @Test
    fun aSecondUserSigningUpWithTheCodeEarnsTheReferrerPointsAndWalletMoney() {
        // A new mobile number per test keeps this user and its referral account apart from other
        // tests.
        val mobile = StandIn.freshMobile()
        signIn(mobile)
        val backend = StandIn.backend
        val launchpad = startScreen(LaunchpadActivity::class.java)
        val home = launchpad.referHome()
        // The backend's id for this user links the user to its referral account row.
        val me = backend.userFor(mobile).str("_id")
        // A new user starts with no rewards.
        home.settleOn { "Total Rewards: 0" in texts() }
        // single() fails unless exactly one referral account belongs to the user. The code is read
        // from the referalCode field as stored.
        val code = backend.store.where("referralAccounts") { it.str("user") == me }.single().str("referalCode")!!
        // The screen must show the user's own code and the offer line.
        assertTrue(home.texts().containsAll(listOf(code, "Refer a friend and earn 100 points")))

        val friend = StandIn.freshMobile()
        // Gives the friend a first name, so the redeem view below can show who was referred.
        backend.userFor(friend).addProperty("firstName", "Ravi")
        val token = loginOverHttp(friend)
        // Verifying the code with the friend's token must report it as verified before it is
        // applied.
        assertEquals(true, api("GET", "refer-earn/verify-referral-code/$code", token).getAsJsonObject("data")["verified"].asBoolean)
        assertEquals("Referral applied", api("POST", "refer-earn/refer-user", token, mapOf("referalCode" to code))["message"].asString)

        // A fresh refer screen rereads the totals: one referral at 100 points gives 100.
        val again = launchpad.referHome()
        again.settleOn { "Total Rewards: 100" in texts() }
        // The redeem view lists the referred friend with the 100 points earned.
        again.tap("Redeem")
        again.settleOn { "Ravi" in texts() }
        assertTrue(again.texts().contains("100 Points"))
        again.tap("View all")
        // The full history must show exactly one Credit row, for the one referral.
        again.settleOn { "Refer History" in texts() && "Credit" in texts() }
        assertEquals(1, again.texts().count { it == "Credit" })

        // The wallet opens from the launchpad's menu and reuses the refer home screen with the
        // extras the menu intent carries.
        shadowOf(launchpad).clickMenuItem(R.id.action_wallet)
        val wallet = startScreen(ReferHomeActivity::class.java) { putExtras(nextScreen()!!) }
        // The 100 points appear as an amount of 10.
        wallet.settleOn { "Amount: 10" in texts() }
        assertTrue(wallet.texts().contains("10"))
    }

    /**
     * A transaction stored with the lowercase type "credit" must be labelled Credited in the
     * wallet.
     */
    @Test
    fun aWalletCreditInTheServersLowerCaseWordingShowsAsCredited() {
        val mobile = StandIn.freshMobile()
        signIn(mobile)
        // A credit row in the wording of the app's own sample wallet rows: "credit".
        StandIn.backend.store.insert("walletTransactions", obj("userId" to StandIn.backend.userFor(mobile).str("_id"), "amount" to "480",
            "transactionType" to "credit", "note" to "Reedem referral points", "createdAt" to "2024-03-20T10:34:29.715Z"))
        val launchpad = startScreen(LaunchpadActivity::class.java)
        shadowOf(launchpad).clickMenuItem(R.id.action_wallet)
        val wallet = startScreen(ReferHomeActivity::class.java) { putExtras(nextScreen()!!) }
        // Waits for the inserted 480 row before reading the labels.
        wallet.settleOn { "Amount: 480" in texts() }
        // Exactly one Credited label and no Debited label, so the lowercase type maps to the
        // credit label.
        assertEquals(listOf("Credited"), wallet.texts().filter { it == "Credited" || it == "Debited" })
    }

    @Test
    fun fiveReferralsLetTheReferrerRedeemThePoints() {
        val mobile = StandIn.freshMobile()
        signIn(mobile)
        val backend = StandIn.backend
        val launchpad = startScreen(LaunchpadActivity::class.java)
        // The code is looked up after this first visit, and single() below needs the account row
        // to exist by then.
        launchpad.referHome().settleOn { "Total Rewards: 0" in texts() }
        val me = backend.userFor(mobile).str("_id")
        val code = backend.store.where("referralAccounts") { it.str("user") == me }.single().str("referalCode")!!
        // Five requests apply the code, each with a token from loginOverHttp() called without a
        // number. Their replies are not checked, only the totals afterwards.
        repeat(5) { api("POST", "refer-earn/refer-user", loginOverHttp(), mapOf("referalCode" to code)) }

        val home = launchpad.referHome()
        // Five referrals at 100 points each give 500.
        home.settleOn { "Total Rewards: 500" in texts() }
        home.tap("Redeem")
        // At one tenth, 500 points redeem as ₹50.0; the button text uses the rupee sign.
        home.settleOn { "Redeem \u20B950.0" in texts() }
        home.tap("Redeem \u20B950.0")
        val done = "You have successfully redeemed your amount to the wallet"
        home.settleOn { done in texts() }
        // Exactly one redemption row for the user, holding all 500 points.
        assertEquals(listOf(500), backend.store.where("redemptions") { it.str("userId") == me }.map { it.get("points").asInt })
        home.tap("OK")
        // After OK, both the success message and the redeem button are gone.
        home.settleOn { done !in texts() && "Redeem \u20B950.0" !in texts() }
    }
}
