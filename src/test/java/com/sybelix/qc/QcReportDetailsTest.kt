/*
 * Starts the report details screen with a report id, then sets a built report straight onto the
 * view model's details state instead of loading one. It waits until the manual QC list has bound
 * its first row. The tests then read the bound views: the QC id, one image page, the manual value
 * with its percent sign, and a specification list showing three of five rows until view more is
 * tapped. The last step follows the sample images link and checks the intent and the images handed
 * over.
 */
package com.sybelix.qc

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.result22.Success
import beltaro.CommodityDataQc
import beltaro.CommodityVariantDataQc
import beltaro.Coordinates2
import beltaro.LocationQc
import beltaro.ManualQCItemData
import beltaro.QcStandardListModel
import beltaro.SpecificationItem
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.qc.business.domain.model.qcReportDetails.Image
import com.sybelix.qc.business.domain.model.qcReportDetails.ImageListDatum
import com.sybelix.qc.business.domain.model.qcReportDetails.QcReportDetailsResponse
import com.sybelix.qc.ui.qcReportDetails.QcReportDetailsActivity
import com.sybelix.qc.ui.qcReportDetails.QcReportDetailsRowHolder
import com.sybelix.qc.ui.sampleImages.SampleImagesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A loaded report shows its details, images and first specification rows; view more and the sample images link act on it. */
@RunWith(RobolectricTestRunner::class)
class QcReportDetailsTest {

    /**
     * One image group; the same list is later expected on SampleImagesActivity.
     */
    private val samples = listOf(ImageListDatum("Wheat", listOf(Image("https://example.invalid/a.jpg", emptyList(), 0))))

    /**
     * Five specification items, Param 1 to Param 5, so the collapsed and expanded row counts
     * differ. There is also one manual QC item with a value of 11.
     */
    private fun report() = QcReportDetailsResponse(
        "r-1", "QC-17", listOf("https://example.invalid/a.jpg"), null, CommodityDataQc("c-1", "Wheat"), "c-1",
        CommodityVariantDataQc("v-1", "Lokwan", true), "v-1", "2026-12-01", "u-1", "2027-12-01", false,
        LocationQc(Coordinates2(0.0, 0.0), "Indore"), null, null, null, "1", "done", "2026-12-01", null, null,
        samples, null, null, null,
        QcStandardListModel("Std", "s-1", (1..5).map { SpecificationItem("$it", "0", "0-1", "p", "Param $it", "1", "0") }.toMutableList()),
        null, null, listOf(ManualQCItemData("Moisture", "12", "11")), true, false, null, null, 0.0, false, null
    )

    private fun loaded(): QcReportDetailsActivity {
        val activity = startScreen(QcReportDetailsActivity::class.java) { putExtra("REPORT_ID", "r-1") }
        activity.viewModel.detailsState.value = Success(report())
        settle { activity.findViewById<RecyclerView>(R.id.manual_qc_results).findViewHolderForAdapterPosition(0) != null }
        return activity
    }

    @Test
    fun aLoadedReportShowsItsDetails() {
        val activity = loaded()
        assertEquals("QC-17", activity.findViewById<TextView>(R.id.qc_id).text.toString())
        assertEquals(1, activity.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        val row = activity.findViewById<RecyclerView>(R.id.manual_qc_results).findViewHolderForAdapterPosition(0) as QcReportDetailsRowHolder
        // The manual item's "11" is shown with a percent sign appended.
        assertEquals("11%", row.binding.value.text.toString())
        assertEquals(3, activity.binding.listLayout.adapter!!.itemCount)
    }

    @Test
    fun viewMoreShowsAllSpecifications_sampleImagesOpenWithTheReportImages() {
        val activity = loaded()
        activity.binding.dividerThree.performClick()
        assertEquals(5, activity.binding.listLayout.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.view_less), activity.binding.dividerThree.text.toString())

        activity.findViewById<TextView>(R.id.view_sample_images).performClick()
        val next = nextScreen()!!
        assertEquals(SampleImagesActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("IS_AI_AVAILABLE", false))
        // The sample images reach the next screen through SampleImagesActivity's static field,
        // compared by equality with the report's list.
        assertEquals(samples, SampleImagesActivity.sampleImages)
    }
}
