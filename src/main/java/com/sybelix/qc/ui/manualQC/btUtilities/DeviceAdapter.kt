/*
 * Lists Bluetooth devices in a RecyclerView, showing each device's name. A tap on a row starts a
 * new ConnectThread for that device, and the thread reads this adapter's BluetoothAdapter to
 * cancel discovery. The devices list is stored as given and not copied, so the caller's later
 * changes show up once it notifies the adapter.
 */
package com.sybelix.qc.ui.manualQC.btUtilities

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.qc.R.layout as LayoutIds

class DeviceAdapter(val context: Context, val devices: ArrayList<BluetoothDevice>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val deviceViewHolder = holder as DeviceViewHolder
        val device = devices[position]
        // A device with no name is shown as the literal text "null".
        deviceViewHolder.deviceNameView.text = device?.name ?: "null"

        // Each tap starts a separate thread, so two quick taps give two connections to the same
        // device.
        holder.itemView.setOnClickListener {
            val thread = ConnectThread(this, device, context)
            thread.start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            LayoutIds.bluetooth_item_device,
            parent, false
        )
        return DeviceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return devices.size
    }
}
