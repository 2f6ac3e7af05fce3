/*
 * Runs the screen where the user enters an SMS code to confirm a mobile number, then shows a
 * success dialog. onCreate reads the number, the caller tag and the expected code from the launch
 * intent. It starts a 60 second resend countdown and wires the submit button to one of two
 * view-model checks, picked by the caller tag. Three LiveData streams from UpdateNumberViewModel
 * drive the result. The primary and tertiary streams end in the dialog, and the secondary stream
 * swaps in a new expected code. Between onStart and onStop an SMSReceiver fills in a code that
 * arrives by SMS.
 */
package com.sybelix.common.ui.activities.personalDetails.updatenumber

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.CommonUtils.makeTextClickable
import com.sybelix.common.business.domain.utils.SMSReceiver
import com.sybelix.common.business.domain.utils.OtpReceiver as OnOTPListener
import com.sybelix.common.ui.activities.addMember.SwitchedClickListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.ui.personalInfo.PersonalInfoActivity
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.common.databinding.ActivityOtpBinding
import app.model.OtpResponse
import app.model.OtpVerifyResponse
import com.sybelix.common.R
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

@AndroidEntryPoint
class OTPConformActivity : Hilt_OTPConformActivity() {

    lateinit var binding: ActivityOtpBinding
    private lateinit var preferences: SharedPreferences
    /**
     * The generated getter is renamed on the JVM so that its signature does not clash with the
     * explicit getViewModel() below, which returns the same lazily created instance.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: UpdateNumberViewModel by viewModels()

    fun getViewModel() = viewModel
    private val preferencesName = "countryPreference"

    lateinit var smsReceiver: SMSReceiver

    /**
     * Kept so that onDestroy can cancel the countdown. It is null only until onCreate assigns it.
     */
    private var countDownTimer: CountDownTimer? = null

    lateinit var mobileNumber: String
  lateinit var  callingFrom:String

    /**
     * The expected code. It comes from the intent, is replaced when a resend succeeds, and is
     * passed into whichever verify call the button makes.
     */
    lateinit var otp: String

    companion object {
        /**
         * Only onRequestPermissionsResult checks these permissions. On API 28 and below the list
         * is copied into a mutable list and the entry is appended; newer versions keep the
         * one-element list.
         */
        val PERMISSIONS = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        ).let {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                it.toMutableList().also { list ->
                    list.add(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            } else {
                it
            }
        }.toTypedArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title =
            resources.getString(R.string.text_verification)


        // Start listening for the verification SMS
        val retrieverTask = SmsRetriever.getClient(this).startSmsRetriever()



        // Both listeners are empty, so a failure to start SMS retrieval stays silent. The code can
        // then only be typed in by hand.
        retrieverTask.addOnSuccessListener { }

        retrieverTask.addOnFailureListener { }
        preferences = getSharedPreferences(preferencesName, MODE_PRIVATE)



        val countryCodeF = intent.getStringExtra("mobileNumber")
        // Casting to a nullable String and calling toString() turns a missing extra into the text
        // "null". That value is never "BusinessListing", so the user-login path is taken.
        callingFrom = (intent.getStringExtra("callingFrom") as String?).toString()


            mobileNumber = countryCodeF.toString()
            // The same "null" fallback applies here and to mobileNumber. The number is also shown
            // in the prompt text just below.
            otp = (intent.getStringExtra("otp") as String?).toString()


            getString(R.string.txt_opt_content, mobileNumber).also {
                binding.textContent.text = it
            }
        binding.progressBar.visibility = View.INVISIBLE

        // The counter runs apart from millisUntilFinished. It starts at 60, and each tick takes
        // one off, so after three ticks the label reads "Resend Code 57  Sec". It never drops
        // below 0.
        var  timerOut =60
        countDownTimer = object :CountDownTimer(60000,1000){
            override fun onTick(millisUntilFinished: Long) {
                if (timerOut > 0){
                    timerOut -=1
                    binding.textResend.text = "Resend Code $timerOut"+"  "+"Sec"
                }

            }

            // When the 60000 ms span ends, the label becomes plain "Resend" and the counter is
            // reset. The timer is not started again here.
            override fun onFinish() {
                binding.textResend.text = "Resend"
                timerOut =60
            }
        }.start()


          binding.btnSignIn.setOnClickListener {

                   // The caller tag picks the check. "BusinessListing" calls verifyNumber with the
                   // channel "phone", and any other value calls verifyUserLogin. Both receive the
                   // typed code, the number and the current expected code.
                   if (callingFrom=="BusinessListing"){
                    viewModel.verifyNumber(
                        binding.edtOtpView.text.toString(),
                        mobileNumber,
                        "phone",
                        otp= otp
                    )

                }else{
                    viewModel.verifyUserLogin(
                        binding.edtOtpView.text.toString(),
                        mobileNumber,
                        otp
                    )

                }


          }
        binding.textHelp.makeTextClickable(
            "Get Help",
            OtpClickListener(this@OTPConformActivity,  OtpClickListener.Constant.BTN_GET_HELP)
        )
        binding.textTerms.makeTextClickable(
            "Terms of Use",
            OtpClickListener(this@OTPConformActivity,  OtpClickListener.Constant.BTN_TERMS)
        )
        binding.textResend.setOnClickListener(
            OtpClickListener(this@OTPConformActivity,  OtpClickListener.Constant.BTN_RESENT)
        )

        // On success the data is cast to OtpVerifyResponse, which throws if the view model posts
        // another type. The access token is saved with the number before the dialog opens. Errors
        // show the exception message, and loading toggles the progress bar.
        viewModel.primaryState.observe(this)
        {
            when (it)
            {
                is ResultSuccess ->
                {
                    val accessToken = (it.data as OtpVerifyResponse).accessToken

                    viewModel.saveToken(accessToken, mobileNumber)
                    showSuccessDialog(this)
                }

                is ResultError ->
                    CommonUtils.showShortToast(this, it.exception.message)

                is LoadingState ->
                    showProgress(this, it.isLoading)
            }
        }



        // This success path opens the same dialog as the primary stream but saves no token.
        viewModel.tertiaryState.observe(this)
        {
            when (it)
            {
                is ResultSuccess ->
                {

                    showSuccessDialog(this)


                }

                is ResultError ->
                    CommonUtils.showShortToast(this, it.exception.message)

                is LoadingState ->
                    showProgress(this, it.isLoading)
            }
        }


        // A successful resend replaces the expected code with the response's Details field, so the
        // next press of the submit button checks against it. Failure shows a fixed toast.
        viewModel.secondaryState.observe(this)
        {
            when (it)
            {
                is ResultSuccess ->
                    otp=(it.data as OtpResponse).Details


                is ResultError ->
                    CommonUtils.showShortToast(
                        this,
                        "OTP resend failed. Try later"
                    )

                is LoadingState ->
                    showProgress(this, it.isLoading)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // For request code 1000, the loop stops at the first permission not granted and shows a
        // single toast. Whether or not that happens, the screen then opens PersonalInfoActivity
        // and finishes.
        if (requestCode == 1000) {
            for (permission in PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {

                    CommonUtils.showShortToast(this, "Permission denied")
                    break
                }
            }
            startActivity(Intent(this, PersonalInfoActivity::class.java))
            finish()
       }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Each start makes a new receiver, wires it to a callback that holds this activity, and
     * registers it for the SMS_RETRIEVED action. onStop unregisters that same instance, so the two
     * must stay paired.
     */
    override fun onStart() {
        super.onStart()
        smsReceiver = SMSReceiver()
        smsReceiver.setOTPListener(OtpReceivedCallback(this))

        val intentFilter = IntentFilter().apply {
            addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        }
        registerReceiver(smsReceiver, intentFilter)
    }

    private fun showProgress(activity: OTPConformActivity, show: Boolean) {
        activity.binding.progressBar.visibility =
            if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Any exception while building or filling the dialog is caught and printed. The dialog may
     * then already be on screen with some fields left unset.
     */
    private fun showSuccessDialog(activity: OTPConformActivity) {
        try {
            val builder = MaterialAlertDialogBuilder(
                activity,
                R.style.MaterialAlertDialog_Rounded
            )
            val dialogView =
                LayoutInflater.from(activity).inflate(
                    R.layout.dialog_success,
                    null
                )
            builder.setView(dialogView)

            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()

            // The title, description and button are looked up through the dialog after show(),
            // once the inflated layout is attached. The non-null assertions expect dialog_success
            // to contain all three ids.
            val title = dialog.findViewById<MaterialTextView>(R.id.dialogTitle)
            val description = dialog.findViewById<MaterialTextView>(
                R.id.dialogDescription
            )
            title!!.text = getString(R.string.success)

           // The caller tag also picks the message: "BusinessListing" gets the verification text,
           // and everything else gets the changed-number text.
           description!!.text = getString(
             if (callingFrom=="BusinessListing") R.string.mobile_success_verification else R.string.change_mobile_success_msg
           )

            val doneButton = dialog.findViewById<MaterialButton>(
                R.id.dialogButton
            )
            doneButton!!.text = getString(R.string.text_done)
            doneButton.setOnClickListener(SwitchedClickListener(18,dialog,activity))


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The toolbar's up arrow closes this screen. Other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Undoes the registration made in onStart.
        unregisterReceiver(smsReceiver)
    }

    override fun onDestroy() {
        // Cancelling stops any further onTick and onFinish calls from writing to the binding once
        // the activity is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }


    /**
     * Puts a received code into the OTP input. A null code becomes the text "null" through
     * toString().
     */
    class OtpReceiver(private val activity: OTPConformActivity) : OnOTPListener {
        override fun onOTPReceived(otp: String?) {
            activity.binding.edtOtpView.setOTP(otp.toString())
        }

        fun onOTPTimeOut() {

        }
    }

    /**
     * One listener class serves the help link, the terms link and the resend label. The type code,
     * one of the Constant values, picks the branch.
     */
    class OtpClickListener(private val activity: OTPConformActivity, private val type: Int) :
        View.OnClickListener {

        object Constant {
            const val BTN_GET_HELP = 0
            const val BTN_TERMS = 1
            const val BTN_RESENT = 2
        }

        /**
         * Each of the three types currently shows the same short toast. A type outside the
         * constants does nothing.
         */
        override fun onClick(v: View?) {
            when (type) {
                Constant.BTN_GET_HELP -> {
                    CommonUtils.showShortToast(
                        activity,
                        "This button has not been created."
                    )
                }
                Constant.BTN_TERMS -> {
                    CommonUtils.showShortToast(
                        activity,
                        "This button has not been created."
                    )
                }
                Constant.BTN_RESENT -> {
                    CommonUtils.showShortToast(
                        activity,
                        "This button has not been created."
                    )
                }
            }
        }
    }
}
