/*
 * Shows a dialog that lists paired Bluetooth devices and devices found by discovery, and passes
 * clicks on a paired entry to ItemClickHandler. onCreateDialog builds the views, asks for any
 * scan, connect or location permission not yet granted, and stores the loading routine in
 * startDevices. That routine runs straight away, or later from onRequestPermissionsResult once the
 * prompt is answered. Discovery results reach the RecyclerView through DeviceFoundReceiver. That
 * receiver is registered in onResume and unregistered in onPause or onDestroyView, and
 * isReceiverRegistered keeps those calls paired. If there is no Bluetooth adapter, the dialog
 * shows a toast and falls back to the default dialog.
 */
package com.sybelix.qc.ui.manualQC

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.DialogInterface
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.qc.R
import com.sybelix.qc.ui.addClientDetails.ItemClickHandler
import com.sybelix.qc.ui.manualQC.btUtilities.BluetoothManager.BluetoothState
import com.sybelix.qc.ui.manualQC.btUtilities.DeviceAdapter
import com.sybelix.qc.ui.manualQC.btUtilities.DeviceFoundReceiver

class BluetoothDialogFragment : DialogFragment() {


    private lateinit var recyclerView: RecyclerView
    /**
     * Set in onCreateDialog. Its devices list is emptied and refilled both by startDevices and by
     * the receiver listener.
     */
    lateinit var deviceAdapter: DeviceAdapter
    private val bluetoothManager: BluetoothState by lazy { BluetoothState() }
    private val bluetoothReceiver by lazy { DeviceFoundReceiver() }
    private lateinit var pairedDeviceListView: ListView
    private lateinit var cancelButton: Button
    /**
     * Tracks registration so that onPause and onDestroyView do not both unregister the same
     * receiver.
     */
    private var isReceiverRegistered = false
    /**
     * Stays a no-op unless onCreateDialog found a Bluetooth adapter, so a permission result on a
     * device without Bluetooth loads nothing.
     */
    private var startDevices: () -> Unit = {}

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.fragment_bluetooth_dialog, null)
        pairedDeviceListView = view.findViewById(R.id.pairedDeviceListView)
        recyclerView = view.findViewById(R.id.DeviceRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        deviceAdapter = DeviceAdapter(requireContext(), arrayListOf())
        recyclerView.adapter = deviceAdapter
        val printButton: Button = view.findViewById(R.id.printButton)
        cancelButton = view.findViewById(R.id.cancel_Button)
        val permissions = arrayOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Keeps only the permissions that are not yet granted. For example, if location is already
        // granted, only scan and connect are requested.
        val permissionsToRequest = permissions.filter{
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        if (permissionsToRequest.isNotEmpty()){
            // Request code 2 must match the check in onRequestPermissionsResult, otherwise
            // startDevices never runs after the prompt.
            requestPermissions(permissionsToRequest,2)
        }

        // A null adapter means the device has no Bluetooth. The lazy value is read here only to
        // test for null before the Bluetooth branch is built.
        return if (bluetoothManager.bluetoothAdapterLazy.value != null) {
            // Runs at once when no permission had to be asked, else from the permission result.
            startDevices = {
            if (!bluetoothManager.isBluetoothEnabled()) {
                // The routine does not wait for the enable request. It then clears the found list
                // so discovery starts empty, and builds the paired names and the list given to
                // ItemClickHandler from the same bonded set so their positions line up.
                BluetoothState.requestEnable(requireActivity())
            }
            deviceAdapter.devices.clear()
            deviceAdapter.notifyDataSetChanged()
            bluetoothManager.bluetoothAdapterLazy.value?.startDiscovery()
            val devices = BluetoothAdapter.getDefaultAdapter()?.bondedDevices
            val deviceList = devices?.toList() ?: emptyList()
            val deviceNames = devices?.map { it.name } ?: emptyList()
            pairedDeviceListView.adapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, deviceNames)
            pairedDeviceListView.onItemClickListener =
                ItemClickHandler(1, deviceList, this)
            }
            if (permissionsToRequest.isEmpty()) startDevices()
            // Each callback supplies the whole found list, so the adapter contents are replaced
            // rather than appended to.
            bluetoothReceiver.deviceFoundListener =
                { devices ->
                    deviceAdapter.devices.clear()
                    deviceAdapter.devices.addAll(devices)
                    deviceAdapter.notifyDataSetChanged()
                }

            // Both this button and the dialog's negative button simply close the dialog.
            cancelButton.setOnClickListener {
                dismiss()
            }
            AlertDialog.Builder(requireContext())
                .setTitle("Bluetooth Devices")
                .setView(view)
                .setNegativeButton("Cancel") { dialogInterface: DialogInterface, i: Int ->
                    dialogInterface.dismiss()
                }
                .create()
        } else {
            Toast.makeText(requireContext(), "Bluetooth is not supported", Toast.LENGTH_SHORT)
                .show()
            dismiss()
            // The platform's default Dialog is returned so that onCreateDialog still yields a
            // non-null result.
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregister the BroadcastReceiver
        if (isReceiverRegistered) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException. The
            // flag prevents that here, because onPause normally clears the registration first.
            requireContext().unregisterReceiver(bluetoothReceiver)
            isReceiverRegistered = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregister the BroadcastReceiver when the fragment goes into the background
        if (isReceiverRegistered) {
            requireContext().unregisterReceiver(bluetoothReceiver)
            isReceiverRegistered = false
        }
    }

    /**
     * The receiver listens only for ACTION_FOUND, and only while the dialog is resumed.
     */
    override fun onResume() {
        super.onResume()
        // Register the BroadcastReceiver
        requireContext().registerReceiver(
            bluetoothReceiver,
            IntentFilter(BluetoothDevice.ACTION_FOUND)
        )
        isReceiverRegistered = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2) {
            // Only the first result decides whether the denial toast is shown.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(requireContext(), "Permission Denied", Toast.LENGTH_SHORT).show()
            }
            // Scanning and paired devices need both Bluetooth permissions from Android 12 on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
                    .all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
                // Below Android 12 this runs whatever was granted; for example, on API 30 with
                // location denied, the toast appears and devices still load. From Android 12 on,
                // both scan and connect must be granted.
                startDevices()
            }
        }
    }

}
