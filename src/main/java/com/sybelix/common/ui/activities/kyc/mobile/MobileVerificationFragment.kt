/*
 * Runs the mobile OTP step of Aadhaar verification. It reads the trade type and the Aadhaar
 * response from navigation arguments, sets up the action bar and hands the verify button to a
 * click listener. It then reacts to the view model's state. A true success marks the status
 * verified and shows a dialog that closes the activity. A false success or an error marks it
 * unverified, and an error also shows a toast. The loading state toggles the progress bar.
 */
package com.sybelix.common.ui.activities.kyc.mobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.sybelix.common.business.domain.model.aadhaarverify.VerifyAadhaarResponse
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.common.ui.customviews.CircleImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.common.databinding.FragmentMobileVerificationBinding
import logging.logDebug
import com.sybelix.common.R
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

@AndroidEntryPoint
class MobileVerificationFragment : MobileVerificationHiltFragment(R.layout.fragment_mobile_verification) {
    internal var tradeType: String? = null
    /** The OTP last sent for verification. */
    internal var inputDigits: String = ""
    /**
     * Assigned from the navigation arguments in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var verifyAadhaarResponse: VerifyAadhaarResponse
    private var param2: String? = null

    internal val viewModel by viewModels<MobileVerificationViewModel>()
    internal val args by navArgs<MobileVerificationFragmentArgs>()

    /**
     * Bound in onViewCreated; any access before the view exists throws.
     */
    internal lateinit var binding: FragmentMobileVerificationBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMobileVerificationBinding.bind(view)

        // The cast throws ClassCastException unless the host is an AppCompatActivity, and
        // supportActionBar may be null, hence the let.
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = resources.getString(R.string.verify_aadhaar_number)
        }

        tradeType = args.tradeType
        verifyAadhaarResponse = args.verifyAadhaarResponse
        val aadhaarNum = args.aadhaarNum

        "verifiedResponse :::::::$verifyAadhaarResponse".logDebug()

        binding.buttonVerify.setOnClickListener(MobileVerificationClickListener(this, 1))

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so a stale
        // binding is never touched.
        viewModel.state.observe(viewLifecycleOwner) {
            when(it) {
                is ResultSuccess -> {
                    // The payload must be a Boolean or the cast throws; false records a failed
                    // status and returns before any dialog is built.
                    val resultVal = it.data as Boolean
                    "Verified Aadhaar:: success : $resultVal".logDebug()

                    if (!resultVal) {
                        viewModel.updateAadhaarStatus(false)
                        return@observe
                    }

                    viewModel.updateAadhaarStatus(true)

                    MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded).apply {
                        val dialogView = LayoutInflater.from(this@MobileVerificationFragment.context)
                            .inflate(R.layout.dialog_layout, null)
                        setView(dialogView)
                    }.create().apply {
                        // With cancel and outside-touch disabled, the dialog button is the only
                        // way out.
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                    }.run {
                        // The dialog's content view is installed when it is shown, so findViewById
                        // before show() would return null for every view.
                        show()
                        findViewById<CircleImageView>(R.id.dialogIcon)?.setImageResource(R.drawable.ic_tick_green)
                        findViewById<MaterialTextView>(R.id.dialogTitle)?.text = resources.getString(R.string.text_verified)
                        findViewById<MaterialTextView>(R.id.dialogDescription)?.text = resources.getString(R.string.text_verified_description)
                        findViewById<MaterialButton>(R.id.dialogButton)?.apply {
                            text = resources.getString(R.string.text_next)
                            setOnClickListener {
                                dismiss()
                                // Finishing the activity ends the whole flow rather than returning
                                // to a previous fragment.
                                requireActivity().finish()
                            }
                        }
                    }
                }
                is ResultError -> {
                    // An exception without a message falls back to its string form, so the toast
                    // and the status update still run.
                    val error = it.exception.message ?: it.exception.toString()

                    "Verified Aadhaar:: error : $error".logDebug()

                    // The safe call skips the toast if the fragment is already detached, but the
                    // status update below still runs.
                    context?.showShortToast(error)

                    viewModel.updateAadhaarStatus(false)
                }
                is LoadingState -> {
                    // For example, a state with isLoading true shows the bar; false uses GONE, so
                    // it also gives up its layout space.
                    val visibility = if (it.isLoading) View.VISIBLE else View.GONE
                    binding.progressBar.visibility = visibility
                }
                else -> {}
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment was created without a bundle, leaving param2 null.
        arguments?.let {
            param2 = it.getString("param1")
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
