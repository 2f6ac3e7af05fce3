/*
 * Confirms a single-choice dialog by dismissing it and posting the chosen item to the view model.
 * The item is read at the index stored on the activity, selectedIndex or selectedRoleIndex for
 * kind 1, which DialogIndexListener sets on each item tap. The click's own which is not used, so
 * the stored index must match the list shown.
 */
package com.sybelix.common.ui.activities.addMember

import android.content.DialogInterface
import com.sybelix.common.datasource.network.models.getManagers.Data
import logging.Logger

// kind: 0 posts the chosen manager, 1 the chosen role, any other value the chosen category
class DialogSelectionListener(
    val activity: AddNewMemberActivity,
    val items: List<*>,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {

        when (kind) {
            0 -> {
                dialog!!.dismiss()
                Logger.log()
                // A failed cast or out-of-range index is swallowed, leaving managers unchanged.
                try {
                    activity.viewModel.managers.postValue(items[activity.selectedIndex] as Data)
                } catch (ex: Exception) {
                }
            }

            1 -> {
                dialog!!.dismiss()
                // The role label is posted to businessUnits, where AddMemberClickListener matches
                // it against Role labels.
                activity.viewModel.businessUnits.postValue(items[activity.selectedRoleIndex] as String)
            }

            else -> {
                dialog!!.dismiss()
                activity.viewModel.category.postValue(items[activity.selectedIndex] as String)
            }

        }
    }

}
