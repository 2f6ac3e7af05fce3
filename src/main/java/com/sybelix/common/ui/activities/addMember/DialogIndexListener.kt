package com.sybelix.common.ui.activities.addMember

import android.content.DialogInterface

// kind: 1 stores the role index, any other value the shared list index
class DialogIndexListener(val activity: AddNewMemberActivity, val kind:Int) : DialogInterface.OnClickListener {
    /**
     * Stores the highlighted index only; the choice is applied later by the confirm listener.
     */
    override fun onClick(di: DialogInterface?, which: Int) {
        when (kind) {
            // Kind 0 and every other kind except 1 write the same field.
            0 -> {
                activity.selectedIndex = which
            }

            1 -> {
                activity.selectedRoleIndex = which

            }
            else -> {
                activity.selectedIndex = which
            }
        }

    }
}
