/*
 * Keeps selectedTemp in step with a multi-choice dialog's checkboxes over businessList. Each click
 * flips whether the item at which is in the list and ignores isChecked. selectedTemp must
 * therefore start with exactly the pre-checked items. Both kind branches behave identically.
 */
package com.sybelix.common.ui.activities.addMember

import android.content.DialogInterface
import app.businessunit3.BusinessUnitListResponse

// Toggles the clicked business in the temporary selection
class BusinessMultiChoiceListener(
    val selectedTemp: ArrayList<BusinessUnitListResponse>,
    val businessList: List<BusinessUnitListResponse>,
    val kind:Int
): DialogInterface.OnMultiChoiceClickListener{
    override fun onClick(di: DialogInterface?, which: Int, isChecked: Boolean) {
        when (kind) {
            0 -> {
                if (selectedTemp.contains(businessList[which])) selectedTemp.remove(businessList[which])
                else selectedTemp.add(businessList[which])
            }
            else -> {
                if (selectedTemp.contains(businessList[which])) selectedTemp.remove(businessList[which])
                else selectedTemp.add(businessList[which])
            }
        }

    }

}
