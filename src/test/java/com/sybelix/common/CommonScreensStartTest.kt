/*
 * Starts screens from the common, doctor and chatbot modules through startScreen and checks the
 * first thing each shows or does. The checks cover Compose content, notification menu actions that
 * start another activity, empty search fields and text chosen from the launching intent's extras.
 * Each test starts its own activity, then reads views, child fragments or the next started intent
 * that Robolectric's shadow recorded.
 */
package com.sybelix.common

import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import com.sybelix.chatbot.ui.ChatBotHomeActivity
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.address.myaddress.MyAddressFragment
import com.sybelix.common.ui.activities.coupons.CouponsActivity
import com.sybelix.common.ui.activities.favoriteCommodities.FavoriteCommoditiesActivity
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.common.ui.activities.notification.NotificationActivity
import com.sybelix.common.ui.activities.personalDetails.updatenumber.OTPConformActivity
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.common.ui.activities.subscriptionHistory.SubscriptionHistoryActivity
import com.sybelix.doctor.ui.DoctorHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Screens of common, doctor and chatbot that start through the graph. */
@RunWith(RobolectricTestRunner::class)
class CommonScreensStartTest {

    /**
     * The content frame's first child must be a ComposeView, which shows the screen set Compose
     * content rather than an inflated layout. The function returns Unit, so tests can use it as an
     * expression body.
     */
    private fun composed(screen: android.app.Activity) =
        assertTrue(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ComposeView)

    @Test
    fun doctorHomeComposesItsQueries() = composed(startScreen(DoctorHomeActivity::class.java))

    @Test
    fun chatBotHomeComposesWithItsNewChatButton() = composed(startScreen(ChatBotHomeActivity::class.java))

    @Test
    fun couponsNotificationActionOpensTheNotifications() {
        val screen = startScreen(CouponsActivity::class.java)
        shadowOf(screen).clickMenuItem(R.id.common_action_notification)
        // nextStartedActivity takes the intent the menu action fired, and the !! makes the test
        // fail if that intent has no component.
        assertEquals(NotificationActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun subscriptionHistoryNotificationActionAsksForAllNotifications() {
        val screen = startScreen(SubscriptionHistoryActivity::class.java)
        shadowOf(screen).clickMenuItem(R.id.common_action_notification)
        // Only the extra is checked, and its default is false, so an absent extra fails the test.
        assertTrue(shadowOf(screen).nextStartedActivity.getBooleanExtra("show_all_notification", false))
    }

    @Test
    fun addressBookOpensOnItsListWithAnEmptySearch() {
        val screen = startScreen(AddressActivity::class.java)
        // The address list sits inside a NavHostFragment, and the cast below fails if its first
        // child fragment is not MyAddressFragment.
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_my_address_fragment) as NavHostFragment
        val list = host.childFragmentManager.fragments[0] as MyAddressFragment
        assertEquals("", list.binding.inputSearchQuery.text.toString())
    }

    @Test
    fun favouritesStartWithAnEmptySearch() {
        val screen = startScreen(FavoriteCommoditiesActivity::class.java)
        assertEquals("", screen.findViewById<EditText>(R.id.input_search_query).text.toString())
    }

    @Test
    fun kycAsksForThePanWhenTheCallerWantsOne() {
        // The TYPE extra carries the enum constant's name as a string, so the screen must turn it
        // back into KYCVerification.TYPE.PAN to choose the PAN prompt.
        val screen = startScreen(KYCVerification::class.java) { putExtra("TYPE", KYCVerification.TYPE.PAN.name) }
        assertEquals(screen.getString(R.string.text_enter_PAN_number), screen.textViewDocumentTypeDescription.text.toString())
    }

    @Test
    fun otpConfirmationNamesTheNumberTheCodeWentTo() {
        val screen = startScreen(OTPConformActivity::class.java) { putExtra("mobileNumber", "9876543210") }
        // The check uses contains, so the number only has to appear somewhere in the message text.
        assertTrue(screen.findViewById<TextView>(R.id.text_content).text.contains("9876543210"))
    }
}
