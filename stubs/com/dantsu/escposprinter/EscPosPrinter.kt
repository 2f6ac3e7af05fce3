// Stand-in for the ESC/POS printer library's text printer (com.dantsu:escposprinter, served by no registry here):
// printing needs a connected printer, and none is ever connected here, so print always fails. As in the library, a
// printer made without a connection (the app's path after a failed connect) prints nothing.
package com.dantsu.escposprinter

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection
import com.dantsu.escposprinter.exceptions.EscPosConnectionException

class EscPosPrinter(private val printerConnection: BluetoothConnection?) {

    fun print(text: String): EscPosPrinter {
        if (printerConnection == null) return this
        throw EscPosConnectionException("Unable to connect to bluetooth device.")
    }
}
