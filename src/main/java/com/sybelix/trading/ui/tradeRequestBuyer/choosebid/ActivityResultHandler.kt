/*
 * Routes activity results and image-load requests for several screens through one callback object.
 * The constructor's type picks a branch in onActivityResult, and each branch casts target to the
 * screen class it expects, so a mismatched target and type throw ClassCastException at that cast.
 * Each branch acts only on one specific result code and ignores every other code. showImage
 * ignores type and always treats target as an OfferDetailFragment.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.choosebid

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import app.image.ImageCallback
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListResponse
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.ui.torneto.TorneToActivity
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener
import com.sybelix.trading.ui.tradeRequestSeller.chooseOffer.ChooseOfferFragment
import com.sybelix.trading.ui.tradeRequestSeller.offerDetail.OfferDetailFragment
import com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo.ViewTorneToFragmentFragment
import com.sybelix.trading.ui.wallet.walletDetails.WithdrawMoneyActivity
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

// One callback object shared by several call sites; [type] selects which behaviour runs on [target].
class ActivityResultHandler(@JvmField val target: Any?, @JvmField val type: Int) :
    ActivityResultCallback<ActivityResult>, ImageCallback {

    /**
     * Glide.with(fragment) ties the image request to the fragment's lifecycle, so the load is
     * dropped when that fragment is destroyed.
     */
    override fun showImage(view: ImageView, o: Any?) {
        val fragment = target as OfferDetailFragment
        Glide.with(fragment).load(o).into(view)
    }

    /**
     * Types 0, 1, 3 and 4 act on a result; any other type leaves it unhandled.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                // Type 0 first checks the KYC flag, then the business flag, and only opens
                // TorneToActivity when both hold.
                val fragment = target as BuyRequestChooseBidFragment
                if (result.resultCode == 601) {
                    // The LiveData value can be null, and the comparison with true treats null as
                    // not verified, which sends the user to KYC.
                    if (fragment.viewModel.isKycVerified.value == true) {
                        if (fragment.viewModel.hasBusiness.value == true) {
                            // Opening TorneToActivity needs both KYC verification and a business;
                            // each missing step is handled in its own branch below.
                            val intent = Intent(fragment.requireContext(), TorneToActivity::class.java)
                            // The extra key "SellOfferData" is the same string that
                            // BuyRequestChooseBidFragmentArgs.fromBundle reads.
                            val sellOfferData: SellOfferListData = fragment.sellOfferData
                            intent.putExtra("SellOfferData", sellOfferData)
                            fragment.startActivity(intent)
                        } else {
                            val builder = MaterialAlertDialogBuilder(
                                fragment.requireContext(),
                                R.style.MaterialAlertDialog_Rounded
                            )
                            val dialog: AlertDialog = builder.setView(LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_success, null, false)).create()
                            // The dialog must be shown before the findViewById calls below,
                            // because an AlertDialog installs its content view on show; any
                            // earlier lookup returns null and the !! would throw.
                            dialog.show()
                            // Each !! lookup throws if R.layout.dialog_success lacks the matching
                            // id.
                            val icon = dialog.findViewById<CircleImageView>(R.id.dialogIcon)!!
                            icon.setImageDrawable(
                                ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_circle_business_dialog, null)
                            )
                            val description: TextView = dialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!
                            description.text = fragment.getString(R.string.you_have_no_business_to_create_market_trading)
                            val title = dialog.findViewById<MaterialTextView>(R.id.dialogTitle)!!
                            title.text = fragment.getString(R.string.text_onboard_business)
                            title.visibility = View.VISIBLE
                            title.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.primary2))
                            val button = dialog.findViewById<MaterialButton>(R.id.dialogButton)!!
                            button.text = fragment.getString(R.string.create_business)
                            // The button's click handling goes to MultiActionClickListener, which
                            // receives the dialog and the fragment.
                            button.setOnClickListener(MultiActionClickListener(16, dialog, fragment))
                        }
                    } else {
                        // The KYC screen is started through the fragment's launcher rather than
                        // startActivity, so its outcome comes back through that launcher's
                        // callback.
                        val intent = Intent(fragment.context, KYCVerification::class.java)
                            .putExtra(fragment.getString(R.string.cap_type), fragment.getString(R.string.string_aadhaar))
                        val resultLauncher: ActivityResultLauncher<Intent> = fragment.resultLauncher
                        resultLauncher.launch(intent!!)
                    }
                }
            }
            1 -> {
                // Types 1 and 3 only forward a 601 result to the fragment's onKycVerified and
                // leave the rest of the flow to it.
                val fragment = target as ChooseOfferFragment
                if (result.resultCode == 601) {
                    fragment.onKycVerified()
                }
            }
            3 -> {
                val fragment = target as ViewTorneToFragmentFragment
                if (result.resultCode == 601) {
                    result.data
                    fragment.onKycVerified()
                }
            }
            // Type 4 receives a chosen bank account for the withdraw screen on result code 80.
            4 -> {
                val activity = target as WithdrawMoneyActivity
                if (result.resultCode == 80) {
                    (activity.binding.autoMetadata as TextInputEditText).error = null
                    val data = result.data
                    // If the result has no data or no extra under this key, selectedAccount is
                    // null and the !! on the next line throws.
                    val selectedAccount = data?.getParcelableExtra<BankAccountListResponse.Data>(
                        activity.getString(R.string.bank_account_selected)
                    )
                    activity.bankAccount = selectedAccount!!
                    (activity.binding.autoMetadata as TextInputEditText).visibility = View.VISIBLE
                    val bankAccountView: TextView = activity.binding.autoMetadata as TextInputEditText
                    val details = activity.bankAccount!!
                    // For bankName "X Bank", holder "A", number "123" and ifsc "Y", the field
                    // shows four lines: "X Bank", "A,", "123," and "Y".
                    bankAccountView.text = details.bankName + "\n" + details.accountHolderName + ",\n" +
                        details.accountNumber + ",\n" + details.ifsc
                    // Only the account's _id is kept in selectedBankDetails; the full record stays
                    // in bankAccount.
                    activity.selectedBankDetails = details._id
                }
            }
        }
    }
}
