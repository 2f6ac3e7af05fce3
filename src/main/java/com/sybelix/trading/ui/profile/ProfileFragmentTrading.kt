/*
 * Runs the trading profile screen: on view creation it binds the layout, shows the stored language
 * and theme, gives each menu row a click listener with its own integer code, and starts observing
 * the view model. Two LiveData streams report request progress and results, and an event flow
 * delivers user details, menu visibility and the sign-out navigation. When primaryState succeeds,
 * the language name held in pendingText is saved and the activity is recreated, so pendingText
 * must already hold the chosen name by then. User details are requested on every resume, and the
 * user role once after all observers are registered.
 */
package com.sybelix.trading.ui.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import databinding.FragmentProfileTradingBinding
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.ThemeUtils
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.languageCodeFromName
import com.sybelix.common.business.domain.utils.languageDisplayName
import com.sybelix.common.business.domain.utils.CommonUtils.showShortToast
import com.sybelix.listing.ui.profile.CallbackRouter
import com.bumptech.glide.Glide
import com.project.sybelix.ui.login.LoginActivity
import app.model.OtpVerifyResponse
import com.sybelix.trading.R
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

class ProfileFragmentTrading : HiltProfileFragment(R.layout.fragment_profile_trading) {
    val viewModel: ProfileFragmentTradingViewModel by viewModels()

    lateinit var binding: FragmentProfileTradingBinding

    lateinit var basePreferences: LanguagePreferences
    lateinit var themeHelper: ThemeUtils
    /**
     * Display name of the language to apply once primaryState succeeds; it is turned back into a
     * code through languageCodeFromName before being stored.
     */
    var pendingText = ""

    /**
     * Registered as a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires; results go to a CallbackRouter built with this
     * fragment and 28.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackRouter(this, 28)
    )

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from another screen; the details come back as
        // SetUserDetails on eventFlow.
        viewModel.getPrefUserDetails()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.apply {
            setHomeButtonEnabled(false)
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }
        binding = FragmentProfileTradingBinding.bind(view)
        basePreferences = LanguagePreferences(context)
        themeHelper = ThemeUtils()

        with(binding) {
            setLoading(false)

            // The non-null assertion throws if no language has been stored.
            subtitleText.text = languageDisplayName(basePreferences.getLanguage()!!)

            // Theme value 0 leaves the switch off, and any other value turns it on; the icon below
            // follows the same test.
            switchView.isChecked = basePreferences.getTheme() != 0

            versionText.setCompoundDrawablesWithIntrinsicBounds(
                if (basePreferences.getTheme() == 0) R.drawable.ic_theme
                else R.drawable.ic_theme_night,
                0,
                0,
                0
            )

            // Every row shares one listener class and is told apart only by its code; codes 0
            // through 11 are each used exactly once.
            addressLayout.setOnClickListener(ProfileClickListener(this@ProfileFragmentTrading, 0))
            cancelButton.setOnClickListener(ProfileClickListener(this@ProfileFragmentTrading, 3))
            notesField.setOnClickListener(ProfileClickListener(this@ProfileFragmentTrading, 4))
            separatorView.setOnClickListener(ProfileClickListener(this@ProfileFragmentTrading, 5))
            emailLayout.setOnClickListener(ProfileClickListener(this@ProfileFragmentTrading, 6))
            surnameField.setOnClickListener(ProfileClickListener(this@ProfileFragmentTrading, 7))
            deleteButton.setOnClickListener(ProfileClickListener(this@ProfileFragmentTrading, 8))
            shareButton.setOnClickListener(ProfileClickListener(this@ProfileFragmentTrading, 9))
            helpButton.setOnClickListener(ProfileClickListener(this@ProfileFragmentTrading, 10))
            nameField.setOnClickListener(ProfileClickListener(this@ProfileFragmentTrading, 11))
            phoneLayout.setOnClickListener(ProfileClickListener(this@ProfileFragmentTrading, 1))
            saveButton.setOnClickListener(ProfileClickListener(this@ProfileFragmentTrading, 2))

            titleText.text = getString(R.string.app_version, "1.1.28")

            // Observe primary state
            viewModel.primaryState.observe(viewLifecycleOwner) { viewState ->
                when (viewState) {
                    is LoadingState -> setLoading(viewState.isLoading)
                    is ResultSuccess -> {
                        // Unchecked cast: a success payload of any other type throws
                        // ClassCastException.
                        val response = viewState.data as OtpVerifyResponse
                        viewModel.updateToken(response)
                        basePreferences.setLanguage(languageCodeFromName(pendingText))
                        subtitleText.text = pendingText
                        // The token and language are saved before recreate, because recreating
                        // destroys this view and rebuilds it with the new language.
                        activity?.recreate()
                    }

                    is ResultError -> {
                        // The return skips the toast when the fragment is detached; a null
                        // exception message makes the assertion throw.
                        showShortToast(context ?: return@observe, viewState.exception.message!!)
                    }
                }
            }

            // Observe secondary state
            viewModel.secondaryState.observe(viewLifecycleOwner) { viewState ->
                when (viewState) {
                    is LoadingState -> setLoading(viewState.isLoading)
                    is ResultSuccess -> {
                        viewModel.logOut()
                    }

                    is ResultError -> {
                        showShortToast(context ?: return@observe, viewState.exception.message!!)
                    }
                }
            }

            // Collection is tied to the fragment, and a newer event cancels handling of one still
            // in progress.
            this@ProfileFragmentTrading.collectLatestFlowInFragment(viewModel.eventFlow) {
                when (it) {
                    is SetUserDetails -> {
                        hintText.text = it.name

                        // The prefix is fixed, so a mobileNumber of 9876543210 shows as "+91
                        // 9876543210".
                        val phoneNumber = "+91 ${it.mobileNumber}"
                        footerText.text = phoneNumber

                        captionText.text = it.email
                        // The verified icon is only ever added here; an unverified email leaves
                        // the drawables as they are.
                        if (it.emailVerified) captionText.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_email_verified,
                            0
                        )

                        // Binding Glide to the fragment cancels the load when the fragment goes
                        // away; the same circle icon shows while loading and on failure.
                        Glide.with(this@ProfileFragmentTrading)
                            .load(it.userProfilePic)
                            .placeholder(R.drawable.ic_profile_circle)
                            .error(R.drawable.ic_profile_circle)
                            .into(avatarView)
                    }

                    is ShowMyTeamMenu -> {
                        surnameField.visibility = if (it.shouldShow) View.VISIBLE else View.GONE
                    }

                    is HideMyTeamMenu -> {
                        // All notifications are cleared, then the two flags start LoginActivity as
                        // a fresh task with the old back stack wiped, and the current activity is
                        // finished.
                        NotificationManagerCompat.from(this@ProfileFragmentTrading.requireContext()).cancelAll()
                        Intent(context, LoginActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(this)
                            activity?.finish()
                        }
                    }
                }
            }
        }

        // Called after every observer is in place, so the ShowMyTeamMenu result reaches the
        // collector above.
        viewModel.getUserRole()
    }

    fun setLoading(isLoading: Boolean) {
        with(binding) {
            // INVISIBLE rather than GONE keeps the bar's space in the layout, so content does not
            // shift when loading toggles.
            progressBar.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        }
    }

}
