/*
 * Keeps the shipment editor in step with a seek bar. Each progress change stores the position in a
 * shared IntRef and redraws the thumb. It also switches the label, quantity field and button
 * between updating the shipment planned at that position and adding a new one.
 */
package com.sybelix.trading.ui.selloffer.commoditydetails

import android.widget.SeekBar
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref
import app.resources3.StringIds

class ShipmentSeekBarListener(private var selectedValue: Ref.IntRef,
                               private var seekBar: SeekBar?,
                               private val fragment: SellCommodityDetailsFragment,
                               private val shipmentLabel: TextView,
                               private val quantityInput: TextInputEditText,
                               private val actionButton: Button
) : SeekBar.OnSeekBarChangeListener{

    override fun onProgressChanged(bar: SeekBar?, value: Int, fromUser: Boolean) {
        // Callers holding the same IntRef read the current position from it.
        selectedValue.element = value
        seekBar?.thumb = fragment.createThumb(value)

        // check if shipment exists
        val existing = fragment.shippingPlanList.find { it.position == selectedValue.element }

        if (existing != null) {
            // Update mode
            shipmentLabel.text =
                fragment.getString(StringIds.update_shipment) + existing.shipmentNumber
            quantityInput.setText(existing.quantity.toString())
            actionButton.text = fragment.getString(StringIds.text_update)

        } else {
            // Add mode
            shipmentLabel.text =
                fragment.getString(StringIds.add_shipment)
            // Clearing the quantity keeps the value from a previously shown shipment out of add
            // mode.
            quantityInput.setText("")
            actionButton.text = fragment.getString(StringIds.add)
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
        seekBar?.thumb

    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
        seekBar?.thumb
    }
}
