/*
 * Starts each business and subscription screen through the shared startScreen helper under
 * Robolectric, checks some action bar titles against string resources, and asserts that no started
 * screen is finishing. Screens that read extras get them in the builder block of startScreen, and
 * the subscription screens get a constructed plan or top-up object. The title helper assumes an
 * AppCompat activity with a support action bar, so a screen without one fails with a cast or null
 * error instead of an assertion message.
 */
package com.project.sybelix.ui

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.project.agrireach.ui.subscriptions.paysubscription.PaySubscriptionActivity
import com.project.sybelix.R
import com.project.sybelix.business.domain.model.subscriptionList.SubscriptionPlan
import com.project.sybelix.business.domain.model.topupList.TopupPlan
import com.project.sybelix.ui.adListing.AdListingActivity
import com.project.sybelix.ui.businessOnboard.BusinessOnboardActivity
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsActivity
import com.project.sybelix.ui.review.ReviewActivity
import com.project.sybelix.ui.subscriptions.payTopup.PayTopUpActivity
import com.project.sybelix.ui.subscriptions.upgrade.UpgradePlanActivity
import com.project.sybelix.ui.transaction.transactionDetails.TransactionDetailsActivity
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every screen of the shell in the manifest starts through the app's graph. */
@RunWith(RobolectricTestRunner::class)
class ShellScreensTest {

    /**
     * The cast and the !! turn a missing action bar into an exception; toString is applied to the
     * title that was set.
     */
    private fun title(activity: Activity) = (activity as AppCompatActivity).supportActionBar!!.title.toString()

    @Test
    fun businessScreensStart() {
        val onboard = startScreen(BusinessOnboardActivity::class.java)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_onboard_business), title(onboard))
        val mine = startScreen(MyBusinessesActivity::class.java)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_my_businesses), title(mine))
        // A screen that closed itself in onCreate, for example over a missing extra, would report
        // isFinishing as true. The simple class name labels the failing screen in the assertion
        // message.
        listOf(onboard, mine, startScreen(MyBusinessesDetailsActivity::class.java) { putExtra("BUSINESS_ID", "b1") },
            startScreen(AdListingActivity::class.java), startScreen(ReviewActivity::class.java),
            startScreen(TransactionDetailsActivity::class.java) { putExtra("transactionId", "t1") }
        ).forEach { assertFalse(it.javaClass.simpleName, it.isFinishing) }
    }

    @Test
    fun subscriptionScreensStartWithTheirPlan() {
        val upgrade = startScreen(UpgradePlanActivity::class.java) { putExtra("subscription_type", "Upgrade") }
        // The plan goes in as the subscriptionData extra, and its arguments follow the constructor
        // order.
        val plan = SubscriptionPlan("p1", 1, "Yearly", true, "Gold", 1000.0, 365, 10, 5, 180.0, 1000.0, 18.0)
        val pay = startScreen(PaySubscriptionActivity::class.java) {
            // putExtra returns the Intent, so the plan and the Renew type chain inside one builder
            // block.
            putExtra("subscriptionData", plan).putExtra("subscription_type", "Renew") }
        assertEquals(pay.getString(R.string.renew_subscription), title(pay))
        val topup = TopupPlan("t1", "Boost", "More reports", "500", 5, 2, true, 90.0, 500.0, 18.0)
        val top = startScreen(PayTopUpActivity::class.java) { putExtra("topup", topup) }
        assertEquals(top.getString(R.string.txt_topup), title(top))
        listOf(upgrade, pay, top).forEach { assertFalse(it.javaClass.simpleName, it.isFinishing) }
    }
}
