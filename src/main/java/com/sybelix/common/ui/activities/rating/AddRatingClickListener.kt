/*
 * Handles clicks on the rating screen. Action 0 opens a media picker dialog, and any other action
 * submits to the activity's view model. Each of the dialog's four icons gets a
 * PickerOptionClickListener that holds the dialog and the activity. Submitting sends UploadPicture
 * when the activity holds a picked media part; otherwise it sends UploadReview, built from the
 * rating bar and the review text.
 */
package com.sybelix.common.ui.activities.rating

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.sybelix.common.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AddRatingClickListener(internal val activity: AddRatingActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val cameraPermissionGranted = AddRatingActivity.cameraPermissionGranted
                val builder =
                    MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                builder.setView(
                    LayoutInflater.from(activity).inflate(R.layout.dialogue_file_picker, null))
                // The icons are looked up after show(), once the dialog's content view is in
                // place. An icon that is missing from the layout comes back null and gets no
                // listener.
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
                val cameraIcon: ImageView? = dialog.findViewById(R.id.camera_icon)
                val imageIcon: ImageView? = dialog.findViewById(R.id.image_icon)
                val videoCameraIcon: ImageView? = dialog.findViewById(R.id.video_camera_icon)
                val videoIcon: ImageView? = dialog.findViewById(R.id.video_icon)
                // Each picker icon passes its own index (0 to 3) to PickerOptionClickListener.
                cameraIcon?.setOnClickListener(
                    PickerOptionClickListener(
                        0,
                        dialog, activity))
                imageIcon?.setOnClickListener(
                    PickerOptionClickListener(
                        1,
                        dialog, activity))
                videoCameraIcon?.setOnClickListener(
                    PickerOptionClickListener(
                        2,
                        dialog, activity))
                videoIcon?.setOnClickListener(
                    PickerOptionClickListener(
                        3,
                        dialog, activity))
            }
            else -> {
                val cameraPermissionGranted = AddRatingActivity.cameraPermissionGranted
                // The picked media part is a lateinit property and may not be set yet
                val listingImageMultiPart = try {
                    activity.listingImageMultiPart
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                val viewModel = activity.viewModel
                // When a media part has been picked, this click sends only the upload, not the
                // rating or the text.
                listingImageMultiPart?.let {
                    val action = UploadPicture(listingImageMultiPart)
                    viewModel.setStateEvent(action)
                } ?: run {
                    val binding = activity.binding
                    // Without media, the file field is an empty string. The rating Float is turned
                    // into text, so 4 stars becomes "4.0".
                    val action =
                        UploadReview("", binding.ratingBar.rating.toString(),
                            binding.editText.text.toString())
                    viewModel.setStateEvent(action)
                }
            }
        }
    }

}
