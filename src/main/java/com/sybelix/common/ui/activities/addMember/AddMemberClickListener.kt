/*
 * Handles every button of the add-member screen with one listener type, choosing the behaviour by
 * the action fixed at construction. It reads the view model's category and businessUnits LiveData
 * and the activity's selectedBusinessUnits list. When a selection is missing, it shows a toast and
 * reopens the dialog for the first missing step, checking category before role. When everything is
 * present, it calls getManagers or inviteMember. businessUnits holds a role label, not business
 * units.
 */
package com.sybelix.common.ui.activities.addMember

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.sybelix.common.business.domain.utils.CommonUtils.showShortToast
import logging.Logger
import com.sybelix.common.R.string as StringResources

// action: 0 category dialog, 1 role dialog, 2 business units, 3 load managers, else invite member
class AddMemberClickListener(val activity: AddNewMemberActivity, val action: Int): View.OnClickListener {
    /**
     * v is ignored; the same instance behaves identically whichever view it is attached to.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.viewModel.showCategoryListDialog()

            // The role dialog requires a category first; without one the user is sent back to the
            // category dialog.
            1 ->
                if (activity.viewModel.category.value == null) {
                    Toast.makeText(activity, StringResources.select_a_category, Toast.LENGTH_SHORT).show()
                    activity.viewModel.showCategoryListDialog()
                }
                else activity.viewModel.showRoleListDialog()


            2 -> activity.viewModel.showBusinessUnits()

            3 -> activity.viewModel.run {

                // Managers can only be loaded once both a category and a role label are set and
                // non-empty.
                if (
                    category.value != null && category.value!!.isNotEmpty() &&
                    businessUnits.value != null && businessUnits.value!!.isNotEmpty()
                ) {
                    var s = ""
                    val rolesList = activity.selectedBusinessUnits
                    // Only the QC category demands at least one selected business unit; other
                    // categories continue with an empty list.
                    if (category.value == "QC" && rolesList.size == 0) {
                        showShortToast(
                            activity,
                            activity.getString(StringResources.select_business_unit)
                        )
                        showBusinessUnits()
                    } else {
                        Logger.log()
                        // Translates the role label into the enum name sent to getManagers, e.g.
                        // businessUnits "Qc Manager" gives s = "QcManager". Labels are distinct,
                        // so at most one entry matches.
                        Role.values().forEach() {
                            Logger.log()
                            Logger.log()
                            if (it.label == businessUnits.value) {
                                Logger.log()
                                s = (it.name)
                            }
                        }
                        Logger.log()
                        // A label matching no Role leaves s empty, so only a toast is shown and
                        // getManagers is not called.
                        if (s.isEmpty()) showShortToast(
                            activity,
                            activity.getString(StringResources.text_choose_role)
                        )
                        else getManagers(rolesList, s)
                    }
                } else {
                    // Category is checked before role, so a user missing both sees the category
                    // prompt first.
                    if (category.value == null || category.value!!.isEmpty()) {
                        showShortToast(
                            activity,
                            activity.getString(StringResources.select_a_category)
                        )
                        activity.viewModel.showCategoryListDialog()
                    } else if (businessUnits.value == null || businessUnits.value!!.isEmpty()) {
                        showShortToast(
                            activity,
                            activity.getString(StringResources.select_a_role)
                        )
                        showRoleListDialog()
                    }

                }
            }

            else -> activity.binding.run {
                // text!! throws if the input's text is null; whitespace-only names count as empty.
                if (businessNameInput.text!!.trim().isEmpty())
                    showShortToast(
                        activity,
                        activity.getString(StringResources.create_business_to_continue)
                    )
                else if (mobileNumberInput.length() < 10) {
                    // Any mobile number shorter than 10 characters is rejected, e.g. a 9-digit
                    // entry sets an error, focuses the field and raises the keyboard.
                    showShortToast(
                        activity,
                        activity.getString(StringResources.enter_mobile_number)
                    )
                    mobileNumberInput.error =
                        activity.getString(StringResources.this_field_is_required)
                    mobileNumberInput.requestFocus()
                    // Read after requestFocus, so the keyboard is requested for the mobile field
                    // when it took focus.
                    val view: View? = activity.currentFocus
                    val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                } else if (
                    activity.viewModel.category.value != null &&
                    activity.viewModel.category.value!!.isNotEmpty() &&
                    activity.viewModel.businessUnits.value != null &&
                    activity.viewModel.businessUnits.value!!.isNotEmpty()
                ) {
                    var s = ""
                    val rolesList = activity.selectedBusinessUnits
                    if (activity.viewModel.category.value == "QC" && rolesList.size == 0) {
                        activity.viewModel.run {
                            showBusinessUnits()
                            showShortToast(
                                activity,
                                activity.getString(StringResources.select_business_unit)
                            )
                        }
                    } else {
                        Logger.log()
                        // Turns the category into the string passed to inviteMember, e.g.
                        // "Listing" gives "Listing"; a category outside BusinessCategory leaves s
                        // empty.
                        when (activity.viewModel.category.value) {
                            BusinessCategory.QC.label -> {
                                s = "QC"
                            }
                            BusinessCategory.Listing.label -> {
                                s = "Listing"
                            }
                            BusinessCategory.Trading.label -> {
                                s = BusinessCategory.Trading.label
                            }
                        }

                        // The invite sends the selected units, the raw mobile-number text and the
                        // category string.
                        activity.viewModel.run {
                            inviteMember(
                                rolesList,
                                activity.binding.mobileNumberInput.text.toString(),
                                s
                            )
                        }
                    }
                } else {
                    // Same fallback as action 3, except that the role dialog opens before its
                    // toast.
                    if (activity.viewModel.category.value == null || activity.viewModel.category.value!!.isEmpty()) {
                        showShortToast(
                            activity,
                            activity.getString(StringResources.select_a_category)
                        )
                        activity.viewModel.showCategoryListDialog()
                    } else if (activity.viewModel.businessUnits.value == null || activity.viewModel.businessUnits.value!!.isEmpty()) {
                        activity.viewModel.showRoleListDialog()
                        showShortToast(
                            activity,
                            activity.getString(StringResources.select_a_role)
                        )
                    }
                }
            }
        }

    }
}
