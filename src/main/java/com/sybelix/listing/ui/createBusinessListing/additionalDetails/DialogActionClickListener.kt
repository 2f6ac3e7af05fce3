/*
 * Handles clicks on dialog buttons shown by AdditionalDetailsFragment, with the behaviour fixed by
 * the action code given at construction. Every branch dismisses the dialog first. Action 0
 * finishes the host activity with a result code that depends on whether a previous listing id
 * exists. Action 1 copies the values of the fragment's three form item lists into the view model's
 * submitListingRequest and dispatches SaveDraftAction. Actions 2 and 3 open the camera or gallery,
 * or request the missing permissions through the fragment's launchers, and any other code opens
 * this app's system settings page.
 */
package com.sybelix.listing.ui.createBusinessListing.additionalDetails

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.listing.business.domain.utils.FormViewFactory
import com.sybelix.listing.business.domain.utils.readFormValue
import com.sybelix.listing.ui.createBusinessListing.ImageUploadAdapter
import com.sybelix.listing.ui.createBusinessListing.SaveDraftAction
import com.google.gson.Gson

/**
 * action picks a branch in onClick: 0 to 3 each have their own branch, and any other value falls
 * through to the settings page.
 */
class DialogActionClickListener(
    private val dialog: AlertDialog,
    private val fragment: AdditionalDetailsFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()

                // An empty previousListingId gives result code 602; any non-empty id gives 500.
                if(fragment.viewModel.submitListingRequest.previousListingId.isEmpty()){
                    fragment.requireActivity().setResult(602, Intent())
                }else{
                    fragment.requireActivity().setResult(500, Intent())
                }
                fragment.requireActivity().finish()


            }
            1 -> {
                dialog.dismiss()

                // All three lists are cleared together, but thumbnail is not reset, so an earlier
                // thumbnail stays when the photos field now holds no images.
                fragment.viewModel.submitListingRequest.basicDetails.clear()
                fragment.viewModel.submitListingRequest.specificationDetails.clear()
                fragment.viewModel.submitListingRequest.additionalDetails.clear()
                // Every basic item is read in list order, so basicDetails keeps the same order as
                // productItems.
                for (field in fragment.viewModel.productItems.indices) {
                    // Values are appended to lists emptied just above, so each run starts from
                    // the current form values.
                    fragment.viewModel.submitListingRequest.basicDetails.add(
                        FormViewFactory.readFormValue(
                            fragment.viewModel.productItems[field]
                        )
                    )
                    // The photos field's view must be a RecyclerView whose adapter is an
                    // ImageUploadAdapter, or these casts throw ClassCastException.
                    if (fragment.viewModel.productItems[field].formComponentModel.fieldKey == "listingPhotosField") {
                        val adapter =
                            (fragment.viewModel.productItems[field].view as RecyclerView).adapter as ImageUploadAdapter
                        val imageUrls = adapter.imageUrls
                        if(imageUrls.isNotEmpty()){
                            // The first uploaded image becomes the thumbnail; with URLs [a, b],
                            // thumbnail is a.
                            fragment.viewModel.submitListingRequest.thumbnail = imageUrls[0]
                        }

                    }
                }
                // Specification and additional items are copied the same way, each into its own
                // list in item order.
                for (field in fragment.viewModel.specItems.indices) {
                    fragment.viewModel.submitListingRequest.specificationDetails.add(
                        FormViewFactory.readFormValue(
                            fragment.viewModel.specItems[field]
                        )
                    )
                }
                for (field in fragment.viewModel.additionalItems.indices) {
                    fragment.viewModel.submitListingRequest.additionalDetails.add(
                        FormViewFactory.readFormValue(
                            fragment.viewModel.additionalItems[field]
                        )
                    )
                }

                // The name comes from the basic entry keyed nameField. If several match, the last
                // one wins; a null valueString becomes an empty string; with no match, name keeps
                // its previous value.
                for (field in fragment.viewModel.submitListingRequest.basicDetails) {
                    if (field.fieldKey == "nameField") {
                        fragment.viewModel.submitListingRequest.name = field.valueString.orEmpty()
                    }
                }
                Gson()
                    .toJson(fragment.viewModel.submitListingRequest)
                // Dispatched only after the request has been fully rebuilt, so the save action
                // sees the current form values.
                fragment.viewModel.setStateEvent(SaveDraftAction)
            }
            2 -> {
                dialog.dismiss()
                // With camera access already granted, the camera opens without any prompt.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.openCamera()
                } else {
                    // Stores the camera grant state in a class-level flag on
                    // AdditionalDetailsFragment; CAMERA is added to the request only while that
                    // flag is false.
                    AdditionalDetailsFragment.sessionFlagReload = ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED

                    val permissionsToRequest = mutableListOf<String>()
                    if (!AdditionalDetailsFragment.sessionFlagReload) {
                        permissionsToRequest.add(Manifest.permission.CAMERA)
                    }
                    // The launcher receives the list as an array and runs only when at least one
                    // permission is missing.
                    if (permissionsToRequest.isNotEmpty()) {
                        fragment.cameraPermissionLauncher.launch(permissionsToRequest.toTypedArray())
                    }

                }

            }

            3 -> {
                dialog.dismiss()

                // When the fragment's own read check passes, the picker opens directly.
                if (fragment.hasReadPermission()) {
                    fragment.openGalleryPicker()
                } else {

                    val permissionsToRequest = mutableListOf<String>()

                    // The two version checks are complementary. Below Android 13 (TIRAMISU) only
                    // WRITE_EXTERNAL_STORAGE is considered, and from 13 on only READ_MEDIA_IMAGES;
                    // on API 33, for example, just READ_MEDIA_IMAGES can be requested.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        AdditionalDetailsFragment.hasWriteStoragePermission = ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                        if (!AdditionalDetailsFragment.hasWriteStoragePermission) {
                            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        AdditionalDetailsFragment.hasMediaPermission = ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED
                        if (!AdditionalDetailsFragment.hasMediaPermission) {
                            permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES)
                        }
                    }
                    // If the one permission considered is already granted while hasReadPermission
                    // returned false, nothing is launched and the click only dismisses the dialog.
                    if (permissionsToRequest.isNotEmpty()) {
                        fragment.galleryPermissionLauncher.launch(permissionsToRequest.toTypedArray())
                     }
                }

            }
            else -> {
                dialog.dismiss()
                // A package: URI with ACTION_APPLICATION_DETAILS_SETTINGS opens this app's own
                // settings page, where the user can grant permissions by hand.
                fragment.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                        Uri.fromParts("package",
                            fragment.requireActivity().packageName, null)
                    )

                )
            }
        }
    }

}
