package com.project.sybelix.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.payInvoice
import backend.str
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.project.agrireach.ui.subscriptions.paysubscription.PaySubscriptionActivity
import com.project.sybelix.R
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.subscriptions.SubscriptionPlanFragment
import com.project.sybelix.ui.subscriptions.payTopup.PayTopUpActivity
import com.project.sybelix.ui.transaction.transactionDetails.TransactionDetailsActivity
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.razorPayPaymentGateway.PaymentActivity
import com.sybelix.common.ui.activities.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 6: a subscription and a top-up chosen and left unpaid; the transactions and an invoice listed. */
@RunWith(RobolectricTestRunner::class)
class ShellSubscriptionJobTest {

    private val store = StandIn.backend.store
    private val address = Address("Office", "Pune", "12 Market Road", "Ward 4", "Pune", "Maharashtra", 411001, "", true, "a1")

    private fun <T : Activity> open(screen: Class<T>): T {
        var intent: Intent? = null
        settle { nextScreen()?.takeIf { it.component?.className == screen.name }?.also { intent = it } != null }
        return Robolectric.buildActivity(screen, intent!!).setup().get()
    }

    /** The tab's fragment shown by the launchpad's graph. */
    private fun LaunchpadActivity.tab(id: Int): Fragment {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        settle()
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_app) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun RecyclerView.row(position: Int): View {
        settle { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Picks the billing address as the address screen hands it back, then pays: the gateway opens and is left. */
    private fun payAndLeave(screen: Activity, picker: Int, pay: Int) {
        screen.findViewById<View>(picker).performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, 80, Intent().putExtra("address", address))
        screen.findViewById<View>(pay).performClick()
        val paying = { shadowOf(screen).peekNextStartedActivityForResult()?.intent }
        settle { paying()?.component?.className == PaymentActivity::class.java.name }
        val gateway = paying()!!
        assertEquals(PaymentActivity::class.java.name, gateway.component!!.className)
        assertEquals("pending", store.get("invoices", gateway.getStringExtra("INVOICEID")).str("paymentStatus"))
    }

    @Test
    fun chosenSubscriptionAndTopUpStayUnpaidAndTheirTransactionsAndInvoiceAreListed() {
        signInOwner("Green Farm")
        val business = store.where("businesses") { it.str("displayName") == "Green Farm" }.last()
        val launchpad = com.sybelix.common.ui.activities.startScreen(LaunchpadActivity::class.java)
        launchpad.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_switch_business, 0)
        chooseInDialog("Green Farm")

        val plans = launchpad.tab(R.id.nav_subscription).childFragmentManager.fragments
            .filterIsInstance<SubscriptionPlanFragment>().single().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val standard = 1
        assertEquals("Standard", plans.row(standard).findViewById<TextView>(R.id.plans_name_tv).text.toString())
        plans.row(standard).findViewById<View>(R.id.container).performClick()
        payAndLeave(open(PaySubscriptionActivity::class.java), R.id.select_address_tv, R.id.pay_now_btn)
        val invoice = store.where("invoices") { it.str("businessId") == business.str("_id") }.single()
        assertEquals("5f1a00000000000000000002", invoice.str("subscriptionPlan"))

        // The test's own payment of the subscription: top-ups are offered to an active subscription only.
        StandIn.backend.payInvoice(invoice.str("_id")!!)
        launchpad.tab(R.id.nav_home)
        val topups = launchpad.tab(R.id.nav_subscription).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        topups.row(2).findViewById<View>(R.id.btnAdd).performClick()
        payAndLeave(open(PayTopUpActivity::class.java), R.id.value_text3, R.id.action_button)
        val topupInvoice = store.where("invoices") { it.str("topupPlanId") != null }.single()
        assertEquals("pending", topupInvoice.str("paymentStatus"))

        val transactions = launchpad.tab(R.id.nav_transaction).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        transactions.row(1)
        assertEquals(2, transactions.adapter!!.itemCount)
        transactions.row(0).performClick()
        val details = open(TransactionDetailsActivity::class.java)
        settle { details.findViewById<TextView>(R.id.tv_product).text.isNotEmpty() }
        assertEquals("Topup", details.findViewById<TextView>(R.id.tv_product).text.toString())
        details.findViewById<View>(R.id.btn_invoice).performClick()
        var pdf: Intent? = null
        settle { nextScreen()?.takeIf { it.action == Intent.ACTION_VIEW }?.also { pdf = it } != null }
        assertEquals("%PDF", String(java.net.URL(pdf!!.data.toString()).readBytes().copyOf(4)))
    }
}
