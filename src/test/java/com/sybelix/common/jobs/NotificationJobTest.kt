package com.sybelix.common.jobs

import android.app.NotificationManager
import backend.notifyUser
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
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

/** Job (11): the notification history lists what the stand-in holds; a push message shows as a notification. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobTest {

    @Test
    fun theHistoryListsTheUsersNotificationsAndAPushShowsOne() {
        val user = signInOwner()
        val id = user.get("_id").asString
        StandIn.backend.notifyUser(id, "Quote received", "A buyer sent a quote")
        val newest = StandIn.backend.notifyUser(id, "Payment due", "Your invoice is ready")
        StandIn.backend.notifyUser(StandIn.backend.userFor(StandIn.freshMobile()).get("_id").asString, "Not yours", "Another user's")
        val screen = fromProfile(com.project.sybelix.R.id.btn_notifications)
        val rows = screen.findViewById<RecyclerView>(R.id.recycler_view)
        await { rows.childCount == 2 }
        val titles = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.textNotificationTitle).text.toString() }
        assertEquals(listOf("Payment due", "Quote received"), titles)
        // Each row tells how long ago its notification came (sent just now here).
        val time = rows.getChildAt(0).findViewById<TextView>(R.id.textNotificationTime).text.toString()
        assertTrue(time, time in listOf("just now", "a minute ago"))
        rows.getChildAt(0).performClick()
        await { newest.get("isRead").asBoolean }
        assertTrue(newest.get("isRead").asBoolean)

        val push = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Trade accepted"); putString("gcm.n.body", "Your bid was accepted")
            putString("redirectPath", "subscription"); putString("businessId", "b1")
        })
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(push)
        val shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("Trade accepted", shown.last().extras.getString("android.title"))
    }
}
