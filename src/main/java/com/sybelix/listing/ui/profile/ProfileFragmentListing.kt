/*
 * Shows the signed-in user's profile screen and sends each menu tap to another screen, a web page,
 * a language change, a theme listener or a logout confirmation. Work starts in the view model, and
 * results come back through two LiveData streams and one event flow that this fragment observes in
 * onViewCreated. The observers are registered before getUserRole is called, and onResume reloads
 * the user details each time the screen returns. A successful language update recreates the host
 * activity, and the logout event clears the task and opens the login screen.
 */
package com.sybelix.listing.ui.profile

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.ThemeUtils
import com.bumptech.glide.Glide
import com.project.sybelix.ui.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.model.OtpVerifyResponse
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.resources6.DrawableIds
import com.sybelix.listing.R.layout as LayoutRes
import app.resources6.StringResources
import ui.binding.ProfileDetailsBinding
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.favoriteCommodities.FavoriteCommoditiesActivity
import com.sybelix.common.ui.activities.helpandsupport.HelpAndSupportActivity
import com.sybelix.common.ui.activities.myTeam.MyTeamActivity
import com.sybelix.common.ui.activities.notification.NotificationActivity
import com.sybelix.common.ui.activities.personalDetails.PersonalDetailsActivity
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity

/**
 * Hilt injects the two lateinit fields before the view is created; the fragment's layout id is
 * passed to the generated base class.
 */
@AndroidEntryPoint


class ProfileFragmentListing :
    Hilt_ProfileFragment(LayoutRes.fragment_profile_listing) {


    /**
     * Bound in onViewCreated, so reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ProfileDetailsBinding

    @Inject
    lateinit var basePreferences: LanguagePreferences

    @Inject
    lateinit var appHelper: ThemeUtils

    /**
     * Scoped to this fragment, so the same instance survives configuration changes while the
     * fragment does.
     */
    internal val viewModel: ProfileFragmentListingViewModel by viewModels()

    /**
     * Holds a language display name, not a person's name; the userDetailsLiveData success branch
     * turns it back into a code with languageCodeFromName.
     */
    var userName: String = ""

    internal val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {

        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so details edited on a screen opened from here show up when the
        // user comes back.
        viewModel.getPrefUserDetails()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.apply {
            // Hides the up and home affordances in the host's action bar; the cast assumes the
            // host is an AppCompatActivity.
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
        }

        binding = ProfileDetailsBinding.bind(view)

        basePreferences = LanguagePreferences(context)
        appHelper = ThemeUtils()

        setProgressVisible(false)



        // The stored language code becomes a display name for the language row's subtitle.
        val lang = basePreferences.getLanguage()!!
        val displayName = CommonUtils.languageDisplayName(lang)
        binding.subtitleText.text = displayName





        // A theme value of 0 leaves the switch unchecked with the day icon; any other value, for
        // example 1, checks it and shows the night icon.
        val isDarkTheme: Boolean = basePreferences.getTheme() != 0
        binding.enableSwitch.isChecked = isDarkTheme
        binding.statusText.setCompoundDrawablesWithIntrinsicBounds(
            if (basePreferences.getTheme() == 0) DrawableIds.ic_theme else DrawableIds.ic_theme_night,
            0,
            0,
            0
        )
        binding.enableSwitch.setOnClickListener(ProfileMenuClickListener(this, 3))

        binding.seventhButton.setOnClickListener {
            openWebPage("https://portal.example/about")
        }

        binding.secondButton.setOnClickListener {
            val intent = Intent(binding.root.context, AddressActivity::class.java)
            startActivity(intent)
        }

        binding.footerCard.setOnClickListener {
            // The callback receives a boolean, and only true starts logout; the dialog is tagged
            // LOG_OUT in the child fragment manager.
            WarningDialog().apply {
                setOnEventCallback {
                    if (it) {
                        viewModel.logOut()
                    }
                }
            }.show(
                this@ProfileFragmentListing.childFragmentManager,
                WarningDialog.LOG_OUT
            )
        }


        binding.headerCard.setOnClickListener {
            // The success observer stores and shows the language named here.
            userName = CommonUtils.languageDisplayName(basePreferences.getLanguage())
            // The outcome, with its loading and error states, arrives through userDetailsLiveData
            // below.
            viewModel.setUserPrefLanguage()
        }

        binding.fifthButton.setOnClickListener {
            val intent = Intent(binding.root.context, FavoriteCommoditiesActivity::class.java)
            startActivity(intent)
        }
        binding.ninthButton.setOnClickListener {
            val intent = Intent(binding.root.context, MyTeamActivity::class.java)
            startActivity(intent)
        }
        binding.fourthButton.setOnClickListener {
            val intent = Intent(binding.root.context, PersonalDetailsActivity::class.java)
            startActivity(intent)
        }
        binding.eighthButton.setOnClickListener {
            val intent = Intent(binding.root.context, MyBusinessesActivity::class.java)
            startActivity(intent)
        }
        binding.sixthButton.setOnClickListener {
            val intent = Intent(binding.root.context, NotificationActivity::class.java)
            startActivity(intent)
        }
        binding.firstButton.setOnClickListener {
            val intent = Intent(binding.root.context, HelpAndSupportActivity::class.java)
            startActivity(intent)
        }

        // Formats the app_version string resource with the literal version argument.
        val versionName = getString(StringResources.app_version, "1.1.28")
        binding.titleText.text = versionName


        viewModel.userDetailsLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultSuccess -> {
                    // The success payload is cast to OtpVerifyResponse, and a different type would
                    // throw ClassCastException here.
                    viewModel.updateToken(result.data as OtpVerifyResponse)
                    basePreferences.setLanguage(CommonUtils.languageCodeFromName(userName))
                    binding.subtitleText.text = userName
                    // Recreating the host activity rebuilds this fragment and its views after the
                    // language is saved.
                    activity?.recreate()
                }
                is ResultError ->
                    context?.let { ctx ->
                        CommonUtils.showShortToastError(
                            ctx,
                            result.exception.message ?: result.exception.toString()
                        )
                    }
                is LoadingState -> setProgressVisible(result.isLoading)
            }
        }


        // A successful role result does not update this screen; it calls logOut, whose outcome
        // appears as the ProfileMenuHidden event.
        viewModel.userRoleLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultSuccess -> {
                    viewModel.logOut()
                }
                is ResultError ->
                    context?.let {
                        CommonUtils.showShortToastError(
                            it,
                            result.exception.message ?: result.exception.toString()
                        )
                    }
                is LoadingState -> setProgressVisible(result.isLoading)
            }
        }


        //Flow with lifecycle
        CommonUtils.collectLatestFlowInFragment(this, viewModel.stateEventFlow) {
            when (it) {
                is SetUserDetails -> {
                    binding.nameText.text = it.name
                    // The country prefix is added in front, so "9876543210" is shown as "+91
                    // 9876543210".
                    binding.priceText.text = "+91 " + it.mobileNumber
                    binding.dateText.text = it.email

                    // The verified badge is only ever added here; a false value leaves any
                    // drawable already on the view in place.
                    if (it.emailVerified) {
                        binding.dateText.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, DrawableIds.ic_email_verified, 0
                        )
                    }



                    // Glide ties the request to this fragment's lifecycle and shows the
                    // profile-circle icon both while loading and when loading fails.
                    Glide.with(this)
                        .load(it.userProfilePic)
                        .placeholder(DrawableIds.ic_profile_circle)
                        .error(DrawableIds.ic_profile_circle)
                        .into(binding.profileImage)

                }

                is ProfileMenuHidden -> {
                    // Removes every notification this app is showing before leaving the signed-in
                    // screens.
                    NotificationManagerCompat.from(requireContext()).cancelAll()
                    // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from the
                    // login screen cannot return here.
                    Intent(context, LoginActivity::class.java).also { intent ->
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        activity?.finish() // End the current activity
                    }
                }
                is ShowMyTeamMenu -> {
                    // GONE also removes the row's layout space, so the rows below move up when the
                    // menu is hidden.
                    binding.ninthButton.visibility =
                        if (it.shouldShow) View.VISIBLE else View.GONE
                }
            }
        }
        // Called only after every observer and the flow collector are set up, so the role result
        // has a listener when it arrives.
        viewModel.getUserRole()

    }


    private fun setProgressVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the indicator's space reserved, so the layout does not
        // jump when loading toggles.
        binding.loadingIndicator.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }


    private fun openWebPage(url: String) {
        val webPage: Uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            Uri.parse("")
        }
        val intent = Intent(Intent.ACTION_VIEW, webPage)
        // Starts the intent only when some app can handle it; with no browser installed the tap
        // does nothing instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }


    companion object {
        const val DEFAULT_ARG = 0
    }
}
