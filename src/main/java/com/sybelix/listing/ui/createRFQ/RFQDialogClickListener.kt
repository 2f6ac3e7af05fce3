/*
 * Handles taps across the create-RFQ screen's dialogs, with each listener bound to one action
 * code. Action 2 replaces the current dialog with a non-cancelable rating dialog. Its submit and
 * skip buttons get new listeners with actions 5 and 6, and both of those end by opening
 * MyRFQActivity and finishing the create screen. Submitting posts a SubmitRating event to the
 * activity's view model and navigates straight away, without waiting for a response. Camera and
 * gallery launch directly when permission is held. Otherwise they update CreateRFQActivity's
 * class-level permission flags and request whatever is missing.
 */
package com.sybelix.listing.ui.createRFQ

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.listing.ui.myRFQ.MyRFQActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import rating.SubmitRatingRequest
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import com.sybelix.listing.R.style as StyleRes

// action: 0 = Aadhaar KYC, 1 = close, 2 = show rating dialog, 3 = camera, 4 = gallery,
// 5 = submit rating, 6 = skip rating, anything else = open app settings
class RFQDialogClickListener(private val dialog: AlertDialog, private val activity: CreateRFQActivity,
    private val action: Int) :
    View.OnClickListener {

    /**
     * This constructor defaults to action 0, so it yields the Aadhaar KYC listener.
     */
    constructor(activity: CreateRFQActivity, dialog: AlertDialog) : this(
        dialog = dialog,
        activity = activity,
        action = 0
    )

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The KYC screen is started through imagePickerLauncher with TYPE set to AADHAAR,
                // so its result arrives at that launcher's callback rather than through
                // onActivityResult.
                val intent = Intent(activity, KYCVerification::class.java).putExtra(
                    "TYPE", "AADHAAR")
                activity.imagePickerLauncher.launch(intent)
                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()
                activity.finish()
            }

            2 -> {
                dialog.dismiss()
                val builder = MaterialAlertDialogBuilder(
                    activity, StyleRes.MaterialAlertDialog_Rounded
                )
                builder.setView(
                    LayoutInflater.from(activity).inflate(LayoutRes.dialog_rating_sheet, null, false)
                )
                val bottomSheetDialog = builder.create()
                // Being non-cancelable, the rating dialog ignores back presses and outside taps,
                // so it can only be left through the submit or skip buttons wired below.
                bottomSheetDialog.setCancelable(false)
                bottomSheetDialog.show()

                // The buttons are looked up only after show(), because the dialog's content view
                // is installed when it is first shown. The !! throws if the layout lacks the
                // button id.
                bottomSheetDialog.findViewById<MaterialButton>(IdRes.submitButton)!!
                    .setOnClickListener(
                        RFQDialogClickListener(
                            dialog = bottomSheetDialog,
                            activity = activity,
                            action = 5
                        )
                    )

                bottomSheetDialog.findViewById<MaterialButton>(IdRes.skipButton)!!
                    .setOnClickListener(RFQDialogClickListener(dialog = bottomSheetDialog, activity = activity, action = 6))
            }

            3 -> {
                dialog.dismiss()
                val granted = ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED

                if (granted) activity.launchCamera()
                else {
                    // This is reached only after the first camera check failed, so the refreshed
                    // flag normally stays false and CAMERA is requested.
                    CreateRFQActivity.cameraPermissionGranted = ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED

                    val permissions = ArrayList<String>()
                    if (!CreateRFQActivity.cameraPermissionGranted) permissions.add(Manifest.permission.CAMERA)

                    if (permissions.isNotEmpty()) {
                        activity.cameraPermissionLauncher.launch(permissions.toTypedArray())
                    }
                }
            }

            4 -> {
                dialog.dismiss()

                // The granted test comes from the activity's hasMediaPermission. The request below
                // still builds its own version-specific permission list.
                if (activity.hasMediaPermission()) {
                    activity.pickImages()
                } else {
                    val permissions = ArrayList<String>()
                    // The two SDK conditions exclude each other. Below Android 13 only
                    // WRITE_EXTERNAL_STORAGE can be requested, and from 13 on only
                    // READ_MEDIA_IMAGES, so at most one permission is asked for.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        CreateRFQActivity.storagePermissionGranted = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED

                        if (!CreateRFQActivity.storagePermissionGranted) permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        CreateRFQActivity.mediaPermissionGranted = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED

                        if (!CreateRFQActivity.mediaPermissionGranted) permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                    }

                    if (permissions.isNotEmpty()) activity.galleryPermissionLauncher.launch(
                        permissions.toTypedArray()
                    )
                }
            }

            5 -> {
                // These views are read from the rating dialog this listener was wired to by action
                // 2. A missing rating bar makes the rating fall back to 0.
                val ratingBar = dialog.findViewById<RatingBar>(IdRes.ratingBar)
                val feedback =
                    dialog.findViewById<EditText>(IdRes.feedbackEditText)

                // The !! means the activity must have been started with a BUSINESS_LISTING_ID
                // extra, or this tap throws.
                val businessListingId = activity.intent.getStringExtra(
                    "BUSINESS_LISTING_ID")!!

                // The float rating is truncated by toInt, so 3.5 stars is sent as 3 and 4.9 as 4.
                activity.viewModel.setStateEvent(
                    SubmitRating(
                        submitRatingRequest = SubmitRatingRequest(
                            businessListingId = businessListingId,
                            rating = (ratingBar?.rating ?: 0f).toInt(),
                            feedback = feedback?.text.toString()
                        )
                    )
                )

                dialog.dismiss()
                // MyRFQActivity is started before this screen finishes, so the user lands on the
                // RFQ list instead of the previous screen.
                activity.startActivity(Intent(activity, MyRFQActivity::class.java))
                activity.finish()
            }

            6 -> {
                // Skipping closes the rating dialog and navigates exactly like submit, but sends
                // nothing to the view model.
                dialog.dismiss()
                activity.startActivity(Intent(activity, MyRFQActivity::class.java))
                activity.finish()
            }

            else -> {
                // Opens the system app-details page for this package so permissions can be changed
                // by hand.
                dialog.dismiss()
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                        Uri.fromParts("package", activity.packageName, null)
                    )
                )
            }
        }
    }
}
