/*
 * Shows the settings screen, where one button displays the current language and another the
 * current theme, and each opens a selection dialog. onViewCreated first checks that every required
 * view exists and builds the binding. It then creates the preferences and theme helpers, which
 * SettingsDialogClickListener later reads through this fragment's public fields. Clicks go to that
 * listener with requestCode for language or requestCode + 1 for theme.
 */
package com.sybelix.qc.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.binding.DialogButtonsBinding
import app.resources3.ArrayResourceIds as ArrayIds
import com.sybelix.qc.R.layout as LayoutIds
import app.resources.StringResources
import com.sybelix.qc.R.id as ViewIds
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.ThemeUtils
import com.google.android.material.button.MaterialButton

class QcSettingsFragment : HiltSettingsFragment(LayoutIds.fragment_qc_settings) {

    companion object {
        /**
         * Selects the language dialog in SettingsDialogClickListener; the value requestCode + 1
         * falls to that listener's else branch, which shows the theme dialog.
         */
        const val requestCode = 0
    }

    /**
     * These are assigned in onViewCreated and read by the click listener, so touching them earlier
     * throws an uninitialized-property error.
     */
    lateinit var binding: DialogButtonsBinding
    lateinit var basePreferences: LanguagePreferences
    lateinit var utils: ThemeUtils
    private val viewModelLazy: QcSettingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view of the layout must be present, otherwise the missing id is reported
        binding = run {
            // id is updated before each lookup, so a missing view leaves its own id in place. For
            // example, if lblTheme is absent the chain stops there and the exception names
            // lblTheme.
            var id = ViewIds.btnLanguage
            val languageButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (languageButton != null) {
                id = ViewIds.btnTheme
                val themeButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                if (themeButton != null) {
                    id = ViewIds.containerLanguage
                    // The containers and labels are only checked for presence and are not passed
                    // to the binding.
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                        id = ViewIds.containerTheme
                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                            id = ViewIds.lblLanguage
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                id = ViewIds.lblTheme
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                    id = ViewIds.text_settings
                                    val settingsText = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (settingsText != null) {
                                        return@run DialogButtonsBinding(
                                            view as ConstraintLayout,
                                            languageButton,
                                            themeButton,
                                            settingsText,
                                            0
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        basePreferences = LanguagePreferences(context)
        utils = ThemeUtils()
        binding.messageText.text = context?.getString(StringResources.msg_settings_fragment)
        // getLanguage must return non-null, or the not-null assertion throws; the stored code is
        // turned into the display name used as the label.
        binding.confirmButton.text = CommonUtils.languageDisplayName(basePreferences.getLanguage()!!)
        showThemeName()
        binding.confirmButton.setOnClickListener(SettingsDialogClickListener(this, requestCode))
        binding.cancelButton.setOnClickListener(SettingsDialogClickListener(this,requestCode+1))
        viewModelLazy.message.observe(viewLifecycleOwner, SettingsStringObserver())
    }

    fun showThemeName() {
        val theme = resources.getStringArray(ArrayIds.string_array_theme)
        // The stored theme index picks the label from the theme array, so it must be non-null and
        // in range; index 1 shows the second entry.
        binding.cancelButton.text = theme[basePreferences.getTheme()!!]
    }
}
