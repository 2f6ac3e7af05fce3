/*
 * Builds and shows a single-choice dialog when a settings button is clicked, choosing language or
 * theme by dialogType. Each branch loads its options from a string array and preselects the stored
 * value. It tracks the user's pick in a variable that the item listener writes, and applies it
 * only on OK, while Cancel just dismisses.
 */
package com.sybelix.qc.ui.settings

import android.app.Dialog
import android.view.View
import app.resources3.ArrayResourceIds as ArrayIds
import com.sybelix.qc.R.style as StyleIds
import app.resources.StringResources
import com.sybelix.common.business.domain.utils.CommonUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref

class SettingsDialogClickListener(val fragment: QcSettingsFragment, val dialogType: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (dialogType) {
            QcSettingsFragment.requestCode -> {
                val languageNames = fragment.resources.getStringArray(ArrayIds.string_array_language)
                // indexOf returns -1 when the stored language's display name is not in the array,
                // and -1 leaves no item checked.
                var selectedIndex = languageNames.indexOf(CommonUtils.languageDisplayName(fragment.basePreferences.getLanguage()!!))
                val materialBuilder = MaterialAlertDialogBuilder(
                    fragment.requireContext(),
                    StyleIds.MaterialAlertDialog_Rounded
                )
                materialBuilder.setTitle(fragment.getString(StringResources.title_select_language))
                materialBuilder.setSingleChoiceItems(languageNames,
                    selectedIndex) { _, which -> selectedIndex = which }
                materialBuilder.setNegativeButton(fragment.getString(StringResources.btn_cancel)) { dialog, _ -> dialog.dismiss() }
                // If no item was checked, selectedIndex is still -1 and OK only dismisses.
                // Otherwise the chosen display name is mapped back to a language code, saved, and
                // passed with the activity to updateBaseConfiguration.
                materialBuilder.setPositiveButton(fragment.getString(StringResources.btn_ok)) { dialog, _ ->
                        if (selectedIndex != -1) {
                            fragment.basePreferences.setLanguage(CommonUtils.languageCodeFromDisplayName(
                                languageNames[selectedIndex])
                            )
                            CommonUtils.updateBaseConfiguration(languageNames[selectedIndex],fragment.requireActivity())
                        } else {
                            dialog.dismiss()
                        }
                    }
                val dialog: Dialog = materialBuilder.create()
                dialog.show()
            }
            else -> {
                // A Ref.ObjectRef lets ChoiceClickListener write the checked position into the
                // same holder the OK handler reads later.
                val selectedTheme = Ref.ObjectRef<Int?>()
                selectedTheme.element = fragment.basePreferences.getTheme()
                val theme = fragment.resources.getStringArray(ArrayIds.string_array_theme)
                val materialBuilder = MaterialAlertDialogBuilder(fragment.requireContext(),
                    StyleIds.MaterialAlertDialog_Rounded
                )
                materialBuilder.setTitle(fragment.getString(StringResources.title_select_theme))
                // getTheme must return a non-null index here, or the not-null assertion throws.
                materialBuilder.setSingleChoiceItems(theme,
                    selectedTheme.element!!,ChoiceClickListener(0, selectedTheme))
                materialBuilder.setNegativeButton(fragment.getString(StringResources.btn_cancel)) { dialog, _ -> dialog.dismiss() }
                // OK passes the last checked index, or the stored one if nothing was tapped, to
                // applyTheme together with the preferences.
                materialBuilder.setPositiveButton(
                    fragment.getString(
                        StringResources.btn_ok
                    )) { _, _ ->
                        fragment.utils.applyTheme(fragment.requireActivity(),selectedTheme.element,fragment.basePreferences)
                    }
                val dialog: Dialog = materialBuilder.create()
                dialog.show()
            }
        }


    }
}
