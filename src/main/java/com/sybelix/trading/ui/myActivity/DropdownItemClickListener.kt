/*
 * Reacts to a chosen item in one of two filter dropdowns, selected by mode. Mode 0 clears the
 * second dropdown and its adapter. It then requests nearby markets from the view model, using the
 * chosen commodityList entry as the state. Any other mode clears the fifth dropdown and hides the
 * subtitle. It then requests variants for the chosen nearByMarketList entry and records that entry
 * as selectedCommodityId.
 */
package com.sybelix.trading.ui.myActivity

import android.widget.AutoCompleteTextView
import android.view.View
import android.widget.AdapterView

class DropdownItemClickListener constructor(
    private val fragment: MyActivityFilterFragment,
    private val mode: Int
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> {
                with(fragment) {
                    binding.autoCompleteTwo.setText("")
                    (binding.autoCompleteTwo as AutoCompleteTextView).setAdapter(null)
                    viewModel.apply {
                        setStateEventNearByMarket(
                            GetMarketNearBy(
                                state = commodityList[position]
                            )
                        )
                    }
                }
            }
            else -> {
                fragment.binding.autoCompleteFive.setText("")
                (fragment.binding.autoCompleteFive as AutoCompleteTextView).setAdapter(null)
                fragment.binding.subtitleText.visibility = View.GONE
                fragment.viewModel.apply {
                    setStateEventCommodityVariant(GetCommodityVariant(id = fragment.nearByMarketList[position]))
                }
                fragment.selectedCommodityId = fragment.nearByMarketList[position]
            }
        }
    }
}
