/*
 * Shows the signed-in user's profile (name, mobile, email, contact and billing address, photo) and
 * starts the edit, mobile-change and deactivation flows through ViewPersonalDetailsViewModel.
 * onViewCreated wires the three action views to one shared click listener, then observes four
 * LiveData states and one event flow. Each state sends loading flags to a single progress bar and
 * errors to a toast or dialog. A successful profile load goes back to the view model, and the
 * views are filled from the ShowUserDetails event. Deactivation runs as a chain: a role-check
 * success requests an OTP, an OTP success opens OTPConformActivity, and an update success finishes
 * the host activity with result code 6060.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.model.user.user
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.DismissDialogClickListener
import com.sybelix.common.ui.activities.addMember.SwitchedClickListener
import com.sybelix.common.ui.activities.personalDetails.updatenumber.OTPConformActivity
import com.sybelix.common.ui.customviews.CircleImageView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.common.databinding.FragmentPersonalDetailsViewBinding
import app.model.OtpResponse
import app.res2.DrawableResources
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutRes
import app.res2.StringResources
import com.sybelix.common.R.style as StyleRes
import app.result.LoadingState
import app.result.ViewState
import app.result.ResultError
import app.result.ResultSuccess
import formatting.TextFormatter

/**
 * Hilt entry point; the layout id is handed to the base class constructor, and onViewCreated binds
 * the inflated view from it.
 */
@AndroidEntryPoint
class PersonalDetailsViewFragment : HiltPersonalDetailsViewFragment(LayoutRes.fragment_personal_details_view) {

    /**
     * Scoped to this fragment by viewModels(), so the state objects observed below outlive
     * configuration changes of the view.
     */
    val viewModel: ViewPersonalDetailsViewModel by viewModels()
    /**
     * Assigned in onViewCreated; setLoading and every observer touch it, so none of them may run
     * before the view is created.
     */
    private lateinit var binding: FragmentPersonalDetailsViewBinding
    /**
     * Holds the mobile of the most recent ShowUserDetails event; null until the first one arrives.
     */
    var mobile: String? = null

    var alertDialog: AlertDialog? = null
    /**
     * Sent both to GetOtp and as the "mobileNumber" extra for OTPConformActivity; it starts empty.
     */
    var mobileNumber = ""

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the profile after returning from the edit or OTP
        // screens; InitialEvent triggers the same reload.
        viewModel.setStateEvent(RetryEffect.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is not an AppCompatActivity, while a missing action bar is
        // tolerated by the safe calls.
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Without this the home arrow never reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
        binding = FragmentPersonalDetailsViewBinding.bind(view)
        // INVISIBLE until the first LoadingState arrives.
        setLoading(false)
        // One listener class serves three views; the second argument (1 here, 0 for edit profile,
        // 2 for mobile change) is the only thing that tells them apart.
        binding.btnDeactivate.setOnClickListener(
            PersonalDetailsViewDialogClickListener(
                this,
                1
            )
        )
        binding.txtEditProfile.setOnClickListener(
            PersonalDetailsViewDialogClickListener(
                this,
                0
            )
        )
        binding.txtMobileChange.setOnClickListener(PersonalDetailsViewDialogClickListener(this, 2))
        viewModel.slcmUserCheck()
        viewModel?.state?.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is ResultError -> {
                    // A detached fragment has no context; the return leaves only this lambda and
                    // drops the message.
                    val context = context ?: return@observe
                    CommonUtils.showShortToast(context, state.exception.message)
                }
                is LoadingState -> {
                    setLoading(state.isLoading)
                }
                is ResultSuccess -> {
                    // The cast throws if a success carries anything other than user. The views are
                    // filled in the ShowUserDetails branch, not here.
                    val user = state.data as user
                    viewModel.showUserDetails(user)
                }
            }
        }

        // collectLatest cancels a still-running handler when a newer event arrives; every branch
        // below finishes synchronously.
        CommonUtils.collectLatestFlowInFragment(this, viewModel.eventFlow) { event ->
            when (event) {
                is ShowToastMessage -> {
                    context?.let { CommonUtils.showShortToast(it, event.msg) }
                }
                is ShowUserDetails -> {
                    // Trimming removes the separator when a part is missing: first "Jo", last null
                    // gives "Jo " then "Jo"; both null gives " " then "", shown as "---".
                    val name = ((event.data.firstName ?: "") + " " + (event.data.lastName ?: "")).trim()

                    binding.txtName.text = name.ifEmpty { "---" }
                    TextFormatter.appendMobileLink(StringBuilder("+91 "), event.data.mobile, binding.txtMobile)
                    mobile = event.data.mobile
                    val emailText = event.data.email ?: ""
                    binding.txtEmail.text = emailText.ifEmpty { "---" }
                    // The verified icon is only ever added, never removed, so once set it stays on
                    // the view for later events.
                    if (event.data.isEmailVerified) {
                        binding.txtEmail.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, DrawableResources.ic_email_verified, 0
                        )
                    }
                    // A null address leaves null text, which the TextView renders as empty rather
                    // than "---".
                    binding.txtContactAddress.text = event.data.contactAddress?.let {
                        formatAddress(it)
                    }
                    binding.txtBillingAddress.text = event.data.billingAddress?.let {
                        formatAddress(it)
                    }
                    // Glide.with(this) ties the request to the fragment's lifecycle; the profile
                    // circle shows while loading and again if the image fails or is absent.
                    Glide.with(this)
                        .load(event.data.image)
                        .error(DrawableResources.ic_profile_circle)
                        .placeholder(DrawableResources.ic_profile_circle)
                        .into(binding.imgProfilePic)
                }
                is NavigateToPersonalDetailsEdit -> {
                    // With no user data, the view model is asked to show "User not found" instead
                    // of navigating.
                    event.data?.let {
                        val action =
                            ActionPersonalDetailsViewFragmentToPersonalDetailsEditFragment(it)

                        findNavController().navigate(action)
                    } ?: viewModel.showMessage("User not found")

                }
                is IsSlcmUserEvent -> {
                    // For SLCM users all three actions are hidden. A later RoleCheckEvent can
                    // still change the deactivate button alone, so the order of events decides its
                    // final visibility.
                    if (event.isSlcm) {
                        binding.txtEditProfile.visibility = View.GONE
                        binding.txtMobileChange.visibility = View.GONE
                        binding.btnDeactivate.visibility = View.GONE
                    } else {
                        binding.txtEditProfile.visibility = View.VISIBLE
                        binding.txtMobileChange.visibility = View.VISIBLE
                        binding.btnDeactivate.visibility = View.VISIBLE
                    }
                }

                is RoleCheckEvent -> binding.btnDeactivate.isVisible = event.isVisible
                is ShowDeactivateAccountDialogEvent -> {
                    val isBusinessUser = event.isBusinessUser
                    val builder = activity?.let {
                        MaterialAlertDialogBuilder(
                            it, StyleRes.MaterialAlertDialog_Rounded
                        )
                    }
                    // findViewById on an AlertDialog only finds the custom layout's views once the
                    // dialog is shown, which is why every lookup comes after show().
                    builder?.setView(LayoutInflater.from(activity).inflate(LayoutRes.dialog_logout, null))
                    val dialog = builder?.create()
                    dialog?.setCanceledOnTouchOutside(true)
                    dialog?.show()
                    val icon = dialog?.findViewById<CircleImageView>(IdRes.icon)
                    icon!!.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            DrawableResources.deactivate_user, null
                        )
                    )
                    val title = dialog?.findViewById<MaterialTextView>(IdRes.text_title)
                    val message = dialog?.findViewById<MaterialTextView>(IdRes.text_content)
                    title!!.text = getString(StringResources.deactivateaccount)
                    message!!.text = getString(
                        if (isBusinessUser) {
                            StringResources.areyousureyouwanttodeactivateBusiness
                        } else {
                            StringResources.areyousureyouwanttodeactivate
                        }
                    )
                    val negative = dialog?.findViewById<MaterialButton>(IdRes.btn_cancel)
                    negative!!.text = getString(StringResources.text_No)
                    val positive = dialog?.findViewById<MaterialButton>(IdRes.btn_yes)
                    negative.setOnClickListener(DismissDialogClickListener(dialog, 12))
                    positive?.setOnClickListener(SwitchedClickListener(16, dialog, this))
                }

                // Same reload as onResume.
                InitialEvent.INSTANCE -> {
                    viewModel.setStateEvent(RetryEffect.INSTANCE)
                }
            }
        }
        viewModel?.mutableRoleState?.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is ResultError -> {
                    val context = context ?: return@observe
                    CommonUtils.showShortToast(context, state.exception.message)
                }
                is LoadingState -> {
                    setLoading(state.isLoading)
                }
                is ResultSuccess -> {
                    // A successful role check moves the deactivation flow on to requesting an OTP
                    // for mobileNumber.
                    viewModel.setStateEvent(GetOtp(mobileNumber))
                }
            }

        }
        viewModel?.mutableDeactivateState?.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is ResultError -> {
                    val context = context ?: return@observe
                    CommonUtils.showShortToast(context, state.exception.message)
                }
                is LoadingState -> {
                    setLoading(state.isLoading)
                }
                is ResultSuccess -> {
                    // The OTP screen receives the number, the Details field of OtpResponse under
                    // "otp", and "PersonalDetails" as its caller tag.
                    val intent = Intent(context, OTPConformActivity::class.java)
                    startActivity(
                        intent.putExtra("mobileNumber", mobileNumber).putExtra(
                            "otp",
                            ((state.data) as OtpResponse).Details,
                        ).putExtra("callingFrom", "PersonalDetails")
                    )
                }
            }

        }
        viewModel?.updateState?.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is ResultError -> {
                    // An update error is shown in the dialog_success layout under the
                    // deactivation-request title, with the error text as its description.
                    val errorMsg = state.exception.message
                    val builder = activity?.let { activity ->
                        MaterialAlertDialogBuilder(
                            activity, StyleRes.MaterialAlertDialog_Rounded
                        )
                    }
                    builder?.setView(LayoutInflater.from(activity).inflate(LayoutRes.dialog_success, null))
                    val dialog = builder?.create()
                    dialog?.setCanceledOnTouchOutside(true)
                    dialog?.show()
                    val title = dialog?.findViewById<MaterialTextView>(IdRes.dialogTitle)
                    title!!.text = getString(StringResources.deactivation_request)
                    val icon = dialog?.findViewById<CircleImageView>(IdRes.dialogIcon)
                    icon!!.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            DrawableResources.deactivate_user, null
                        )
                    )
                    val description = dialog?.findViewById<MaterialTextView>(IdRes.dialogDescription)
                    description?.text = errorMsg
                    val okButton = dialog?.findViewById<MaterialButton>(IdRes.dialogButton)
                    okButton!!.setOnClickListener(DismissDialogClickListener(dialog, 13))
                }
                is LoadingState -> {
                    setLoading(state.isLoading)
                }
                is ResultSuccess -> {
                    val intent = Intent()
                    // Result code 6060 tells the calling activity that the account was deactivated
                    activity?.setResult(6060, intent)
                    // Finishing right after setResult delivers 6060 to whatever started this
                    // activity.
                    activity?.finish()
                }
            }
        }

    }

    private fun formatAddress(data: Address): String {
        // Example: line1 "12 Main St", area "North", city "Pune", state "MH", pincode "411001" and
        // an empty landmark give "12 Main St,\nNorth,\nPune,MH - 411001". A landmark "Park" adds
        // "\nPark" after "North,". Any null field other than landmark is printed as "null".
        val lineTwo = if (data.landmark.isNullOrEmpty()) {
            ""
        } else {
            "\n${data.landmark}"
        }
        return "${data.line1}," + "\n${data.area},${lineTwo}\n${data.city},${data.state} - ${data.pincode}"
    }

    private fun setLoading(loading: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift when
        // loading toggles.
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.INVISIBLE
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action-bar home arrow is routed to the activity's back handling instead of
        // navigating up through the nav graph.
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
