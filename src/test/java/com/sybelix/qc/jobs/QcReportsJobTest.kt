/*
 * Follows one report through the QC app. Two inspections are created, and the Reports tab lists
 * both with the second at the top. The first one's details and sample images are opened, and it is
 * then deleted from the details menu. Afterwards the stored inspection should carry isDeleted, and
 * once the details screen's result reaches the main activity, the same fragment's list should drop
 * to one row.
 */
package com.sybelix.qc.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.str
import app.sampleimages.ImageViewHolder
import com.sybelix.common.ui.activities.settle
import com.sybelix.qc.R
import com.sybelix.qc.follow
import com.sybelix.qc.openQc
import com.sybelix.qc.returnResult
import com.sybelix.qc.ui.qcReportDetails.QcReportDetailsActivity
import com.sybelix.qc.ui.reports.QcReportsFragment
import com.sybelix.qc.ui.sampleImages.SampleImagesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The reports list what was inspected; a report's details and sample images; delete one, and the list drops it at once. */
@RunWith(RobolectricTestRunner::class)
class QcReportsJobTest {

    @Test
    fun reportsListTheInspections_oneShowsItsDetailsAndSamples_andIsDeleted() {
        val qc = openQc()
        // These are inspected in this order. The list is expected to show the second above the
        // first.
        val first = qc.inspected("LOT-1")
        val second = qc.inspected("LOT-2")
        qc.main.binding.appbarMain.bottomNav.selectedItemId = R.id.nav_qc_reports
        settle { qc.shown() is QcReportsFragment }
        val reports = qc.shown()
        val list = (reports as QcReportsFragment).binding.recyclerViewReports as RecyclerView
        // Rows are read only once the adapter holds both reports.
        settle { list.adapter?.itemCount == 2 }
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("ID:${second.str("qcId")}", "ID:${first.str("qcId")}"), rows.map { it.findViewById<TextView>(R.id.text_report_id).text.toString() })
        // The commodity line joins the commodity name and the variant name with " - ".
        assertEquals("Wheat - Wheat Lokwan", rows[1].findViewById<TextView>(R.id.text_commodity).text.toString())
        rows[1].performClick()
        val details = follow(QcReportDetailsActivity::class.java)
        // reportDetails is set once the details have loaded, so the screen's views are read only
        // after that.
        settle { details.reportDetails != null }
        assertEquals(first.str("qcId"), details.findViewById<TextView>(R.id.qc_id).text.toString())
        assertEquals("Wheat", details.findViewById<TextView>(R.id.commodity_name).text.toString())
        // Two manual QC results are expected for the inspection created above.
        assertEquals(2, details.findViewById<RecyclerView>(R.id.manual_qc_results).adapter!!.itemCount)
        details.findViewById<View>(R.id.view_sample_images).performClick()
        val samples = follow(SampleImagesActivity::class.java)
        val groups = samples.findViewById<RecyclerView>(R.id.sample_images)
        settle { groups.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, groups.adapter!!.itemCount)
        // The first sample group's name is shown with a trailing space, exactly as compared here.
        assertEquals("Sample Group 1 ", (groups.findViewHolderForAdapterPosition(0) as ImageViewHolder).groupNameView.text.toString())
        // Deletion is triggered from the details screen's menu while the sample images screen is
        // still open above it.
        shadowOf(details).clickMenuItem(R.id.delete_report)
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Confirming marks the inspection as deleted in storage rather than removing it, as the
        // isDeleted check below shows.
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle { details.isFinishing }
        assertTrue(qc.store.get("qcInspections", first.str("_id")).get("isDeleted").asBoolean)
        // Delivers the details screen's result to the main activity, which is expected to refresh
        // the reports list.
        returnResult(details, qc.main)
        settle { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("ID:${second.str("qcId")}", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_report_id).text.toString())
        // The same fragment instance is still shown, so the list was updated in place rather than
        // the tab being rebuilt.
        assertTrue(qc.shown() === reports)
    }
}
