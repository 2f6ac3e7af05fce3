/*
 * Sends activity results back into ShipmentListFragment according to kind. Kinds 0 and 1 take an
 * ActivityResult from the camera or the gallery and pass an image Uri to uploadImage. Kind 2 and
 * any other kind take a permission map and open the camera or the gallery once access is granted.
 * Each branch casts the generic T itself, so kind must match the contract the callback was
 * registered with.
 */
package com.sybelix.trading.ui.myTrades.seller.shipment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment

class ShipmentResultCallback<T>(private val fragment: ShipmentListFragment,private val kind: Int): ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        when  (kind){
            0->{
                // If a kind is paired with the wrong contract, this cast throws
                // ClassCastException.
                result as ActivityResult
                val resultCode = result.resultCode
                if (resultCode == Activity.RESULT_OK) {
                    // as Uri does not accept null: a RESULT_OK with no ImageUri extra throws here.
                    val sourceImageUri = result.data?.extras?.get("ImageUri") as Uri
                    fragment.uploadImage(sourceImageUri)
                }
            }
            1->{
                result as ActivityResult
                val resultCode = result.resultCode
                if (resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    // A RESULT_OK that carries no data Uri is ignored.
                    data?.data?.let {
                        fragment.uploadImage(it)
                    }
                }
            }
            2->{
                result as Map<String, Boolean>

                // A permission missing from the map keeps its earlier shared value. For example,
                // after a grant in a previous request, a result without CAMERA still opens the
                // camera.
                ShipmentListFragment.cameraPermissionGranted = result[Manifest.permission.CAMERA] ?: ShipmentListFragment.cameraPermissionGranted
                // On a denial the camera path shows nothing, unlike the gallery path below.
                if (ShipmentListFragment.cameraPermissionGranted) fragment.openCamera()
            }
            else->{
                result as Map<String, Boolean>
                // Only one of the two version checks can match, so exactly one permission is read:
                // the same one requestGalleryPermissions asked for.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    ShipmentListFragment.storagePermissionGranted = result[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: ShipmentListFragment.storagePermissionGranted
                    if (ShipmentListFragment.storagePermissionGranted) {
                        fragment.openGallery()
                    } else {
                        // On a denial the dialog's settings button lets the user grant the
                        // permission by hand.
                        fragment.showPermissionDeniedDialog(PersonalDetailsEditFragment.PermissionType.STORAGE)
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ShipmentListFragment.mediaPermissionGranted = result[Manifest.permission.READ_MEDIA_IMAGES] ?: ShipmentListFragment.mediaPermissionGranted
                    if (ShipmentListFragment.mediaPermissionGranted) {
                        fragment.openGallery()
                    } else {
                        fragment.showPermissionDeniedDialog(PersonalDetailsEditFragment.PermissionType.MEDIA)
                    }
                }
            }
        }
    }

}
