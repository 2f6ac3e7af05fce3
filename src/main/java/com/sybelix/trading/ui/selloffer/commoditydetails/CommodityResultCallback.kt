/*
 * Receives activity results for the sell-commodity detail fragment, and kind chooses what is read.
 * With kind 0 it takes a returned address, stores it and refetches nearby markets when the state
 * changes. Any other kind takes a picked commodity and variant and shows them on the form. Results
 * with any other result code, or with no data intent, are ignored.
 */
package com.sybelix.trading.ui.selloffer.commoditydetails

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.model.commodities.QcParamsModel

class CommodityResultCallback(private val fragment: SellCommodityDetailsFragment,private val kind:Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when(kind) {
            0 -> {
                if (result.resultCode == 80) {
                    val data: Intent? = result.data
                    if (data != null) {
                        // When the result code is 80 the address extra must be present, or the !!
                        // throws.
                        val address = data.getParcelableExtra<Address>("address")!!
                        fragment.updateAddress(address)
                        // The stored state is uppercased, and the incoming address state is
                        // uppercased the same way before it is compared, so letter case alone
                        // does not refetch the markets.
                        if (fragment.currentState == null) {
                            // The first address, or an address in a different state, fetches the
                            // markets for that state and clears phoneInput, because the market
                            // list the dialog picks from is being replaced.
                            fragment.currentState =
                                address.state.toString().uppercase()
                            fragment.viewModel.setStateEvent(
                                GetMarketNearBy(
                                    fragment.currentState!!
                                )
                            )
                            fragment.binding.phoneInput.setText("")
                        } else if (address.state.toString().uppercase() != fragment.currentState) {
                            fragment.currentState =
                                address.state.toString().uppercase()
                            fragment.viewModel.setStateEvent(
                                GetMarketNearBy(
                                    fragment.currentState!!
                                )
                            )
                            fragment.binding.phoneInput.setText("")
                        } else {
                            // For example, a stored "NORTH" and an incoming "North" match, so this
                            // returns and keeps the chosen market and any error on phoneInput.
                            return
                        }
                        // This line is reached only after a state change and refetch.
                        fragment.binding.phoneInput.error = null
                    }
                }
            }

            else -> {
                if (result.resultCode == 5000) {
                    val data: Intent? = result.data
                    if (data != null) {
                        // Names come back translated and ids as plain strings, and getStringExtra
                        // gives null for a missing key.
                        fragment.commodityName = data.getStringExtra("KEY_COMMODITY_NAME_TRANSLATED")
                        fragment.commodityId = data.getStringExtra("KEY_COMMODITY_ID")
                        fragment.variantName = data.getStringExtra("KEY_COMMODITY_VARIANT_NAME_TRANSLATED")
                        fragment.variantId = data.getStringExtra("KEY_COMMODITY_VARIANT_ID")
                        fragment.qcParams = data.getSerializableExtra("KEY_COMMODITY_PARAMS") as List<QcParamsModel>
                        data.getIntExtra("KEY_COMMODITY_MIN_WEIGHT",100)
                        fragment.marketPrice = data.getIntExtra("KEY_MARKET_PRICE",0)
                        data.getIntExtra("KEY_EMD",0)
                        data.getStringExtra("KEY_EMD_UNIT")
                        // The picked names fill the commodity fields. The error that the click
                        // listener sets on emailLayout for an empty commodity is switched off.
                        fragment.binding.titleText.setText(fragment.commodityName)
                        fragment.binding.grandTotalText.setText(fragment.variantName)
                        fragment.binding.emailLayout.isErrorEnabled = false

                    }
                }
            }
        }
    }


}
