/*
 * Applies the item chosen in a picker dialog to AdditionalFieldsActivity. The entry of listItems
 * at position.element is written both into a text field and into the matching qcInspection
 * property, then the field's error is cleared and the dialog dismissed. The index comes from the
 * shared IntRef, so it is whatever was last stored there before this click.
 */
package com.sybelix.qc.ui.upload

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class ItemPickerDialogListener(
    val activity: AdditionalFieldsActivity,
    val listItems: Array<String>,
    val position: Ref.IntRef,
    val selector: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Selector 0 fills unit of measure, 1 fills platform type, and any other value fills
        // package type. A null qcInspection throws at the !! after the text is set, and an index
        // outside listItems throws ArrayIndexOutOfBoundsException.
        when (selector) {
            0 -> {
                AdditionalFieldsActivity.defaultSelection
                activity.binding.extraView.appBar.setText(listItems[position.element])
                activity.qcInspection!!.unitMeasurement = listItems[position.element]
                activity.binding.extraView.appBar.error = null
                di.dismiss()
            }

            1 -> {
                AdditionalFieldsActivity.defaultSelection
                activity.binding.extraViewP.sharedState.setText(listItems[position.element])
                activity.qcInspection!!.platformType = listItems[position.element]
                activity.binding.extraViewP.sharedState.error = null
                di.dismiss()
            }

            else -> {
                AdditionalFieldsActivity.defaultSelection
                activity.binding.extraView.thirdSection.setText(listItems[position.element])
                activity.qcInspection!!.packageType = listItems[position.element]
                activity.binding.extraView.thirdSection.error = null
                di.dismiss()
            }
        }
    }
}
