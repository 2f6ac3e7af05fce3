package com.sybelix.common.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import backend.Upload
import com.sybelix.common.R
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.camera.ImagePreviewActivity
import com.sybelix.common.ui.activities.pdfView.PdfViewActivity
import com.sybelix.common.ui.activities.startScreen
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/**
 * An image picked from the gallery is previewed and uploaded with a rating (launchpad home, "write a review"); the
 * PDF and image viewers open files the stand-in serves. Camera capture goes to CameraActivity, where no camera binds here.
 */
@RunWith(RobolectricTestRunner::class)
class MediaJobTest {

    @Test
    fun aPickedImageIsPreviewedUploadedWithTheRatingAndTheViewersOpenServedFiles() {
        val user = signInOwner()
        val rating = tap(launchpad(), com.project.sybelix.R.id.btn_write_review)
        // Granted ahead of the tap on the card that leads to the picker.
        allow(Manifest.permission.READ_MEDIA_IMAGES)
        rating.findViewById<View>(R.id.card_view).performClick()
        inDialog<View>(R.id.image_icon).performClick()
        // The tap on the dialog's image icon must have started an activity for result; its intent
        // is answered below.
        val picker = shadowOf(rating).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The gallery answers with a bundled picture: Robolectric's graphics decode no file or content image for an ImageView.
        val picture = Uri.parse("android.resource://${rating.packageName}/${com.project.sybelix.R.drawable.ic_arrow_in}")
        shadowOf(rating).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture))
        assertNotNull(rating.findViewById<ImageView>(R.id.image_view).drawable)

        rating.findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        rating.findViewById<EditText>(R.id.edit_text).setText("Fair prices and quick payment")
        rating.findViewById<View>(R.id.btn_submit).performClick()
        await { rating.isFinishing }
        val sent = StandIn.backend.store.table("feedbacks").single { it.get("userId") == user.get("_id") }
        // The rating is stored as a string: the bar's 4f reads back as "4.0".
        assertEquals(listOf("4.0", "Fair prices and quick payment"), listOf(sent.get("ratings").asString, sent.get("review").asString))
        val url = sent.get("attachment").asString
        val bytes = rating.contentResolver.openInputStream(picture)!!.use { it.readBytes() }
        // Downloading the attachment URL and comparing it with the picture's bytes, read through
        // the content resolver, checks that the upload kept the bytes unchanged.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { assertArrayEquals(bytes, it.body!!.bytes()) }

        // The trading, listing and QC screens open the viewers with a file's url.
        val preview = startScreen(ImagePreviewActivity::class.java) { putExtra("IMAGE_URL", url) }
        val image = preview.findViewById<ImageView>(R.id.imageView)
        await { image.drawable != null }
        assertNotNull(image.drawable)
        val close = preview.findViewById<ImageView>(R.id.btnClose)
        assertEquals("Close", close.contentDescription); assertNotNull(close.drawable)
        close.performClick(); assertTrue(preview.isFinishing)
        val pdf = StandIn.backend.keep(Upload("invoice.pdf", "application/pdf", "%PDF-1.4".toByteArray())).url
        val viewer = startScreen(PdfViewActivity::class.java) { putExtra("PDF_URL", pdf) }
        // The viewer loads the PDF through the Google Docs viewer, with the file URL form-encoded
        // in ISO-8859-1; for example ":" becomes %3A and "/" becomes %2F.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(pdf, "ISO-8859-1"),
            shadowOf(viewer.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
