/*
 * Handles the positive button of two dialogs, choosing by kind and casting owner and payload to
 * match. Kind 0 replaces the add-member screen's business-unit selection with the confirmed list
 * and rebuilds one removable row per unit. Any other kind opens a non-cancelable KYC success
 * dialog whose Done button is wired to DispatchingClickListener with action 7. Both paths dismiss
 * the dialog that was clicked.
 */
package com.sybelix.common.ui.activities.addMember

import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import app.businessunit3.BusinessUnitListResponse
import com.sybelix.common.business.domain.model.businessDetails.DataModel
import com.sybelix.common.business.domain.utils.CommonUtils.dimDialogBackground
import com.sybelix.common.ui.activities.kyc.document.DocumentVerificationFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutRes
import com.sybelix.common.R.string as StringResources
import com.sybelix.common.R.style as StyleRes

// kind 0: applies the chosen business units; otherwise shows the KYC success dialog
class DialogConfirmListener(
    val kind: Int,
    val owner: Any,
    val payload: Any
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, which: Int) {
        when (kind) {

            0 -> {
                val activity = owner as AddNewMemberActivity
                // Unchecked cast; payload must be the list of confirmed business units, such as
                // the temporary selection built by BusinessMultiChoiceListener.
                val iterable = payload as ArrayList<BusinessUnitListResponse>

                // The old selection is cleared and its rows removed before re-adding, so repeated
                // confirmations never duplicate units. managers is reset because a manager chosen
                // for the old units no longer applies.
                activity.selectedBusinessUnits.run {
                    clear()
                    activity.viewModel.managers.postValue(null)
                    activity.binding.businessContainer.removeAllViews()
                    iterable.forEach {
                        add(it)
                        // Each row's close button gets a DispatchingClickListener with action 0,
                        // the row view and its unit.
                        activity.layoutInflater.inflate(LayoutRes.list_item_business_unit_, null, false).apply {
                            findViewById<MaterialTextView>(IdRes.business_name).text = it.name
                            findViewById<AppCompatImageButton>(IdRes.close_business).setOnClickListener(
                                DispatchingClickListener(activity, 0, this, it)
                            )

                        }.run {
                            activity.binding.businessContainer.addView(this)
                        }
                    }
                    // Dismissal happens only after the selection and rows are rebuilt.
                    di!!.dismiss()
                }

            }

            else -> {

                // owner and payload must be a DocumentVerificationFragment and a DataModel, or
                // these casts throw ClassCastException.
                val fragment = (owner as DocumentVerificationFragment)
                val model = (payload as DataModel )

                val builder = MaterialAlertDialogBuilder(
                    fragment.binding.root.context,
                    StyleRes.MaterialAlertDialog_Rounded

                )
                val dialog: AlertDialog = builder.setView(LayoutInflater.from(fragment.context).inflate(LayoutRes.dialog_kyc_verify_success, null)).create()
                dialog.setCancelable(false)
                dialog.apply {
                    // show() comes before findViewById because an AlertDialog builds its content
                    // view only when shown; earlier lookups would return null and the !! would
                    // throw.
                    show()
                    dimDialogBackground(this)

                    // The Done button gets DispatchingClickListener action 7 with the model and
                    // this dialog, since the dialog cannot be cancelled any other way.
                    findViewById<MaterialButton>(IdRes.dialogButton)!!.apply {
                        text = fragment.getString(StringResources.text_done)
                        setOnClickListener(
                            DispatchingClickListener(
                                fragment,
                                7, model, dialog
                            )
                        )
                    }
                    // Dismisses the clicked dialog, leaving only the success dialog on screen.
                    di!!.dismiss()

                }
            }
        }
    }
}
