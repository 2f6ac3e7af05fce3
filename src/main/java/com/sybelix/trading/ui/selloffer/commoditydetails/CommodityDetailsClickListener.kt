/*
 * Handles clicks on the sell-commodity detail form, and kind chooses the behaviour. With kind 0 it
 * validates the form fields, checks the offer's remaining quantity and shipment plan, stores the
 * shipment data in shared preferences and sends the details through the fragment's view model. Any
 * other kind opens a dialog for picking a market from the fragment's selected market list. Both
 * paths read and write the fragment's binding and fields directly, so the fragment must be
 * attached when a click arrives, because requireContext and requireActivity throw otherwise.
 */
package com.sybelix.trading.ui.selloffer.commoditydetails

import android.content.DialogInterface
import android.graphics.Color
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sybelix.common.business.domain.utils.CommonUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.sybelix.trading.R.color as ColorRes
import app.res2.StringResources
import com.sybelix.trading.R.style as StyleRes
import app.ui.binding.DetailFormBinding
import markets.MarketItem
import app.resources3.StringIds

/**
 * One instance is made per kind. The constructor binding supplies the action button and note
 * layout, while the form fields are read through fragment.binding.
 */
class CommodityDetailsClickListener(private val fragment: SellCommodityDetailsFragment, private val binding: DetailFormBinding,private val kind:Int) :
    View.OnClickListener {


    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                // The keyboard is hidden and the current focus cleared before validation, so the
                // only focus left afterwards is the one the checks below request.
                CommonUtils.hideKeyboardFromView(fragment.requireContext(), binding.actionButton)
                val currentView: View? = fragment.requireActivity().currentFocus
                currentView?.clearFocus()
                val formBinding = fragment.binding
                // Each check below sets its error and clears allValid. A check requests focus only
                // while allValid is still true, so focus goes to the first invalid field in this
                // order. Each view is made focusable in touch mode just for the requestFocus call
                // and is reverted right after.
                var allValid = true
                // The commodity title must be non-empty, and the !! throws if its text is null.
                // Its error goes on emailLayout, which the commodity result callback disables once
                // a commodity is picked.
                if (formBinding.titleText.text!!.length == 0) {
                    formBinding.subtitleText.isFocusableInTouchMode = true
                    formBinding.emailLayout.error =
                        fragment.getString(StringIds.select_commodity)
                    formBinding.subtitleText.requestFocus()
                    formBinding.subtitleText.isFocusableInTouchMode = false
                    allValid = false
                }

                // Unlike the title check, a null text skips this check, so only an empty unit is
                // reported.
                if (formBinding.typeDropdown.text != null) {
                    if (formBinding.typeDropdown.text!!.length == 0) {
                        formBinding.taxText.isFocusableInTouchMode = true
                        formBinding.countryLayout.error =
                            fragment.getString(StringIds.unit_required)
                        if (allValid) {
                            formBinding.taxText.requestFocus()
                        }
                        formBinding.taxText.isFocusableInTouchMode = false
                        allValid = false
                    }
                }

                // An empty field reports "required". Otherwise text that does not parse as an Int
                // (non-numeric or beyond Int range) is reported the same way as zero.
                if (formBinding.zipInput.text != null && formBinding.zipInput.text!!.length == 0) {
                    formBinding.taxText.isFocusableInTouchMode = true
                    formBinding.stateLayout.error =
                        fragment.getString(StringIds.total_quantity_required)
                    if (allValid) {
                        formBinding.taxText.requestFocus()
                    }
                    formBinding.taxText.isFocusableInTouchMode = false
                    allValid = false
                } else if ((formBinding.zipInput.text.toString().toIntOrNull() ?: 0) == 0) {
                    formBinding.taxText.isFocusableInTouchMode = true
                    formBinding.stateLayout.error =
                        fragment.getString(StringIds.total_quantity_should_not_be_zero)
                    if (allValid) {
                        formBinding.taxText.requestFocus()
                    }
                    formBinding.taxText.isFocusableInTouchMode = false
                    allValid = false

                }

                // The price is parsed as a Double, so "0" and "0.0" both count as zero while
                // "12.5" passes. A null text falls to the else branch and is flagged the same way.
                if (formBinding.nameInput.text != null && formBinding.nameInput.text!!.length == 0) {
                    formBinding.discountText.isFocusableInTouchMode = true
                    formBinding.cityLayout.error =
                        fragment.getString(StringIds.selling_price_required)
                    if (allValid) {
                        formBinding.discountText.requestFocus()
                    }
                    formBinding.discountText.isFocusableInTouchMode = false
                    allValid = false
                } else if ((formBinding.nameInput.text.toString().toDoubleOrNull() ?: 0.0) == 0.0) {
                    formBinding.discountText.isFocusableInTouchMode = true
                    formBinding.cityLayout.error =
                        fragment.getString(StringIds.price_should_not_be_zero)
                    if (allValid) {
                        formBinding.discountText.requestFocus()
                    }
                    formBinding.discountText.isFocusableInTouchMode = false
                    allValid = false
                }

                // As with the unit check, the address is flagged only when its text is present and
                // empty.
                if (formBinding.emailInput.text != null) {
                    if (formBinding.emailInput.text!!.length == 0) {
                        formBinding.statusText.isFocusableInTouchMode = true
                        formBinding.nameLayout.error =
                            fragment.getString(StringIds.address_required)
                        if (allValid) {
                            formBinding.statusText.requestFocus()
                        }
                        formBinding.statusText.isFocusableInTouchMode = false
                        allValid = false
                    }
                }

                // The packaging type dropdown must be non-empty, and the !! throws on a null text.
                if (formBinding.stateDropdown.text!!.length == 0) {
                    formBinding.errorText.isFocusableInTouchMode = true
                    formBinding.addressLayout.error =
                        fragment.getString(StringIds.packaging_type_is_required)
                    if (allValid) {
                        formBinding.errorText.requestFocus()
                    }
                    formBinding.errorText.isFocusableInTouchMode = false
                    allValid = false
                }

                // Quantity follows the same Int rules as total quantity above, with its errors
                // shown on zipLayout.
                if (formBinding.noteInput.text != null && formBinding.noteInput.text!!.length == 0) {
                    formBinding.totalText.isFocusableInTouchMode = true
                    formBinding.zipLayout.error =
                        fragment.getString(StringIds.quantity_required)
                    if (allValid) {
                        formBinding.totalText.requestFocus()
                    }
                    formBinding.totalText.isFocusableInTouchMode = false
                    allValid = false
                } else if ((formBinding.noteInput.text.toString().toIntOrNull() ?: 0) == 0) {
                    formBinding.totalText.isFocusableInTouchMode = true
                    formBinding.zipLayout.error =
                        fragment.getString(StringIds.quantity_should_not_be_zero)
                    if (allValid) {
                        formBinding.totalText.requestFocus()
                    }
                    formBinding.totalText.isFocusableInTouchMode = false
                    allValid = false
                }

                // The type dropdown uses totalText as its focus target, the same view that the
                // quantity check uses.
                if (formBinding.countryDropdown.text != null) {
                    if (formBinding.countryDropdown.text!!.length == 0) {
                        formBinding.totalText.isFocusableInTouchMode = true
                        formBinding.phoneLayout.error =
                            fragment.getString(StringIds.type_is_required)
                        if (allValid) {
                            formBinding.totalText.requestFocus()
                        }
                        formBinding.totalText.isFocusableInTouchMode = false
                        allValid = false
                    }
                }
                // These offer checks run whatever allValid is. Each failing check returns at once,
                // so nothing is saved or sent, and any field errors set above stay visible.
                if (fragment.torneToData != null) {
                    // An empty or unparsable quantity counts as 0, so it never exceeds the
                    // remaining quantity. For example, with 50 remaining an input of 60 sets the
                    // error on zipInput and stops, while an input of 50 passes. The !! throws if
                    // remainingQuantity is null.
                    val qty = if (formBinding.zipInput.text == null || formBinding.zipInput.text!!.length == 0) 0
                    else formBinding.zipInput.text.toString().toIntOrNull() ?: 0
                    if (qty > fragment.torneToData?.remainingQuantity!!) {
                        formBinding.zipInput.error = fragment.getString(StringIds.bid_quantity_cannot_be_greater_than_offer_quantity)
                        return
                    }
                    // An empty shipping plan list blocks submission with a toast.
                    if (fragment.shippingPlanList.isEmpty()) {
                        CommonUtils.showShortToast(
                            fragment.requireContext(),
                            fragment.getString(StringIds.please_add_the_shipment_plan)
                        )
                        return
                    }
                    // Any nonzero shippedQuantity also blocks submission.
                    if (fragment.shippedQuantity!=0) {
                        CommonUtils.showShortToast(
                            fragment.requireContext(),
                            fragment.getString(StringIds.please_complete_shipment_plan)
                        )
                        return
                    }
                }
                // Both shipment values are stored as Gson JSON in the default shared preferences,
                // and apply writes them asynchronously. Because timeUnit is serialised
                // again, a string value gets stored as a quoted JSON string.
                if (allValid) {
                    val strJson = fragment.timeUnit
                    val prefs = PreferenceManager.getDefaultSharedPreferences(fragment.requireActivity())
                    val editor2 = prefs.edit()
                    editor2.putString("SHIPMENT", Gson().toJson(strJson))
                    editor2.apply()
                    val shipmentListJson = fragment.shippingPlanList
                    val prefs_list = PreferenceManager.getDefaultSharedPreferences(fragment.requireActivity())
                    val editor = prefs_list.edit()
                    editor.putString("SHIPMENT_LIST", Gson().toJson(shipmentListJson))
                    editor.apply()
                    // Only the three dropdowns have their errors cleared here.
                    formBinding.stateDropdown.error = null
                    formBinding.typeDropdown.error = null
                    formBinding.countryDropdown.error = null
                    // The parses below cannot fail, because allValid is true only if zipInput and
                    // noteInput parsed to nonzero Ints and nameInput parsed to a nonzero Double.
                    fragment.measurementUnit = formBinding.typeDropdown.text.toString()
                    fragment.totalQuantity = formBinding.zipInput.text.toString()
                        .toInt()
                    // phone holds the market name picked in the other branch's dialog, which
                    // writes into phoneInput.
                    fragment.phone = formBinding.phoneInput.text.toString()
                    fragment.price = formBinding.nameInput.text.toString()
                        .toDouble()
                    fragment.quantity = formBinding.noteInput.text.toString()
                        .toInt()
                    fragment.country = formBinding.countryDropdown.text.toString()
                    fragment.state = formBinding.stateDropdown.text.toString()


                    // The fragment fields are passed under the view model's parameter names: phone
                    // as nearbyLocation, state as packagingType, quantity as sizePackaging,
                    // country as packagingQuantityMeasure and packagingType as weightType.
                    // tradeLeadId falls back to an empty string when there is no sellOffer.
                    fragment.viewModel.sendCommodityDetails(
                        commodityId = fragment.commodityId,
                        variantId = fragment.variantId,
                        variantName = fragment.variantName,
                        commodityName = fragment.commodityName,
                        deliveryAddress = fragment.location,
                        measurementUnit = fragment.measurementUnit,
                        nearbyLocation = fragment.phone,
                        packagingType = fragment.state,
                        sizePackaging = fragment.quantity,
                        packagingQuantityMeasure = fragment.country,
                        weightType = fragment.packagingType,
                        pricePerUnit = fragment.price,
                        totalQuantity = fragment.totalQuantity,
                        marketPrice = fragment.marketPrice,
                        tradeLeadId = fragment.sellOffer?.recordId ?: ""
                    )
                }
            }
            else -> {
                // A null list and an empty list are reported on binding.noteLayout with different
                // messages. The dialog opens only when at least one market is present.
                val markets = fragment.selectedMarketList
                if (markets != null) {
                    if (markets.isNotEmpty()) {
                        val formBinding = fragment.binding
                        // The cast makes no copy, so sortWith reorders the fragment's own list by
                        // name, and the dialog indices then match that list.
                        val nearbyMarketItems =
                            fragment.selectedMarketList as MutableList<MarketItem>
                        // currentState must be set before this branch runs, since the !! throws
                        // otherwise. It becomes the dialog title in upper case.
                        val title = fragment.currentState!!
                        nearbyMarketItems.sortWith(compareBy { it.name })
                        // Captured by the dialog listeners to track the chosen market
                        var selectedIndex1 = 0
                        val marketNameArray = java.util.ArrayList<String>()
                        for (i in nearbyMarketItems.indices) {
                            marketNameArray.add(nearbyMarketItems[i].name)
                        }

                        // The market already in phoneInput is preselected. indexOf gives -1 when
                        // that name is not in the list, which leaves no item checked.
                        if (formBinding.phoneInput.text != null) {
                            if (formBinding.phoneInput.text!!.length != 0) {
                                selectedIndex1 =
                                    marketNameArray.indexOf(formBinding.phoneInput.text.toString())
                            }
                        }

                        // The title is a custom view so that it can have the primary colour
                        // background with centred white text.
                        val titleView = TextView(formBinding.root.context)
                        titleView.text = title.uppercase()
                        titleView.setBackgroundColor(
                            ContextCompat.getColor(
                                formBinding.root.context, ColorRes.primary
                            )
                        )
                        titleView.setPadding(10, 40, 10, 40)
                        titleView.gravity = Gravity.CENTER
                        titleView.setTextColor(Color.WHITE)
                        titleView.textSize = 16f
                        titleView.isAllCaps = true

                        // Tapping an item only records its index. The field changes only on OK,
                        // and Cancel leaves it as it was.
                        val alertDialog = MaterialAlertDialogBuilder(
                            formBinding.root.context,
                            StyleRes.MaterialAlertDialog_Rounded
                        )
                            .setCustomTitle(titleView)
                            .setSingleChoiceItems(
                                marketNameArray.toTypedArray(), selectedIndex1,
                                DialogInterface.OnClickListener { _, which ->
                                    selectedIndex1 = which
                                })
                            .setNegativeButton(
                                formBinding.root.context.getString(StringResources.btn_cancel),
                                DialogInterface.OnClickListener { _, _ ->
                                })
                            .setPositiveButton(
                                formBinding.root.context.getString(StringResources.btn_ok),
                                DialogInterface.OnClickListener { _, _ ->
                                    if (selectedIndex1 >= 0) {
                                        // The -1 case from indexOf is skipped here, so pressing OK
                                        // with nothing chosen leaves phoneInput unchanged.
                                        formBinding.phoneInput.setText(nearbyMarketItems[selectedIndex1].name)
                                    }
                                })
                            .create()
                        alertDialog.show()
                    } else {
                        binding.noteLayout.error =
                            fragment.getString(StringIds.no_markets_nearby)
                    }
                } else {
                    binding.noteLayout.error =
                        fragment.getString(StringIds.please_selct)
                }

            }
        }
    }
}
