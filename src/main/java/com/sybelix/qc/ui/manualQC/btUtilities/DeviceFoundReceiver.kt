/*
 * Collects Bluetooth devices found during discovery and reports the growing list to a callback.
 * deviceFoundListener must be set before the first ACTION_FOUND broadcast arrives, or reading the
 * lateinit field throws.
 */
package com.sybelix.qc.ui.manualQC.btUtilities

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DeviceFoundReceiver : BroadcastReceiver() {
    /**
     * This list keeps growing for the receiver's whole life and is never cleared here.
     */
    private val foundDevices = ArrayList<BluetoothDevice>()
    lateinit var deviceFoundListener: (List<BluetoothDevice>) -> Unit

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            BluetoothDevice.ACTION_FOUND -> {
                val device: BluetoothDevice? =
                    intent?.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                // Only devices that are not already bonded are added; the same device reported
                // twice is added once.
                if (device?.bondState != BluetoothDevice.BOND_BONDED && !foundDevices.contains(device!!)) {
                    foundDevices.add(device!!)
                    // The listener gets a copy of the list, so devices added later do not change a
                    // list it already holds.
                    deviceFoundListener(foundDevices.toList())
                }
            }
        }
    }
}
