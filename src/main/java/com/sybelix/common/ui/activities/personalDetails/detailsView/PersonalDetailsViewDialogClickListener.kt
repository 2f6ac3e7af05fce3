/*
 * Routes clicks on the personal details view screen based on the `choice` fixed at construction.
 * Choice 1 asks the view model to show the deactivate-account dialog, and choice 0 asks it to
 * navigate to the edit screen. Choice 2 builds and shows the update-mobile-number dialog. Any
 * other value hides the keyboard and dismisses that dialog. Choices 0 and 2 do nothing while
 * fragment.mobile is null. The dialog from choice 2 is stored in fragment.alertDialog, and its
 * Cancel button gets a new instance of this class with choice 3, so the dismiss branch depends on
 * choice 2 having run first.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView

import android.view.LayoutInflater
import android.view.View
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutRes
import com.sybelix.common.R.style as StyleRes

class PersonalDetailsViewDialogClickListener(val fragment: PersonalDetailsViewFragment, val choice: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (choice) {
            1 -> fragment.viewModel.showDeactivateAccountDialog()
            2 -> {
                // No dialog is built while the mobile number is null. In that case alertDialog
                // keeps whatever it held before.
                if (fragment.mobile != null) {
                    fragment.apply {
                        // create an instance of the dialog
                        alertDialog = MaterialAlertDialogBuilder(fragment.requireContext(), StyleRes
                            .MaterialAlertDialog_Rounded)
                            .setView(
                                LayoutInflater.from(fragment.context).inflate(
                                    LayoutRes.dialog_update_mobile_number,
                                    null
                                )
                            )
                            .create()

                        // show() has to come before the findViewById calls below, because an
                        // AlertDialog only installs its content views when it is shown. Each `!!`
                        // throws if the layout has no view with that id.
                        alertDialog!!.apply {

                            // set frame to not be clicked out off
                            setCanceledOnTouchOutside(false)

                            // show dialog box
                            show()

                            CommonUtils.dimDialogBackground(this)
                        }

                        // get elements from dialog component
                        val inputLayoutMob: TextInputLayout = alertDialog!!.findViewById(IdRes.inputLayout_mob)!!
                        val edEnterEditMobileNumber: TextInputEditText =
                            alertDialog!!.findViewById(IdRes.edEnterEditMobileNumber)!!
                        CommonUtils.addEditTextErrorWatcher(inputLayoutMob, edEnterEditMobileNumber)
                        val dialogButtonAdd: MaterialButton = alertDialog!!.findViewById(IdRes.dialogButtonAdd)!!
                        val dialogButtonCancel: MaterialButton =
                            alertDialog!!.findViewById(IdRes.dialogButtonCancel)!!

                        // listener on edittext - number
                        edEnterEditMobileNumber.addTextChangedListener(SearchTextWatcher(8, fragment,
                            edEnterEditMobileNumber))

                        // add action button click listener
                        dialogButtonAdd.setOnClickListener(
                            DispatchingClickListener(
                                edEnterEditMobileNumber,
                                10, fragment, inputLayoutMob
                            )
                        )
                        // Cancel reuses this class with choice 3, which falls into the else
                        // branch. That branch calls alertDialog!!, which throws if no dialog was
                        // stored.
                        dialogButtonCancel.setOnClickListener(
                            PersonalDetailsViewDialogClickListener(
                                fragment,
                                3
                            )
                        )
                    }
                }
            }

            0 -> {
                // open the edit screen once the user details are available
                if (fragment.mobile != null) {
                    fragment.viewModel.navigateToPersonalDetailsEdit()
                }
            }
            else -> {
                // hide keyboard
                CommonUtils.hideFragmentKeyboard(fragment)

                // dismiss the dialog box
                fragment.alertDialog!!.dismiss()
            }
        }
    }
}
