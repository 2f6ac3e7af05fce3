/*
 * Handles clicks for the filter, reset and quality-parameter controls of several listing,
 * quality-control and trading screens, running one branch of onClick chosen by caseIndex. Each
 * constructor puts a host and up to four views or data objects into the same five slots. The
 * branch for the index casts them back to the types it expects, so a slot of the wrong type only
 * fails, with ClassCastException, when the click happens. Filter branches turn chip and field
 * input into fields on the host, then reload and close the bottom sheet. Reset branches restore
 * default field values and control states before reloading. Parameter branches validate input and
 * build QCParamType entries, either adding them to a view model or passing them on through
 * navigation.
 */
package com.sybelix.listing.ui.bulletinBoard.quotes

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.listing.business.domain.utils.enums.SortBy
import com.sybelix.listing.ui.bulletinBoard.rfq.RFQFragment
import com.sybelix.listing.ui.buyLeads.BuyLeadsFragment
import com.sybelix.listing.ui.myQuotes.cancelledQuotes.CancelledQuotesFragment
import com.sybelix.listing.ui.myQuotes.sentQuotes.SentQuotesFragment
import com.sybelix.listing.ui.myRFQ.cancelledRFQ.CancelledRFQFragment
import com.sybelix.qc.ui.qualityStandardList.QualityStandardListActivity
import com.sybelix.qc.ui.reports.QcReportsFragment
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.torneto.TorneTo
import com.sybelix.trading.business.domain.model.torneto.MarketEMD
import com.sybelix.trading.business.domain.model.torneto.ModifyTorneTo
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParamType
import com.sybelix.trading.ui.torneto.qualityDetails.ActionQualityDetailsFragmentToAcceptAgreementFragment
import com.sybelix.trading.ui.torneto.qualityDetails.QualityDetailsFragment
import com.sybelix.trading.ui.selloffer.qualityType.QualityTypeFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import filter.QuotesFilterData
import filter.RfqFilterData
import com.sybelix.listing.R.id as IdRes
import app.resources6.StringResources
import app.resources2.StringResources as TradingStringResources

// Shared click handler for several screens; caseIndex selects which action runs.
class ClickActionListener(
    val host: Any?,
    val secondView: Any?,
    val thirdView: Any?,
    val firstView: Any?,
    val fourthView: Any?,
    val caseIndex: Int,
) : View.OnClickListener {

    /**
     * Fixes caseIndex at 4, the sent-quotes reset branch. The three chips and the status group go
     * into the view slots in the same order that branch casts them back.
     */
    constructor(
        host: SentQuotesFragment,
        newestChip: Chip,
        buyerRateChip: Chip,
        sellerRateChip: Chip,
        statusChips: ChipGroup,
    ) : this(
        caseIndex = 4,
        host = host,
        firstView = newestChip,
        secondView = buyerRateChip,
        thirdView = sellerRateChip,
        fourthView = statusChips,
    )

    /**
     * Puts the chip in firstView, the two text views in secondView and thirdView, and the dialog
     * in fourthView. Chip and TextInputEditText both extend TextView, so this layout fits the
     * casts in cases 6 and 7.
     */
    constructor(
        chip: Chip,
        host: Any,
        firstText: TextView,
        secondText: TextView,
        bottomSheetDialog: BottomSheetDialog,
        index: Int,
    ) : this(
        caseIndex = index,
        host = host,
        firstView = chip,
        secondView = firstText,
        thirdView = secondText,
        fourthView = bottomSheetDialog,
    )

    /**
     * Fits the price-and-sort filter branches 2, 3 and 5. The dialog goes to firstView, the filter
     * data to secondView, the sort group to thirdView and the price group to fourthView, which is
     * not the order of the parameters.
     */
    constructor(
        priceChips: ChipGroup,
        host: Fragment,
        filterData: Any,
        sortChips: ChipGroup,
        bottomSheetDialog: BottomSheetDialog,
        index: Int,
    ) : this(
        caseIndex = index,
        host = host,
        firstView = bottomSheetDialog,
        secondView = filterData,
        thirdView = sortChips,
        fourthView = priceChips,
    )

    /**
     * caseIndex is fixed at construction, so one listener always runs the same branch. Every cast
     * uses as, so a null or wrong-typed slot throws at click time unless the cast target is
     * nullable.
     */
    override fun onClick(view: View?) {
        when (caseIndex) {
            // Clears every quotes filter on the fragment, puts the button labels and chips back to
            // their defaults, and only then reloads.
            0 -> {
                val fragment = host as QuotesFragment
                val qualityAllChip = firstView as Chip
                val selectedOption = secondView as MaterialButton
                val locationOption = thirdView as MaterialButton
                val quantityChips = fourthView as ChipGroup

                // selectedCommodity gets the placeholder text rather than null, so the commodity
                // button shows the choose-directory prompt.
                fragment.selectedCommodity = fragment.getString(StringResources.choose_catalogue_directory)
                selectedOption.text = fragment.selectedCommodity
                // Because selectedLocation is null, the Elvis below falls back to the
                // choose-location prompt for the location button.
                fragment.selectedLocation = null
                fragment.minPrice = null
                fragment.maxPrice = null
                fragment.searchQuery = ""
                fragment.filterText = ""
                fragment.sortBy = "Newest"
                selectedOption.text = fragment.selectedCommodity
                    ?: fragment.getText(StringResources.choose_catalogue_directory)
                locationOption.text = fragment.selectedLocation
                    ?: fragment.getText(StringResources.choose_location)
                qualityAllChip.isChecked = true
                quantityChips.check(IdRes.chip8)
                // reloadQuotes runs last, after every field and control has been reset.
                fragment.reloadQuotes()
            }
            // Mirrors case 0 for the RFQ board and also clears selectedCategories. The second
            // assignment leaves it as an empty list, not null.
            1 -> {
                val fragment = host as RFQFragment
                val qualityAllChip = firstView as Chip
                val selectedOption = secondView as MaterialButton
                val locationOption = thirdView as MaterialButton
                val quantityChips = fourthView as ChipGroup

                fragment.selectedCommodity = fragment.getString(StringResources.choose_catalogue_directory)
                selectedOption.text = fragment.selectedCommodity
                fragment.selectedCategories = null
                fragment.selectedLocation = null
                fragment.minPrice = null
                fragment.maxPrice = null
                fragment.selectedCategories = ArrayList()
                fragment.searchQuery = ""
                fragment.sortBy = "Newest"
                selectedOption.text = fragment.selectedCommodity
                    ?: fragment.getText(StringResources.choose_catalogue_directory)
                locationOption.text = fragment.selectedLocation
                    ?: fragment.getText(StringResources.choose_location)
                qualityAllChip.isChecked = true
                quantityChips.check(IdRes.chip8)
                // reloadBulletinBoard refreshes this host and is called once every filter is back
                // at its default.
                fragment.reloadBulletinBoard()
            }
            // Applies the buy-leads filter sheet. The price band and the sort chip become fields
            // on the fragment, then the list is fetched and the sheet closed.
            2 -> {
                // When built by the third constructor, fourthView is the price ChipGroup,
                // thirdView the sort ChipGroup and firstView the dialog.
                val selectedChip = fourthView as ChipGroup
                val fragment = host as BuyLeadsFragment
                val filterData = secondView as RfqFilterData
                val priceSelectedChip = thirdView as ChipGroup
                val sortSelectedChip = firstView as BottomSheetDialog

                // The layout's selectionRequired keeps one price chip checked, so [0] is always
                // there. Price bands are fractions of
                // maxPrice: with 1000, under is 0 to 500, between is 500 to 750, and over is
                // 750 with no upper bound.
                val checkedPriceId = selectedChip.checkedChipIds[0]
                // An unknown id takes the else branch and clears both bounds, the same as the
                // all-prices chip.
                when (checkedPriceId) {
                    IdRes.chipAllPrices -> {
                        fragment.minPrice = null
                        fragment.maxPrice = null
                    }
                    IdRes.chipPriceUnder -> {
                        fragment.minPrice = 0.0
                        // A maxPrice of 0 gives an under band of 0 to 0, and the between and over
                        // bands collapse to 0 as well.
                        fragment.maxPrice = filterData.maxPrice * 0.5
                    }
                    IdRes.chipPriceBetween -> {
                        fragment.minPrice = filterData.maxPrice * 0.5
                        fragment.maxPrice = filterData.maxPrice * 0.75
                    }
                    IdRes.chipPriceOver -> {
                        fragment.minPrice = filterData.maxPrice * 0.75
                        fragment.maxPrice = null
                    }
                    else -> {
                        fragment.minPrice = null
                        fragment.maxPrice = null
                    }
                }

                // Likewise one sort chip stays checked. An unknown id falls back to NEWEST. Only
                // the enum label string is stored on the fragment.
                val checkedSortId = priceSelectedChip.checkedChipIds[0]
                fragment.sortBy = when (checkedSortId) {
                    IdRes.chipNewest -> SortBy.NEWEST
                    IdRes.chipNameAtoZ -> SortBy.A_TO_Z
                    IdRes.chipNameZtoA -> SortBy.Z_TO_A
                    IdRes.chipPriceLowtoHigh -> SortBy.LOW_TO_HIGH
                    IdRes.chipPriceHightoLow -> SortBy.HIGH_TO_LOW
                    else -> SortBy.NEWEST
                }.label

                // fetchBuyLeads is called only after minPrice, maxPrice and sortBy are all
                // written. The sheet is dismissed after the fetch call.
                fragment.fetchBuyLeads()
                sortSelectedChip.dismiss()
                // Clearing focus on priceView takes focus off that field once the sheet is gone.
                fragment.binding.priceView.clearFocus()
            }
            // Same flow as case 2 for cancelled quotes, with fetchQuotes as the refresh and
            // searchInput losing focus.
            3 -> {
                val selectedChip = fourthView as ChipGroup
                val fragment = host as CancelledQuotesFragment
                val filterData = secondView as QuotesFilterData
                val priceSelectedChip = thirdView as ChipGroup
                val sortSelectedChip = firstView as BottomSheetDialog

                // Same band rule as case 2, applied to QuotesFilterData.maxPrice.
                val checkedPriceId = selectedChip.checkedChipIds[0]
                when (checkedPriceId) {
                    IdRes.chipAllPrices -> {
                        fragment.minPrice = null
                        fragment.maxPrice = null
                    }
                    IdRes.chipPriceUnder -> {
                        fragment.minPrice = 0.0
                        fragment.maxPrice = filterData.maxPrice * 0.5
                    }
                    IdRes.chipPriceBetween -> {
                        fragment.minPrice = filterData.maxPrice * 0.5
                        fragment.maxPrice = filterData.maxPrice * 0.75
                    }
                    IdRes.chipPriceOver -> {
                        fragment.minPrice = filterData.maxPrice * 0.75
                        fragment.maxPrice = null
                    }
                    else -> {
                        fragment.minPrice = null
                        fragment.maxPrice = null
                    }
                }

                // thirdView, the sort group, decides sortBy here as well, and any unknown id
                // stores NEWEST's label.
                val checkedSortId = priceSelectedChip.checkedChipIds[0]
                fragment.sortBy = when (checkedSortId) {
                    IdRes.chipNewest -> SortBy.NEWEST
                    IdRes.chipNameAtoZ -> SortBy.A_TO_Z
                    IdRes.chipNameZtoA -> SortBy.Z_TO_A
                    IdRes.chipPriceLowtoHigh -> SortBy.LOW_TO_HIGH
                    IdRes.chipPriceHightoLow -> SortBy.HIGH_TO_LOW
                    else -> SortBy.NEWEST
                }.label
                // Fetch, dismiss, then clear focus: the same order as case 2.
                fragment.fetchQuotes()
                sortSelectedChip.dismiss()
                fragment.binding.searchInput.clearFocus()
            }
            // Resets the sent-quotes filters. catalogId and filterByStatus become empty strings
            // rather than null.
            4 -> {
                val fragment = host as SentQuotesFragment
                val newestChip = firstView as Chip
                val buyerRateChip = secondView as Chip
                val sellerRateChip = thirdView as Chip
                val statusChips = fourthView as ChipGroup

                fragment.catalogueLabel = fragment.getString(StringResources.choose_catalogue_directory)
                fragment.minPrice = null
                fragment.maxPrice = null
                fragment.catalogId = ""
                fragment.filterByStatus = ""
                fragment.sortBy = "Newest"
                // The catalogue button text is set from catalogueLabel after the reset above, so
                // it shows the choose-directory prompt.
                fragment.btnCatalogue.text = fragment.catalogueLabel
                // After these lines, sellerRateChip is the only one of the three chips left
                // checked, and chipNewest is selected in statusChips.
                newestChip.isChecked = false
                buyerRateChip.isChecked = false
                sellerRateChip.isChecked = true
                statusChips.check(IdRes.chipNewest)

                // reloadQuotes runs only after all the fields and chip states are reset.
                fragment.reloadQuotes()
            }
            // Same price and sort rules as case 2 for cancelled RFQs, refreshing through
            // reloadList.
            5 -> {
                val selectedChip = fourthView as ChipGroup
                val fragment = host as CancelledRFQFragment
                val filterData = secondView as RfqFilterData
                val priceSelectedChip = thirdView as ChipGroup
                val sortSelectedChip = firstView as BottomSheetDialog

                val checkedPriceId = selectedChip.checkedChipIds[0]
                when (checkedPriceId) {
                    IdRes.chipAllPrices -> {
                        fragment.minPrice = null
                        fragment.maxPrice = null
                    }
                    IdRes.chipPriceUnder -> {
                        fragment.minPrice = 0.0
                        fragment.maxPrice = filterData.maxPrice * 0.5
                    }
                    IdRes.chipPriceBetween -> {
                        fragment.minPrice = filterData.maxPrice * 0.5
                        fragment.maxPrice = filterData.maxPrice * 0.75
                    }
                    IdRes.chipPriceOver -> {
                        fragment.minPrice = filterData.maxPrice * 0.75
                        fragment.maxPrice = null
                    }
                    else -> {
                        fragment.minPrice = null
                        fragment.maxPrice = null
                    }
                }

                val checkedSortId = priceSelectedChip.checkedChipIds[0]
                fragment.sortBy = when (checkedSortId) {
                    IdRes.chipNewest -> SortBy.NEWEST
                    IdRes.chipNameAtoZ -> SortBy.A_TO_Z
                    IdRes.chipNameZtoA -> SortBy.Z_TO_A
                    IdRes.chipPriceLowtoHigh -> SortBy.LOW_TO_HIGH
                    IdRes.chipPriceHightoLow -> SortBy.HIGH_TO_LOW
                    else -> SortBy.NEWEST
                }.label
                fragment.reloadList()
                sortSelectedChip.dismiss()
                fragment.binding.searchInput.clearFocus()
            }
            6 -> {
                val userFilter = firstView as Chip
                val activity = host as QualityStandardListActivity
                val adminFilter = secondView as Chip
                val businessFilter = thirdView as Chip
                val bottomSheetDialog = fourthView as BottomSheetDialog

                // The first checked chip in the order user, admin, business wins. For example,
                // with admin and business both checked the keyword is Admin. With none checked it
                // is empty.
                activity.filterKeyword = when {
                    userFilter.isChecked -> "User"
                    adminFilter.isChecked -> "Admin"
                    businessFilter.isChecked -> "Business"
                    else -> ""
                }
                // The request uses the variantId and searchQuery already on the activity plus the
                // new keyword, and it is made before the sheet closes.
                activity.viewModel.getQcStandards(activity.variantId, activity.searchQuery, activity.filterKeyword)
                bottomSheetDialog.dismiss()
            }
            // Copies the sort choice and the typed date range onto the reports fragment, then
            // reloads and closes the sheet.
            7 -> {
                val ascChip = firstView as Chip
                val fragment = host as QcReportsFragment
                val fromDate = secondView as TextInputEditText
                val toDate = thirdView as TextInputEditText
                val bottomSheetDialog = fourthView as BottomSheetDialog

                // A checked "new" chip stores -1 and otherwise 1; the filter sheet checks the "old"
                // chip again for 1.
                fragment.filterIndex = if (ascChip.isChecked) -1 else 1
                // text.toString() gives an empty string for an empty field, so blank inputs store
                // empty dates.
                fragment.fromDate = fromDate.text.toString()
                fragment.toDate = toDate.text.toString()
                // The typed dates become the ones the report request is built from.
                fragment.startDate = fragment.fromDate
                fragment.endDate = fragment.toDate

                // reloadReports is called only after startDate and endDate are set.
                fragment.reloadReports()
                bottomSheetDialog.dismiss()
            }
            // Saves the selected quality params onto whichever deal objects are present and
            // navigates to the accept-agreement screen. When no params are selected, the only
            // result is a toast.
            8 -> {
                val fragment = host as QualityDetailsFragment
                // The four data slots are cast to nullable types, so any of them may be null here
                // without a ClassCastException.
                val torneToLists = secondView as TorneToListData?
                val modifyTorneTo = thirdView as ModifyTorneTo?
                val torneTo = firstView as TorneTo?
                val parentdata = fourthView as MarketEMD?
                println("resultParamList ${fragment.selectedQcParams}")
                if (fragment.selectedQcParams.isEmpty()) {
                    fragment.requireContext().showShortToast(fragment.getString(TradingStringResources.please_add_the_params))
                } else {
                    // When torneToLists is present, modifyTorneTo must be non-null, or the !! throws
                    // NullPointerException.
                    if (torneToLists != null) {
                        // Each selected param is copied into a new QCParamType carrying its name,
                        // baseValue, rejectionValue, qcParamType and masterId.
                        modifyTorneTo!!.qcParams =
                            fragment.selectedQcParams.map { QCParamType(it.name, it.baseValue, it.rejectionValue, it.qcParamType, it.masterId)  }
                    }
                    // Every write to torneTo uses safe calls, so a null torneTo is passed on to the
                    // next screen as null.
                    torneTo?.description = fragment.description
                    torneTo?.image = fragment.imageUrl.toString()
                    // torneTo gets its own mapped list, built separately from the one given to
                    // modifyTorneTo.
                    torneTo?.qcParams =
                        fragment.selectedQcParams.map { QCParamType(it.name, it.baseValue, it.rejectionValue, it.qcParamType, it.masterId) }
                    // The navigation action takes all four objects, and any of them may be null.
                    val paramAndMeditation = ActionQualityDetailsFragmentToAcceptAgreementFragment(torneTo, parentdata, modifyTorneTo, torneToLists)
                    fragment.findNavController().navigate(paramAndMeditation)
                }
            }
            // Validates the custom-parameter sheet for QualityDetailsFragment. Only valid input
            // adds a parameter and closes the sheet.
            9 -> {
                val paramName = host as EditText?
                val paramValue = secondView as EditText?
                val rejectionValue = thirdView as EditText?
                val fragment = firstView as QualityDetailsFragment
                val bottomSheetDialog = fourthView as BottomSheetDialog

                // The name is trimmed before its length is checked, so blank names are rejected.
                // The two values must be non-empty and parse as numbers.
                if (paramName?.text.toString().trim().length > 0 && paramValue?.text.toString().isNotEmpty() && rejectionValue?.text.toString().isNotEmpty()) {
                    val baseValue = paramValue?.text.toString().toDoubleOrNull()
                        ?: run { fragment.context?.showShortToast("Enter the required value"); return }
                    val rejectionValues = rejectionValue?.text.toString().toDoubleOrNull()
                        ?: run { fragment.context?.showShortToast("Enter the required value"); return }
                    // Rejection is checked first, so when both values exceed 100 only the
                    // rejection field gets an error. The limit is strict: 100 passes and 100.5
                    // fails. Negative numbers pass both checks.
                    if (rejectionValues > 100) {
                        rejectionValue?.error = fragment.getString(TradingStringResources.rejection_values_should_not_be_greater_than_100)
                    } else if (baseValue > 100) {
                        paramValue?.error = fragment.getString(TradingStringResources.base_values_should_not_be_equal_to_or_greater_than_100)
                    } else {
                        // The stored strings are the raw field text with % appended, not the
                        // parsed numbers, so 07.50 is saved as 07.50%. The type is Custom and
                        // masterId is empty.
                        val qc = QCParamType(
                            paramName?.text.toString().trim(),
                            "${paramValue?.text}%",
                            "${rejectionValue?.text}%",
                            "Custom",
                            ""
                        )
                        qc.toString()
                        fragment.viewModel.addQualityParam(qc)
                        // customParamCount rises only on a successful add, and only then does the
                        // sheet close. On any validation failure it stays open.
                        fragment.customParamCount++
                        bottomSheetDialog.dismiss()
                    }
                } else {
                    // A blank name or an empty value shows the toast and keeps the sheet open.
                    fragment.context?.showShortToast("Enter the required value")
                }
            }
            else -> {
                // Runs for any caseIndex outside 0 to 9, negatives included, and builds the param
                // for a QualityTypeFragment.
                val paramName = host as EditText?
                val paramValue = secondView as EditText?
                val rejectionValue = thirdView as EditText?
                val fragment = firstView as QualityTypeFragment
                val bottomSheetDialog = fourthView as BottomSheetDialog
                // Same validation and limits as case 9. The param is added through
                // addQualityParam on the QualityTypeFragment view model.
                if (paramName?.text.toString().trim().isNotEmpty() && paramValue?.text.toString().isNotEmpty() && rejectionValue?.text.toString().isNotEmpty()) {
                    // Failed parses here show a toast from a string resource, then return from
                    // onClick as in case 9.
                    val baseValue = paramValue?.text.toString().toDoubleOrNull()
                        ?: run { fragment.context?.showShortToast(fragment.getString(TradingStringResources.enter_the_required_value)); return }
                    val rejectionValues = rejectionValue?.text.toString().toDoubleOrNull()
                        ?: run { fragment.context?.showShortToast(fragment.getString(TradingStringResources.enter_the_required_value)); return }
                    if (rejectionValues > 100) {
                        rejectionValue?.error = fragment.getString(TradingStringResources.rejection_values_should_not_be_greater_than_100)
                    } else if (baseValue > 100) {
                        paramValue?.error = fragment.getString(TradingStringResources.base_values_should_not_be_equal_to_or_greater_than_100)
                    } else {
                        val qc = QCParamType(
                            paramName?.text.toString().trim(),
                            "${paramValue?.text}%",
                            "${rejectionValue?.text}%",
                            "Custom",
                            ""
                        )
                        qc.toString()
                        // addQualityParam runs before customParamCount++ and dismiss, in the same
                        // order as case 9.
                        fragment.getViewModel().addQualityParam(qc)
                        fragment.customParamCount++
                        bottomSheetDialog.dismiss()
                    }
                } else {
                    // Any empty value or blank name shows the toast and leaves the sheet open.
                    fragment.context?.showShortToast(fragment.getString(TradingStringResources.enter_the_required_value))
                }
            }
        }
    }
}
