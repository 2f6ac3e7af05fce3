/*
 * Handles a click in one of two modes fixed by type: hand the trade type back to the hosting
 * activity and close it, or send a six-character OTP as a verified-Aadhaar request through the
 * fragment's view model. It reads and writes the fragment's binding, args, verifyAadhaarResponse,
 * tradeType and inputDigits directly, so these must be set before a click arrives.
 */
package com.sybelix.common.ui.activities.kyc.mobile

import android.content.Intent
import android.view.View
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.model.aadhaarverify.VerifiedAadhaarRequest
import app.res2.StringResources

class MobileVerificationClickListener(private val fragment: MobileVerificationFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // 0 returns the trade type to the calling activity; otherwise the entered OTP is submitted
        when(type) {
            0 -> with(fragment) {
                val intent = Intent()
                intent.putExtra("TRADETYPE", tradeType)
                // Set before finish() so the caller receives code 601 with the TRADETYPE extra.
                requireActivity().setResult(601, intent)
                requireActivity().finish()
            }
            else -> with(fragment) {
                // A null OTP gives a null length, not 6, so it shows the toast just as a
                // five-digit entry would.
                if (binding.edtOtpView.otp?.length == 6) {
                    inputDigits = binding.edtOtpView.otp.toString()
                    val verificationCode: String? =
                        binding.edtOtpView.otp

                    with(viewModel) {
                        setStateEvent(
                            OnVerifiedAadhaar(
                                VerifiedAadhaarRequest(
                                    aadhaarNumber = args.aadhaarNum,
                                    client_id = verifyAadhaarResponse.data.client_id,
                                    otp = inputDigits
                                )
                            )
                        )
                    }
                } else {
                    // No toast is shown if the fragment is already detached.
                    context?.let {
                        CommonUtils.showLongToast(
                            it,
                            getString(StringResources.text_enter_otp)
                        )
                    }
                }

            }
        }
    }

}
