/*
 * Keeps the add-shipment bottom sheet in step with its slider. Each progress change stores the
 * position in the shared IntRef and redraws the thumb for it. It then looks for the first
 * shippingPlanList entry at that position. A match switches the title, quantity field and button
 * to update mode with that entry's values; no match clears the field and switches to add mode.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestmatching

import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref
import app.resources3.StringIds

class ShipmentSeekBarListener(
        private val progress: Ref.IntRef,
        private val bar: SeekBar?,
        private val fragment: SellerRequestMatchingFragment,
        private val titleView: TextView,
        private val quantityInput: TextInputEditText,
        private val actionButton: Button) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, seekprogress: Int, b: Boolean) {
        progress.element = seekprogress
        bar?.thumb = fragment.createSeekbarThumb(seekprogress)
        // This is a linear scan, so when several entries share a position, only the first is ever
        // shown for editing.
        val found = fragment.shippingPlanList.firstOrNull {
            it.position == progress.element
        }
        if (found != null) {
            // No separator is added here, unlike the sheet's initial update title, which puts a
            // space between the label and the shipment number.
            titleView.text = fragment.getString(StringIds.update_shipment) + found.shipmentNumber
            quantityInput.setText(found.quantity.toString())
            actionButton.text = fragment.getString(StringIds.text_update)
        } else {
            titleView.text = fragment.getString(StringIds.add_shipment)
            quantityInput.setText("")
            actionButton.text = fragment.getString(StringIds.add)
        }
    }

    /**
     * These callbacks only read the thumb, so starting or stopping a drag changes nothing.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        bar?.thumb
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        bar?.thumb
    }
}
