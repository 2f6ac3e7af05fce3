/*
 * Drives the sample images list and the sample report screen under Robolectric. The first test
 * puts one group into SampleImagesActivity.sampleImages before starting the screen. It then clicks
 * the group's two image views and asks nextScreen which activity, if any, was started. The report
 * tests share openSampleReport. It writes a real PNG for the screen to load and waits until the
 * progress bar is gone before the tests read the result-type popup menu.
 */
package com.sybelix.qc

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sampleimages.ImageViewHolder
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.qc.business.domain.model.qcReportDetails.Image
import com.sybelix.qc.business.domain.model.qcReportDetails.ImageListDatum
import com.sybelix.qc.business.domain.model.qcReportDetails.Result1
import com.sybelix.qc.ui.sampleImages.SampleImagesActivity
import com.sybelix.qc.ui.sampleImages.sampleImageView.SampleImageReportDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/** The sample images list: each group shows its two images, and only an analysed image opens its report, which shows the image and its result types. */
@RunWith(RobolectricTestRunner::class)
class QcSampleImagesTest {

    @Test
    fun anAnalysedSampleOpensItsReport_anUnanalysedOneOpensNothing() {
        // Only this second image carries a result. The first image gets an empty result list, and
        // the test expects that difference to decide whether a click opens the report.
        val analysed = Image("https://example.invalid/b.jpg", listOf(Result1("Broken", 3, null)), 3)
        // This is set before startScreen, so the screen is created with one group, Wheat, holding
        // the unanalysed image and then the analysed one.
        SampleImagesActivity.sampleImages =
            listOf(ImageListDatum("Wheat", listOf(Image("https://example.invalid/a.jpg", emptyList(), 0), analysed)))
        val activity = startScreen(SampleImagesActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.sample_images)
        // settle is given the condition that row 0 has a view holder, so the cast on the next line
        // does not meet a null.
        settle { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0) as ImageViewHolder
        assertEquals("Wheat", row.groupNameView.text.toString())

        row.image1View.performClick()
        // A click on the image without results must start no activity, so nextScreen returns null.
        assertNull(nextScreen())

        row.image2View.performClick()
        // The started intent must name the report activity and carry the clicked Image as the
        // serializable extra "image". Its url tells which of the two images was passed.
        val next = nextScreen()!!
        assertEquals(SampleImageReportDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("https://example.invalid/b.jpg", (next.getSerializableExtra("image") as Image).url)
    }

    @Test
    fun aSampleReportShowsItsImageAndOffersItsResultTypes() {
        val activity = openSampleReport()
        // openSampleReport already waited for the bar to go; this asserts it really is GONE rather
        // than just timed out.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)

        activity.findViewById<View>(R.id.btn_specification).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // All comes first, then each result's name in the order of the Image's results: Broken,
        // then Husk.
        assertEquals(listOf("All", "Broken", "Husk"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickingTheLastResultTypeShowsThatType() {
        val activity = openSampleReport()

        // Drawing the boxes divides by the image's density, which Robolectric's decoder leaves unset.
        activity.viewModel.selectedImageLiveData.value!!.density = 160
        val button = activity.findViewById<TextView>(R.id.btn_specification)
        button.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's click listener directly with item 2, the last entry (Husk), as a
        // user's pick would. The button then has to show that type's name.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(2))
        assertEquals("Husk", button.text.toString())
    }

    /** Opens the report screen on a 40x30 sample with two result types and waits for it to load. */
    private fun openSampleReport(): SampleImageReportDetailsActivity {
        // The Image url below is this file's path, so the screen loads a real 40x30 bitmap from
        // the app's cache directory.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "sample.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val image = Image(file.path, listOf(Result1("Broken", 1, emptyList()), Result1("Husk", 2, emptyList())), 3)
        val activity = startScreen(SampleImageReportDetailsActivity::class.java) { putExtra("image", image) }
        val progress = activity.findViewById<View>(R.id.progressBar)
        // settle is repeated five times with the same condition, giving the load more rounds to
        // hide the progress bar.
        repeat(5) { settle { progress.visibility == View.GONE } }
        return activity
    }
}
