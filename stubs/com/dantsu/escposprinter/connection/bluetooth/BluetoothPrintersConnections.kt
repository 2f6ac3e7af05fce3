// Stand-in for the ESC/POS printer library's list of paired Bluetooth printers (com.dantsu:escposprinter, served
// by no registry here): one BluetoothConnection per device paired with this phone's adapter.
package com.dantsu.escposprinter.connection.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter

class BluetoothPrintersConnections {

    val list: Array<BluetoothConnection>?
        @SuppressLint("MissingPermission")
        get() {
            val adapter = BluetoothAdapter.getDefaultAdapter() ?: return null
            return adapter.bondedDevices.map { BluetoothConnection(it) }.toTypedArray()
        }
}
