/*
 * Handles button clicks in a dialog on the personal details edit screen. The `choice` fixed at
 * construction picks the action: 0 leaves the screen, 1 opens the system settings page for the
 * app, 2 opens the camera or asks for camera permission, 3 opens the gallery picker or asks for
 * the read permission that fits the Android version, and any other value restores the default
 * profile image. Every branch dismisses the dialog before it does anything else. The listener
 * writes directly into the fragment's fields (isLocalFile, userProfilePicUrl, selectedBitmap) and
 * into companion flags on PersonalDetailsEditFragment. Permission requests go through the
 * fragment's cameraPermissionLauncher or galleryPermissionLauncher as an array of the permissions
 * still missing, and the fragment's callbacks handle what happens after that.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsEdit

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.sybelix.common.ui.customviews.CircleImageView
import com.bumptech.glide.Glide
import app.resources3.DrawableIds as DrawableRes

class PersonalDetailsEditDialogClickListener(
    val dialog: AlertDialog,
    val fragment: PersonalDetailsEditFragment,
    val choice: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored, so the behaviour depends only on `choice`. One dialog can
     * therefore attach several instances of this class, one for each button.
     */
    override fun onClick(view: View) {
        when (choice) {

            // leave the edit screen
            0 -> {
                dialog.dismiss()
                // Pops the edit fragment off the navigation back stack and returns to the previous
                // destination without saving anything.
                fragment.findNavController().popBackStack()
            }

            // Choice 1 builds a "package:" URI from this app's package name so that the system
            // Application details settings page opens for this app.
            1 -> {
                dialog.dismiss()

                // open app settings page
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", fragment.requireActivity().packageName, null))
                fragment.startActivity(intent)
            }

            // set profile item as camera selected
            2 -> {
                dialog.dismiss()
                fragment.apply {
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager
                            .PERMISSION_GRANTED
                    ) {
                        // launch camera
                        isLocalFile = true
                        // The camera branch sets isLocalFile to true and both gallery branches set
                        // it to false, so the flag records which source was launched last.
                        launchCamera()
                    } else {
                        // Permission not granted, request it
                        PersonalDetailsEditFragment.isCameraAvailable =
                            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                            PackageManager.PERMISSION_GRANTED

                        // Requesting permissions
                        val permissionsToRequest = ArrayList<String>()
                        // This branch runs only after the permission check above failed, so the
                        // fresh check normally leaves the flag false and CAMERA is added to the
                        // list.
                        if (!PersonalDetailsEditFragment.isCameraAvailable) {
                            permissionsToRequest.add(Manifest.permission.CAMERA)
                        }
                        if (permissionsToRequest.isNotEmpty()) {
                            // Nothing is launched here after the request. The camera can only be
                            // opened later, from the fragment's cameraPermissionLauncher result.
                            cameraPermissionLauncher.launch(permissionsToRequest.toTypedArray())
                        }
                    }
                }
            }

            // set profile item as gallery selected
            3 -> {
                dialog.dismiss()

                fragment.apply {
                    // Check version of build
                    val isSdk33Higher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    // TIRAMISU is API 33. From that level on, READ_MEDIA_IMAGES controls access to
                    // images. Below it, the else branch checks WRITE_EXTERNAL_STORAGE instead.
                    if (isSdk33Higher) {
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission
                                .READ_MEDIA_IMAGES) ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            // Permission is granted
                            isLocalFile = false
                            launchGalleryPicker()
                        } else {
                            val permissionsToRequest = ArrayList<String>()
                            if (!isSdk33Higher) {
                                PersonalDetailsEditFragment.isStoragePermissionGranted =
                                    ContextCompat.checkSelfPermission(
                                        requireContext(),
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ) == PackageManager.PERMISSION_GRANTED

                                if (!PersonalDetailsEditFragment.isStoragePermissionGranted) {
                                    permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                }
                            }

                            if (isSdk33Higher) {
                                PersonalDetailsEditFragment.isReadMediaImagesGranted = ContextCompat.checkSelfPermission(
                                    requireContext(),
                                    Manifest.permission.READ_MEDIA_IMAGES
                                ) == PackageManager.PERMISSION_GRANTED

                                // The read-media check failed just above, so READ_MEDIA_IMAGES is
                                // added here in the normal case and the request below goes ahead.
                                if (!PersonalDetailsEditFragment.isReadMediaImagesGranted) {
                                    permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES)
                                }
                            }

                            if (permissionsToRequest.isNotEmpty()) {
                                // The result comes back in the fragment's
                                // galleryPermissionLauncher callback. The picker is not opened
                                // from this listener after a request.
                                galleryPermissionLauncher.launch(permissionsToRequest.toTypedArray())
                            }
                        }
                    } else {
                        // This branch is reached only below API 33, where the storage write
                        // permission is the gate for opening the gallery picker.
                        if (ContextCompat.checkSelfPermission(
                                fragment.requireContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            // Permission is granted
                            isLocalFile = false
                            launchGalleryPicker()
                        } else {
                            val permissionsToRequest = ArrayList<String>()
                            // The result is stored in a companion flag, so it is shared by all
                            // instances of PersonalDetailsEditFragment and not kept per screen.
                            PersonalDetailsEditFragment.isStoragePermissionGranted =
                                ContextCompat.checkSelfPermission(
                                    fragment.requireContext(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ) == PackageManager.PERMISSION_GRANTED

                            if (!PersonalDetailsEditFragment.isStoragePermissionGranted) {
                                permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            }
                            if (permissionsToRequest.isNotEmpty()) {
                                galleryPermissionLauncher.launch(permissionsToRequest.toTypedArray())
                            }
                        }
                    }
                }
            }

            else -> {
                // Any choice other than 0 to 3 ends up here. The image view is cast to
                // CircleImageView, so the cast throws if the layout's imgProfilePic is a different
                // view type.
                dialog.dismiss()

                // show the default profile image
                Glide.with(fragment.requireContext())
                    .load(DrawableRes.ic_profile_circle)
                    .placeholder(DrawableRes.ic_profile_circle)
                    .error(DrawableRes.ic_profile_circle)
                    .into(fragment.binding.imgProfilePic as CircleImageView)

                // reset the selected profile image
                fragment.userProfilePicUrl = ""
                // The URL and the bitmap are both cleared, so no earlier camera, gallery or stored
                // image is left in the fragment's state after the reset.
                fragment.selectedBitmap = null
            }
        }
    }
}
