/*
 * Opens one of the picker dialogs of AdditionalFieldsActivity on a click, chosen by selector.
 * Every branch hides the activity's soft keyboard first and then shows the dialog, so the keyboard
 * is not left open under the picker.
 */
package com.sybelix.qc.ui.upload

import android.view.View
import com.sybelix.common.business.domain.utils.CommonUtils

class AdditionalFieldsClickListener(
    val activity: AdditionalFieldsActivity,
    val selector: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Selectors come in pairs: 0 and 1 open the unit-of-measure dialog, 2 and 3 the
        // package-type dialog, and 4 or any other value the platform-type dialog.
        when (selector) {
            0 -> {
                AdditionalFieldsActivity.defaultSelection
                CommonUtils.hideActivityKeyboard(activity)
                activity.showUnitOfMeasureDialog()
            }

            1 -> {
                AdditionalFieldsActivity.defaultSelection
                CommonUtils.hideActivityKeyboard(activity)
                activity.showUnitOfMeasureDialog()
            }

            2 -> {
                AdditionalFieldsActivity.defaultSelection
                CommonUtils.hideActivityKeyboard(activity)
                activity.showPackageTypeDialog()
            }

            3 -> {
                AdditionalFieldsActivity.defaultSelection
                CommonUtils.hideActivityKeyboard(activity)
                activity.showPackageTypeDialog()
            }

            4 -> {
                AdditionalFieldsActivity.defaultSelection
                CommonUtils.hideActivityKeyboard(activity)
                activity.showPlatformTypeDialog()
            }

            else -> {
                AdditionalFieldsActivity.defaultSelection
                CommonUtils.hideActivityKeyboard(activity)
                activity.showPlatformTypeDialog()
            }
        }
    }
}
