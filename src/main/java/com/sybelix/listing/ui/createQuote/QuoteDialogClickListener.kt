/*
 * Handles taps on the create-quote screen's dialog buttons, with each listener bound to one action
 * code when it is built. The camera and gallery actions dismiss the dialog first. Then they either
 * call straight into the activity's launch methods or record the current permission state in
 * CreateQuoteActivity's class-level flags. When permissions are missing, they request them through
 * the activity's permission launchers. The result of such a request is handled by those launchers,
 * not here.
 */
package com.sybelix.listing.ui.createQuote

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

// action: 0 = close the screen, 1 = camera, 2 = gallery, anything else = open app settings
class QuoteDialogClickListener(private val dialog: AlertDialog, private val activity: CreateQuoteActivity,
    private val action: Int) :
    View.OnClickListener {

    /**
     * This constructor defaults to action 0, so a listener built this way closes the screen.
     */
    constructor(activity: CreateQuoteActivity, dialog: AlertDialog) : this(dialog = dialog, activity = activity, action = 0)

    override fun onClick(view: View?) {
        when (action) {

            0 -> {
                // The caller receives result code 100 with an empty Intent. setResult has to run
                // before finish for that result to be delivered.
                activity.setResult(100, Intent())
                activity.finish()
                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()
                val granted = ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED

                if (granted) activity.launchCamera()
                else {
                    // This branch is reached only when the first check failed, so the flag
                    // normally stays false and CAMERA is added to the request below.
                    CreateQuoteActivity.cameraPermissionGranted = ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED

                    val permissions = ArrayList<String>()
                    if (!CreateQuoteActivity.cameraPermissionGranted) permissions.add(Manifest.permission.CAMERA)

                    // An empty list launches nothing, so a permission granted between the two
                    // checks leaves the tap with no effect.
                    if (permissions.isNotEmpty()) {
                        activity.cameraPermissionLauncher.launch(permissions.toTypedArray())
                    }
                }
            }

            2 -> {
                dialog.dismiss()

                // Android 13 (TIRAMISU) and later check READ_MEDIA_IMAGES. Earlier versions check
                // WRITE_EXTERNAL_STORAGE instead.
                val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }

                if (granted) {
                    activity.launchGalleryPicker()
                } else {
                    // Only one of the two version blocks below can run, so the request holds at
                    // most one permission. On Android 12, for example, only WRITE_EXTERNAL_STORAGE
                    // can be added.
                    val permissions = ArrayList<String>()
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        CreateQuoteActivity.storagePermissionGranted = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED

                        if (!CreateQuoteActivity.storagePermissionGranted) permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        CreateQuoteActivity.mediaPermissionGranted = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED

                        if (!CreateQuoteActivity.mediaPermissionGranted) permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                    }
                    if (permissions.isNotEmpty()) activity.galleryPermissionLauncher.launch(permissions.toTypedArray())
                }
            }

            else -> {
                dialog.dismiss()
                // Opens the system app-details page for this package, where permissions can be
                // granted by hand after being denied.
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                        Uri.fromParts("package", activity.packageName, null)
                    )
                )
            }
        }
    }


}
