/*
 * Routes a dialog button click by the integer action, casting the untyped target to the screen
 * class that action expects, so a mismatched target throws ClassCastException. In each branch the
 * success flag decides whether to leave for the launchpad or finish the screen, and some branches
 * also have a failure path. Most branches dismiss the dialog first, while the quality-standard
 * branch finishes the activity before dismissing. Any action outside 0 to 5 is handed to
 * MyBusinessesDetailsActivity.onDialogAction along with the clicked view.
 */
package com.sybelix.listing.ui.home

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.sybelix.listing.ui.myListings.MyListingsActivity
import com.sybelix.qc.business.domain.model.qcStandard.QcStandard
import com.sybelix.qc.business.domain.model.qcStandard.Specification
import com.sybelix.qc.ui.addEditQualityStandard.AddEditQualityStandardActivity
import com.sybelix.qc.ui.upload.QcUploadFragment
import com.sybelix.qc.ui.upload.imageSelection.ImageSelectionActivity
import com.sybelix.qc.ui.upload.slcm.QcUploadSLCMFragment
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsActivity
import java.util.ArrayList

/**
 * Button handler for dialogs shown on several screens; [action] selects the screen
 * that [target] belongs to.
 */
class DialogActionListener(
    private val dialog: AlertDialog,
    private val isSuccess: Boolean,
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    /**
     * Takes the same values in another argument order, with the target typed as an
     * AppCompatActivity, and delegates unchanged to the primary constructor.
     */
    constructor(
        isSuccess: Boolean,
        target: AppCompatActivity,
        dialog: AlertDialog,
        action: Int
    ) : this(dialog, isSuccess, target, action)

    override fun onClick(view: View) {
        // Each branch casts target before anything else, so a target of the wrong class throws
        // before the dialog is dismissed.
        when (action) {
            0 -> {
                val fragment = target as ListingHomeFragment
                dialog.dismiss()
                if (isSuccess) {
                    val intent = Intent(fragment.requireActivity(), LaunchpadActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK and CLEAR_TOP clears the back stack so the
                    // launchpad becomes the only screen.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    // The same SUBSCRIBE_PLAN value of 700 is also put in branches 3, 4 and 5, so
                    // changing it here alone makes the branches disagree.
                    intent.putExtra("SUBSCRIBE_PLAN", 700)
                    fragment.startActivity(intent)
                }
            }
            1 -> {
                val activity = target as MyListingsActivity
                dialog.dismiss()
                if (isSuccess) {
                    // On success the listings screen ends with result code 600 and an empty
                    // Intent, so its caller gets no extras; on failure only the dialog closes.
                    activity.setResult(600, Intent())
                    activity.finish()
                }
            }
            2 -> {
                val activity = target as AddEditQualityStandardActivity
                // In both paths of this branch the dialog is dismissed only after finish is
                // called.
                if (isSuccess) {
                    activity.finish()
                    dialog.dismiss()
                } else {
                    // Each spec's two discounts are packed into a single "a:b" string, e.g. 2 and 8
                    // give "2:8".
                    val list = ArrayList<Specification>()
                    // Both specParamsHolder and every element of its specification list are
                    // asserted non-null, so a null entry throws NullPointerException before any
                    // result is set.
                    for (item in activity.specParamsHolder!!.specification) {
                        val spec = item!!
                        list.add(
                            Specification(
                                spec._id,
                                "${spec.discount1}:${spec.discount2}",
                                spec.minMax,
                                spec.qcParameterMasterName,
                                spec.qcParameterMasterId,
                                spec.require,
                                spec.tolerance,
                                spec.isRequired
                            )
                        )
                    }
                    // The !! calls throw if activity.qcStandard is null; id, variant and user come
                    // from it, while name, description and specifications come from the edited request.
                    val standard = QcStandard(
                        activity.qcStandard!!._id,
                        activity.qcStandard!!.commodityVariantId,
                        name = activity.specParamsHolder!!.name,
                        description = activity.specParamsHolder!!.description,
                        specification = list,
                        userId = activity.qcStandard!!.userId
                    )
                    // The rebuilt standard is returned under UPDATED_STANDARD with result code
                    // 7000; this putExtra overload only compiles if QcStandard is Parcelable or
                    // Serializable.
                    val intent = Intent()
                    intent.putExtra("UPDATED_STANDARD", standard)
                    activity.setResult(7000, intent)
                    activity.finish()
                    dialog.dismiss()
                }
            }
            3 -> {
                val fragment = target as QcUploadFragment
                dialog.dismiss()
                if (isSuccess) {
                    val intent = Intent(fragment.requireActivity(), LaunchpadActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("SUBSCRIBE_PLAN", 700)
                    fragment.startActivity(intent)
                    // After starting the launchpad the host activity is finished as well, while
                    // branch 0 relies on the intent flags alone.
                    fragment.requireActivity().finish()
                } else {
                    // On failure only the fragment's navigation back stack is popped; the activity
                    // stays open.
                    fragment.findNavController().popBackStack()
                }
            }
            4 -> {
                val activity = target as ImageSelectionActivity
                dialog.dismiss()
                if (isSuccess) {
                    val intent = Intent(activity, LaunchpadActivity::class.java)
                    intent.putExtra("SUBSCRIBE_PLAN", 700)
                    // No flags are set and the activity is not finished, so it stays beneath the
                    // launchpad; isSubscriptionOpened becomes true only after startActivity
                    // returns.
                    intent.putExtra("IS_FROM_QC", true)
                    activity.startActivity(intent)
                    activity.isSubscriptionOpened = true
                }
            }
            5 -> {
                // Follows branch 3 step for step: launchpad and finish on success, navigation pop
                // on failure.
                val fragment = target as QcUploadSLCMFragment
                dialog.dismiss()
                if (isSuccess) {
                    val intent = Intent(fragment.requireActivity(), LaunchpadActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("SUBSCRIBE_PLAN", 700)
                    fragment.startActivity(intent)
                    fragment.requireActivity().finish()
                } else {
                    fragment.findNavController().popBackStack()
                }
            }
            else -> {
                // This branch does not dismiss the dialog itself; it passes the dialog and the
                // clicked view on to onDialogAction.
                MyBusinessesDetailsActivity.onDialogAction(
                    isSuccess, target as MyBusinessesDetailsActivity, dialog, view
                )
            }
        }
    }
}
