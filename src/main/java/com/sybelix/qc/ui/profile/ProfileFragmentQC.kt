/*
 * Shows the signed-in user's profile screen: name, phone, email, picture, the current language and
 * theme, and a grid of buttons, each tied to a numbered ProfileClickListener. User data and menu
 * visibility arrive as events on viewModel.eventFlow. Two LiveData streams drive the loading
 * indicator and error toasts; success on the first stores a new language and recreates the
 * activity, and success on the second calls logOut. A LoadProfile event clears notifications and
 * restarts the app at LoginActivity.
 */
package com.sybelix.qc.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.ThemeUtils
import com.sybelix.qc.R
import com.bumptech.glide.Glide
import com.project.sybelix.ui.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.qc.databinding.FragmentProfileQCBinding
import app.model.OtpVerifyResponse
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

@AndroidEntryPoint
class ProfileFragmentQC : Hilt_ProfileFragmentQC(R.layout.fragment_profile_q_c) {

    companion object {
        const val REQUEST_CODE = 0
    }

    val viewModel: ProfileFragmentQCViewModel by viewModels()
    lateinit var binding: FragmentProfileQCBinding
    lateinit var basePreferences: LanguagePreferences
    val themeHelper = com.sybelix.common.business.domain.utils.ThemeUtils()
    lateinit var utils: ThemeUtils
    /**
     * Language display name read when stateLiveData reports success; it must be set before that
     * request completes, since it is both stored as a language code and shown in subtitleText.
     */
    var pendingValue = ""

    /**
     * Registered as a field so registration happens before the fragment starts, as the Activity
     * Result API requires; only a RESULT_OK return re-requests the user role.
     */
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.getUserRole()
            }
        }

    /**
     * Reloads stored user details each time the screen returns to the foreground, so edits made on
     * other screens show up.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getPrefUserDetails()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity?)!!.supportActionBar?.apply {
            setHomeButtonEnabled(false)
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }

        // Binding must be assigned before showLoading(false), which reads
        // binding.loadingIndicator.
        binding = FragmentProfileQCBinding.bind(view)
        basePreferences = LanguagePreferences(context)
        utils = ThemeUtils()
        showLoading(false)
        binding.apply {
            // getLanguage() must not be null here, or the !! throws.
            subtitleText.setText(CommonUtils.languageDisplayName(basePreferences.getLanguage()!!))
            // A theme value of 0 means day theme; any other value turns the switch on and uses the
            // night icon.
            enableSwitch.isChecked = basePreferences.getTheme() != 0
            statusText.setCompoundDrawablesWithIntrinsicBounds(if (basePreferences.getTheme() != 0) R.drawable.ic_theme_night else R.drawable.ic_theme, 0, 0, 0)
            // Indices do not follow button order: seventhButton gets 0, firstButton gets 1, and no
            // other button gets 0 or 1.
            seventhButton.setOnClickListener(ProfileClickListener(this@ProfileFragmentQC, 0))
            secondButton.setOnClickListener(ProfileClickListener(this@ProfileFragmentQC, 2))
            footerCard.setOnClickListener(ProfileClickListener(this@ProfileFragmentQC, 3))
            headerCard.setOnClickListener(ProfileClickListener(this@ProfileFragmentQC, 4))
            fifthButton.setOnClickListener(ProfileClickListener(this@ProfileFragmentQC, 5))
            ninthButton.setOnClickListener(ProfileClickListener(this@ProfileFragmentQC, 6))
            thirdButton.setOnClickListener(ProfileClickListener(this@ProfileFragmentQC, 7))
            fourthButton.setOnClickListener(ProfileClickListener(this@ProfileFragmentQC, 8))
            eighthButton.setOnClickListener(ProfileClickListener(this@ProfileFragmentQC, 9))
            sixthButton.setOnClickListener(ProfileClickListener(this@ProfileFragmentQC, 10))
            firstButton.setOnClickListener(ProfileClickListener(this@ProfileFragmentQC, 1))
            versionText.setText(getString(R.string.app_version, "1.1.28"))

        }

        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResultError -> {
                    // A detached fragment has no context, so the toast is skipped; the exception
                    // text falls back to toString() when message is null.
                    CommonUtils.showShortToast(context ?: return@observe, state.exception.message ?: state.exception.toString())
                }

                is LoadingState -> {
                    showLoading(state.isLoading)
                }

                is ResultSuccess -> {
                    // Casting throws if the success data is not an OtpVerifyResponse. Recreating
                    // the activity last reloads resources in the language just saved.
                    viewModel.updateToken(state.data as OtpVerifyResponse)
                    basePreferences.setLanguage(CommonUtils.languageCodeFromName(pendingValue))
                    binding.subtitleText.text = pendingValue
                    activity?.recreate()
                }
            }
        }

        viewModel.roleStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResultError -> {
                    CommonUtils.showShortToast(context ?: return@observe, state.exception.message ?: state.exception.toString())
                }

                is LoadingState -> {
                    showLoading(state.isLoading)
                }

                is ResultSuccess -> {
                    // Any success on the role stream logs the user out.
                    viewModel.logOut()
                }
            }
        }

        collectLatestFlowInFragment(viewModel.eventFlow) {
            when (it) {
                is SetUserDetails -> {
                    binding.apply {
                        titleText.text = it.name
                        // The number is shown with a fixed +91 prefix, e.g. 9876543210 becomes
                        // "+91 9876543210".
                        priceText.text = "+91 ${it.mobileNumber}"
                        dateText.text = it.email

                        if (it.emailVerified) {
                            dateText.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ic_email_verified, 0
                            )
                        }

                        // Both placeholder and error show the default profile circle, so a null or
                        // broken URL still renders an image.
                        Glide.with(this@ProfileFragmentQC).load(it.userProfilePic)
                            .placeholder(R.drawable.ic_profile_circle).error(R.drawable.ic_profile_circle)
                            .into(profileImage)
                    }
                }

                is LoadProfile -> {
                    NotificationManagerCompat.from(requireContext()).cancelAll()
                    val intent = Intent(context, LoginActivity::class.java)
                    // CLEAR_TASK with NEW_TASK removes the whole back stack, so back cannot return
                    // to this profile.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    activity?.finish()
                }

                is ShowMyTeamMenu -> {
                    binding.ninthButton.isVisible = it.shouldShow
                }

                is IsSLCMUser -> {
                    if (it.isSLCM) {
                        binding.secondButton.visibility = View.GONE
                    } else {
                        binding.secondButton.apply {
                            visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        // Requests are fired after all observers and the event collector are registered.
        viewModel.getUserRole()
        viewModel.slcmUserCheck()
    }

    fun showLoading(isLoading: Boolean) {
        // INVISIBLE, rather than GONE, keeps the indicator's space in the layout so nothing shifts
        // when it toggles.
        binding.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }
}
