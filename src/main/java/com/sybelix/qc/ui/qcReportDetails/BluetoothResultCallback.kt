/*
 * Handles two kinds of activity results for the report details screen, chosen by the action passed
 * in. Action 0 receives an ActivityResult and reloads the report through the activity's view model
 * when the result code is 1100. Any other action receives a permission map and checks the
 * Bluetooth permissions itself. When all of them are granted, it either records that Bluetooth is
 * on or asks for it to be turned on.
 */
package com.sybelix.qc.ui.qcReportDetails

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.sybelix.qc.ui.manualQC.btUtilities.BluetoothManager.BluetoothState

/**
 * Typed as Any so one class can serve both launcher kinds; the action decides which cast
 * onActivityResult applies.
 */
class BluetoothResultCallback(private val activity: QcReportDetailsActivity, private val action: Int): ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when(action){
            0 -> {
                result as ActivityResult
                if(result.resultCode == 1100) { activity.viewModel.fetchReportDetails(activity.reportId) }
            }
            else -> {
                result as Map<*, *>
                // The permission check does not depend on the entry, so it runs only for the first
                // result entry; an empty map does nothing.
                for( i in result.entries) {
                    val key = i.key as String
                    val value = i.value as Boolean
                    // From Android 12 (API S) Bluetooth scanning and connecting are runtime
                    // permissions, so the set checked depends on the SDK level.
                    val requiredPermissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) else arrayOf(
                        Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    val missingPermissions = mutableListOf<String>()
                    for (perm in requiredPermissions) if (androidx.core.content.ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                        missingPermissions.add(perm)
                    }
                    // If any permission is still missing, nothing happens here.
                    if (missingPermissions.isEmpty()) {
                        val bluetoothManager = activity.btManager
                        if (bluetoothManager.isBluetoothEnabled()) activity.bluetoothEnabled = true
                        else {
                            // On API S and above the system enable dialog is started; below it the
                            // adapter is switched on directly. BluetoothState.requestEnable runs
                            // after either path.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                activity.startActivity(intent)
                            } else BluetoothAdapter.getDefaultAdapter().enable()
                            BluetoothState.requestEnable(activity)
                        }

                    }
                    break
                }
            }
        }
    }
}
