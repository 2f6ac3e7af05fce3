/*
 * Holds one Bluetooth device row and looks up its name TextView once, when the row is created.
 */
package com.sybelix.qc.ui.manualQC.btUtilities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.qc.R.id as ViewIds

class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val deviceNameView: TextView = view.findViewById(ViewIds.deviceNameTextview)
}
