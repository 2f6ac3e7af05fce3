/*
 * Reports whether the phone's default Bluetooth adapter exists and is switched on, and opens the
 * system prompt that asks the user to turn Bluetooth on.
 */
package com.sybelix.qc.ui.manualQC.btUtilities.BluetoothManager

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent

class BluetoothState(
) {
    val bluetoothAdapterLazy = lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

    /**
     * A device with no Bluetooth adapter, where the lazy value is null, counts as disabled.
     */
    fun isBluetoothEnabled(): Boolean {
        return bluetoothAdapterLazy.value?.let { bluetoothAdapter ->
            if (bluetoothAdapter.isEnabled) {
                return true
            }
            return false
        } ?: run {
            return false
        }
    }

    companion object {
        /**
         * The user's answer comes back to the activity's onActivityResult with request code 1.
         */
        fun requestEnable(activity: Activity) {
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).also { intent ->
                activity.startActivityForResult(intent, 1)
            }
        }
    }
}
