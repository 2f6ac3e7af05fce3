/*
 * Makes a list act like a single-choice radio group: a tap clears the radio button in every row
 * the list currently holds, checks the tapped row's button and stores the tapped position in the
 * shared Ref.IntRef. The caller reads that holder later, for example when a dialog's OK button is
 * pressed. All four ID branches run the same steps, so ID doesn't change the result.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.shipmentplan

import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton
import androidx.core.view.iterator
import com.sybelix.trading.R
import kotlin.jvm.internal.Ref

class ShipmentPlanItemClickListener(private val selectedPosition: Ref.IntRef, private val ID: Int) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (ID) {
            0 -> {
                // Iterating the parent reaches only the child views it currently holds, so other
                // rows aren't cleared here; a row without rb_qc_parameters throws at the isChecked
                // assignment.
                for (i in parent!!) {
                    val rbQcParameter = i.findViewById<RadioButton>(R.id.rb_qc_parameters)
                    rbQcParameter.isChecked = false
                }
                // view is the tapped row, and the !! throws if it is null.
                val barName: RadioButton = view!!.findViewById(R.id.rb_qc_parameters) as RadioButton
                barName.isChecked = true
                // position is the adapter position of the tapped row, not the index of the child view.
                selectedPosition.element = position
            }
            1 -> {
                for (i in parent!!) {
                    val rbQcParameter = i.findViewById<RadioButton>(R.id.rb_qc_parameters)
                    rbQcParameter.isChecked = false
                }
                val barName: RadioButton = view!!.findViewById(R.id.rb_qc_parameters) as RadioButton
                barName.isChecked = true

                selectedPosition.element = position
            }
            2 -> {
                for (i in parent!!) {
                    val rbQcParameter = i.findViewById<RadioButton>(R.id.rb_qc_parameters)
                    rbQcParameter.isChecked = false
                }
                val barName: RadioButton = view!!.findViewById(R.id.rb_qc_parameters) as RadioButton
                barName.isChecked = true
                selectedPosition.element = position

            }
            else -> {
                for (i in parent!!) {
                    val rbQcParameter = i.findViewById<RadioButton>(R.id.rb_qc_parameters)
                    rbQcParameter.isChecked = false
                }
                val barName: RadioButton = view!!.findViewById(R.id.rb_qc_parameters) as RadioButton
                barName.isChecked = true
                selectedPosition.element = position
            }
        }
    }

}
