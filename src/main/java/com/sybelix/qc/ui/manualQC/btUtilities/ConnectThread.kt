/*
 * Runs a background thread that connects to one chosen Bluetooth device and sends it a fixed text
 * receipt. When started, run cancels discovery on the adapter's BluetoothAdapter, opens an RFCOMM
 * socket to the device, calls printReceipt to write and flush the text, and then closes the
 * socket. Result and error messages are shown as toasts on the UI thread, and only when the given
 * context is an Activity. The socket is created on first use, and in run that first use is the
 * connect call.
 */
package com.sybelix.qc.ui.manualQC.btUtilities

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.widget.Toast
import java.io.IOException
import java.io.OutputStream
import java.util.UUID

class ConnectThread(
    private val adapter: DeviceAdapter,
    private val device: BluetoothDevice,
    val context: Context
) : Thread() {

    /**
     * The fixed service UUID is the one the socket is created against, so the remote device must
     * offer a service record with it.
     */
    private val serviceUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    /**
     * The socket is built on first access without locking, so it should be touched from one thread
     * only. Because that first access happens inside run's try block, a creation failure is caught
     * there too.
     */
    private val socket: BluetoothSocket? by lazy(LazyThreadSafetyMode.NONE) {
        device.createRfcommSocketToServiceRecord(serviceUuid)
    }

    /**
     * If the socket is null, the method returns without writing or showing any message. Write
     * failures are caught and shown here and are not rethrown, so run's own catch only sees
     * connect and creation errors.
     */
    fun printReceipt() {
        try {
            val outputStream: OutputStream = socket?.outputStream ?: return

            // trimIndent strips the shared leading indent and the blank first and last lines, so
            // each line starts at column 0. The table columns line up only through their space
            // padding.
            val receiptData = """
    Sample Grain Traders Co.
    Corp Off 101-103, Example Tower, 1 Sample Street,
    Market Road, Sample Colony, Example City - 000000
    
    Document Details:
    QC No.: RKQ1200826002-2405232127471684943892
    QC Date: 24-05-2023 21:28
    User Name: demo_user
    
    Item Details:
    Item Name:      Wheat
    Lot No.:        lot2
    Quantity:       0
    Weight:         1
    Truck No.:      123X+ABC,,, 000000
    GPS Location:   CID2
    CID/SDR No.:    Rec Spec
    
    S.No.   Parameter Name                Quantity
    1.      Broken                         1
    2.      Weevelled                      1
    3.      Foreign Matter                 1
    4.      Immature                       1
    5.      Shrivelled                     1
    6.      Damaged                        1
    7.      Moisture                       1
    8.      Healthy                        1
    9.      Discoloured                    1
    10.     Black tip                      1
    11.     Potia                          1
    12.     Hectoliter weight              1
    13.     Lesture Loss Weight            1
    14.     Red Grain                      1
    15.     Dead Grain                     1
    16.     Insect Damaged kernal          1
    17.     Other edible grains            1
    18.     Live insectes                  1
    19.     Kernal Bunt                    1
    20.     Stone Mud ball                 1
    21.     Slightly Damaged               1
    22.     BSI                            1
    23.     Larva                          1
    24.     Phorus Durum                   1
    25.     Admixture                      1
    26.     Khapara                        1
    
    Disclaimer:
    This Quality Certificate(QC) so generated is
    only preliminary in nature and will be verified
    for its correctness. This QC cannot be used for
    any legal purposes. No liability will fall upon
    Sample Grain Traders Co., (SGT>
    due to any reliance being put on this QC by
    DOOOO000
    BTprinter030043
    demo_user
""".trimIndent()
            // toByteArray encodes the text as UTF-8 before it is sent to the printer.
            outputStream.write(receiptData.toByteArray())
            outputStream.flush()

            showMessage("Printing completed!")
        } catch (e: IOException) {
            showMessage("Error printing: ${e.message}")
        }
    }

    /**
     * This method is called from the worker thread, so the toast is posted to the UI thread. If
     * the context is not an Activity, nothing is shown.
     */
    fun showMessage(message: String) {
        (context as? Activity)?.runOnUiThread {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun run() {
        // Cancel discovery before connecting
        adapter.bluetoothAdapter?.cancelDiscovery()

        try {
            // connect blocks until the link is up or throws. If it throws, printReceipt is skipped
            // and the finally block still runs.
            socket?.connect()
            printReceipt()
        } catch (e: IOException) {
            // This catch covers failures from creating the socket and from connecting. Printing
            // errors are handled inside printReceipt.
            showMessage("Error connecting or printing: ${e.message}")
        } finally {
            // Closed whether connect or print succeeds or throws.
            try {
                socket?.close()
            } catch (e: IOException) {
                showMessage("Error connecting or printing: ${e.message}")
            }
        }
    }
}
