/*
 * Opens a rounded Material single-choice dialog when a settings button is clicked, choosing its
 * content by the mode fixed at construction: mode 0 lists languages and any other mode lists
 * themes. Each click builds and shows a fresh dialog whose first selection comes from the
 * fragment's stored preferences. In each branch one mutable position box goes to both the item
 * listener and the OK-button listener, so both see the same selection.
 */
package com.sybelix.trading.ui.settings

import android.view.View
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.kyc.document.DialogActionListener
import com.sybelix.common.ui.activities.kyc.document.SingleChoicePositionListener
import com.sybelix.qc.ui.settings.ChoiceClickListener
import com.sybelix.qc.ui.upload.slcm.DialogCancelListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref
import com.sybelix.trading.R

/**
 * The fragment builds two instances, one with 0 for the language button and one with 1 for the
 * theme button, so mode never changes within an instance.
 */
class SettingsDialogClickListener(val fragment: TradingSettingsFragment, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val languageName =
                    fragment.resources.getStringArray(R.array.string_array_language)

                val checkedPosition = Ref.IntRef()
                // The stored language code is turned into its display name and looked up in the
                // array; if that name is not an entry, indexOf gives -1, which leaves no item
                // checked. A null stored language throws here because of the !!.
                checkedPosition.element =
                    languageName.indexOf(CommonUtils.languageDisplayName(
                        fragment.basePreferences.getLanguage()!!
                    ))

                // Build the dialog
                val builder =
                    MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialog_Rounded)
                builder.setTitle(fragment.getString(R.string.title_select_language))
                builder.setSingleChoiceItems(
                    languageName, checkedPosition.element,
                    SingleChoicePositionListener(checkedPosition, 25)
                )
                builder.setNegativeButton(
                    fragment.getString(R.string.btn_cancel),
                    DialogCancelListener(7)
                )
                builder.setPositiveButton(
                    fragment.getString(R.string.btn_ok),
                    DialogActionListener(fragment, languageName, checkedPosition, 24)
                )
                // Create & Show the dialog
                val dialog = builder.create()
                dialog.show()
            }
            else -> {
                // Nullable box for the theme index; the stored theme is used directly as the array
                // position, so a stored 2 checks the third entry. A null value fails at the !!
                // when the items are set.
                val checkedPosition = Ref.ObjectRef<Int?>()
                checkedPosition.element = fragment.basePreferences.getTheme()

                val themeName =
                    fragment.resources.getStringArray(R.array.string_array_theme)

                // Build the dialog
                val builder =
                    MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialog_Rounded)
                builder.setTitle(fragment.getString(R.string.title_select_theme))
                builder.setSingleChoiceItems(
                    themeName, checkedPosition.element!!, ChoiceClickListener(1, checkedPosition)
                )
                builder.setNegativeButton(
                    fragment.getString(R.string.btn_cancel),
                    DialogCancelListener(6)
                )
                builder.setPositiveButton(
                    fragment.getString(R.string.btn_ok),
                    DialogActionListener(23, checkedPosition, fragment, themeName)
                )
                // Create & Show the dialog
                val dialog = builder.create()
                dialog.show()
            }
        }

    }
}
