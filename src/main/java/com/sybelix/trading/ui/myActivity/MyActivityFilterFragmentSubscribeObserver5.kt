/*
 * Turns each view-model state event into the contents of one of the fragment's autocomplete
 * fields. Each branch rebuilds a list held on the fragment and wraps it in an ArrayAdapter with
 * the support spinner drop-down layout, then binds it to one field. The commodities branch fills
 * two parallel lists. The other three show a toast and unbind their field when the data is empty.
 */
package com.sybelix.trading.ui.myActivity

import android.widget.ArrayAdapter
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.R
import app.commodity.AllModel
import markets.MarketItem
import states.StateRecord
import commodity.CommodityVariantListData

// Fills the drop-downs of the filter sheet from the view model's state events
internal class MyActivityFilterFragmentSubscribeObserver5(private val fragment: MyActivityFilterFragment) {
    /**
     * Events other than the four handled types pass through the when without effect.
     */
    suspend operator fun invoke(s: BaseStateEvent) {
        when (s) {
            is SetCommoditiesList -> {
                // Both lists are cleared together so they stay index-aligned: entry i of
                // nearByMarketList is the _id whose nameTranslated is entry i of stateList.
                fragment.nearByMarketList.clear()
                fragment.stateList.clear()
                // filterIsInstance drops null entries, so the list [a, null, b] yields two rows.
                val modelList = s.list.filterIsInstance<AllModel>()
                // Orders ascending by nameTranslated. Equal objects or equal names compare as 0,
                // and sortedWith is stable, so those keep their input order. Example: C, A, B
                // becomes A, B, C.
                val sortedList = modelList.sortedWith(kotlin.Comparator { state1, state2 ->
                    if (state1 == state2) return@Comparator 0
                    if (state1.nameTranslated == state2.nameTranslated) return@Comparator 0
                    if (state1.nameTranslated > state2.nameTranslated) 1 else -1
                })
                for (i in sortedList.indices) {
                    fragment.nearByMarketList.add(sortedList[i]._id)
                    fragment.stateList.add(sortedList[i].nameTranslated)
                }
                val adapter = ArrayAdapter(
                    fragment.requireContext(),
                    R.layout.support_simple_spinner_dropdown_item,
                    fragment.stateList
                )
                fragment.binding.autoCompleteOne.setAdapter(adapter)
            }
            is SetStateList -> {
                // Cleared before filling, so each non-empty event replaces the earlier entries.
                if (s.list.isNotEmpty()) {
                    fragment.commodityList.clear()
                    for (i in 0 until s.list.size) {
                        // Each entry must be a non-null StateRecord, or the cast throws.
                        fragment.commodityList.add((s.list[i] as StateRecord).name)
                    }
                    // Sorts ignoring case, so beta, Alpha, gamma becomes Alpha, beta, gamma.
                    fragment.commodityList.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it })
                    val adapter = ArrayAdapter(
                        fragment.requireContext(),
                        R.layout.support_simple_spinner_dropdown_item,
                        fragment.commodityList
                    )
                    fragment.binding.autoCompleteFour.setAdapter(adapter)
                } else {
                    // On empty data commodityList keeps its previous names, but the adapter is
                    // removed, so autoCompleteFour offers nothing.
                    fragment.context?.let { CommonUtils.showShortToast(it, fragment.getString(R.string.state_list_is_empty)) }
                    fragment.binding.autoCompleteFour.setAdapter(null)
                }
            }
            is SetMarketNearByList -> {
                // Non-empty data replaces variantList. Empty data shows a toast and removes
                // autoCompleteTwo's adapter while the old names stay in the list.
                if (s.data.isNotEmpty()) {
                    fragment.variantList.clear()
                    for (i in 0 until s.data.size) {
                        // Each entry must be a non-null MarketItem for this cast to succeed.
                        fragment.variantList.add((s.data[i] as MarketItem).name)
                    }
                    // Same case-insensitive ordering as the state names.
                    fragment.variantList.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it })
                    val adapter = ArrayAdapter(
                        fragment.requireContext(),
                        R.layout.support_simple_spinner_dropdown_item,
                        fragment.variantList
                    )
                    fragment.binding.autoCompleteTwo.setAdapter(adapter)
                } else {
                    fragment.context?.let { CommonUtils.showShortToast(
                        it,
                        fragment.getString(R.string.market_list_is_empty)
                    ) }
                    fragment.binding.autoCompleteTwo.setAdapter(null)
                }
            }
            is SetCommodityVariant -> {
                if (s.data.isNotEmpty()) {
                    // Both branches leave marketList holding exactly the new names. Clearing when
                    // it is non-empty keeps earlier names from piling up.
                    val size = fragment.marketList.isEmpty()
                    if (size) {
                        for (i in 0 until s.data.size) {
                            fragment.marketList.add((s.data[i] as CommodityVariantListData).name)
                        }
                    } else {
                        // Unlike the other lists, these names are not sorted and keep the order
                        // they arrive in.
                        fragment.marketList.clear()
                        for (i in 0 until s.data.size) {
                            fragment.marketList.add((s.data[i] as CommodityVariantListData).name)
                        }
                    }
                    val adapter = ArrayAdapter(
                        fragment.requireContext(),
                        R.layout.support_simple_spinner_dropdown_item,
                        fragment.marketList
                    )
                    fragment.binding.autoCompleteFive.setAdapter(adapter)
                } else {
                    // show toast error
                    fragment.context?.let { CommonUtils.showShortToast(it, fragment.getString(R.string.commodity_list_is_empty)) }
                    // Empty data unbinds autoCompleteFive but leaves marketList's earlier names in
                    // place.
                    fragment.binding.autoCompleteFive.setAdapter(null)
                }
            }


        }

    }
}
