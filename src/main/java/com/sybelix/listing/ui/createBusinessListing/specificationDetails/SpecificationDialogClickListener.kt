/*
 * Handles the buttons of dialogs shown by SpecificationDetailsFragment, with actionType choosing
 * the action and every branch first dismissing the dialog it was built with. The branches can
 * finish the hosting activity with a result code or open this app's page in system settings. They
 * can open the camera or gallery once the needed permission is held, or gather the form values
 * into viewModel.submitListingRequest and dispatch SaveDraftAction. Permission state lives in
 * flags on SpecificationDetailsFragment's companion, the same flags that the permission branches
 * of SpecificationResultCallback update when a request returns.
 */
package com.sybelix.listing.ui.createBusinessListing.specificationDetails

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
 * actionType is fixed at construction: 0 finishes, 1 opens settings, 2 opens the camera, 3 opens
 * the gallery, and any other value saves a draft.
 */
class SpecificationDialogClickListener(
    private val dialog: AlertDialog,
    private val fragment: SpecificationDetailsFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            //Sets a result code on the hosting activity and closes it
            0 -> {
                fragment.apply {
                    dialog.dismiss()
                    // The result code depends only on previousListingId, 602 when it is empty and
                    // 500 otherwise; setResult runs before finish so the code is delivered with
                    // the closing activity.
                    if(viewModel.submitListingRequest.previousListingId.isEmpty()){
                        requireActivity().setResult(602, Intent())
                    }else{
                        requireActivity().setResult(500, Intent())
                    }
                    requireActivity().finish()
                }
            }
            //Opens the app's details page in the system settings
            1 -> {
                fragment.apply {
                    dialog.dismiss()
                    // Uri.fromParts builds a package: URI holding this app's package name, which
                    // ACTION_APPLICATION_DETAILS_SETTINGS uses to pick the app; context!! throws
                    // if the fragment is no longer attached.
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        ).setData(Uri.fromParts("package", context!!.packageName, null))
                    )
                }
            }
            //To launch Camera activity
            2 -> {
                fragment.apply {
                    dialog.dismiss()
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        openCameraActivity()
                    } else {
                        // Reached only when the check above failed, so the stored flag is normally
                        // set to false and CAMERA is requested; opening the camera is then left to
                        // the callback of cameraPermissionLauncher.
                        SpecificationDetailsFragment.cameraPermissionGranted = ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                        val permissionRequest: MutableList<String> = ArrayList()

                        if (!SpecificationDetailsFragment.cameraPermissionGranted) {
                            permissionRequest.add(Manifest.permission.CAMERA)
                        }

                        if (permissionRequest.isNotEmpty()) {
                            cameraPermissionLauncher.launch(permissionRequest.toTypedArray())
                        }
                    }
                }
            }
            //To launch Gallery activity
            3 -> {
                fragment.apply {
                    dialog.dismiss()
                    if (isPermissionGranted()) {
                        openGalleryActivity()
                    } else {
                        val permissionRequest: MutableList<String> = ArrayList()
                        // The permission asked for depends on the API level:
                        // WRITE_EXTERNAL_STORAGE below TIRAMISU (API 33) and READ_MEDIA_IMAGES
                        // from API 33 on. Exactly one of these two blocks runs, so on API 34 only
                        // READ_MEDIA_IMAGES can be added.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            SpecificationDetailsFragment.storagePermissionGranted = ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                            if (!SpecificationDetailsFragment.storagePermissionGranted) {
                                permissionRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            }
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            SpecificationDetailsFragment.mediaPermissionGranted = ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.READ_MEDIA_IMAGES
                            ) == PackageManager.PERMISSION_GRANTED
                            if (!SpecificationDetailsFragment.mediaPermissionGranted) {
                                permissionRequest.add(Manifest.permission.READ_MEDIA_IMAGES)
                            }
                        }

                        // If the fresh check finds the permission already held, the list stays
                        // empty and no launcher is started on this click.
                        if (permissionRequest.isNotEmpty()) {
                            galleryPermissionLauncher.launch(permissionRequest.toTypedArray())
                        }
                    }
                }
            }
            else -> {
                fragment.apply {
                    dialog.dismiss()
                    //Collects the form values into the listing and hands it to the view model
                    if (viewModel.specItems.isNotEmpty()) {
                        // Every form value is collected afresh, replacing those from an earlier
                        // save.
                        viewModel.submitListingRequest.specificationDetails.clear()
                        // Entries are added in specItems order, one readFormValue result per item;
                        // map is used only for its side effects.
                        viewModel.specItems.map {
                            viewModel.submitListingRequest.specificationDetails.add(FormViewFactory.readFormValue(it))
                            // For the photos field the view must be a RecyclerView backed by
                            // ImageUploadAdapter, or the casts throw. Its first image URL becomes
                            // the thumbnail, and an empty list leaves the earlier thumbnail as it
                            // was.
                            if (it.formComponentModel.fieldKey == "listingPhotosField") {
                                val list = ((it.view  as RecyclerView).adapter as ImageUploadAdapter).imageUrls
                                if (list.isNotEmpty()) {
                                    viewModel.submitListingRequest.thumbnail = list[0]
                                }
                            }
                        }

                    }
                    viewModel.submitListingRequest.specificationDetails.size
                    // Each details list is cleared only when its item list is non-empty, so with
                    // no additionalItems the additionalDetails from an earlier save stay in the
                    // request; specificationDetails follows the same rule.
                    if (viewModel.additionalItems.isNotEmpty()) {
                        viewModel.submitListingRequest.additionalDetails.clear()
                        viewModel.additionalItems.map {
                            viewModel.submitListingRequest.additionalDetails.add(FormViewFactory.readFormValue(it))
                        }
                    }

                    // The name is copied from the entry keyed nameField. With several such entries
                    // the last one wins, with none the earlier name stays, and a null value
                    // becomes an empty string.
                    viewModel.submitListingRequest.specificationDetails.map {
                        if (it.fieldKey == "nameField") {
                            viewModel.submitListingRequest.name = it.valueString.orEmpty()
                        }
                    }
                    Gson().toJson(viewModel.submitListingRequest)
                    // Dispatched last, so the view model saves the request with all the values
                    // above already written into it.
                    viewModel.setStateEvent(SaveDraftAction)
                }
            }
        }
    }

}
