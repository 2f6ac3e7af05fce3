package com.sybelix.qc.ui.qcReportDetails

import android.content.Intent
import android.view.View
import com.sybelix.qc.ui.sampleImages.SampleImagesActivity

object QcReportDetailsSubscribers {

    /**
     * Opens the sample images of the report loaded in [state]; the images screen reads them from
     * its shared list.
     */
    @JvmStatic
    fun openSampleImages(state: QcReportDetailsState, activity: QcReportDetailsActivity, view: View?) {
        val details = (state as SetReportDetails).details
        SampleImagesActivity.sampleImages = details.imageListData
        activity.startActivity(
            Intent(activity, SampleImagesActivity::class.java)
                .putExtra("IS_AI_AVAILABLE", details.commodityVariantDataQc.isAIModelAvailable)
        )
    }
}
