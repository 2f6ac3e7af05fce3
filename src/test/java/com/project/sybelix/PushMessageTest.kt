/*
 * Drives MyFirebaseMessagingService with a hand-built RemoteMessage and inspects the one
 * notification it posts. The title and body come from the message's notification keys. The screen
 * the tap opens depends on the data entries and the stored login status.
 */
package com.project.sybelix

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.project.sybelix.ui.splash.SplashScreenActivity
import com.project.sybelix.utils.MyFirebaseMessagingService
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.qc.ui.main.QcMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages: the messaging service posts a notification that opens the screen the message names. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    private fun push(data: Map<String, String>): Notification {
        val bundle = Bundle().apply {
            // These keys are the ones RemoteMessage reads its notification title and body from;
            // gcm.n.e marks the bundle as holding a notification.
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Report ready"); putString("gcm.n.body", "Your QC report is ready")
            data.forEach { (k, v) -> putString(k, v) }
        }
        // A fresh service is created for each push and handed the message directly, as the
        // messaging library would on delivery.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() fails if the service posts no notification or more than one.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Report ready", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your QC report is ready", posted.extras.getString(Notification.EXTRA_TEXT))
        return posted
    }

    @Test
    fun aPushWithoutDataOpensTheSplash() {
        // savedIntent is the Intent that the PendingIntent's shadow was built from.
        val intent = shadowOf(push(emptyMap()).contentIntent).savedIntent
        assertEquals(SplashScreenActivity::class.java.name, intent.component?.className)
    }

    @Test
    fun aLoggedInUsersReportPushOpensTheQcReportWithItsUnquotedId() {
        // Login status is stored before the push arrives, since it decides the target screen.
        LanguagePreferences(RuntimeEnvironment.getApplication()).setLoginStatus(true)
        // The report id arrives wrapped in quotes, and the extra must hold it without them.
        val intent = shadowOf(push(mapOf("redirectPath" to "qcReportDetails", "reportId" to "\"42\"")).contentIntent).savedIntent
        assertEquals(QcMainActivity::class.java.name, intent.component?.className)
        assertEquals("qcReportDetails", intent.getStringExtra("FROM_FCM"))
        assertEquals("42", intent.getStringExtra("REPORT_ID"))
    }
}
