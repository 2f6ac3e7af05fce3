/*
 * Handles a dialog button click by sending it to one of several targets, picked by the action code
 * given at construction. The target is cast to the type that code expects, so a mismatched pair
 * throws a ClassCastException when the button is clicked.
 */
package ui

import android.app.Activity
import android.content.DialogInterface
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.project.sybelix.R as AppResources
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.qc.ui.sampleImages.sampleImageView.SampleImageReportDetailsActivity
import com.sybelix.qc.ui.upload.slcm.QcUploadSLCMFragment
import com.canhub.cropper.CropImageActivity
import com.google.android.material.button.MaterialButton
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.razorpay.CheckoutPreferences
import com.razorpay.OpinionatedSoln

class ActionClickListener(private val target: Any, private val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        // Code 0 is the one MessageDialogFragment passes, and it finishes the host activity. The
        // non-null assertion throws if the fragment is already detached.
        when (action) {
            0 -> {
                val fragment: MessageDialogFragment = target as MessageDialogFragment
                fragment.activity!!.finish()
            }
            1 -> {
                // Here which is the index of the chosen list item, and it is stored as the
                // activity's selection.
                val activity: SampleImageReportDetailsActivity = target as SampleImageReportDetailsActivity
                activity.selectedIndex = which
            }
            2 -> {
                val fragment: QcUploadSLCMFragment = target as QcUploadSLCMFragment
                // An empty business unit id pops the back stack and shows a toast, while any other
                // id enables the edit button. In both cases the dialog is cancelled afterwards.
                if (fragment.viewModel.qcInspection.businessUnitId.isEmpty()){
                    fragment.findNavController().popBackStack()
                    fragment.activity?.let{
                        CommonUtils.showShortToast(it, fragment.getString(AppResources.string.should_select_business_unit)) }
                }else{
                    (fragment.binding.editButton as MaterialButton).isEnabled = true
                }
                di.cancel()
            }
            3 -> {
                val openSource: Function1<CropImageActivity.Source, Unit> = target as Function1<CropImageActivity.Source, Unit>
                // Index 0 maps to the camera and any other index maps to the gallery.
                val which_ = if (which == 0) CropImageActivity.Source.CAMERA else CropImageActivity.Source.GALLERY
                openSource(which_)
            }
            4 -> {
                val activity: LaunchpadActivity = target as LaunchpadActivity
                LaunchpadActivity.handleDialogClick(activity, di, which)
            }
            else -> {
                // Any other code treats the target as an Activity. It stores false under the
                // opinionated_soln preference, shows a long toast and fires any pending Razorpay
                // callback.
                val activity: Activity = target as Activity
                CheckoutPreferences.privateEditor(activity).putBoolean("opinionated_soln", false).apply()
                Toast.makeText(activity, "Status will be shown in logs. RAZORPAY_SDK", Toast.LENGTH_LONG).show()
                OpinionatedSoln.sendCallbackIfExists()
            }
        }
    }

}
