package com.sybelix.trading.ui.selloffer.emdWallet

import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText

import app.resources3.StringIds

import kotlin.jvm.internal.Ref

/**
 * Listens to the seek bar. The progress and shipment-index holders are shared by reference, so the
 * caller sees the values this listener writes and must keep them current.
 */
class ShipmentSeekBarListener(
    private val progress: Ref.IntRef,
    private val seekBar: SeekBar?,
    private val fragment: SellEMDWalletFragment,
    private val titleText: TextView,
    private val amountInput: TextInputEditText,
    private val actionButton: Button,
    private val shipmentIndex: Ref.IntRef
) : SeekBar.OnSeekBarChangeListener {

    // Switches the form between editing an existing shipment and adding a new one.
    override fun onProgressChanged(seekBar: SeekBar?, progressVal: Int, fromUser: Boolean) {
        // Written before the lookup so the shared progress holder always reflects the latest
        // position, even from programmatic changes.
        progress.element = progressVal
        this.seekBar?.setThumb(fragment.createSeekBarThumb(progressVal))

        // Matches on progressVal, so the shipment planned at the current slider position is
        // shown.
        val sellOffer = fragment.shippingPlanList.find { it.position == progressVal }

        if (sellOffer != null) {
            titleText.text = fragment.getString(StringIds.update_shipment) + sellOffer.shipmentNumber
            // The quantity is shown as its plain toString form.
            amountInput.setText(sellOffer.quantity.toString())
            actionButton.text = fragment.getString(StringIds.text_update)
        } else {
            titleText.text = fragment.getString(StringIds.add_shipment)
            // Clears any amount left over from a previously shown shipment.
            amountInput.setText("")
            actionButton.text = fragment.getString(StringIds.add)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        this.seekBar?.thumb
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        this.seekBar?.thumb
    }
}
