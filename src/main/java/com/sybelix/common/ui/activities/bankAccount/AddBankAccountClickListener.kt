/*
 * Handles the two buttons of the add-bank-account screen. Kind 0 checks the IFSC field and asks
 * the activity's view model for that code's details. Any other kind passes activity.pendingBankId
 * and a new AddBankAccountSubmitHandler to CommonUtils.throttleClick. Both paths do nothing while
 * the progress indicator is visible, so a second tap cannot start another request during loading.
 */
package com.sybelix.common.ui.activities.bankAccount

import android.view.View
import com.sybelix.common.business.domain.utils.CommonUtils

class AddBankAccountClickListener : View.OnClickListener {
    private var activity: AddBankAccountActivity
    /**
     * 0 selects the IFSC lookup, and every other value selects submission.
     */
    private var kind  = 0

    constructor(activity: AddBankAccountActivity, kind: Int) {
        this.activity = activity;
        this.kind = kind
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activityBinding = activity.binding
                if (activityBinding.progressIndicator.visibility == View.VISIBLE) return
                CommonUtils.hideActivityKeyboard(activity)
                val ifscString = activityBinding.zipInput.text.toString()
                // An empty field gets an inline error and takes focus back, and no request is
                // posted.
                if (ifscString.isNotEmpty()) {
                    activityBinding.zipInput.error = null
                    activity.viewModel.setStateEvent(GetIfscDetails(ifscString))
                } else {
                    activityBinding.zipInput.error = "Please enter the IFSC code"
                    activityBinding.zipInput.requestFocus()
                }
            }

            else -> {
                val activityBinding = activity.binding
                if (activityBinding.progressIndicator.visibility == View.VISIBLE) return
                CommonUtils.throttleClick(activity.pendingBankId, AddBankAccountSubmitHandler(activity))
            }
        }
    }

}
