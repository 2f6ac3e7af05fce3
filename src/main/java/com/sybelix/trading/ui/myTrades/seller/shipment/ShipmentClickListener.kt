/*
 * Handles clicks in the shipment screen's dialogs by an integer kind: kinds 0 and 2 pick the
 * camera, 1 and 3 pick the gallery, 4 dials the seller help line, and any other value opens this
 * app's system settings page. The camera and gallery branches set fragment.fromCamera before they
 * check permission. uploadImage later reads that flag to decide how to read the returned Uri, even
 * when the image arrives only after a permission grant.
 */
package com.sybelix.trading.ui.myTrades.seller.shipment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

class ShipmentClickListener(private val dialog: AlertDialog, private val fragment:ShipmentListFragment,private val kind: Int): View.OnClickListener {
    /**
     * Uses a different argument order and always sets kind to 4, the dial branch.
     */
    constructor(fragment: ShipmentListFragment,dialog: AlertDialog):this(dialog,fragment,4)
    override fun onClick(view: View?) {
        when(kind){
            0 ->{
                dialog.dismiss()
                // Set before the permission check, so the flag is already correct when the result
                // callback reaches uploadImage after a grant.
                fragment.fromCamera = true
                if (ContextCompat.checkSelfPermission(fragment.requireContext(),Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ){
                    fragment.openCamera()
                }
                else{
                    fragment.requestCameraPermission()
                }

            }
            1 ->{
                dialog.dismiss()
                fragment.fromCamera = false
                // Below API 33 this checks WRITE_EXTERNAL_STORAGE, and from API 33 it checks
                // READ_MEDIA_IMAGES.
                if (fragment.hasStoragePermission()) {
                    fragment.openGallery()
                } else {
                    // Storage permissions are not granted, request them
                    fragment.requestGalleryPermissions()
                }
            }
            2 ->{
                dialog.dismiss()
                fragment.fromCamera = true
                if (ContextCompat.checkSelfPermission(fragment.requireContext(),Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ){
                    fragment.openCamera()
                }
                else{
                    fragment.requestCameraPermission()
                }

            }
            3->{
                dialog.dismiss()
                fragment.fromCamera = false
                if (fragment.hasStoragePermission()) {
                    fragment.openGallery()
                } else {
                    // Storage permissions are not granted, request them
                    fragment.requestGalleryPermissions()
                }

            }
            4->{
                val dialIntent = Intent(Intent.ACTION_DIAL)
                // Adds + only when the number has none, so 12345 becomes tel:+12345, while +12345
                // is used unchanged.
                dialIntent.data = if(fragment.sellerData.helpLineNumber.contains("+")) Uri.parse("tel:${fragment.sellerData.helpLineNumber}") else Uri.parse("tel:+${fragment.sellerData.helpLineNumber}")
                fragment.startActivity(dialIntent)
                // Here the dialog is dismissed after startActivity, so if no dialer exists and
                // startActivity throws, the dialog stays open.
                dialog.dismiss()
            }
            else ->{
                // Reached with kind 5 from showPermissionDeniedDialog's settings button.
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // context!! throws if the fragment is detached; the package Uri makes settings
                // open this app's details page.
                val uri = Uri.fromParts("package", fragment.context!!.packageName, null)
                fragment.startActivity(intent.setData(uri))
            }
        }
    }

}
