/*
 * Routes text-change callbacks from several screens to handling chosen by the integer which,
 * casting activity to the type that case expects. onTextChanged drives list filtering, search
 * reloads, OTP entry and a quantity-times-price total. afterTextChanged acts only for case 0. The
 * object passed as activity must match the type for its which value, or the cast throws
 * ClassCastException on the first edit.
 */
package com.sybelix.common.ui.activities.bankAccount

import android.text.Editable
import android.text.TextWatcher
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.bankAccount.bankaccountlist.BankAccountListActivity
import com.sybelix.common.ui.activities.bankAccount.bankaccountlist.BankAccountFilter
import com.sybelix.common.ui.customviews.otpView.OtpTextView
import com.sybelix.listing.ui.bulletinBoard.quotes.QuotesFragment
import com.sybelix.listing.ui.createBusinessListing.businessDetails.CountryListAdapter
import com.sybelix.listing.ui.myListings.MyListingsActivity
import app.ui.binding.DetailFormBinding
import app.resources3.DrawableIds as Drawables

/**
 * which selects the case: 0 add-account clearing, 1 bank list search, 2 OTP, 3 quotes search, 4
 * country filter, 5 listings search, and any other value the detail-form total, which is why
 * activity is typed Any.
 */
class BankAccountTextWatcher(
    @JvmField val activity: Any,
    @JvmField val which: Int
): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //not used
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when(which){
            0 -> { /*no need*/ }
            1 -> {
                with(activity as BankAccountListActivity){
                    bankAccountListAdapter?.apply { BankAccountFilter(this).filter(s) }
                    // Non-empty text shows the close icon at the end of the field, and empty text
                    // restores the search icon at the start.
                    if (s != null && s.isNotEmpty()) binding.inputSearchQueryBank.setCompoundDrawablesWithIntrinsicBounds(0, 0, Drawables.ic_close, 0)
                    else binding.inputSearchQueryBank.setCompoundDrawablesWithIntrinsicBounds(Drawables.ic_search, 0, 0, 0)
                }

            }
            2 -> {
                with(activity as OtpTextView){
                    otpListener
                    // s must not be null here; its new length is then passed to onOtpLengthChanged
                    // along with this view.
                    setOTP(s!!)
                    OtpTextView.onOtpLengthChanged(this, s.length)
                }
            }
            3 -> {
                with(activity as QuotesFragment){
                    // The query is stored and the quotes reloaded only once qAdapter exists, but
                    // the icon updates either way.
                    if (qAdapter != null) {
                        searchQuery = s.toString()
                        reloadQuotes()
                    }
                    if (s != null && s.isNotEmpty()) binding.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(0, 0, Drawables.ic_close, 0)
                    else binding.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(Drawables.ic_search, 0, 0, 0)
                }
            }
            4 -> {
                (activity as CountryListAdapter).filter.filter(s.toString())
            }
            5 -> {
                with(activity as MyListingsActivity){
                    // Each keystroke stores the query and calls refreshListings.
                    searchValue = s.toString()
                    refreshListings()
                    if (s != null && s.isNotEmpty()) binding.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(0, 0, Drawables.ic_close, 0)
                    else binding.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(Drawables.ic_search, 0, 0, 0)
                }
            }
            else -> {
                (activity as DetailFormBinding).run {
                    // Blank zipInput leaves cityInput untouched and blank nameInput clears it.
                    // Otherwise cityInput gets the product formatted by formatRupees, so 3 and 2.5
                    // give 7.5.
                    if(zipInput.text.toString() != ""){
                        if(nameInput.text.toString() != ""){
                            // Non-numeric text throws NumberFormatException, which is caught, so
                            // cityInput keeps its previous text.
                            try{
                                val qtyTemp = zipInput.text.toString()
                                val priceTemp = nameInput.text.toString()
                                val priceTotal = qtyTemp.toDouble() * priceTemp.toDouble()
                                cityInput.setText(CommonUtils.formatRupees(priceTotal))
                            }catch (e: NumberFormatException){
                                e.stackTrace
                            }

                        }else{
                            cityInput.setText("")
                        }
                    }
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Only case 0 acts after a change: it blanks the phone, address and city fields on
        // AddBankAccountActivity's binding, and other values do nothing.
        when(which){
            0 -> {
                with(activity as AddBankAccountActivity){
                    binding.apply {
                        phoneInput.setText("")
                        addressInput.setText("")
                        cityInput.setText("")
                    }
                }
            }
        }
    }
}
