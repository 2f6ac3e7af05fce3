/*
 * Reacts to seek bar moves by storing the progress in a shared IntRef and redrawing the thumb
 * through the fragment. It then switches the shipment form between update and add modes, depending
 * on whether a plan with that duration exists.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.shipmentplan

import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import app.resources3.StringIds
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref

class ShipmentPlanSeekBarListener(
    private val myProgress: Ref.IntRef,
    private val seekBar: SeekBar?,
    private val shipmentPlanFragment: AddingShipmentPlanFragment,
    private val shipmentTextView:TextView,
    private val shipmentTextInput:TextInputEditText,
    private val shipmentButton: Button,

    ) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(mSeekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        // The IntRef is shared by reference, so the code that created it sees the last chosen
        // duration after this listener runs.
        myProgress.element = progress
        seekBar?.thumb = shipmentPlanFragment.createThumbDrawable(progress)
        // Only the first plan with a matching duration is used. With plans at durations 10 and 20,
        // progress 20 fills in that plan's number and quantity, while progress 15 clears the input
        // for a new shipment.
        val value = shipmentPlanFragment.shipmentPlans.firstOrNull{it.duration == myProgress.element }
        if(value != null)
        {
            shipmentTextView.text = "${shipmentPlanFragment.getString(StringIds.update_shipment)} ${value.shipmentNumber}"
            shipmentTextInput.setText("${ value.qty}")
            shipmentButton.text = shipmentPlanFragment.getString(StringIds.text_update)
        }else
        {
            shipmentTextView.text =  shipmentPlanFragment.getString(StringIds.add_shipment)
            shipmentTextInput.setText("")
            shipmentButton.text = shipmentPlanFragment.getString(StringIds.add)
        }

    }

    override fun onStartTrackingTouch(mSeekBar: SeekBar?) {
     seekBar?.thumb
    }

    override fun onStopTrackingTouch(mSeekBar: SeekBar?) {

        seekBar?.thumb

    }

}
