/*
 * Routes list item taps to one of four screens by an integer kind. Kind 0 and the fallback store
 * the tapped string as the inspection's clientType; for the first two positions they also tell the
 * screen's view model to clear or show self data. Kind 1 opens a Bluetooth connection to the
 * tapped paired device. Kind 2 records the tapped printer on ManualQCActivity.
 */
package com.sybelix.qc.ui.addClientDetails

import android.bluetooth.BluetoothDevice
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.sybelix.qc.ui.manualQC.BluetoothDialogFragment
import com.sybelix.qc.ui.manualQC.ManualQCActivity
import com.sybelix.qc.ui.manualQC.btUtilities.ConnectThread
import com.sybelix.qc.ui.upload.AdditionalFieldsActivity
import com.google.android.material.button.MaterialButton

/**
 * A single shared OnItemClickListener that dispatches on [kind] to one of four
 * click handlers; [target] and [extra] carry the objects each handler works on.
 */
class ItemClickHandler(
    private val kind: Int,
    private val target: Any,
    private val extra: Any?
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val act = target as AddClientDetailsActivity
                @Suppress("UNCHECKED_CAST")
                val adapter = extra as ArrayAdapter<String>
                val viewModel = act.viewModel
                // This throws if the activity has no inspection yet, so the list must only be
                // clickable once it is set.
                val inspection = act.inspection!!
                inspection.clientType = adapter.getItem(position) ?: "Client"
                // Positions past 1 only change clientType; for example, position 2 stores its
                // label and leaves self data as it is.
                when (position) {
                    0 -> viewModel.clearSelfData()
                    1 -> viewModel.showSelfData()
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val pairedDeviceList = target as List<BluetoothDevice>
                val dialog = extra as BluetoothDialogFragment
                val device = pairedDeviceList[position]
                val deviceAdapter = dialog.deviceAdapter
                // Each tap starts a new ConnectThread; an earlier one is not stopped here.
                val connectThread = ConnectThread(
                    deviceAdapter,
                    device,
                    deviceAdapter.context
                )
                connectThread.start()
            }
            2 -> {
                val act = target as ManualQCActivity
                val button = extra as MaterialButton?
                val printers = act.btPrinters
                // With no printer list, the selection becomes null, which disables the button
                // below.
                act.selectedPrinter = printers?.get(position)
                button?.isEnabled = act.selectedPrinter != null
            }
            else -> {
                val act = target as AdditionalFieldsActivity
                @Suppress("UNCHECKED_CAST")
                val adapter = extra as ArrayAdapter<String>
                val viewModel = act.clientViewModel
                val inspection = act.qcInspection!!
                inspection.clientType = adapter.getItem(position) ?: "Client"
                when (position) {
                    0 -> viewModel.clearSelfData()
                    1 -> viewModel.showSelfData()
                }
            }
        }
    }
}
