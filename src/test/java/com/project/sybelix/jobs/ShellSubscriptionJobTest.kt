package com.project.sybelix.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.activeSubscription
import backend.payInvoice
import backend.str
import backend.wallet
import com.project.agrireach.ui.subscriptions.paysubscription.PaySubscriptionActivity
import com.project.sybelix.R
import com.project.sybelix.ui.adListing.AdListingActivity
import com.project.sybelix.ui.home.HomeFragment
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity
import com.project.sybelix.ui.subscriptions.SubscriptionFragment
import com.project.sybelix.ui.subscriptions.SubscriptionPlanFragment
import com.project.sybelix.ui.subscriptions.payTopup.PayTopUpActivity
import com.project.sybelix.ui.transaction.transactionDetails.TransactionDetailsActivity
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.api
import com.sybelix.common.ui.activities.coupons.CouponsActivity
import com.sybelix.common.ui.activities.loginOverHttp
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.razorPayPaymentGateway.PaymentActivity
import com.sybelix.common.ui.activities.settle
import com.sybelix.referandreward.ui.ReferHomeActivity
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A plan and a top-up chosen and left unpaid, an ad listing from the free top-up, the transactions and an invoice. */
@RunWith(RobolectricTestRunner::class)
class ShellSubscriptionJobTest {

    private val store = StandIn.backend.store

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Pays: the gateway opens for the invoice's amount and the [wallet] part it spends once paid, and stays unpaid; returns the invoice. */
    private fun payAndLeave(screen: Activity, pay: Int, wallet: String? = null): com.google.gson.JsonObject {
        screen.findViewById<View>(pay).performClick()
        val gateway = askedForResult(screen, PaymentActivity::class.java).intent
        val invoice = store.get("invoices", gateway.getStringExtra("INVOICEID"))
        assertEquals("pending", invoice.str("paymentStatus"))
        assertEquals(invoice.get("totalAmount").asDouble, gateway.getDoubleExtra("AMOUNT", 0.0), 0.001)
        assertEquals(wallet, gateway.getStringExtra("walletamount"))
        return invoice
    }

    /** Applies the first coupon that the coupons screen, opened by [row], lists for the amount. */
    private fun applyCoupon(screen: Activity, row: Int) {
        screen.findViewById<View>(row).performClick()
        forResult(screen, CouponsActivity::class.java) { coupons ->
            coupons.findViewById<RecyclerView>(R.id.recyclerCoupons).row(0).findViewById<View>(R.id.container).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButtonOk).performClick()
        }
    }

    /** Starts the screen [caller] asked a result of, lets [use] work it, and hands the result it set back, as Android does. */
    private fun <T : Activity> forResult(caller: Activity, screen: Class<T>, use: (T) -> Unit) {
        val asked = askedForResult(caller, screen)
        val callee = Robolectric.buildActivity(screen, asked.intent).setup().get()
        use(callee)
        settle { callee.isFinishing }
        shadowOf(caller).receiveResult(asked.intent, shadowOf(callee).resultCode, shadowOf(callee).resultIntent)
    }

    @Test
    fun chosenSubscriptionAndTopUpStayUnpaidAndTheAdListingTransactionsAndInvoiceAreReached() {
        val (user, launchpad) = newUser("Asha", "Patil", "asha@farm.example")
        val me = user.str("_id")!!
        launchpad.tab(R.id.nav_profile).requireView().findViewById<View>(R.id.btn_businesses).performClick()
        val business = onboardBusiness(openNext(MyBusinessesActivity::class.java), "Green Farm")

        // A friend signs up with the code the refer screen shows: the user's wallet gets 10.
        launchpad.tab(R.id.nav_home)
        launchpad.findViewById<View>(R.id.btn_refer_and_earn).performClick()
        openNext(ReferHomeActivity::class.java)
        settle { store.where("referralAccounts") { it.str("user") == me }.isNotEmpty() }
        val code = store.where("referralAccounts") { it.str("user") == me }.single().str("referalCode")
        api("POST", "refer-earn/refer-user", loginOverHttp(), mapOf("referalCode" to code))

        // Home's subscriptions card opens the tab, which lists the plans of a business without one.
        launchpad.findViewById<View>(R.id.btn_subcriptions).performClick()
        settle()
        val plans = (launchpad.shownTab() as SubscriptionFragment).childFragmentManager.fragments
            .filterIsInstance<SubscriptionPlanFragment>().single().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val standard = plans.row(1)
        assertEquals("Standard", standard.findViewById<TextView>(R.id.plans_name_tv).text.toString())
        standard.findViewById<View>(R.id.container).performClick()
        val pay = openNext(PaySubscriptionActivity::class.java).get()
        // The plan's price, its GST and their sum; the coupon takes 10% off the price, and GST is charged on the rest.
        assertEquals(listOf("₹ 1299.00", "₹ 233.82", "₹ 1532.82"), listOf(R.id.billing_amount_tv, R.id.gst_amount_tv, R.id.total_amount_tv).map { pay.text(it) })
        applyCoupon(pay, R.id.text_apply_coupon)
        assertEquals(listOf("₹ 129.90", "₹ 210.44", "₹ 1379.54"), listOf(R.id.discount_amount_tv, R.id.gst_amount_tv, R.id.total_amount_tv).map { pay.text(it) })
        settle { "10" in pay.text(R.id.cbx_wallet) }
        chooseAddress(pay, R.id.select_address_tv)
        // "Use wallet" left unticked: the gateway asks for the whole total as shown, in whole paise, and the wallet keeps its 10.
        val invoice = payAndLeave(pay, R.id.pay_now_btn)
        assertEquals(1379.54, invoice.get("totalAmount").asDouble, 0.0)
        assertEquals(business.str("_id"), invoice.str("businessId"))
        assertEquals("5f1a00000000000000000002", invoice.str("subscriptionPlan"))
        settle()
        assertEquals("10", StandIn.backend.wallet(me).str("balance"))

        // The test's own payment of the subscription: top-ups are offered to an active subscription only.
        StandIn.backend.payInvoice(invoice.str("_id")!!)
        launchpad.tab(R.id.nav_home)
        launchpad.tab(R.id.nav_subscription)
        launchpad.tab(R.id.nav_home)
        val subscription = launchpad.tab(R.id.nav_subscription).requireView()
        settle { subscription.findViewById<TextView>(R.id.subtitle_text).text.isNotEmpty() }
        assertEquals("Standard", subscription.findViewById<TextView>(R.id.subtitle_text).text.toString())
        subscription.findViewById<RecyclerView>(R.id.recycler_view).row(2).findViewById<View>(R.id.btnAdd).performClick()
        val topup = openNext(PayTopUpActivity::class.java).get()
        chooseAddress(topup, R.id.value_text3)
        // The coupon's total (476.84) less the ticked wallet's 10, which the gateway spends once paid.
        applyCoupon(topup, R.id.content_layout)
        settle { "10" in topup.text(R.id.check_box) }
        topup.findViewById<View>(R.id.check_box).performClick()
        assertEquals(466.84, payAndLeave(topup, R.id.action_button, wallet = "10.0").get("totalAmount").asDouble, 0.0)

        // Profile's ad listing takes the free top-up of the active plan (nothing to pay: its counts are added at once), then
        // opens the ad listing.
        launchpad.tab(R.id.nav_profile).requireView().findViewById<View>(R.id.btn_ad_listing).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        val free = openNext(PayTopUpActivity::class.java).get()
        chooseAddress(free, R.id.value_text3)
        settle { "10" in free.text(R.id.check_box) }
        free.findViewById<View>(R.id.action_button).performClick()
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialogButton) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButton).performClick()
        val ad = openNext(AdListingActivity::class.java).get()
        assertEquals(50, StandIn.backend.activeSubscription(business.str("_id"))!!.get("businessListingRemainingCount").asInt)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        ad.findViewById<View>(R.id.img_banner).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_gallery).performClick()
        val picked = Uri.parse("content://gallery.picker/images/7")
        shadowOf(ad.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(ad).receiveResult(shadowOf(ad).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        ad.findViewById<View>(R.id.btn_submit).performClick()
        settle { ad.isFinishing }
        assertEquals("Banner uploaded", ShadowToast.getTextOfLatestToast())
        val banner = store.where("banners") { it.str("businessId") == business.str("_id") }.single()
        assertEquals(4, java.net.URL(banner.str("bannerImage")).readBytes().size)

        val transactions = launchpad.tab(R.id.nav_transaction).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        transactions.row(2)
        assertEquals(3, transactions.adapter!!.itemCount)
        transactions.row(1).performClick()
        val details = openNext(TransactionDetailsActivity::class.java).get()
        settle { details.text(R.id.tv_product).isNotEmpty() }
        assertEquals("Topup", details.text(R.id.tv_product))
        details.findViewById<View>(R.id.btn_invoice).performClick()
        var pdf: Intent? = null
        settle { nextScreen()?.takeIf { it.action == Intent.ACTION_VIEW }?.also { pdf = it } != null }
        assertTrue(String(java.net.URL(pdf!!.data.toString()).readBytes()).startsWith("%PDF"))
    }

    @Test
    fun backFromTheSubscriptionsTabReturnsHome() {
        val (_, launchpad) = newUser("Asha", "Patil", "asha@farm.example")
        launchpad.tab(R.id.nav_profile).requireView().findViewById<View>(R.id.btn_businesses).performClick()
        onboardBusiness(openNext(MyBusinessesActivity::class.java), "Green Farm")
        assertTrue(launchpad.tab(R.id.nav_subscription) is SubscriptionFragment)
        launchpad.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(launchpad.shownTab() is HomeFragment)
    }
}
