/*
 * Handles the confirm action of the retake dialog by dismissing the activity's current dialog.
 * Unless skipAddUrl is set, it also stores the image's Uri string, with the part from
 * createImagePart, into the view model at the given image and slot.
 */
package com.sybelix.qc.ui.upload.imageSelection

import android.net.Uri
import android.view.View

class RetakeDialogClickListener(
    private val activity: ImageSelectionActivity,
    private val skipAddUrl: Boolean,
    private val bitmapUri: Uri,
    private val imageIndex: Int,
    private val slotIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.mDialog.dismiss()
        if (!skipAddUrl) {
            activity.imageViewModel
                .addImageUrl(bitmapUri.toString(), activity.createImagePart(bitmapUri), imageIndex, slotIndex)
        }
    }
}
