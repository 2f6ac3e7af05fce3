/*
 * Applies a choice from a list dialog. Action 0 writes the chosen entry into the package type
 * field and qcInspection.packageType; any other action writes it into the unit field and
 * qcInspection.unitMeasurement. Either way it then clears the field's error and closes the dialog.
 */
package commoditydetails

import android.content.DialogInterface
import com.sybelix.qc.ui.inward.commodityDetails.InwardCommodityDetailsActivity
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import kotlin.jvm.internal.Ref

class UnitPickerClickListener(
    private val activity: InwardCommodityDetailsActivity,
    private val listItems: Array<String>,
    private val position: Ref.IntRef,
    private val action: Int
) : DialogInterface.OnClickListener {

    /**
     * The entry comes from the shared position ref, not the clicked index i, so the caller must
     * keep position.element on the selected row; an out-of-range value throws.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        when (action) {
            0 -> {
                (activity.binding.inputPackageType as MaterialAutoCompleteTextView).setText(listItems[position.element])
                activity.qcInspection!!.packageType = listItems[position.element]
                (activity.binding.inputPackageType as MaterialAutoCompleteTextView).error = null
                di.dismiss()
            }
            else -> {
                (activity.binding.inputUnitMeasurement as MaterialAutoCompleteTextView).setText(listItems[position.element])
                activity.qcInspection!!.unitMeasurement = listItems[position.element]
                (activity.binding.inputUnitMeasurement as MaterialAutoCompleteTextView).error = null
                di.dismiss()
            }
        }
    }
}
