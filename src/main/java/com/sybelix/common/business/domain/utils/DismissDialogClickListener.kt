/*
 * Dismisses an AlertDialog when a view it is attached to is clicked. The dialog and an Int action
 * code are fixed at construction. onClick switches on the code, but every branch, the else branch
 * included, calls dismiss on the same dialog, so the outcome does not depend on which code a
 * caller passes. MonthYearPickerDialogFragment attaches one to its cancel button with code 0.
 */
package com.sybelix.common.business.domain.utils

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Both constructor values are public read-only properties, and the listener keeps its dialog
 * reference for as long as the view keeps the listener.
 */
class DismissDialogClickListener(
    val dialog: AlertDialog, val action: Int
) : View.OnClickListener {

    /**
     * The clicked view is accepted as nullable and never read, so a null view still dismisses the
     * dialog.
     */
    override fun onClick(view: View?) {
        // Codes 0 through 28 each have their own branch, with a comment naming the screen that
        // uses the code. For example, codes 3, 4 and 5 all appear under AddBankAccountActivity,
        // and all reach the same dismiss call.
        when (action) {
            /**
             * MonthYearPickerDialogFragment.kt
             * */
            0 -> {
                // This branch is taken by MonthYearPickerDialogFragment, whose initialValue
                // constant is 0.
                dialog.dismiss()
            }

            /**
             * AddNewMemberActivity.kt
             * */
            1 -> {
                dialog.dismiss()
            }

            /**
             * MyAddressFragment.kt
             * */
            2 -> {
                dialog.dismiss()
            }

            /**
             * AddBankAccountActivity.kt
             * */
            3 -> {
                dialog.dismiss()
            }

            /**
             * AddBankAccountActivity.kt
             * */
            4 -> {
                dialog.dismiss()
            }

            /**
             * AddBankAccountActivity.kt
             * */
            5 -> {
                dialog.dismiss()
            }

            /**
             * BankAccountListActivity.kt
             * */
            6 -> {
                dialog.dismiss()
            }

            /**
             * CouponsActivity.kt
             * */
            7 -> {
                dialog.dismiss()
            }

            /**
             * FavoriteCommoditiesActivity.kt
             * */
            8 -> {
                dialog.dismiss()
            }

            /**
             * MemberDetailsActivity.kt
             * */
            9 -> {
                dialog.dismiss()
            }

            /**
             * NotificationActivity.kt
             * */
            10 -> {
                dialog.dismiss()
            }

            /**
             * PersonalDetailsEditFragment.kt
             * */
            11 -> {
                dialog.dismiss()

            }

            /**
             * PersonalDetailsViewFragment.kt
             * */
            12 -> {
                dialog.dismiss()

            }

            /**
             * PersonalDetailsViewFragment.kt
             * */
            13 -> {
                dialog.dismiss()

            }

            /***
             * AddRatingActivity.kt
             * */
            14 -> {
                dialog.dismiss()
            }

            /***
             * BuyLeadsDetailsActivity.kt
             * */
            15 -> {
                dialog.dismiss()
            }

            /***
             * BuyLeadsDetailsActivity.kt
             * */
            16 -> {
                dialog.dismiss()
            }

            /***
             * BuyLeadsDetailsActivity.kt
             * */
            17 -> {
                dialog.dismiss()
            }

            /**
             * AdditionalDetailsFragment.kt
             * */
            18 -> {
                // Four codes, 18 to 21, map to AdditionalDetailsFragment, so that one screen can
                // attach separate listener instances per button while each instance only
                // dismisses.
                dialog.dismiss()
            }

            /**
             * AdditionalDetailsFragment.kt
             * */
            19 -> {
                dialog.dismiss()
            }

            /**
             * AdditionalDetailsFragment.kt
             * */
            20 -> {
                dialog.dismiss()
            }

            /**
             * AdditionalDetailsFragment.kt
             * */
            21 -> {
                dialog.dismiss()
            }

            /**
             * BusinessDetailsFragment.kt
             * */
            22 -> {
                dialog.dismiss()
            }

            /**
             * ChooseProductServiceFragment.kt
             * */
            23 -> {
                dialog.dismiss()
            }

            /**
             * ChooseProductServiceFragment.kt
             * */
            24 -> {
                dialog.dismiss()
            }

            /**
             * ChooseProductServiceFragment.kt
             * */
            25 -> {
                dialog.dismiss()
            }

            /**
             * ChooseProductServiceFragment.kt
             * */
            26 -> {
                dialog.dismiss()
            }

            /**
             * ChooseProductServiceFragment.kt
             * */
            27 -> {
                dialog.dismiss()
            }

            /**
             * Specification Details
             * */
            28 -> {
                // Code 28 shares its heading comment with the else branch below and behaves the
                // same way.
                dialog.dismiss()
            }

            /**
             * Specification Details
             * */
            else -> {
                // Catches any code outside 0 to 28, such as -1 or 29, so no Int value leaves the
                // dialog open.
                dialog.dismiss()
            }
        }
    }
}
