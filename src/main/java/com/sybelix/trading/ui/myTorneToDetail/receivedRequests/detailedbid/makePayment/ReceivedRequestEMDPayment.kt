/*
 * Shows the payment screen for a received trade request: it reads a status, an amount and an id
 * from the launching intent, then shows or hides views to match that status. The view model feeds
 * two observed streams. `state` is reloaded on every resume and fills the bank details from the
 * default bank account. `events` carries the result of the pay action started from the button. On
 * success it switches to the same layout as the verification status.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.sybelix.trading.databinding.ActivityReceivedRequestEmdPaymentBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import dagger.hilt.android.AndroidEntryPoint
import app.resources3.DrawableIds
import app.resources3.StringIds
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success

@AndroidEntryPoint
class ReceivedRequestEMDPayment : Hilt_ReceivedRequestEMDPayment() {
    private val viewModel: ReceivedRequestMakePaymentViewModel by viewModels()
    lateinit var binding: ActivityReceivedRequestEmdPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReceivedRequestEmdPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.viewDivider)
        if (supportActionBar != null) {
            supportActionBar?.setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setTitle(getString(StringIds.sell_request))
        }
        val tradeRequestId = intent?.getStringExtra("tradeRequestId")
        // An absent extra gives 0.0, which is then shown formatted as a zero rupee amount.
        val amountToPay = intent?.getDoubleExtra("AmountToPay", 0.0)
        val draftStatus = intent?.getStringExtra("DraftStatus")
        // Each branch compares against localized resource strings, so the sender must pass the
        // exact text for the current locale; an absent or unmatched status keeps the layout's
        // default visibilities.
        when (draftStatus) {
            getString(StringIds.emd_verification) -> {
                binding.cardView.visibility = View.GONE
                binding.guideline.visibility = View.GONE
                binding.companyText.visibility = View.VISIBLE
                // Clearing the title overrides the one set above, so of the matched statuses only
                // insufficient_emd keeps that title.
                supportActionBar?.setTitle("")
            }

            getString(StringIds.insufficient_emd) -> {
                binding.cardView.visibility = View.VISIBLE
                binding.guideline.visibility = View.GONE
                binding.companyText.visibility = View.GONE
            }

            getString(StringIds.retry_payment) -> {
                binding.cardView.visibility = View.GONE
                binding.guideline.visibility = View.VISIBLE
                binding.companyText.visibility = View.GONE
                supportActionBar?.setTitle("")
            }

            // This gives the same layout as the emd_verification branch.
            getString(StringIds.awaiting_response) -> {
                binding.cardView.visibility = View.GONE
                binding.guideline.visibility = View.GONE
                binding.companyText.visibility = View.VISIBLE
                supportActionBar?.setTitle("")
            }
        }
        binding.inputAmountToPay.setText(CommonUtils.formatRupees(amountToPay!!))
        binding.viewTypeButton.setOnClickListener {
            // The amount comes from the intent, captured once in onCreate, and the second argument
            // is the current label of bidApproveButton.
            viewModel.setStateEvent(PayEmd(amountToPay, binding.bidApproveButton.text.toString()))
        }
        binding.sellerPhone.setOnClickListener {
        }
        binding.payLaterTv.setOnClickListener {
        }
        viewModel.state.observe(this) {
            when (it) {
                is Success -> {
                    val bankAccount = it.data.defaultBankAccount
                    // Builds four lines in the order bank name, holder, account number, IFSC; a
                    // null field prints as "null" through the string template.
                    binding.editTextBankDetails.setText(
                        "${bankAccount!!.bankName}" + "\n" +
                                "${bankAccount.accountHolderName}" + "\n" +
                                "${bankAccount.accountNumber}" + "\n" +
                                "${bankAccount.ifsc}"
                    )
                }

                is LoadingState -> {
                    binding.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.INVISIBLE
                }

                is Error -> {
                    CommonUtils.showShortToast(this, it.exception.message)
                }
            }
        }
        // Events come only from the pay action, unlike `state`, which the view model refreshes on
        // resume.
        viewModel.events.observe(this, {
            when (it) {
                is LoadingState -> {
                    binding.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.INVISIBLE
                }

                is Error -> {
                    CommonUtils.showShortToast(this, it.exception.message)
                }

                is Success<*> -> {
                    // Matches the emd_verification layout, but unlike that branch it leaves the
                    // action bar title in place.
                    binding.cardView.visibility = View.GONE
                    binding.guideline.visibility = View.GONE
                    binding.companyText.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on first start and on each return to the foreground, so the state observer rewrites
        // the bank details every time.
        viewModel.setStateEvent(ReceivedRequestMakePaymentStateEvent())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow simply finishes this activity instead of starting a parent screen.
            android.R.id.home -> {
                finish()
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
