/*
 * Handles dialog clicks either by recording the clicked index or by checking the upload screen's
 * business unit. Selectors 0 through 4 cast host to an IntRef and store the index there, where
 * ItemPickerDialogListener can later read it as position.element. Any other selector casts host to
 * QcUploadFragment, and a host of the wrong type throws ClassCastException.
 */
package com.sybelix.qc.ui.upload

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import app.resources2.StringResources as CommonStringResources
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlin.jvm.internal.Ref

class PositionDialogListener(
    val host: Any,
    val selector: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (selector) {
            0 -> {
                val ref = host as Ref.IntRef
                AdditionalFieldsActivity.defaultSelection
                // Repeated clicks overwrite the stored index, so only the last choice counts.
                ref.element = i
            }

            1 -> {
                val ref = host as Ref.IntRef
                AdditionalFieldsActivity.defaultSelection
                ref.element = i
            }

            2 -> {
                val ref = host as Ref.IntRef
                AdditionalFieldsActivity.defaultSelection
                ref.element = i
            }

            3 -> {
                val ref = host as Ref.IntRef
                QcUploadFragment.DEFAULT_FLAG
                ref.element = i
            }

            4 -> {
                val ref = host as Ref.IntRef
                QcUploadFragment.DEFAULT_FLAG
                ref.element = i
            }

            else -> {
                val fragment = host as QcUploadFragment
                QcUploadFragment.DEFAULT_FLAG
                // Without a business unit the upload screen is left
                if (fragment.viewModel.qcInspection.businessUnitId.isEmpty()) {
                    fragment.findNavController().popBackStack()
                    // The activity is read after popBackStack and may be null once the fragment is
                    // detached, in which case no toast is shown.
                    val activity = fragment.activity
                    if (activity != null) {
                        val msg = fragment.getString(CommonStringResources.should_select_business_unit)
                        CommonUtils.showShortToast(activity, msg)
                    }
                } else {
                    fragment.binding.btnNext.isEnabled = true
                }
                // The dialog is cancelled on both paths, whether the screen was left or Next was
                // enabled.
                di.cancel()
            }
        }
    }
}
