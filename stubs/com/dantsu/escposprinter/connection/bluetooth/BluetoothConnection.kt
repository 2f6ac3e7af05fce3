// Stand-in for the ESC/POS printer library's Bluetooth printer link (com.dantsu:escposprinter, served by no
// registry here): it names a paired device, and connecting always fails, since no printer socket is reached here.
package com.dantsu.escposprinter.connection.bluetooth

import android.bluetooth.BluetoothDevice
import com.dantsu.escposprinter.exceptions.EscPosConnectionException

class BluetoothConnection(val device: BluetoothDevice) {

    fun connect(): BluetoothConnection {
        throw EscPosConnectionException("Unable to connect to bluetooth device.")
    }
}
