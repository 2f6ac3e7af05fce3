/*
 * Click listener that hides the activity's keyboard and then shows its platform dialog.
 */
package com.sybelix.qc.ui.addBusinessUnitDetails

import android.view.View
import com.sybelix.common.business.domain.utils.CommonUtils

class DetailsClickListener(
    private val activity: AddBusinessUnitDetailsActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        // Action 0 and every other value run the same two steps, so the action field does not
        // change the behaviour.
        when (action) {
            0 -> {
                CommonUtils.hideActivityKeyboard(activity)
                activity.showPlatformDialog()
            }
            else -> {
                CommonUtils.hideActivityKeyboard(activity)
                activity.showPlatformDialog()
            }
        }
    }
}
