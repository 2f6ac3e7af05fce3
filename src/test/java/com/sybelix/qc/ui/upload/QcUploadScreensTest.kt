package com.sybelix.qc.ui.upload

import android.content.Intent
import android.os.Looper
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The inspection's later steps and the report screens start with the extras their callers pass. */
@RunWith(RobolectricTestRunner::class)
class QcUploadScreensTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun intent(cls: Class<*>) = Intent(RuntimeEnvironment.getApplication(), cls)

    @Test
    fun additionalFieldsLeadToTheSamplePhotos() {
        val inspection = QcInspection(businessId = "b-1", commodityName = "Wheat")
        val activity = Robolectric.buildActivity(
            AdditionalFieldsActivity::class.java,
            intent(AdditionalFieldsActivity::class.java).putExtra("QC_INSPECTION", inspection)
        ).setup().get()
        idle()
        activity.navigateNext()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ImageSelectionActivity::class.java.name, next.component!!.className)
        val photos = Robolectric.buildActivity(ImageSelectionActivity::class.java, next).setup().get()
        idle()
        assertFalse(photos.isFinishing)
    }

    @Test
    fun reportScreensStartForAReportId() {
        val details = Robolectric.buildActivity(
            QcReportDetailsActivity::class.java,
            intent(QcReportDetailsActivity::class.java).putExtra("REPORT_ID", "r-1")
        ).setup().get()
        idle()
        assertFalse(details.isFinishing)
        val manual = Robolectric.buildActivity(
            ManualQCActivity::class.java,
            intent(ManualQCActivity::class.java).putExtra("REPORT_ID", "r-1")
        ).setup().get()
        idle()
        assertFalse(manual.isFinishing)
    }
}
