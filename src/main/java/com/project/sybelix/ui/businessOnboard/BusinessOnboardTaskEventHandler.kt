/*
 * Carries out task events from the onboarding screen on the hosting BusinessOnboardActivity. It
 * shows a camera-or-gallery picker dialog, opens the billing address screen, clears GST fields,
 * shows a success dialog, or applies a default address. It keeps no state of its own; every branch
 * reads or writes fields and calls methods on the activity. Because it touches views, it must be
 * invoked on the main thread.
 */
package com.project.sybelix.ui.businessOnboard

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.project.sybelix.R

internal class BusinessOnboardTaskEventHandler(private val activity: BusinessOnboardActivity) {
    suspend operator fun invoke(event: TaskEvent) {
        when (event) {
            TaskEvent.NavigateToImagePicker -> {
                val builder = MaterialAlertDialogBuilder(
                    activity,
                    R.style.MaterialAlertDialog_Rounded
                )
                val bottomSheetView =
                    LayoutInflater.from(activity).inflate(R.layout.dialog_image_picker, null)
                builder.setView(bottomSheetView)
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(true)
                // The dialog is shown before the lookups below because an AlertDialog's
                // findViewById finds nothing until show has installed its content.
                dialog.show()

                val btnCamera = dialog.findViewById<MaterialButton>(R.id.btn_camera)
                val btnGallery = dialog.findViewById<MaterialButton>(R.id.btn_gallery)
                val removeButton = dialog.findViewById<ImageView>(R.id.ivRemove)
                // Unlike the button lookups, this one uses !!, so the inflated layout must contain
                // ivRemove.
                removeButton!!.visibility = View.GONE

                btnCamera?.setOnClickListener {
                    // Each choice closes the dialog first, then launches directly if permission is
                    // already held or requests it otherwise.
                    dialog.dismiss()

                    if (activity.checkCameraPermissions()) {
                        activity.launchCamera()
                    } else {
                        activity.requestCameraPermission()
                    }
                }

                btnGallery?.setOnClickListener {
                    dialog.dismiss()

                    if (activity.checkGalleryPermissions()) {
                        activity.openGallery()
                    } else {
                        activity.requestGalleryPermission()
                    }
                }
            }
            TaskEvent.NavigateToBillingAddressView -> {
                activity.openBillingAddress()
            }
            TaskEvent.ClearGstRelatedDetails -> {
                // Blanks the stored GSTIN and legal name, hides the GST card, restores the prompt
                // text and empties the company name field.
                activity.binding.apply {
                    activity.gstIn = ""
                    activity.legalName = ""
                    cardGstDetail.visibility = View.GONE
                    btnAddGstIn.text = activity.getString(R.string.text_add_your_gstin_and_build_trust)
                    txtCompanyName.setText("")
                }
            }
            is TaskEvent.NavigateBack -> {
                activity.successDialogue(
                    event.message
                )
            }

            is TaskEvent.SetDefaultAddress -> {
                // The address is applied only when both its _id and its label are non-blank;
                // otherwise the event is ignored and the current address stays.
                if (!event.address._id.isNullOrBlank() && !event.address.label.isNullOrBlank() && !event.address.label.isNullOrBlank()) {
                    // The address is stored on the activity first, and setDefaultAddress is then
                    // given that stored value.
                    activity.address = event.address
                    activity.setDefaultAddress(activity.address)
                }
            }
        }
    }

}
