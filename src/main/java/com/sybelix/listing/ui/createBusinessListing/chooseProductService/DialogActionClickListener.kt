/*
 * Handles button clicks in dialogs shown by ChooseProductServiceFragment, branching on an action
 * type fixed when the listener is built. Every branch first dismisses the dialog. Depending on the
 * type, it then finishes the host activity with a result code, opens this app's settings page, or
 * starts the camera or image picker after permission checks. Other types open the in-app gallery
 * for the first catalog entry, or save the form as a draft. All work runs through the fragment's
 * members inside with(fragment), so the fragment must be attached, because requireActivity and
 * requireContext throw otherwise.
 */
package com.sybelix.listing.ui.createBusinessListing.chooseProductService

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.ui.activities.appGallery.AppGalleryActivity
import com.sybelix.listing.business.domain.utils.FormViewFactory
import com.sybelix.listing.business.domain.utils.readFormValue
import com.sybelix.listing.ui.createBusinessListing.ImageUploadAdapter
import com.sybelix.listing.ui.createBusinessListing.SaveDraftAction
import com.google.gson.Gson

/**
 * One instance is tied to one dialog and one action. A dialog with several buttons needs a
 * separate listener for each actionType.
 */
class DialogActionClickListener (
    val dialog: AlertDialog,
    val fragment: ChooseProductServiceFragment,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            when (actionType) {
                0 -> {
                    dialog.dismiss()
                    // An empty previousListingId gives result code 602; any other value gives 500.
                    // The caller tells the two outcomes apart by the code alone, because both
                    // Intents carry no extras.
                    if (viewModel.submitListingRequest.previousListingId.isEmpty()) {
                        requireActivity().setResult(602, Intent())
                    } else {
                        requireActivity().setResult(
                            /* resultCode = */  500,
                            /* data = */ Intent()
                        )
                    }
                    requireActivity().finish()
                }

                1 -> {
                    dialog.dismiss()
                    // The "package" scheme with this app's package name opens the system details
                    // page for this app only.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                    startActivity(intent)
                }

                2 -> {
                    dialog.dismiss()
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            android.Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        openCamera()
                    } else {
                        // The outcome is stored on ChooseProductServiceFragment itself, not on an
                        // instance, so every fragment instance sees the last value written.
                        ChooseProductServiceFragment.cameraPermissionGranted = ContextCompat.checkSelfPermission(
                            requireContext(),
                            android.Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                        val permissionsToRequest = mutableListOf<String>()
                        if (!ChooseProductServiceFragment.cameraPermissionGranted)
                            permissionsToRequest.add(android.Manifest.permission.CAMERA)

                        if (permissionsToRequest.isNotEmpty()) {
                            // The result arrives later in the fragment's cameraPermissionLauncher
                            // callback, not here.
                            cameraPermissionLauncher.launch(permissionsToRequest.toTypedArray())
                        }
                    }
                }

                3 -> {
                    dialog.dismiss()
                    val catalogList = viewModel.submitListingRequest.listingCatalog
                    // listingCatalog must hold at least one entry, and the first must be a String.
                    // Otherwise the index or the cast below throws.
                    val catalogId = catalogList[0]
                    val intent = Intent(context, AppGalleryActivity::class.java)
                    intent.putExtra("catalogId", catalogList[0] as String)

                    inAppGalleryLauncher.launch(intent)
                }

                4 -> {
                    dialog.dismiss()
                    if (isStoragePermissionGranted()) {
                        pickImage()
                    } else {
                        // Request Permissions
                        val permissionsToRequest = mutableListOf<String>()

                        // Below Android 13 (TIRAMISU) the write-storage permission is checked;
                        // from 13 on, READ_MEDIA_IMAGES is checked. Exactly one of the two blocks
                        // runs on any device.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            ChooseProductServiceFragment.storagePermissionGranted = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            if (!ChooseProductServiceFragment.storagePermissionGranted)
                                permissionsToRequest.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ChooseProductServiceFragment.mediaPermissionGranted = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                            if (!ChooseProductServiceFragment.mediaPermissionGranted)
                                permissionsToRequest.add(android.Manifest.permission.READ_MEDIA_IMAGES)
                        }

                        // Request permissions if needed
                        if (permissionsToRequest.isNotEmpty()) {
                            // As with the camera, the result arrives in the fragment's
                            // galleryPermissionLauncher callback.
                            galleryPermissionLauncher.launch(permissionsToRequest.toTypedArray())
                        }
                    }
                }

                else -> {
                    // Any actionType other than 0 to 4 saves the form as a draft.
                    dialog.dismiss()

                    /* Form Component */
                    val formValueList = viewModel.productItems

                    // Each form view's value is appended to basicDetails; an entry already present
                    // for the same field is replaced, so running this again adds no duplicates.
                    if (formValueList.size>0) {
                        formValueList.forEachIndexed { index, view ->
                            val formValue = FormViewFactory.readFormValue(view)
                            viewModel.submitListingRequest.basicDetails.removeAll { it.fieldKey == formValue.fieldKey }
                            viewModel.submitListingRequest.basicDetails.add(
                                formValue
                            )
                            // The photos field must be a RecyclerView backed by
                            // ImageUploadAdapter, or these casts throw. The first image URL
                            // becomes the thumbnail; with no images the previous thumbnail is left
                            // unchanged.
                            if(view.formComponentModel.fieldKey=="listingPhotosField"){
                                // The photos field is matched by its fieldKey string, so renaming
                                // that key elsewhere skips the thumbnail update without any error.
                                val formComponent1 = view.view as RecyclerView;
                                (formComponent1.adapter as ImageUploadAdapter).imageUrls.takeIf {it.isNotEmpty() }
                                    ?.let{ it ->
                                        viewModel.submitListingRequest.thumbnail = it[0]
                                    }
                            }
                        }
                    }
                    // The name is taken from the nameField entry after the merge above. For
                    // example, if basicDetails held nameField "A" and the form now reads "B",
                    // removeAll drops "A" and name becomes "B". A null valueString gives an empty
                    // name, and if several entries share the key, the last one wins.
                    viewModel.submitListingRequest.basicDetails.forEachIndexed { index, basicDetail ->
                        if (basicDetail.fieldKey == "nameField") {
                            viewModel.submitListingRequest.name = basicDetail.valueString.orEmpty()
                        }
                    }

                    Gson().toJson(viewModel.submitListingRequest)
                    // The save step is passed to the view model as a state event. The fragment is
                    // expected to react to the resulting state.
                    viewModel.setStateEvent(SaveDraftAction)
                }
            }
        }
    }
}
