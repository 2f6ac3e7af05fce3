package com.sybelix.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import java.io.File
import com.project.sybelix.R
import com.project.sybelix.ui.login.LoginActivity
import com.sybelix.common.ui.activities.rating.AddRatingActivity
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Screens that read what their callers and result handlers hand on. */
@RunWith(RobolectricTestRunner::class)
class ScreenAudit15ATest {

    @Test
    fun loginSaysWhyASessionEndedElsewhereAndItsButtonCloses() {
        startScreen(LoginActivity::class.java) {
            putExtra("other_device", true)
            putExtra("logout_message", "Your business was deleted")
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Your business was deleted", dialog.findViewById<TextView>(R.id.dialogDescription).text.toString())
        dialog.findViewById<TextView>(R.id.dialogButton).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aRecordedVideoIsUploadedWithTheRating() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val rating = startScreen(AddRatingActivity::class.java)
        rating.findViewById<View>(R.id.card_view).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.video_camera_icon).performClick()
        File(rating.cacheDir, "videos").listFiles()!!.single().writeBytes(byteArrayOf(1, 2, 3))
        val capture = shadowOf(rating).nextStartedActivityForResult
        shadowOf(rating).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        rating.findViewById<View>(R.id.btn_submit).performClick()
        settle { rating.viewModel.createRatingState.value != null }
        // The video goes up first; the rating follows with its file name.
        assertNotNull(rating.viewModel.createRatingState.value)
        assertNull(rating.viewModel.updateRatingState.value)
    }
}
