/*
 * Applies a stored app language before resources load and reports connectivity changes to the
 * user. attachBaseContext reads the saved language, defaulting to "en", replaces the configuration
 * locale when it differs from the first system locale, and wraps the resulting context in
 * AppSignatureHasher. onCreate builds one indefinite snackbar and observes the view model's
 * connectivity LiveData: a loss shows the snackbar and arms a one-time "connected" toast, and a
 * later reconnect shows that toast once and dismisses the snackbar.
 */
package com.sybelix.common.ui.base

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import com.sybelix.common.R
import com.sybelix.common.business.domain.utils.AppSignatureHasher
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity(), NetworkStatusView {

    private val baseViewModel by viewModels<BaseViewModel>()

    lateinit var basePreferences: LanguagePreferences
    /**
     * Set only by a disconnect, so a connected emission at startup shows no toast, and each outage
     * yields one toast.
     */
    private var showConnectedToast = false
    lateinit var snack: Snackbar
    override fun attachBaseContext(base: Context) {
        basePreferences = LanguagePreferences(base)
        val lang = basePreferences.getLanguage() ?: "en"
        val config = base.resources.configuration
        val sysLocale: Locale = config.locales.get(0)
        // Example: saved "fr" with system "en" sets "fr" as both process default and configuration
        // locale; an empty saved value keeps the system locale.
        if (!lang.equals("") && !sysLocale.language.equals(lang)) {
            val locale = Locale(lang)
            Locale.setDefault(locale)
            config.setLocale(locale)
        }
        val context = base.createConfigurationContext(config)
        super.attachBaseContext(AppSignatureHasher(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One snackbar is reused across outages; it is created here, so snack must not be used
        // before onCreate.
        snack = Snackbar.make(
                window.decorView.rootView, getString(R.string.text_network_not_available),
                Snackbar.LENGTH_INDEFINITE
        )
        baseViewModel.connectionLiveData.observe(this) { isConnected ->
            showNetworkSnackBar(isConnected)
            if (!isConnected) {
                showConnectedToast = true
                snack.show()
            } else {
                if (showConnectedToast) {
                    CommonUtils.showLongToast(this, getString(R.string.text_network_connected))
                    showConnectedToast = false
                }
                if (snack.isShown) {
                    snack.dismiss()
                }
            }
        }
    }
}
