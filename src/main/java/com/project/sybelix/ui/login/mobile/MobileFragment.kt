/*
 * Continue checks the number and asks the view model for a code. A success of the OTP state then
 * navigates to the OTP step with the trimmed number and the response's Details. The country code
 * works the same way: a tap loads the list, and a success of the list state opens the chooser
 * dialog. Views are bound by hand in onViewCreated, and clicks are wired to MobileClickListener
 * objects given this fragment and an index. The companion's static handlers take the fragment as a
 * parameter.
 */
package com.project.sybelix.ui.login.mobile

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.model.OtpResponse
import app.model.country.CountryListResponse
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.ui.binding2.FrameInputWebBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.project.sybelix.R
import com.project.sybelix.ui.login.otp.OtpFragmentArgs
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * First login step: the user's mobile number (with its dialling code) gets a one-time code; the
 * OTP step follows with the number and the code's session key.
 */
@AndroidEntryPoint
class MobileFragment : Hilt_MobileFragment() {

    private lateinit var binding: FrameInputWebBinding
    private val viewModel: MobileViewModel by viewModels()
    /**
     * Kept only in the fragment, and only the chooser changes it. A recreation, such as the one
     * after a language change, shows the default again.
     */
    private var countryCode = DEFAULT_COUNTRY_CODE

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view must be a FrameLayout, or the cast throws.
        binding = FrameInputWebBinding(
            view as FrameLayout, view.findViewById(R.id.btn_continue), view.findViewById(R.id.til_mobile),
            view.findViewById(R.id.txt_country_code), view.findViewById<ImageView>(R.id.iv_logo),
            view.findViewById(R.id.et_mobile), view.findViewById<WebView>(R.id.web_view),
            view.findViewById(R.id.loading_indicator), view.findViewById(R.id.txt_terms), view.findViewById(R.id.txt_privacy)
        )
        binding.labelText.text = countryCode
        // Indexes 0 to 6 tell apart the seven views sharing the listener class.
        binding.labelText.setOnClickListener(MobileClickListener(this, 0))
        binding.submitButton.setOnClickListener(MobileClickListener(this, 1))
        binding.firstText.setOnClickListener(MobileClickListener(this, 2))
        binding.secondText.setOnClickListener(MobileClickListener(this, 3))
        view.findViewById<View>(R.id.iv_back).setOnClickListener(MobileClickListener(this, 4))
        view.findViewById<View>(R.id.txt_language).setOnClickListener(MobileClickListener(this, 5))
        view.findViewById<View>(R.id.txt_help).setOnClickListener(MobileClickListener(this, 6))
        binding.inputField.setOnTouchListener { v, event -> disallowTypesInMobile(this, v, event) }
        subscribeObservers()
    }

    private fun subscribeObservers() {
        // LiveData hands its current value to a new observer. These snapshots, taken before
        // observing, let each success branch skip the replayed state by identity, so coming back
        // from the OTP step neither navigates again nor reopens the country dialog.
        val deliveredOtp = viewModel.otpDataState.value
        val deliveredCountries = viewModel.countryListState.value
        viewModel.otpDataState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResultSuccess -> if (state !== deliveredOtp) {
                    val response = state.data as OtpResponse
                    // Read again from the field when the answer arrives, in the same trimmed form
                    // that was validated and sent.
                    val number = binding.inputField.text.toString().trim()
                    findNavController().navigate(
                        R.id.action_mobileFragment_to_otpFragment,
                        OtpFragmentArgs(number, response.Details).toBundle()
                    )
                }
                is LoadingState -> showProgress(state.isLoading)
                is ResultError -> context?.let { CommonUtils.showShortToast(it, state.exception.message) }
                else -> Unit
            }
        }
        viewModel.countryListState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResultSuccess -> if (state !== deliveredCountries) showCountryChooser(state.data as CountryListResponse)
                is LoadingState -> showProgress(state.isLoading)
                is ResultError -> context?.let { CommonUtils.showShortToast(it, state.exception.message) }
                else -> Unit
            }
        }
    }

    private fun showCountryChooser(response: CountryListResponse) {
        // Rows without a dial code are dropped before the labels are built, so which indexes this
        // filtered list and the !! below cannot fail. Example: [A with a null code, B with "+1"]
        // gives one row, and which 0 sets "+1".
        val countries = response.data.filter { !it.dial_code.isNullOrEmpty() }
        MaterialAlertDialogBuilder(requireContext())
            .setItems(countries.map { "${it.dial_code} ${it.name.orEmpty()}" }.toTypedArray()) { dialog, which ->
                countryCode = countries[which].dial_code!!
                binding.labelText.text = countryCode
                dialog.dismiss()
            }
            .show()
    }

    private fun showPage(url: String) {
        binding.webView.visibility = View.VISIBLE
        binding.webView.loadUrl(url)
    }

    private fun showProgress(isLoading: Boolean) {
        // INVISIBLE keeps the indicator's space, so the layout does not shift. Disabling Continue
        // stops a second code request while one is loading.
        binding.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        binding.submitButton.isEnabled = !isLoading
    }

    companion object {
        const val DEFAULT_COUNTRY_CODE = "+91"

        @JvmStatic
        fun onCountryCodeClicked(fragment: MobileFragment, view: View) = fragment.viewModel.getCountryList()

        /** Continue: a valid number asks for a code; any other entry shows the input's error. */
        @JvmStatic
        fun onContinueClicked(fragment: MobileFragment, view: View) {
            CommonUtils.hideFragmentKeyboard(fragment)
            val number = fragment.binding.inputField.text.toString().trim()
            if (MobileViewModel.isValidMobileNumber(number)) {
                // A valid number clears any error left by an earlier attempt.
                fragment.binding.inputLayout.error = null
                fragment.viewModel.generateOtp(number)
            } else {
                fragment.binding.inputLayout.error = fragment.getString(R.string.text_shell_enter_valid_mobile)
            }
        }

        const val TERMS_URL = "https://qa.portal.example/termsandconditions/"
        const val PRIVACY_URL = "https://qa.portal.example/privacypolicy/"

        /** Terms and privacy open in the screen's own web view, over the form. */
        @JvmStatic
        fun onTermsClicked(fragment: MobileFragment, view: View) = fragment.showPage(TERMS_URL)

        @JvmStatic
        fun onPrivacyPolicyClicked(fragment: MobileFragment, view: View) = fragment.showPage(PRIVACY_URL)

        /** Back closes an open page first; on the form itself it leaves login. */
        @JvmStatic
        fun onBackClicked(fragment: MobileFragment, view: View) {
            if (fragment.binding.webView.visibility == View.VISIBLE) fragment.binding.webView.visibility = View.GONE
            else fragment.requireActivity().finish()
        }

        /** Language: the chosen language is stored and the screen is recreated in it. */
        @JvmStatic
        fun onLanguageClicked(fragment: MobileFragment, view: View) {
            val languages = arrayOf("English", "Hindi")
            MaterialAlertDialogBuilder(fragment.requireContext())
                .setItems(languages) { dialog, which ->
                    (fragment.requireActivity() as BaseActivity).basePreferences
                        .setLanguage(CommonUtils.languageCodeFromName(languages[which]))
                    dialog.dismiss()
                    // Recreated only after the language is stored, so the new activity reads it.
                    // The chosen country code returns to the default.
                    fragment.requireActivity().recreate()
                }
                .show()
        }

        /** Help: the login questions of the FAQ screen (common module). */
        @JvmStatic
        fun onHelpClicked(fragment: MobileFragment, view: View) {
            // The activity is named by a string rather than a class reference, so a wrong name
            // fails only when started, with ActivityNotFoundException.
            val intent = Intent().setClassName(fragment.requireContext(), "com.sybelix.common.ui.activities.faq.FAQActivity")
            intent.putExtra("faq_type", "User Login")
            fragment.startActivity(intent)
        }

        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        /** The number field keeps its own touches (its scrolling parent does not take them). */
        @JvmStatic
        fun disallowTypesInMobile(fragment: MobileFragment, view: View, event: MotionEvent): Boolean {
            // Asked on every touch, because a parent's disallow flag resets at the start of each
            // gesture. Returning false leaves the touch to the field itself, so focus and the
            // cursor still work.
            view.parent?.requestDisallowInterceptTouchEvent(true)
            return false
        }
    }
}
