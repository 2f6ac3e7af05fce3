package com.sybelix.common.jobs

import android.app.NotificationManager
import backend.notifyUser
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.project.sybelix.jobs.openNext
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.sybelix.common.ui.activities.memberDetails.MemberDetailsActivity
import com.project.sybelix.utils.MyFirebaseMessagingService
import com.sybelix.common.R
import com.sybelix.common.ui.activities.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The notification history lists what the stand-in holds; a push message shows as a notification; a member's
 * invitation, tapped in the history or as a push, opens the member's details through the launchpad.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationJobTest {

    /** The launchpad the notification names starts, and opens the member details screen it names. */
    private fun opensTheMember(mobile: String) {
        assertTrue(next() is LaunchpadActivity)
        // The launchpad asks for the permissions its home uses first (left unanswered here).
        val details = openNext(MemberDetailsActivity::class.java).get()
        await { details.findViewById<TextView>(R.id.text_business_name).text.isNotEmpty() }
        assertEquals("+91 $mobile", details.findViewById<TextView>(R.id.text_number).text.toString())
        assertEquals("Approval pending", details.findViewById<TextView>(R.id.btn_status_active).text.toString())
    }

    @Test
    fun theHistoryListsTheUsersNotificationsAndAPushShowsOne() {
        val user = signInOwner()
        val id = user.get("_id").asString
        // A member who took up the owner's invitation (through its link, outside the app) waits for approval.
        val business = StandIn.backend.store.where("businesses") { it.get("userId").asString == id }.single().get("_id").asString
        val mobile = StandIn.freshMobile()
        val member = StandIn.backend.store.insert("profiles", JsonObject().apply {
            addProperty("businessId", business); addProperty("mobile", mobile); addProperty("role", "Trader")
            addProperty("profileType", "Trading"); addProperty("status", "OwnerVerificationPending"); addProperty("invitedById", id)
        })
        val invitation = mapOf("module" to "common", "redirectPath" to "teamMemberDetails", "memberId" to member.get("_id").asString,
            "businessId" to business, "businessName" to "Green Farms")
        val accepted = StandIn.backend.notifyUser(id, "Invitation accepted", "+91 $mobile awaits your approval", invitation)
        StandIn.backend.notifyUser(id, "Quote received", "A buyer sent a quote")
        StandIn.backend.notifyUser(id, "Payment due", "Your invoice is ready")
        StandIn.backend.notifyUser(StandIn.backend.userFor(StandIn.freshMobile()).get("_id").asString, "Not yours", "Another user's")
        val screen = fromProfile(com.project.sybelix.R.id.btn_notifications, "Green Farms")
        val rows = screen.findViewById<RecyclerView>(R.id.recycler_view)
        await { rows.childCount == 3 }
        val titles = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.textNotificationTitle).text.toString() }
        assertEquals(listOf("Payment due", "Quote received", "Invitation accepted"), titles)
        // Each row tells how long ago its notification came (sent just now here).
        val time = rows.getChildAt(0).findViewById<TextView>(R.id.textNotificationTime).text.toString()
        assertTrue(time, time in listOf("just now", "a minute ago"))
        rows.getChildAt(2).performClick()
        await { accepted.get("isRead").asBoolean }
        assertTrue(accepted.get("isRead").asBoolean)
        opensTheMember(mobile)

        val push = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Invitation accepted"); putString("gcm.n.body", "+91 $mobile awaits your approval")
            invitation.forEach { (key, value) -> putString(key, value) }
        })
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(push)
        val shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("Invitation accepted", shown.last().extras.getString("android.title"))
        shown.last().contentIntent.send()
        opensTheMember(mobile)
    }
}
