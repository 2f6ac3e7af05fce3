/*
 * Applies a choice from a picker dialog to the commodity details screen. It shows the chosen item
 * in the package type or unit field, stores it on the activity's inspection, clears that field's
 * error and dismisses the dialog.
 */
package app.commodity.ui

import android.content.DialogInterface
import com.sybelix.qc.ui.routine.commodityDetails.RoutineCommodityDetailsActivity
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import kotlin.jvm.internal.Ref

class OptionPickerDialogListener(val activity : RoutineCommodityDetailsActivity, val listItems : Array<String>, val position : Ref.IntRef, val mode : Int) : DialogInterface.OnClickListener
{
    override fun onClick(dialog : DialogInterface, which : Int) {
        when (mode) {
            // Mode 0 sets the package type field; any other mode sets the unit field.
            0 -> {

                with(activity) {
                    (binding.inputPackageType as MaterialAutoCompleteTextView).setText(listItems[position.element])
                    // CommodityActionClickListener later reads this value when it builds the
                    // commodity detail.
                    inspection!!.packageType = listItems[position.element]
                    (binding.inputPackageType as MaterialAutoCompleteTextView).error = null
                }
                dialog.dismiss()
            }
            else -> {

                with(activity) {
                    (binding.inputUnitMeasurement as MaterialAutoCompleteTextView).setText(listItems[position.element])
                    inspection!!.unitMeasurement = listItems[position.element]
                    (binding.inputUnitMeasurement as MaterialAutoCompleteTextView).error = null
                }

                dialog.dismiss()
            }
        }
    }
}
