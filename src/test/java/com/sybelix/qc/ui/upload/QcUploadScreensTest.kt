package com.sybelix.qc.ui.upload

import android.os.Looper
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import com.sybelix.qc.ui.manualQC.ManualQCActivity
import com.sybelix.qc.ui.qcReportDetails.QcReportDetailsActivity
import com.sybelix.qc.ui.upload.imageSelection.ImageSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The inspection's later steps and the report screens start with the extras their callers pass. */
@RunWith(RobolectricTestRunner::class)
class QcUploadScreensTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun additionalFieldsLeadToTheSamplePhotos() {
        val inspection = QcInspection(businessId = "b-1", commodityName = "Wheat")
        val activity = startScreen(AdditionalFieldsActivity::class.java) { putExtra("QC_INSPECTION", inspection) }
        activity.navigateNext()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ImageSelectionActivity::class.java.name, next.component!!.className)
        val photos = Robolectric.buildActivity(ImageSelectionActivity::class.java, next).setup().get()
        idle()
        assertFalse(photos.isFinishing)
    }

    @Test
    fun reportScreensStartForAReportId() {
        assertFalse(startScreen(QcReportDetailsActivity::class.java) { putExtra("REPORT_ID", "r-1") }.isFinishing)
        assertFalse(startScreen(ManualQCActivity::class.java) { putExtra("REPORT_ID", "r-1") }.isFinishing)
    }
}
