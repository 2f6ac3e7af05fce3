/*
 * Handles taps on the bank-details screen, using clickType either to ask the view model for a bank
 * selection or to forward the chosen bank to the EMD step. It writes its choices into the
 * fragment's state (bankAccountId on the request object, bankAccountDetails, selectedBankAccount)
 * and then reads them back for sendEMD, so those assignments must come before that call. The
 * modify flow is used when the fragment holds sellOfferListData, and the create flow otherwise.
 */
package com.sybelix.trading.ui.selloffer.bankacdetails

import android.view.View
import com.sybelix.trading.business.domain.model.sellOfferList.BankAccount
import com.sybelix.trading.business.domain.model.selloffer.BankAccountDetails

/**
 * Keeps a reference to the fragment, so each click reads the fragment's current state instead of
 * values captured when the listener was built.
 */
class BankAcDetailsClickListener(
    private val fragment: BankAcDetailsFragment,
    private val clickType: Int,
): View.OnClickListener {
    override fun onClick(view: View) {
        // 0 asks for a bank selection; any other value sends the chosen bank details on
        when (clickType) {
            0 -> {
                fragment.viewModel.sendSelectBank()
            }
            else -> {
                fragment.sellOfferListData?.let { sellOffer ->
                    val sellOfferData = fragment.modifySellOfferData
                    // The id is written even when null, so clearing the choice also clears it on
                    // the modify request.
                    sellOfferData.bankAccountId = fragment.bankAccountId
                    // Bank fields are copied from the offer only when it already carries a bank
                    // account id and no other account has been picked; a newly picked account
                    // takes its details from the fragment.
                    if (!sellOffer.bankDetails?.bankAccountId1.isNullOrEmpty() &&
                        (fragment.bankAccountId.isNullOrEmpty() || fragment.bankAccountId == sellOffer.bankDetails?.bankAccountId1)){
                        // Example: with offer account id "A", a fragment id that is null or "A"
                        // takes this branch, while a fragment id of "B" goes to the next branch.
                        // Nullable offer fields pass through toString, so a missing field becomes
                        // the text "null".
                        fragment.selectedBankAccount = BankAccount(
                            bankAccountId1 = sellOffer.bankDetails?.bankAccountId1,
                            bankName = sellOffer.bankDetails?.bankName.toString(),
                            accountNumber = sellOffer.bankDetails?.accountNumber.toString(),
                            accountHolderName = sellOffer.bankDetails?.accountHolderName.toString(),
                            branch = sellOffer.bankDetails?.branch.toString(),
                            ifsc = sellOffer.bankDetails?.ifsc.toString(),
                            isVerified = sellOffer.bankDetails?.isVerified
                        )
                        fragment.bankAccountDetails = BankAccountDetails(
                            bankName = sellOffer.bankDetails?.bankName.toString(),
                            accountNumber = sellOffer.bankDetails?.accountNumber.toString(),
                            accountHolderName = sellOffer.bankDetails?.accountHolderName.toString(),
                            branch = sellOffer.bankDetails?.branch.toString(),
                            businessId = "businessId",
                            ifsc = sellOffer.bankDetails?.ifsc.toString(),
                            isVerified = sellOffer.bankDetails?.isVerified
                        )
                    } else if (!fragment.bankAccountId.isNullOrEmpty()) {
                        // A newly picked account takes its details from fragment.accountDetails.
                        // If the fragment id is empty and the offer has no account, neither branch
                        // assigns anything and the earlier values stay.
                        fragment.bankAccountDetails = BankAccountDetails(
                            bankName = fragment.accountDetails.bankName,
                            accountNumber = fragment.accountDetails.accountNumber,
                            accountHolderName = fragment.accountDetails.accountHolderName,
                            branch = fragment.accountDetails.branch,
                            businessId = fragment.accountDetails.businessId,
                            ifsc = fragment.accountDetails.ifsc,
                            isVerified = fragment.accountDetails.isVerified
                        )
                    }
                }?: run {
                    // Create flow, reached when there is no sellOfferListData. Only
                    // bankAccountDetails is updated here, so selectedBankAccount stays as the
                    // fragment last set it.
                    val sellOfferData = fragment.sellOfferData
                    sellOfferData.bankAccountId = fragment.bankAccountId
                    if (!fragment.bankAccountId.isNullOrEmpty()) {
                        fragment.bankAccountDetails = BankAccountDetails(
                            bankName = fragment.accountDetails.bankName,
                            accountNumber = fragment.accountDetails.accountNumber,
                            accountHolderName = fragment.accountDetails.accountHolderName,
                            branch = fragment.accountDetails.branch,
                            businessId = fragment.accountDetails.businessId,
                            ifsc = fragment.accountDetails.ifsc,
                            isVerified = fragment.accountDetails.isVerified
                        )
                    }
                }
                // Runs after either flow, so the event carries the values just assigned, or the
                // earlier ones where no branch assigned them.
                fragment.viewModel.apply {
                    sendEMD(fragment.bankAccountDetails, fragment.selectedBankAccount)
                }
            }
        }
    }
}
