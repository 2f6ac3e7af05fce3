package com.project.sybelix.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Every screen of the shell in the manifest starts through the app's graph. */
@RunWith(RobolectricTestRunner::class)
class ShellScreensTest {

    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()): T {
        intent.setClass(RuntimeEnvironment.getApplication(), type)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(type.simpleName, activity.isFinishing)
        return activity
    }

    private fun title(activity: Activity) = (activity as AppCompatActivity).supportActionBar!!.title.toString()

    @Test
    fun businessScreensStart() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_onboard_business),
            title(start(BusinessOnboardActivity::class.java)))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_my_businesses),
            title(start(MyBusinessesActivity::class.java)))
        start(MyBusinessesDetailsActivity::class.java, Intent().putExtra("BUSINESS_ID", "b1"))
        start(AdListingActivity::class.java)
        start(ReviewActivity::class.java)
        start(TransactionDetailsActivity::class.java, Intent().putExtra("transactionId", "t1"))
    }

    @Test
    fun subscriptionScreensStartWithTheirPlan() {
        start(UpgradePlanActivity::class.java, Intent().putExtra("subscription_type", "Upgrade"))
        val plan = SubscriptionPlan("p1", 1, "Yearly", true, "Gold", 1000.0, 365, 10, 5, 180.0, 1000.0, 18.0)
        val pay = start(PaySubscriptionActivity::class.java,
            Intent().putExtra("subscriptionData", plan).putExtra("subscription_type", "Renew"))
        assertEquals(pay.getString(R.string.renew_subscription), title(pay))
        val topup = TopupPlan("t1", "Boost", "More reports", "500", 5, 2, true, 90.0, 500.0, 18.0)
        val top = start(PayTopUpActivity::class.java, Intent().putExtra("topup", topup))
        assertEquals(top.getString(R.string.txt_topup), title(top))
    }
}
