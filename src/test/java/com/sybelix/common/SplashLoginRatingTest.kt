/*
 * Checks screens that act on data their launchers or result callbacks hand them: splash routing
 * after a recorded intro, the login dialog explaining a remote logout, and the rating screen's
 * video capture and picker. The tests share the Robolectric application and its
 * PreferencesDataStore, so the splash test clears the session in a finally block. The rating tests
 * grant permissions before the screen starts, drive the chooser dialog and then read the next
 * activity started for a result.
 */
package com.sybelix.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import java.io.File
import com.project.sybelix.R
import com.project.sybelix.ui.login.LoginActivity
import com.project.sybelix.ui.splash.SplashScreenActivity
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import kotlinx.coroutines.runBlocking
import com.sybelix.common.ui.activities.rating.AddRatingActivity
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Screens that read what their callers and result handlers hand on. */
@RunWith(RobolectricTestRunner::class)
class SplashLoginRatingTest {

    @Test
    fun splashSkipsTheIntroSeenBefore() {
        val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
        // Marking the intro as seen before launch is what sends splash to login instead of the
        // intro.
        runBlocking { prefs.updateIntroStatus() }
        try {
            startScreen(SplashScreenActivity::class.java)
            // peekNextStartedActivity leaves the intent in place, so the assertion below can still
            // take it with nextStartedActivity.
            settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
            assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        } finally {
            // The store outlives the test; the launcher test expects a first start.
            runBlocking { prefs.clearSession() }
        }
    }

    @Test
    fun loginSaysWhyASessionEndedElsewhereAndItsButtonCloses() {
        // With other_device set to true, the screen opens the explanation dialog showing the given
        // message.
        startScreen(LoginActivity::class.java) {
            putExtra("other_device", true)
            putExtra("logout_message", "Your business was deleted")
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Your business was deleted", dialog.findViewById<TextView>(R.id.dialogDescription).text.toString())
        dialog.findViewById<TextView>(R.id.dialogButton).performClick()
        // The dialog's own button must dismiss it.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aRecordedVideoIsUploadedWithTheRating() {
        // FileProvider keeps each authority's roots in a static map; each test has its own data dir.
        FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as MutableMap<*, *>).clear() }
        // Camera permission is granted before the screen starts, so choosing the camera can go
        // straight to capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val rating = startScreen(AddRatingActivity::class.java)
        rating.findViewById<View>(R.id.card_view).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.video_camera_icon).performClick()
        // Choosing the camera must have created exactly one file under cacheDir/videos, and
        // single() fails otherwise. Bytes are written so the upload has content.
        File(rating.cacheDir, "videos").listFiles()!!.single().writeBytes(byteArrayOf(1, 2, 3))
        val capture = shadowOf(rating).nextStartedActivityForResult
        // Returning RESULT_OK to the capture request tells the screen the recording in that file
        // is ready.
        shadowOf(rating).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        rating.findViewById<View>(R.id.btn_submit).performClick()
        settle { rating.viewModel.createRatingState.value != null }
        // The video goes up first; the rating follows with its file name.
        assertNotNull(rating.viewModel.createRatingState.value)
        // Only the create state may be filled, and updateRatingState staying null shows that
        // submit took the new-rating path.
        assertNull(rating.viewModel.updateRatingState.value)
    }

    @Test
    fun theVideoOptionOfThePickerOffersVideos() {
        // The media-images permission is granted so the gallery choice can open the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val rating = startScreen(AddRatingActivity::class.java)
        rating.findViewById<View>(R.id.card_view).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.video_icon).performClick()
        val picker = shadowOf(rating).nextStartedActivityForResult.intent
        // orEmpty turns a missing MIME-type extra into a plain assertion failure rather than a
        // null pointer.
        assertTrue(picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES).orEmpty().contains("video/*"))
    }
}
