/*
 * Handles two buttons on the IFSC search screen, chosen by which. Case 0 checks the typed code and
 * sends it to the view model as GetIfscDetails, and any other value returns the looked-up details
 * to the calling screen.
 */
package com.sybelix.common.ui.activities.bankAccount

import android.content.Intent
import android.view.View
import com.sybelix.common.databinding.ActivitySearchIfscBinding

class SearchIfscClickListener(
    @JvmField val binding: ActivitySearchIfscBinding,
    @JvmField val activity: SearchIfscActivity,
    @JvmField val which: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(which) {
            0 -> {
                activity.run {

                    // An empty code sets an error, focuses the field and returns from onClick,
                    // which works because run is inline.
                    if (binding.edtIfscCode.text.toString().isEmpty()) {
                        binding.edtIfscCode.run {
                            error = "Please enter a valid value"
                            requestFocus()
                        }

                        return
                    } else binding.edtIfscCode.error = null
                    val input = binding.edtIfscCode.text.toString()
                    viewModel.setStateEvent(GetIfscDetails(input))
                }

            }

            else -> {
                activity.run {
                    // Bank name and address must both be non-empty. Otherwise the error is shown
                    // on the code field and nothing is returned.
                    if (binding.textviewIfscBankName.text.toString().isEmpty() || binding.textviewIfscBankAddress.text.toString().isEmpty()) {
                        binding.edtIfscCode.run {
                            error = "Please enter a valid value"
                            requestFocus()
                        }

                        return
                    }

                    val data = Intent()
                    ifscDetailsResponse?.let {
                        data.putExtra("Bank_Details", it)
                    }
                    // The caller gets result code 80, with Bank_Details attached only when
                    // ifscDetailsResponse is non-null, and the screen then finishes.
                    setResult(80, data)
                    finish()
                }


            }
        }


    }
}
