/*
 * Shows the settings screen with two buttons, labelled with the stored language and theme, and
 * gives each button a SettingsDialogClickListener that opens the matching selection dialog. Both
 * labels and dialogs read from the LanguagePreferences created when the view is built.
 */
package com.sybelix.trading.ui.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.ThemeUtils
import com.sybelix.trading.R
import app.binding.DialogButtonsBinding

class TradingSettingsFragment : SettingsFragmentBase(R.layout.fragment_trading_settings) {
    private val viewModel by viewModels<TradingSettingsViewModel>()
    lateinit var binding: DialogButtonsBinding
    /**
     * This is set in onViewCreated, and the dialog listeners and refreshThemeLabel read it, so
     * none of them can run before the view exists.
     */
    lateinit var basePreferences: LanguagePreferences
    lateinit var helper: ThemeUtils

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogButtonsBinding.bind(view)

        basePreferences = LanguagePreferences(context)

        helper = ThemeUtils()

        binding.messageText.text = context?.getString(R.string.msg_settings_fragment)

        val languageAppCompatDelegate = basePreferences.getLanguage()
        binding.confirmButton.text = CommonUtils.languageDisplayName(
            languageAppCompatDelegate!!
        )

        refreshThemeLabel()

        binding.confirmButton.setOnClickListener(SettingsDialogClickListener(this, DEFAULT_INDEX))
        // Mode 1 takes the listener's non-zero branch and opens the theme dialog, while
        // DEFAULT_INDEX (0) on the confirm button opens the language dialog.
        binding.cancelButton.setOnClickListener(SettingsDialogClickListener(this, 1))

        viewModel.message.observe(viewLifecycleOwner, Observer {

        })
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


    fun refreshThemeLabel() {
        val themes = resources.getStringArray(R.array.string_array_theme)
        val activeThemeIndex = basePreferences.getTheme()!!
        // The stored theme is a direct index, so a value outside the array's range throws instead
        // of falling back to a default.
        val activeThemeName = themes[activeThemeIndex]
        binding.cancelButton.text = activeThemeName
    }

}
