/*
 * Verifies a login OTP for the mobile number and session key passed in navigation arguments, and
 * fills the code in automatically from SMS Retriever broadcasts. Verify and resend taps call
 * OtpViewModel, whose dataState, userDataState and otpDataState LiveData report results back to
 * the fragment, and its taskEvent flow picks the activity to open next. A resend replaces
 * sessionId, so the next verify sends the newer session. The SMS receiver is registered after the
 * retriever starts and again in onResume, and it is removed in onStop. A 60-second countdown keeps
 * the resend text disabled until it ends, and the countdown is cancelled in onDestroyView.
 */
package com.project.sybelix.ui.login.otp

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.ui.binding2.OtpVerificationBinding
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.model.OtpResponse
import app.model.OtpVerifyResponse
import com.sybelix.common.business.domain.model.user.user
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.OtpReceiver
import com.sybelix.common.business.domain.utils.SMSReceiver
import com.sybelix.common.ui.activities.faq.FAQActivity
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity
import com.sybelix.listing.ui.main.ListingMainActivity
import com.sybelix.qc.ui.main.QcMainActivity
import com.sybelix.trading.ui.main.TradingMainActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.R
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.personalInfo.PersonalInfoActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OtpFragment : Hilt_OtpFragment(){
    /**
     * Assigned in onViewCreated. Every listener, timer callback and observer reads it, so none of
     * them may run before the view is bound.
     */
    private lateinit var binding: OtpVerificationBinding
    /**
     * Null while no receiver is registered. registerBroadcastReceiver and onStop keep it pointing
     * at the single registered receiver, or at nothing.
     */
    private var smsReceiver: SMSReceiver? = null
    /**
     * Held so that a restart or onDestroyView can cancel the running countdown before a new one
     * starts.
     */
    private var countDownTimer: CountDownTimer? = null
    private val args: OtpFragmentArgs by navArgs()
    private lateinit var mobileNumber: String
    /**
     * Starts as the otpKey argument and is overwritten by the Details field of each successful
     * resend.
     */
    private lateinit var sessionId: String
    private val otpViewModel: OtpViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.supportActionBar?.apply {
            show()
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // Bound before any code below that touches views, including the timer started a few lines
        // later.
        binding = OtpVerificationBinding.bind(view)

        // check for permission and start sms listener; a missing SMS permission is requested by
        // checkAndRequestPermissions, and its result starts the listener
        if (checkAndRequestPermissions()) {
            startSMSListener()
        }

        mobileNumber = args.mobileNumber
        sessionId = args.otpKey
        binding.firstText.text = getString(R.string.txt_opt_content, mobileNumber)

        binding.loadingIndicator.visibility = View.INVISIBLE
        startTimeCounter()
        binding.verifyButton.setOnClickListener {
            CommonUtils.hideFragmentKeyboard(this@OtpFragment)
            val enteredOtp = binding.otpInput.otp.toString()
            // Fewer than six characters, for example "12345", sends no request and only shows a
            // toast.
            if (enteredOtp.length >= 6) {
                otpViewModel.verifyOtp(mobileNumber, enteredOtp, sessionId)
            } else {
                activity?.let {
                    CommonUtils.showShortToast(it, "Enter 6-digit otp")
                }
            }
        }

        // The same FAQ action, with faq_type "User Login", is attached to both the English and the
        // Hindi label.
        binding.secondText.apply {
            CommonUtils.makeTextClickable(this, "Get Help") {
                val intent = Intent(activity, FAQActivity::class.java)
                intent.putExtra("faq_type", "User Login")
                startActivity(intent)
            }

            CommonUtils.makeTextClickable(this, "मदद लें") {
                val intent = Intent(activity, FAQActivity::class.java)
                intent.putExtra("faq_type", "User Login")
                startActivity(intent)
            }
        }

        binding.fourthText.apply {
            CommonUtils.makeTextClickable(this, "Terms of Use") {
                startActivity(Intent(activity, TermsConditionsActivity::class.java))
            }

            CommonUtils.makeTextClickable(this, "उपयोग की शर्तों") {
                startActivity(Intent(activity, TermsConditionsActivity::class.java))
            }
        }
        // A resend clears the input, restarts the countdown and restarts the SMS listener, so the
        // new code can also be filled in automatically.
        binding.thirdText.setOnClickListener {
            otpViewModel.resendOtp(mobileNumber)
            binding.otpInput.setOTP("")
            startTimeCounter()
            startSMSListener()
        }
        subscribeObservers()
    }

    private fun registerBroadcastReceiver() {
        smsReceiver?.let { requireActivity().unregisterReceiver(it) }
        // Each call replaces smsReceiver with a new instance, after unregistering the one registered
        // before, so onStop unregisters the only receiver left.
        smsReceiver = SMSReceiver().apply {
            // forwards the received OTP into the OTP input
            otpListener = object : OtpReceiver {
                override fun onOTPReceived(otp: String?) {
                    if(otp != null)
                        binding.otpInput.setOTP(otp)
                }
            }
        }
        // The SEND_PERMISSION argument limits broadcasters to apps that hold that permission, and
        // the filter matches only SMS_RETRIEVED_ACTION.
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // On newer APIs the register call takes an export flag. RECEIVER_EXPORTED lets the Play
        // services broadcast, which comes from another app, reach this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireActivity().registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            // Below API 26 the four-argument overload without flags is used.
            requireActivity().registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    private fun startSMSListener() {
        // The receiver is registered only when startSmsRetriever succeeds. On failure no new
        // receiver is added, and a toast is shown if the fragment is still attached.
        var smsRetriverClient = SmsRetriever.getClient(requireActivity())
        val task = smsRetriverClient.startSmsRetriever()
        task.addOnSuccessListener {
            registerBroadcastReceiver()
        }.addOnFailureListener { exception ->
            activity?.let {
                CommonUtils.showShortToast(it, "Failed to start SMS Retriever")
            }
        }
    }

    // checks the SMS permissions and requests them if any is missing
    private fun checkAndRequestPermissions(): Boolean {
        val permissions = arrayOf(
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS
        )

        // Returns false at the first missing permission, after asking for both. The outcome
        // arrives later in onRequestPermissionsResult.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(permissions, REQUEST_PERMISSION_CODE)
                return false
            }
        }
        return true
    }

    /**
     * All three LoadingState branches call this, so whichever stream reports last decides whether
     * the indicator shows.
     */
    private fun displayProgressBar(isDisplayed: Boolean) {
        binding.loadingIndicator.visibility =
            if (isDisplayed) View.VISIBLE else View.INVISIBLE
    }

    // check the response and pass the result
    private fun subscribeObservers() {
        otpViewModel.dataState.observe(viewLifecycleOwner, Observer { viewState ->
            when (viewState) {
                is ResultSuccess -> {
                    // The payload is cast to OtpVerifyResponse, and its access token, refresh
                    // token and expiry time are passed to saveToken.
                    val otpResponse = viewState.data as OtpVerifyResponse
                    otpViewModel.saveToken(otpResponse.accessToken, otpResponse.refreshToken, otpResponse.refreshTokenExpireTime)
                }
                is LoadingState -> displayProgressBar(viewState.isLoading)
                is ResultError -> {
                    // If the fragment is detached, the observer returns without showing a toast. A
                    // null exception message shows no toast.
                    CommonUtils.showShortToast(context?: return@Observer, viewState.exception.message.orEmpty())
                }
            }
        })
        // A fetched user is handed to updatePersonalInfo. A failure only shows a generic toast.
        otpViewModel.userDataState.observe(viewLifecycleOwner, Observer { viewState ->
            when (viewState) {
                is ResultSuccess -> {
                    val resp = viewState.data as user
                    otpViewModel.updatePersonalInfo(resp)
                }
                is LoadingState -> displayProgressBar(viewState.isLoading)
                is ResultError -> {
                    context?.let { CommonUtils.showShortToast(it, "Failed to fetch user details") }
                }
            }
        })
        otpViewModel.otpDataState.observe(viewLifecycleOwner, Observer { viewState ->
            when (viewState) {
                is ResultSuccess -> {
                    val resp = viewState.data as OtpResponse
                    // The new session key replaces sessionId, so later verify taps use the resent
                    // code's session.
                    sessionId = resp.Details
                }
                is LoadingState -> displayProgressBar(viewState.isLoading)
                is ResultError -> {
                    context?.let { CommonUtils.showShortToast(it, getString(R.string.otp_resend_failed)) }
                }
            }
        })

        /* Event Subscription */
        CommonUtils.collectLatestFlowInFragment(this@OtpFragment, otpViewModel.taskEvent) { taskEvent ->
            when(taskEvent){
                is TaskEvent.NavigateToPersonalInfo -> gotoPersonalInfoPage()
                is TaskEvent.NavigateToLaunchpad -> gotoLaunchpadPage()
                is TaskEvent.NavigateToListingModule -> openListingModule()
                is TaskEvent.NavigateToQCModule -> openQCModule()
                is TaskEvent.NavigateToTradingModule -> openTradingModule()
            }
        }
    }

    /**
     * Shows a dialog that cannot be cancelled. Grant requests REQUIRED_PERMISSIONS with
     * REQUEST_PERMISSION_CODE, so the result goes through onRequestPermissionsResult. Skip opens
     * the personal info page.
     */
    private fun showPermissionDialogue() {
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_location_permission, null)
        dialog.setView(view)
        dialog.setCancelable(false)
        val locationPermissionDialog: AlertDialog = dialog.create()
        locationPermissionDialog.setCanceledOnTouchOutside(false)
        locationPermissionDialog.show()

        val btnGrantPermission = locationPermissionDialog?.findViewById<MaterialButton>(R.id.btn_on)
        val btnSkipForLater = locationPermissionDialog?.findViewById<MaterialTextView>(R.id.text_later)

        btnGrantPermission?.setOnClickListener {
            requestPermissions(
                REQUIRED_PERMISSIONS,
                REQUEST_PERMISSION_CODE
            )
            locationPermissionDialog.dismiss()
        }

        btnSkipForLater?.setOnClickListener {
            gotoPersonalInfoPage()
            locationPermissionDialog.dismiss()
        }
    }

    /**
     * The next two methods use activity?.finish, which does nothing when the fragment is detached.
     * The module openers below use requireActivity, which throws IllegalStateException in that
     * case.
     */
    private fun gotoPersonalInfoPage() {
        val intent = Intent(context, PersonalInfoActivity::class.java)
        startActivity(intent)
        activity?.finish()
    }

    private fun gotoLaunchpadPage() {
        val intent = Intent(context, LaunchpadActivity::class.java)
        startActivity(intent)
        activity?.finish()
    }

    private fun openListingModule() {
        val intent = Intent(context, ListingMainActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    private fun openQCModule() {
        val intent = Intent(context, QcMainActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    private fun openTradingModule() {
        val intent = Intent(context, TradingMainActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Attaches a resend action to the "Resend" text. Unlike the thirdText click listener, it does
     * not restart the SMS listener.
     */
    private fun setResend() {
        binding.thirdText.apply {
            CommonUtils.makeTextClickable(this, "Resend") {
                otpViewModel.resendOtp(mobileNumber)
                binding.otpInput.setOTP("")
                startTimeCounter()
            }
        }
    }

    private fun startTimeCounter() {
        countDownTimer?.cancel()
        // Runs 61000 ms with 1000 ms ticks. i starts at 60 and is decremented after it is
        // formatted, so the first tick shows 00:60, the next 00:59, and "%02d" pads 5 to "05".
        countDownTimer = object : CountDownTimer(61000, 1000) {
            var i = 60
            override fun onTick(millis: Long) {
                binding.fifthText.text = ("00:${String.format("%02d", i--)}")
                // Every tick sets the resend text to not clickable and grey again, and onFinish
                // undoes both.
                binding.thirdText.isClickable = false
                val greyColor = ContextCompat.getColor(binding.rootLayout.context, R.color.dark_gray)
                binding.thirdText.setTextColor(greyColor)
            }

            override fun onFinish() {
                binding.thirdText.isClickable = true
                val colorSecondary = ContextCompat.getColor(binding.rootLayout.context, R.color.secondary)
                binding.thirdText.setTextColor(colorSecondary)
            }
        }.start()
    }

    /**
     * Registers the receiver on every resume without starting the retriever. Any receiver already
     * held is unregistered first inside registerBroadcastReceiver.
     */
    override fun onResume() {
        super.onResume()
        registerBroadcastReceiver()
    }

    /**
     * Setting the field to null stops a later registerBroadcastReceiver from unregistering the
     * same receiver a second time.
     */
    override fun onStop() {
        super.onStop()
        smsReceiver?.let {
            requireActivity().unregisterReceiver(it)
            smsReceiver = null
        }
    }

    /**
     * Cancelling the timer stops onTick and onFinish from writing to a binding whose view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    //callback after the permission is granted or not
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for REQUEST_PERMISSION_CODE are handled, whether they come from the SMS
        // check or from the dialog. An empty grantResults array makes all() return true, which
        // starts the listener.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // check whether all the permissions are given
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                startSMSListener()
            } else {
                activity?.let {
                    CommonUtils.showShortToast(it, "Permissions denied")
                }
            }
        }
    }

    companion object {
        /**
         * The same code is shared by both permission requests, so one callback branch serves both.
         */
        private const val REQUEST_PERMISSION_CODE = 1000
        /**
         * Built once when the companion object is initialised and converted to an array, because
         * requestPermissions takes an array. The SDK check runs against the device's API level.
         */
        private val REQUIRED_PERMISSIONS = mutableListOf<String>(
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ).apply {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }.toTypedArray()
    }



}
