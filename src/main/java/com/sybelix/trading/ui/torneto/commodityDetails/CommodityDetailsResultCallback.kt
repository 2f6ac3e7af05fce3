/*
 * Applies the results of screens launched from the commodity details fragment, writing them into
 * the fragment's fields and views. With op 0 it takes the commodity picker's result, code 5000.
 * With any other op it takes address results, codes 80 and 78. For these it branches on whether
 * fragment.torneTo is set and compares the new state with fragment.currentState. Only a code 80
 * result with a changed or first state calls the view model's setStateEvent and clears phoneInput.
 */
package com.sybelix.trading.ui.torneto.commodityDetails

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.model.commodities.QcParamsModel
import com.sybelix.common.business.domain.utils.CommonUtils

class CommodityDetailsResultCallback(
    val fragment: CommodityDetailsFragment,
    val op: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (op) {
            0 -> {
                // Any other result code leaves the fragment unchanged.
                if (result.resultCode == 5000) {
                    val data = result.data
                    fragment.binding.phoneLayout.isErrorEnabled = false
                    fragment.commodityName = data?.getStringExtra("KEY_COMMODITY_NAME_TRANSLATED")
                    fragment.variantName = data?.getStringExtra("KEY_COMMODITY_VARIANT_NAME_TRANSLATED")
                    fragment.commodityCode = data?.getStringExtra("KEY_COMMODITY_ID")
                    fragment.commodityCategory =
                        data?.getStringExtra("KEY_COMMODITY_VARIANT_ID")
                    fragment.qcParams = data?.getSerializableExtra("KEY_COMMODITY_PARAMS") as List<QcParamsModel>
                    // buyingPrice becomes 0 when the result carries no market price.
                    fragment.buyingPrice = data.getIntExtra("KEY_MARKET_PRICE", 0)
                    data.getIntExtra("KEY_EMD", 0)
                    data.getStringExtra("KEY_EMD_UNIT")
                    fragment.binding.headerText.setText(fragment.commodityName)
                    fragment.binding.zipInput.setText(fragment.variantName)
                }
            }
            else -> {
                // Only result codes 80 and 78 are handled here; any other code is ignored.
                if (result.resultCode == 80) {
                    val data = result.data
                    if (data != null) {
                        // The address extra is required; without it the non-null assertion throws.
                        val address: Address = data.getParcelableExtra("address")!!
                        // updateDeliveryAddress stores the new state, so the checks below compare
                        // with the state held before it.
                        val previousState = fragment.currentState
                        fragment.updateDeliveryAddress(address)
                        // With torneTo set, the address becomes the billing address, and
                        // deliveryAddress is copied from it only when checkBox is checked.
                        if (fragment.torneTo != null) {
                            fragment.billingAddress = address
                            // Example: with previousState "GOA", a new state "goa" leaves
                            // phoneInput untouched, while "Kerala" sets currentState to "KERALA",
                            // calls setStateEvent("KERALA") and clears phoneInput.
                            if (previousState != null) {
                                // The state is uppercased before comparing with the stored value,
                                // so a differently cased but equal state does not refetch.
                                if (address.state.toString().uppercase() != previousState) {
                                    fragment.currentState = address.state.toString().uppercase()
                                    fragment.getViewModel().setStateEvent(fragment.currentState!!)
                                    fragment.binding.phoneInput.setText("")
                                }
                            } else {
                                // When no state was stored before, the first address starts a
                                // refetch and clears phoneInput.
                                fragment.currentState = address.state.toString().uppercase()
                                fragment.getViewModel().setStateEvent(fragment.currentState!!)
                                fragment.binding.phoneInput.setText("")
                            }
                            if (fragment.binding.checkBox.isChecked) {
                                fragment.deliveryAddress = address
                                fragment.binding.emailInput.setText(CommonUtils.formatAddress(address))
                                fragment.binding.passwordLayout.isErrorEnabled = false
                            }
                        } else {
                            // Without torneTo, the address only sets deliveryAddress and the
                            // billing fields are left alone.
                            fragment.deliveryAddress = address
                            if (previousState != null) {
                                if (address.state.toString().uppercase() != previousState) {
                                    fragment.currentState = address.state.toString().uppercase()
                                    fragment.getViewModel().setStateEvent(fragment.currentState!!)
                                } else {
                                    // The early return skips the phoneInput reset below when the
                                    // state has not changed.
                                    return
                                }
                            } else {
                                fragment.currentState = address.state.toString().uppercase()
                                fragment.getViewModel().setStateEvent(fragment.currentState!!)
                            }
                            // This line is reached only after setStateEvent has been called in one
                            // of the branches above.
                            fragment.binding.phoneInput.setText("")
                        }
                    }
                } else if (result.resultCode == 78) {
                    val data = result.data
                    if (data != null) {
                        val address: Address = data.getParcelableExtra("address")!!
                        if (fragment.torneTo != null) {
                            fragment.binding.emailInput.setText(CommonUtils.formatAddress(address))
                            fragment.binding.passwordLayout.isErrorEnabled = false
                            fragment.selectedBillingAddress = address
                            // In the torneTo case, selectedBillingAddress ends up built from
                            // torneTo.billingDetails, and deliveryAddress follows that value.
                            fragment.selectedBillingAddress = com.sybelix.trading.ui.torneto.commodityDetails.CommodityDetailsFragment.toAddress(
                                fragment.torneTo!!.billingDetails
                            )
                            fragment.deliveryAddress = fragment.selectedBillingAddress
                            if (fragment.currentState != null) {
                                // Here the state is compared as returned, without uppercasing,
                                // before the early return.
                                if (address.state == fragment.currentState) {
                                    return
                                }
                            }
                        } else {
                            fragment.binding.passwordLayout.isErrorEnabled = false
                            fragment.binding.emailInput.setText(CommonUtils.formatAddress(address))
                            fragment.selectedBillingAddress = address
                            if (fragment.currentState != null) {
                                if (address.state == fragment.currentState) {
                                    return
                                }
                            }
                        }
                        // currentState is stored uppercased, but unlike code 80, no refetch is
                        // started and phoneInput is kept.
                        fragment.currentState = address.state.toString().uppercase()
                    }
                }
            }
        }
    }
}
