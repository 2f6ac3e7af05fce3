/*
 * Opens the report details screen for a sample image, passing the Image as the "image" extra.
 */
package app.ui.callbacks

import android.content.Intent
import com.sybelix.qc.business.domain.model.qcReportDetails.Image
import com.sybelix.qc.ui.sampleImages.SampleImagesActivity
import com.sybelix.qc.ui.sampleImages.sampleImageView.SampleImageReportDetailsActivity

class SampleImageNavigator(val activity: SampleImagesActivity) {

    fun openSampleImageReport(imageData: Image) {
        // When the result is null or empty, nothing is started.
        if (imageData.result != null && !imageData.result!!.isEmpty()) {
            activity.startActivity(
                Intent(
                    activity,
                    SampleImageReportDetailsActivity::class.java
                ).putExtra("image", imageData)
            )
        }
    }


}
