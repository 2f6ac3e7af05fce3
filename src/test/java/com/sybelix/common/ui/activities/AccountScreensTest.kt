/*
 * Starts account screens directly with startScreen and checks the action bar title each one sets.
 * Notifications and FAQ take theirs from the app's string resources, while the terms screen shows
 * whatever title the caller passes in its Title extra.
 */
package com.sybelix.common.ui.activities

import app.res2.StringResources
import com.sybelix.common.R
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.coupons.CouponsActivity
import com.sybelix.common.ui.activities.faq.FAQActivity
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.common.ui.activities.notification.NotificationActivity
import com.sybelix.common.ui.activities.subscriptionHistory.SubscriptionHistoryActivity
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account screens the profile and menus open: addresses, KYC, notifications, coupons, subscriptions, terms, FAQ. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {



    @Test
    fun notificationsStartUnderTheirTitle() {
        val screen = startScreen(NotificationActivity::class.java)
        // The !! fails the test if the screen has no support action bar.
        assertEquals(screen.getString(R.string.text_notifications), screen.supportActionBar!!.title)
    }



    @Test
    fun termsStartUnderTheTitleTheCallerGives() {
        // Bundle keys are case-sensitive: "Title" must match the key the terms screen reads.
        val screen = startScreen(TermsConditionsActivity::class.java) { putExtra("Title", "Terms") }
        assertEquals("Terms", screen.supportActionBar!!.title)
    }

    @Test
    fun faqStartsUnderItsTitle() {
        val screen = startScreen(FAQActivity::class.java)
        assertEquals(screen.getString(R.string.text_faq), screen.supportActionBar!!.title)
    }
}
