/*
 * Shows the camera-or-gallery chooser for one image slot and clears slots in the view model. The
 * target is written to the activity's pendingImageIndex and pendingSlotIndex before the dialog
 * opens, so the result that arrives later can find where the image belongs. The chooser's buttons
 * hand off to PermissionDialogClickListener, which checks permissions before opening a source.
 */
package com.sybelix.qc.ui.upload.imageSelection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import logging.Logger
import com.sybelix.qc.R

class ImageSourceDialogHelper(private val activity: ImageSelectionActivity) {

    fun showImageSourceDialog(imageIndex: Int, slotIndex: Int) {
        Logger.d()
        activity.pendingImageIndex = imageIndex
        activity.pendingSlotIndex = slotIndex
        showImageSourceDialog()
    }

    private fun showImageSourceDialog() {
        Logger.d()
        val builder = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
        val dialog = builder.setView(LayoutInflater.from(activity).inflate(R.layout.dialog_image_picker_new, null)).create()
        dialog.setCanceledOnTouchOutside(true)
        // The dialog must be shown before findViewById, because an AlertDialog builds its content
        // view on show; the !! calls below rely on the layout containing both buttons.
        dialog.show()

        val btnCamera = dialog
            .findViewById<AppCompatImageView>(R.id.btn_camera)!!
            .also {
                it.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }

        val btnGallery = dialog
            .findViewById<AppCompatImageView>(R.id.btn_gallery)!!
            .also {
                it.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }

        // The in-app gallery option is hidden in this flow, and ?. tolerates its absence from the
        // layout.
        dialog.findViewById<MaterialButton>(R.id.btn_in_app_gallery)?.visibility = View.GONE

        // Type 1 selects the listener's camera branch, and type 2 falls into its gallery branch.
        btnCamera.setOnClickListener(PermissionDialogClickListener(dialog, activity, 1))
        btnGallery.setOnClickListener(PermissionDialogClickListener(dialog, activity, 2))
    }

    // slotType 1 clears the first image of the sample, 2 the second one
    fun clearImageSlot(imageIndex: Int, slotType: Int) {
        // The list is copied so a new list instance is posted, but the slot object itself is
        // shared and changed in place. postValue delivers on the main thread later, so observers
        // see the change asynchronously. Any slotType other than 1 or 2 reposts the list
        // unchanged.
        val slots = activity.imageViewModel.imageSlots.value!!.toMutableList()
        val imageSlot = slots[imageIndex]
        when (slotType) {
            1 -> imageSlot.firstUrl = null
            2 -> imageSlot.secondUrl = null
        }
        slots[imageIndex] = imageSlot
        activity.imageViewModel.imageSlots.postValue(slots)
    }
}
