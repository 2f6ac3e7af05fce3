package com.sybelix.qc.ui

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.IntentFilter
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.qc.R
import com.sybelix.qc.ui.manualQC.btUtilities.BluetoothManager.BluetoothState
import com.sybelix.qc.ui.manualQC.btUtilities.DeviceAdapter
import com.sybelix.qc.ui.manualQC.btUtilities.DeviceFoundReceiver

/**
 * Printer search opened for a result (request 115) from the QC report and manual QC screens. It lists
 * the paired Bluetooth devices and those found by discovery; a tap connects through DeviceAdapter.
 * Once Bluetooth is on the result is RESULT_OK, so the caller reopens its printer dialog on return.
 */
class ScanningActivity : AppCompatActivity() {

    private val bluetoothState = BluetoothState()
    private val devices = ArrayList<BluetoothDevice>()
    private val deviceFoundReceiver = DeviceFoundReceiver()
    private lateinit var deviceAdapter: DeviceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanning)
        deviceAdapter = DeviceAdapter(this, devices)
        findViewById<RecyclerView>(R.id.scanningDeviceList).apply {
            layoutManager = LinearLayoutManager(this@ScanningActivity)
            adapter = deviceAdapter
        }
        deviceFoundReceiver.deviceFoundListener = { found -> showDevices(found) }
        registerReceiver(deviceFoundReceiver, IntentFilter(BluetoothDevice.ACTION_FOUND))
        if (bluetoothState.isBluetoothEnabled()) startScan() else BluetoothState.requestEnable(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 is BluetoothState.requestEnable.
        if (requestCode == 1 && bluetoothState.isBluetoothEnabled()) startScan()
    }

    @SuppressLint("MissingPermission")
    private fun startScan() {
        val adapter: BluetoothAdapter = deviceAdapter.bluetoothAdapter ?: run {
            findViewById<TextView>(R.id.scanningStatusText).setText(R.string.qc_bluetooth_unavailable)
            return
        }
        setResult(RESULT_OK)
        showDevices(emptyList())
        adapter.startDiscovery()
    }

    /** Paired devices first, then the ones discovery found that are not paired. */
    @SuppressLint("MissingPermission")
    private fun showDevices(found: List<BluetoothDevice>) {
        devices.clear()
        deviceAdapter.bluetoothAdapter?.bondedDevices?.let { devices.addAll(it) }
        devices.addAll(found)
        deviceAdapter.notifyDataSetChanged()
    }

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        deviceAdapter.bluetoothAdapter?.cancelDiscovery()
        unregisterReceiver(deviceFoundReceiver)
        super.onDestroy()
    }
}
