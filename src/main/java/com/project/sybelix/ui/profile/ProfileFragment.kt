/*
 * Drives the profile and settings screen: it binds the settings layout, shows the stored language
 * and theme, and wires each row to another screen or to a dialog. User actions call into
 * ProfileViewModel and SubscriptionViewModel. Their results come back through LiveData observers
 * and a collected taskEvent flow, all set up in subscribeObservers. Those handlers fill in the
 * user details, toggle rows, save the confirmed language and recreate the activity, open the
 * top-up payment screen, or go to login. onViewCreated must assign binding before any observer or
 * click handler runs, and onResume asks the view model to reload the user details.
 */
package com.project.sybelix.ui.profile

import kotlin.jvm.internal.Ref
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.sybelix.chatbot.ui.ChatBotHomeActivity
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.ThemeUtils
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.bankAccount.bankaccountlist.BankAccountListActivity
import com.sybelix.common.ui.activities.faq.FAQActivity
import com.sybelix.common.ui.activities.favoriteCommodities.FavoriteCommoditiesActivity
import com.sybelix.common.ui.activities.helpandsupport.HelpAndSupportActivity
import com.sybelix.common.ui.activities.myTeam.MyTeamActivity
import com.sybelix.common.ui.activities.notification.NotificationActivity
import com.sybelix.common.ui.activities.personalDetails.PersonalDetailsActivity
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.referandreward.ui.ReferHomeActivity
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.R
import com.project.sybelix.business.domain.model.topupList.TopupPlan
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.ui.login.LoginActivity
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity
import com.project.sybelix.ui.subscriptions.SubscriptionViewModel
import com.project.sybelix.ui.subscriptions.payTopup.PayTopUpActivity
import app.ui.binding2.SettingsScrollBinding
import app.model.OtpVerifyResponse
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import verification.UserVerificationStatus

/**
 * binding, basePreferences and themeHelper are lateinit and are first assigned in onViewCreated.
 * Any member that reads them earlier throws UninitializedPropertyAccessException.
 */
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment rather than
     * shared with the host activity.
     */
    private val profileViewModel: ProfileViewModel by viewModels()
    private val subscriptionViewModel : SubscriptionViewModel by viewModels()
    private lateinit var binding: SettingsScrollBinding
    private lateinit var basePreferences: LanguagePreferences
    private lateinit var themeHelper: ThemeUtils
    /**
     * Holds the display name chosen in the language dialog until languageState reports success.
     * The observer then stores that name's code and shows it.
     */
    private var selectedLanguage: String = ""
    private var subscriptionIdForTopUp: String = ""
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment starts. When the personal details screen returns result code 6060, this
     * calls logOut, the same call the logout observer makes after a successful logOutUser.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 6060) profileViewModel.logOut()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity?)!!.supportActionBar?.apply {
            setHomeButtonEnabled(false)
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }
        // Assigned before displayProgressBar and subscribeObservers, which both dereference
        // binding.
        binding = SettingsScrollBinding.bind(view)
        basePreferences = LanguagePreferences(context)
        themeHelper = ThemeUtils()
        // The role comes back as TaskEvent.GetUserRole, which hides the bank accounts row for
        // normal users.
        profileViewModel.getUserRole()
        displayProgressBar(false)
        // The !! throws if no language is stored. The same display-name conversion is used later
        // to preselect a row in the language dialog.
        val previouslySelectedLanguage = CommonUtils.languageDisplayName(basePreferences.getLanguage()!!)
        binding.txtLanguage.text = previouslySelectedLanguage
        // A stored theme of 0 is the light theme; any other value, or none, counts as dark
        val isDarkTheme = basePreferences.getTheme() != 0
        binding.switchTheme.isChecked = isDarkTheme
        binding.txtTheme.setCompoundDrawablesWithIntrinsicBounds(
            if (basePreferences.getTheme() != 0) R.drawable.ic_theme_night else R.drawable.ic_theme,
            0,
            0,
            0
        )
        binding.btnPersonalInfo.setOnClickListener {
            // Uses resultLauncher instead of startActivity so the returned result code can trigger
            // a logout.
            resultLauncher.launch(Intent(context, PersonalDetailsActivity::class.java))
        }
        binding.btnAddresses.setOnClickListener {
            startActivity(Intent(context, AddressActivity::class.java))
        }
        binding.cardLanguage.setOnClickListener { showLanguageListDialog() }
        binding.btnBankAccounts.setOnClickListener {
            startActivity(Intent(context, BankAccountListActivity::class.java)
                .putExtra(
                    "is_from_profile",
                    true
                )
            )
        }
        binding.btnReferAndEarn.setOnClickListener {
            startActivity(Intent(context, ReferHomeActivity::class.java))
        }
        // Opens the same activity as refer-and-earn and differs only by the Route extra set to
        // Wallet.
        binding.btnWallet.setOnClickListener {
            val intent = Intent(context, ReferHomeActivity::class.java)
            intent.putExtra("Route", "Wallet")
            startActivity(intent)
        }
        binding.btnBusinesses.setOnClickListener {
            startActivity(Intent(context, MyBusinessesActivity::class.java))
        }
        binding.btnCommodities.setOnClickListener {
            startActivity(Intent(context, FavoriteCommoditiesActivity::class.java))
        }
        binding.cardDarkTheme.setOnClickListener { switchAppTheme() }
        // Always shows the subscription-required dialog first; only its Yes button requests the
        // subscription status.
        binding.btnAdListing.setOnClickListener { showAdListingDialog() }
        binding.btnNotifications.setOnClickListener {
            val intent = Intent(context, NotificationActivity::class.java)
            intent.putExtra("show_all_notification", true)
            startActivity(intent)
        }
        binding.btnTeam.setOnClickListener {
            startActivity(Intent(context, MyTeamActivity::class.java))
        }
        binding.btnPrivacy.setOnClickListener {
            val intent = Intent(this.activity, TermsConditionsActivity::class.java)
            intent.putExtra("Title", getString(R.string.text_privacy_security))
            intent.putExtra("terms_conditions", "https://app.example/privacypolicy/")
            startActivity(intent)
        }
        binding.btnAbout.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.company.example/company-overview.html")))
        }
        binding.btnLogout.setOnClickListener { logoutConfirmationDialog() }
        binding.btnFaq.setOnClickListener {
            startActivity(Intent(this.activity, FAQActivity::class.java))
        }
        binding.btnChatBot.setOnClickListener {
            startActivity(Intent(this.activity, ChatBotHomeActivity::class.java))
        }
        binding.btnHelp.setOnClickListener {
            startActivity(Intent(this.activity, HelpAndSupportActivity::class.java))
        }
        binding.txtAppVersion.text = getString(R.string.app_version, "1.1.28")
        // Runs after the binding and listeners are ready. Every LiveData observer uses
        // viewLifecycleOwner, so it stops receiving updates once the view is destroyed.
        subscribeObservers()
    }

    private fun displayProgressBar(isDisplayed: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's layout space, so content does not shift. Each
        // loading observer below calls this with its own flag.
        binding.progressBar.visibility = if (isDisplayed) View.VISIBLE else View.INVISIBLE
    }

    private fun logoutConfirmationDialog() {
        // Inflated with a null parent because the dialog supplies the container.
        val mDialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_logout, null)
        val alertLog = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
            .setView(mDialogView).create()
        alertLog.show()
        CommonUtils.dimDialogBackground(alertLog)
        // The buttons are looked up through the dialog after show(), when the content view is
        // attached. The !! calls throw if dialog_logout lacks either id.
        val buttonYes = alertLog.findViewById<MaterialButton>(R.id.btn_yes)
        val buttonCancel = alertLog.findViewById<MaterialButton>(R.id.btn_cancel)
        buttonYes!!.text = getString(R.string.text_yes)
        buttonCancel!!.text = getString(R.string.btn_cancel)
        // Only starts the logout request. The move to login happens after logoutState succeeds and
        // the TaskEvent.LogOut branch runs.
        buttonYes.setOnClickListener {
            profileViewModel.logOutUser()
            alertLog.dismiss()
        }
        buttonCancel.setOnClickListener { alertLog.dismiss() }
    }

    private fun showAdListingDialog() {
        // Reuses the RFQ cancel confirmation layout and overrides its icon, title and text. The
        // buttons are found on the inflated view itself, so the lookup works whether or not the
        // dialog has been shown.
        val dialogBuilder = layoutInflater.inflate(R.layout.dialog_cancel_rfq_confirmation, null)
        val title = dialogBuilder.findViewById<MaterialTextView>(R.id.text_title)
        val content = dialogBuilder.findViewById<MaterialTextView>(R.id.text_content)
        val icon = dialogBuilder.findViewById<CircleImageView>(R.id.icon)
        icon.setImageResource(R.drawable.ic_location_warning)
        title.text = getString(R.string.subscription_required)
        content.text = getString(R.string.text_you_have_no_listing_balance)
        val b = MaterialAlertDialogBuilder(requireContext()).setView(dialogBuilder).create()
        b.show()
        val buttonYes = dialogBuilder.findViewById<MaterialButton>(R.id.btn_yes)
        val buttonCancel = dialogBuilder.findViewById<MaterialButton>(R.id.btn_cancel)
        // Confirming requests the subscription status. If activeDataState later succeeds with an
        // id, callTopUpScreen opens the payment screen.
        buttonYes.setOnClickListener {
            subscriptionViewModel.getSubscriptionStatus()
            b.dismiss()
        }
        buttonCancel.setOnClickListener { b.dismiss() }
    }

    private fun showLanguageListDialog() {
        val languageList = resources.getStringArray(R.array.string_array_language)
        // A mutable int box shared by the row-click and OK lambdas. If the stored language's
        // display name is not in the array, indexOf gives -1, so no row starts checked.
        val position = Ref.IntRef()
        position.element =
            languageList.indexOf(CommonUtils.languageDisplayName(basePreferences.getLanguage()!!))
        val title = TextView(binding.root.context)
        title.text = getString(R.string.title_select_language)
        title.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.primary
            )
        )
        // setPadding takes pixels, so this spacing is not scaled by screen density.
        title.setPadding(10, 40, 10, 40)
        title.gravity = Gravity.CENTER
        title.setTextColor(Color.WHITE)
        title.textSize = 16f
        title.isAllCaps = true
        val builder = MaterialAlertDialogBuilder(requireContext(),
            R.style.MaterialAlertDialog_Rounded)
        // Tapping a row only records its index, and the choice takes effect on OK. Cancel closes
        // the dialog without a request, so the preference stays unchanged.
        builder.setCustomTitle(title)
            .setSingleChoiceItems(languageList, position.element) { dialog, which ->
                onLanguageSelected(position, dialog, which)
            }
            .setNegativeButton(getString(R.string.btn_cancel)
            ) { dialog: DialogInterface, _: Int -> dialog.cancel() }
            .setPositiveButton(getString(R.string.btn_ok),
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    applyLanguage(this, languageList, position, dialog, which)
                })
        builder.create().show()
    }

    companion object {
        @JvmStatic
        fun dismissLogoutDialog(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun dismissAdDialog(dialog: AlertDialog, view: View) = dialog.dismiss()

        /** Language list: keeps the tapped row until OK. */
        @JvmStatic
        fun onLanguageSelected(position: Ref.IntRef, dialog: DialogInterface?, which: Int) {
            position.element = which
        }

        /** Language list confirmed. */
        @JvmStatic
        fun applyLanguage(fragment: ProfileFragment, languageList: Array<String>, position: Ref.IntRef, dialog: DialogInterface, which: Int) {
            // Covers OK pressed while no row was ever checked: -1 from the initial indexOf with no
            // tap since. The dialog closes and no request is sent.
            if (position.element < 0) {
                dialog.cancel()
                return
            }
            // Kept on the fragment because the language is written to preferences only when the
            // languageState observer sees success.
            fragment.selectedLanguage = languageList[position.element]
            // Converts the display name to its code, then passes the name derived from that code
            // to switchLanguage.
            fragment.profileViewModel.switchLanguage(
                CommonUtils.languageNameFromCode(
                    CommonUtils.languageCodeFromName(
                        languageList[position.element]
                    )
                )
            )
            // Closes the dialog right away. The request's outcome shows only through
            // languageState: a progress bar, a toast or an activity recreate.
            dialog.cancel()
        }
    }

    private fun subscribeObservers() {
        profileViewModel.languageState.observe(viewLifecycleOwner, {
            when (it) {
                is ResultError -> {
                    // The context check avoids requireContext throwing if the fragment has been
                    // detached when the error arrives.
                    if (context == null) return@observe
                    CommonUtils.showShortToast(requireContext(), it.exception.message ?: "Something went wrong")
                }
                is LoadingState -> {
                    displayProgressBar(it.isLoading)
                }
                is ResultSuccess -> {
                    // The success payload is cast to OtpVerifyResponse, and the cast throws for
                    // any other type. The token is updated before the language is saved.
                    profileViewModel.updateToken(it.data as OtpVerifyResponse)
                    basePreferences.setLanguage(CommonUtils.languageCodeFromName(selectedLanguage))
                    binding.txtLanguage.text = selectedLanguage
                    if (activity == null) return@observe
                    // Recreating comes last, after the preference write, so the recreated activity
                    // loads resources for the new language.
                    requireActivity().recreate()
                }
            }
        })

        profileViewModel.logoutState.observe(viewLifecycleOwner, {
            when (it) {
                is ResultError -> {
                    if (context == null) return@observe
                    CommonUtils.showShortToast(requireContext(), it.exception.message ?: "Something went wrong")
                }
                is LoadingState -> {
                    displayProgressBar(it.isLoading)
                }
                is ResultSuccess -> {
                    // A successful server logout is followed by the local logOut.
                    profileViewModel.logOut()
                }
            }
        })

        profileViewModel.userVerificationStatusState.observe(viewLifecycleOwner, {
            when (it) {
                is ResultError -> {
                    if (context == null) return@observe
                    CommonUtils.showShortToast(requireContext(), it.exception.message ?: "Something went wrong")
                }
                is LoadingState -> {
                    displayProgressBar(it.isLoading)
                }
                is ResultSuccess -> {
                    val userVerificationStatus = it.data as UserVerificationStatus
                    // The badge is only ever shown here, never hidden, so it stays visible for
                    // this view once a verified status arrives. The preference is updated for both
                    // outcomes.
                    if (userVerificationStatus.isVerified) {
                        val userType = resources.getString(R.string.business_verified)
                        binding.txtBusinessVerified.setText(userType)
                        val color = resources.getColor(R.color.primary)
                        binding.txtBusinessVerified.setTextColor(color)
                        binding.txtBusinessVerified.visibility = View.VISIBLE
                        binding.iconVerified.visibility = View.VISIBLE
                    }
                    profileViewModel.updateUserDetailsPreference(userVerificationStatus.isVerified)
                }
            }
        })

        CommonUtils.collectLatestFlowInFragment(this, profileViewModel.taskEvent) {
            when (it) {
                is TaskEvent.SetBusinessUser -> {
                    // The team row appears only for business users and is fully removed from
                    // layout otherwise.
                    if (it.isBusinessUser) {
                        binding.btnTeam.visibility = View.VISIBLE
                    } else {
                        binding.btnTeam.visibility = View.GONE
                    }
                }
                is TaskEvent.SetUserDetails -> {
                    binding.txtUserName.text = it.name
                    // The number is always prefixed with +91, so a mobileNumber of 9000000000
                    // displays as +91 9000000000.
                    val mobileNumber = "+91 ${it.mobileNumber}"
                    binding.txtUserContact.text = mobileNumber
                    binding.txtUserEmail.text = it.email
                    // The verified icon is only added, not cleared, when a later event reports an
                    // unverified email.
                    if (it.emailVerified) {
                        binding.txtUserEmail.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_email_verified,0)
                    }
                    // The placeholder and error drawables are the same, so a missing or failed
                    // picture shows the default profile circle.
                    Glide.with(this)
                        .load(it.userProfilePic)
                        .placeholder(R.drawable.ic_profile_circle)
                        .error(R.drawable.ic_profile_circle)
                        .into(binding.imgProfilePic)
                }
                is TaskEvent.LogOut -> {
                    // Cancels all of the app's notifications, opens login and finishes the host
                    // activity, so Back does not return to this screen.
                    NotificationManagerCompat.from(requireContext()).cancelAll()
                    startActivity(Intent(context, LoginActivity::class.java))
                    activity?.finish()
                }
                is TaskEvent.GetUserRole -> {
                    binding.btnBankAccounts.visibility =
                        if (it.userRole == getString(R.string.normal_user)) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                }
            }
        }
        subscriptionViewModel.activeDataState.observe(viewLifecycleOwner) { dataState ->
            when (dataState) {
                is DataState.Error -> {
                    context?.let {
                        CommonUtils.showShortToast(
                            it,
                            dataState.exception.message
                        )
                    }
                }
                is DataState.Loading -> {
                    displayProgressBar(dataState.loading)
                }
                is DataState.Success -> {
                    dataState.data.toString()
                    // Opens the top-up screen only when the response carries a non-null _id;
                    // otherwise success does nothing visible.
                    dataState.data.data?._id?.let { callTopUpScreen(it) }
                }

            }
        }
        // This state only drives the progress bar; its errors and results do not change the UI
        // here.
        subscriptionViewModel.dataState.observe(viewLifecycleOwner) { dataState ->
            when (dataState) {
                is DataState.Error -> {
                }
                is DataState.Loading -> {
                    displayProgressBar(dataState.loading)
                }
                is DataState.Success -> {
                    dataState.data.toString()
                }
            }
        }
    }

    private fun callTopUpScreen(subscriptionId: String?) {
        val intent = Intent(requireActivity(), PayTopUpActivity::class.java)
        // Sends a TopupPlan built from fixed literal values, so every ad-listing top-up uses the
        // same plan regardless of the fetched subscription. The fetched id travels separately in
        // the subscriptionid extra.
        intent.putExtra("topup", TopupPlan(
            "6597cb3b2af9e7a7a0b1660c",
            "Add free",
            "This is Add free",
            "0",
            10,
            10,
            true,
            0.0,
            0.0,
            18.0
        ))
        intent.putExtra("subscriptionid", subscriptionId)
        // Marks the payment screen as opened from the ad-listing flow.
        intent.putExtra("isFromAds", true)
        startActivity(intent)
    }

    // Theme values: 0 is light, 1 is dark
    private fun switchAppTheme() {
        // Any non-zero stored value counts as dark, so a stored 2 switches to 0 (light) while a
        // stored 0 switches to 1. The preference is written before the theme is applied, and the
        // switch and icon are then set to match.
        if (basePreferences.getTheme() != 0) {
            basePreferences.setTheme(0)
            binding.switchTheme.isChecked = false
            themeHelper.applyLightTheme(0)
            binding.txtTheme.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_theme,
                0,
                0,
                0
            )
        } else {
            basePreferences.setTheme(1)
            binding.switchTheme.isChecked = true
            themeHelper.applyLightTheme(1)
            binding.txtTheme.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_theme_night,
                0,
                0,
                0
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the screens opened here re-reads the user
        // details and the business-user check.
        profileViewModel.getPrefUserDetails()
        profileViewModel.checkIsBusinessUser()
    }

}
