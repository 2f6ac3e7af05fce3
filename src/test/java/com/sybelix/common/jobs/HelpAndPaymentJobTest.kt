/*
 * Three checks for a signed-in business owner under Robolectric, each read against
 * StandIn.backend. The first covers what the FAQ and help screens show and the terms acceptance
 * that gets recorded. The second checks that the privacy screen requests no permission. The third
 * covers coupons, subscription history and a payment order. Screens are reached from the profile
 * through fromProfile, from a launchpad button through tap and next, or directly through
 * startScreen with the extras each screen reads.
 */
package com.sybelix.common.jobs

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.sybelix.common.R
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.coupons.CouponsActivity
import com.sybelix.common.ui.activities.razorPayPaymentGateway.PaymentActivity
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.common.ui.activities.subscriptionHistory.SubscriptionHistoryActivity
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** FAQ, help and terms from the profile; coupons, subscription history and a payment the checkout leaves unpaid. */
@RunWith(RobolectricTestRunner::class)
class HelpAndPaymentJobTest {

    @Test
    fun faqHelpAndTermsShowAndRecordWhatTheStandInHolds() {
        val user = signInOwner()
        val faq = fromProfile(com.project.sybelix.R.id.btn_faq).findViewById<RecyclerView>(R.id.recycler_view_faq)
        await { faq.childCount == 2 }
        assertEquals("General", faq.getChildAt(0).findViewById<TextView>(R.id.faqGroupTitle).text.toString())
        // A second fromProfile builds another launchpad; the FAQ screen is left open.
        val help = fromProfile(com.project.sybelix.R.id.btn_help)
        // The phone number shows only after loading, so it is awaited; the email is read once the
        // phone is there.
        await { help.findViewById<TextView>(R.id.btn_phone).text.toString() == "+911800000000" }
        assertEquals("support@app.example", help.findViewById<TextView>(R.id.btn_email).text.toString())

        // The module main screens open the terms for acceptance when the user has not accepted them (here the listing's,
        // from the launchpad's Listing button).
        tap(launchpad("Green Farms"), com.project.sybelix.R.id.btn_listing)
        val terms = next() as TermsConditionsActivity
        terms.findViewById<CheckBox>(R.id.cbx_terms_policy).isChecked = true
        terms.findViewById<View>(R.id.btn_submit).performClick()
        await { terms.isFinishing }
        // The terms record with version 1.1 must be the sole entry in acceptedTerms.
        val latest = StandIn.backend.store.table("termsAndConditions").first { it.get("version").asString == "1.1" }
        assertEquals(listOf(latest.get("_id").asString), user.getAsJsonArray("acceptedTerms").map { it.asString })
    }

    @Test
    fun privacyFromTheProfileIsOnlyReadAndAsksForNoLocation() {
        signInOwner()
        val privacy = fromProfile(com.project.sybelix.R.id.btn_privacy) as TermsConditionsActivity
        // lastRequestedPermission stays null only if the activity requested no permission.
        assertNull(shadowOf(privacy).lastRequestedPermission)
    }

    @Test
    fun couponsSubscriptionHistoryAndAPaymentThatStaysUnpaid() {
        val user = signInOwner()
        // The launchpad is opened to choose Green Farms; its return value is unused.
        launchpad("Green Farms")
        // The shell's subscriptions of the business, as its subscribe and top-up routes keep them (a Premium plan paid).
        val business = StandIn.backend.store.where("businesses") { it.get("userId").asString == user.get("_id").asString }.single()
        StandIn.backend.store.insert("subscriptions", JsonObject().apply {
            // The plan id must be one the history shows as Premium.
            addProperty("business", business.get("_id").asString); addProperty("subscriptionPlan", "5f1a00000000000000000003")
            addProperty("subscriptionAmount", 4999.0); addProperty("invoiceType", "Subscription"); addProperty("subscriptionValidityInDays", 365)
            addProperty("status", "active")
        })
        // The pay screens open coupons for their amount, the subscriptions tab the history.
        val coupons = startScreen(CouponsActivity::class.java) { putExtra("AMOUNT", 1000.0) }.findViewById<RecyclerView>(R.id.recyclerCoupons)
        await { coupons.childCount == 1 }
        assertEquals("FIRST10", coupons.getChildAt(0).findViewById<TextView>(R.id.text_code).text.toString())
        val history = startScreen(SubscriptionHistoryActivity::class.java).findViewById<RecyclerView>(R.id.plan_history)
        await { history.childCount == 1 }
        assertEquals("Premium", history.getChildAt(0).findViewById<TextView>(R.id.plans_name_tv).text.toString())

        val payment = startScreen(PaymentActivity::class.java) {
            putExtra("AMOUNT", 4999.0); putExtra("TRANSACTIONTYPE", "Subscription"); putExtra("INVOICEID", "inv-1")
        }
        // The order is awaited, then read with single, which also fails if more than one was made
        // for the user.
        await { StandIn.backend.store.table("paymentOrders").any { it.get("userId").asString == user.get("_id").asString } }
        val order = StandIn.backend.store.table("paymentOrders").single { it.get("userId").asString == user.get("_id").asString }
        // An AMOUNT of 4999.0 is stored as "499900", a hundred times the amount, with status
        // created and the invoice id passed in.
        assertEquals(listOf("created", "499900", "inv-1"), listOf("status", "amount", "invoiceId").map { order.get(it).asString })
        // No checkout completes here: the screen stays open and the user has no
        // paymentTransactions record.
        assertFalse(payment.isFinishing)
        assertTrue(StandIn.backend.store.table("paymentTransactions").none { it.get("userId").asString == user.get("_id").asString })
    }
}
