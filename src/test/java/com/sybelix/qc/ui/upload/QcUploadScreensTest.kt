package com.sybelix.qc.ui.upload

import com.sybelix.common.ui.activities.startScreen
import com.sybelix.qc.ui.manualQC.ManualQCActivity
import com.sybelix.qc.ui.qcReportDetails.QcReportDetailsActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The report screens start with the extras their callers pass. */
@RunWith(RobolectricTestRunner::class)
class QcUploadScreensTest {

    @Test
    fun reportScreensStartForAReportId() {
        assertFalse(startScreen(QcReportDetailsActivity::class.java) { putExtra("REPORT_ID", "r-1") }.isFinishing)
        assertFalse(startScreen(ManualQCActivity::class.java) { putExtra("REPORT_ID", "r-1") }.isFinishing)
    }
}
