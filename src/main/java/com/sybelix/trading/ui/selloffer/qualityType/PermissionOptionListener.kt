/*
 * Handles a click on one option of a permission dialog by dismissing the dialog and then calling
 * back into the owning QualityTypeFragment. The integer option picks the branch. Options 0, 3 and
 * 5 open the camera when the CAMERA permission is already granted and otherwise request it. Option
 * 2 opens the system app-details settings screen for this package. Options 1, 4 and every other
 * value ask the fragment whether to show a rationale, then either request again or open app
 * settings. The listener holds no state beyond its three constructor values.
 */
package com.sybelix.trading.ui.selloffer.qualityType

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

/**
 * Dismisses [dialog] and runs the fragment action chosen by [option].
 */
class PermissionOptionListener(
    private val dialog: AlertDialog,
    private val fragment: QualityTypeFragment,
    private val option : Int
) : View.OnClickListener {

    /**
     * Every branch dismisses the dialog before acting, so the dialog is closed even when the
     * follow-up call starts a new screen or a permission prompt.
     */
    override fun onClick(v: View?) {
        when (option) {
            0 -> {
                dialog.dismiss()
                // The permission state is checked at click time rather than when the dialog was
                // built, so a grant made in the meantime goes straight to the camera.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.openCamera()
                } else {
                    fragment.requestCameraPermission()
                }
            }
            1 -> {
                dialog.dismiss()
                // shouldShowRationale decides between asking again in place and sending the user
                // to settings.
                if (fragment.shouldShowRationale()) {
                    fragment.requestPermissionAgain()
                } else {
                    fragment.openAppSettings()
                }
            }
            2 -> {
                dialog.dismiss()
                // Builds a package URI from the fragment's own package name, which the
                // details-settings intent uses to open this app's page.
                fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                    Uri.fromParts("package", fragment.context!!.getPackageName(), null)))
            }
            3 -> {
                dialog.dismiss()
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.openCamera()
                } else {
                    fragment.requestCameraPermission()
                }
            }
            4 -> {
                dialog.dismiss()
                if (fragment.shouldShowRationale()) {
                    fragment.requestPermissionAgain()
                } else {
                    fragment.openAppSettings()
                }
            }
            5 -> {
                dialog.dismiss()
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.openCamera()
                } else {
                    fragment.requestCameraPermission()
                }
            }
            else -> {
                // Any option outside 0 to 5, including negative values, lands here and behaves
                // like 1 and 4.
                dialog.dismiss()
                if (fragment.shouldShowRationale()) {
                    fragment.requestPermissionAgain()
                } else {
                    fragment.openAppSettings()
                }
            }
        }
    }
}
