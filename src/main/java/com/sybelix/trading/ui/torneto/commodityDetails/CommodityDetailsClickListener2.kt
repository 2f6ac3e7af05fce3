/*
 * Handles clicks for three roles on the commodity details form, chosen by caseId. Case 0 fills the
 * address field from an address the fragment already holds; case 1 validates the form and sends it
 * through the fragment's view model; any other value opens a single-choice dialog of markets. All
 * shared state lives on the fragment and its binding; the listener itself keeps only the fragment,
 * its own binding (checkbox, footer and submit button) and the case number. Validation marks each
 * failing field with an error, and in most checks only the first failure takes focus.
 */
package com.sybelix.trading.ui.torneto.commodityDetails

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sybelix.common.business.domain.utils.CommonUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import markets.MarketItem
import app.resources3.StringIds
import com.sybelix.trading.R.color as ColorRes
import app.res2.StringResources
import com.sybelix.trading.R.style as StyleRes
import app.ui.binding.FormBinding
import java.util.Locale
import kotlin.jvm.internal.Ref

class CommodityDetailsClickListener2(
    val fragment: CommodityDetailsFragment,
    val binding: FormBinding,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                // With a torneTo present the source is billingAddress, which is also copied into
                // deliveryAddress; without one the source is currentAddress, which is copied into
                // selectedBillingAddress.
                if (fragment.torneTo != null) {
                    if (fragment.billingAddress != null) {
                        if (!binding.checkBox.isChecked()) {
                            fragment.binding.emailInput.setText("")
                            binding.checkBox.setChecked(false)
                            binding.footerText.setVisibility(View.VISIBLE)
                        } else {
                            // deliveryAddress recorded here is what submission later passes as
                            // modifyBillingLocation.
                            fragment.deliveryAddress = fragment.billingAddress
                            fragment.binding.emailInput.setText(
                                CommonUtils.formatAddress(
                                    fragment.billingAddress!!
                                )
                            )
                            binding.checkBox.setChecked(true)
                            binding.footerText.setVisibility(View.INVISIBLE)
                            // Clears the billing-address-required error that case 1 puts on
                            // passwordLayout when emailInput is empty.
                            fragment.binding.passwordLayout.setErrorEnabled(false)
                        }
                    } else {
                        // With no address to copy, the box is forced back off and emailLayout
                        // shows the error, the same layout case 1 uses for a missing address.
                        fragment.binding.emailLayout.setError(
                            fragment.getString(StringIds.please_enter_delivery_address)
                        )
                        binding.checkBox.setChecked(false)
                    }
                } else if (fragment.currentAddress != null) {
                    if (!binding.checkBox.isChecked()) {
                        fragment.binding.emailInput.setText("")
                        binding.checkBox.setChecked(false)
                        binding.footerText.setVisibility(View.VISIBLE)
                    } else {
                        fragment.binding.emailInput.setText(
                            CommonUtils.formatAddress(
                                fragment.currentAddress!!
                            )
                        )
                        // selectedBillingAddress is what submission later sends as billingAddress.
                        fragment.selectedBillingAddress = fragment.currentAddress
                        binding.checkBox.setChecked(true)
                        binding.footerText.setVisibility(View.INVISIBLE)
                        fragment.binding.passwordLayout.setErrorEnabled(false)
                    }
                } else {
                    fragment.binding.emailLayout.setError(
                        fragment.getString(StringIds.please_enter_delivery_address)
                    )
                    binding.checkBox.setChecked(false)
                }
            }
            1 -> {
                // Hiding the keyboard and clearing focus first means the requestFocus calls below
                // decide which view ends up focused.
                CommonUtils.hideKeyboardFromView(fragment.requireContext(), binding.submitButton)
                val view = fragment.requireActivity().currentFocus
                view?.clearFocus()
                val b = fragment.binding
                // Stays true until a check fails; later checks read it so focus goes only to the
                // first failure, and submission needs it still true.
                var isGood = true
                // This is the first check, so it requests focus without testing isGood.
                if (b.headerText.text.trim().isEmpty()) {
                    b.cityLayout.error =
                        fragment.getString(StringIds.select_a_commodity)
                    // A view that is not focusable in touch mode cannot take focus while the
                    // screen is touched, so the flag is raised only around requestFocus and
                    // lowered again.
                    b.messageText.isFocusableInTouchMode = true
                    b.messageText.requestFocus()
                    b.messageText.isFocusableInTouchMode = false
                    isGood = false
                }
                if (b.countryDropdown.text.trim().isEmpty()) {
                    b.subtitleText.isFocusableInTouchMode = true
                    b.zipLayout.error =
                        fragment.getString(StringIds.unit_required)
                    if (isGood) {
                        b.subtitleText.requestFocus()
                    }
                    isGood = false
                    b.subtitleText.isFocusableInTouchMode = false
                }
                if (b.passwordInput.text?.isNotBlank() == true) {
                    val price: Double = b.passwordInput.text.toString().toDoubleOrNull() ?: 0.0
                    if (price == 0.0) {
                        b.errorText.isFocusableInTouchMode = true
                        b.nameLayout.error =
                            fragment.getString(StringIds.price_should_not_be_zero)
                        if (isGood) {
                            b.errorText.requestFocus()
                        }
                        isGood = false
                        b.errorText.isFocusableInTouchMode = false
                    }
                } else {
                    b.errorText.isFocusableInTouchMode = true
                    b.nameLayout.error =
                        fragment.getString(StringIds.price_required)
                    if (isGood) {
                        b.errorText.requestFocus()
                    }
                    isGood = false
                    b.errorText.isFocusableInTouchMode = false
                }
                // This check and the next mark the field and fail the form but request no focus.
                if (b.nameInput.text?.trim().isNullOrEmpty()) {
                    b.emailLayout.error =
                        fragment.getString(StringIds.address_is_required)
                    isGood = false
                }
                if (b.emailInput.text?.trim().isNullOrEmpty()) {
                    b.passwordLayout.error =
                        fragment.getString(StringIds.billing_address_required)
                    isGood = false
                }
                // The quantity is bounded only when a sell offer exists.
                if (fragment.sellOffer != null) {
                    if (b.cityInput.text.toString().length > 0) {
                        // An empty field leaves unitCount at its previous value; text that is not
                        // a whole number sets it to 0.
                        fragment.unitCount = b.cityInput.text.toString().toIntOrNull() ?: 0
                    }
                    // Example: with remainingQuantity 50, entering 60 fails here and 50 passes.
                    if (fragment.unitCount > fragment.sellOffer?.remainingQuantity!!) {
                        b.cityInput.isFocusableInTouchMode = true
                        if (isGood) {
                            b.cityInput.requestFocus()
                        }
                        b.cityInput.error =
                            fragment.getString(StringIds.bid_quantity_cannot_be_greater_than_offer_quantity)
                        isGood = false
                    }
                }
                // Quantity is checked last, and only this block can submit the form.
                if (!b.cityInput.text.isNullOrBlank()) {
                    // Text that is not a whole number, including a decimal quantity, counts as
                    // zero.
                    val value = b.cityInput.text.toString().toIntOrNull() ?: 0
                    // A non-zero whole quantity returns from onClick here whether or not the form
                    // was sent, so the reset at the end of this case is skipped.
                    if (value != 0) {
                        if (isGood) {
                            val commodityName = b.countryDropdown.text.toString()
                            val unitCount = b.cityInput.text.toString().toInt()
                            val buyingPrice = b.passwordInput.text.toString().toDouble()
                            val deliveryDate = b.phoneInput.text.toString()

                            // Arguments are passed by name: the dropdown text goes to
                            // unitOfMeasurement and the market (phoneInput) text to nearBy.
                            fragment.getViewModel().sendCommodityDetails(
                                commodityId = fragment.commodityCode,
                                commodityName = fragment.commodityName,
                                commodityVariantName = fragment.variantName,
                                commodityVariantId = fragment.commodityCategory,
                                unitOfMeasurement = commodityName,
                                totalQuantity = unitCount,
                                price = buyingPrice,
                                location = fragment.currentAddress,
                                nearBy = deliveryDate,
                                billingAddress = fragment.selectedBillingAddress,
                                tradeLeadId = fragment.torneTo?.documentId,
                                modifyLocation = fragment.billingAddress,
                                modifyBillingLocation = fragment.deliveryAddress,
                                marketPrice = fragment.buyingPrice
                            )
                        }
                        // Returning here skips the focusability reset at the end of this case.
                        return
                    } else {
                        // Zero and unparsable quantities share this error, and focus goes to
                        // subtitleText, the same view the unit check uses.
                        b.addressLayout.setError(
                            fragment.getString(StringIds.total_quantity_should_not_be_zero)
                        )
                        b.subtitleText.isFocusableInTouchMode = true
                        if (isGood) {
                            b.subtitleText.requestFocus()
                        }
                    }
                } else {
                    b.addressLayout.setError(
                        fragment.getString(StringIds.total_quantity_required)
                    )
                    b.subtitleText.isFocusableInTouchMode = true
                    if (isGood) {
                        b.subtitleText.requestFocus()
                    }
                }
                // Reached only when nothing was submitted; lowers the touch-mode focus flag raised
                // by either quantity branch.
                b.subtitleText.isFocusableInTouchMode = false
            }
            else -> {
                // The market list is lateinit; it stays unset until a delivery address is chosen
                val markets = try {
                    fragment.selectedMarketList
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                if (markets != null && markets.isNotEmpty()) {

                    val b = fragment.binding

                    // The cast lets the fragment's own list be sorted in place, so the dialog's
                    // indices match places when OK is pressed.
                    val places = fragment.selectedMarketList as MutableList<MarketItem>
                    val locationPreference = fragment.currentState

                    // String.compareTo is case-sensitive, so e.g. "Zeta" sorts before "alpha".
                    places.sortWith { first, second -> first.name.compareTo(second.name) }

                    // IntRef starts at 0, so with an empty market field the first market is
                    // preselected; the dialog lambdas read and update this same holder.
                    val selectedPosition = Ref.IntRef()

                    // Market names offered as the dialog choices
                    val marketKg = mutableListOf<String>()

                    for (i in places.indices) {
                        marketKg.add(places[i].name)
                    }

                    // Preselect the market that is already entered
                    val selectedMarket = b.phoneInput.text
                    if (!selectedMarket.isNullOrEmpty()) {
                        // indexOf gives -1 when the entered text matches no market name, which
                        // leaves no row checked.
                        selectedPosition.element = marketKg.indexOf(b.phoneInput.text.toString())
                    }

                    // The custom title shows currentState in upper case on the primary colour; the
                    // !! requires currentState to be set before this dialog opens.
                    val t: TextView = TextView(b.root.context)
                    t.setText(locationPreference!!.uppercase(Locale.ROOT))
                    t.setBackgroundColor(
                        ContextCompat.getColor(
                            b.root.context,
                            ColorRes.primary
                        )
                    )
                    // setPadding takes pixels, not dp.
                    t.setPadding(10, 40, 10, 40)
                    t.gravity = Gravity.CENTER
                    t.setTextColor(Color.WHITE)
                    t.textSize = 16f
                    t.isAllCaps = true

                    val builder = MaterialAlertDialogBuilder(
                        b.root.context,
                        StyleRes.MaterialAlertDialog_Rounded
                    ).apply {
                        setCustomTitle(t)
                        // Tapping a row only records its index; the market field changes only when
                        // OK is pressed.
                        setSingleChoiceItems(
                            marketKg.toTypedArray(),
                            selectedPosition.element
                        ) { _, which ->
                            selectedPosition.element = which
                        }

                        setNegativeButton(
                            b.root.context.getString(
                                StringResources.btn_cancel
                            )
                        ) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }

                        setPositiveButton(
                            b.root.context.getString(
                                StringResources.btn_ok
                            )
                        ) { _, _ ->
                            if (selectedPosition.element >= 0) {
                                // The >= 0 check above means that with no row picked and none
                                // preselected (index -1), the market field is left as it was.
                                b.phoneInput.setText(
                                    places[selectedPosition.element].name, TextView.BufferType.EDITABLE
                                )
                            }
                        }
                    }
                    val dialog = builder.create()
                    dialog.show()
                } else {
                    // The error goes on the listener's own binding; an existing but empty list
                    // means no markets near the address, while null means the lateinit list was
                    // never set.
                    binding.phoneLayout.setError(
                        fragment.getString(
                            if (markets != null) {
                                StringIds.no_markets_nearby
                            } else {
                                StringIds.select_delivery_address
                            }
                        )
                    )
                }
            }
        }
    }
}
