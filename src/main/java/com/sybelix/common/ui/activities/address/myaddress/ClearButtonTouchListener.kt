/*
 * Serves many search screens with one View.OnTouchListener: the caseId given at construction picks
 * a branch, and most branches cast target to that screen's binding (in one case to the field
 * itself) and owner to its fragment or activity, while one branch takes the binding from the owner
 * instead. Each branch acts only on an ACTION_UP whose raw x falls over the field's right-hand
 * compound drawable. It then empties the field, in some branches first resets a search property on
 * the owner, passes the owner to CommonUtils' hideFragmentKeyboard or hideActivityKeyboard, and in
 * most branches clears focus. A handled lift returns true, and every other touch returns false.
 */
package com.sybelix.common.ui.activities.address.myaddress

import android.view.MotionEvent
import android.view.View

import com.sybelix.qc.databinding.ActivityBusinessUnitsBinding
import com.sybelix.common.databinding.FragmentMyAddressBinding
import com.sybelix.common.databinding.ActivitySelectCommodityBinding
import com.sybelix.common.databinding.ActivityFavoriteCommoditiesBinding
import com.sybelix.common.databinding.ActivityFavoritePickerBinding
import com.sybelix.common.databinding.FragmentRejectBinding
import com.sybelix.common.databinding.FragmentTeamActiveBinding
import com.sybelix.common.databinding.FragmentTeamInactiveBinding
import com.sybelix.common.databinding.FragmentTeamInvitedBinding
import com.sybelix.common.databinding.FragmentTeamPendingBinding
import app.databinding.QualityStandardItemBinding
import databinding.FragmentRFQBinding
import com.sybelix.listing.databinding.ActivityChooseLocationListBinding
import com.sybelix.listing.databinding.ActivityCatalogueListBinding
import com.sybelix.qc.databinding.ActivityQualityStandardListBinding
import com.sybelix.qc.databinding.FragmentMyQualityStandardListBinding
import ui.binding.SearchResultsBinding
import databinding.MarketplaceBinding
import com.sybelix.qc.databinding.FragmentQcReportsBinding

import com.sybelix.common.business.domain.utils.CommonUtils.hideActivityKeyboard
import com.sybelix.common.business.domain.utils.CommonUtils.hideFragmentKeyboard
import com.sybelix.common.ui.activities.favoriteCommodities.FavoriteCommoditiesActivity
import com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker.FavoritePickerActivity
import com.sybelix.common.ui.activities.myTeam.active.TeamActiveFragment
import com.sybelix.common.ui.activities.myTeam.inactive.TeamInactiveFragment
import com.sybelix.common.ui.activities.myTeam.invited.TeamInvitedFragment
import com.sybelix.common.ui.activities.myTeam.pending.TeamPendingFragment
import com.sybelix.common.ui.activities.myTeam.reject.RejectFragment
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityActivity
import com.sybelix.listing.ui.bulletinBoard.rfq.RFQFragment
import com.sybelix.listing.ui.buyLeads.BuyLeadsFragment
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity
import com.sybelix.listing.ui.createBusinessListing.businessDetails.BusinessDetailsFragment
import com.sybelix.listing.ui.location.ChooseLocationActivity
import com.sybelix.listing.ui.marketplace.MarketplaceFragment
import com.sybelix.listing.ui.myListings.MyListingsActivity
import com.sybelix.listing.ui.myQuotes.cancelledQuotes.CancelledQuotesFragment
import com.sybelix.listing.ui.myQuotes.receivedQuotes.ReceivedQuotesFragment
import com.sybelix.listing.ui.myQuotes.sentQuotes.SentQuotesFragment
import com.sybelix.listing.ui.myRFQ.cancelledRFQ.CancelledRFQFragment
import com.sybelix.listing.ui.myRFQ.receivedRFQ.ReceivedRFQFragment
import com.sybelix.listing.ui.myRFQ.sentRFQ.SentRFQFragment
import com.sybelix.qc.ui.businessUnits.BusinessUnitsActivity
import com.sybelix.qc.ui.myQualityStandardList.MyQualityStandardListFragment
import com.sybelix.qc.ui.qualityStandardList.QualityStandardListActivity
import com.sybelix.qc.ui.reports.QcReportsFragment
import com.google.android.material.textfield.TextInputEditText

// Clears a search field when its end drawable is tapped; caseId selects the screen it belongs to.
class ClearButtonTouchListener(
    val caseId: Int,
    val target: Any?,
    val owner: Any?
) : View.OnTouchListener {
    /**
     * caseId is a val, so a given listener always runs the same branch. The Boolean goes back to
     * the framework: true means the field's own onTouchEvent does not receive this lift, and false
     * lets the field handle the touch as usual, so ordinary taps, drags and cursor placement keep
     * working.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // Every cast of target and owner sits inside a branch after the ACTION_UP test, so a wrong
        // caseId, a null target or a mismatched owner goes unnoticed on ACTION_DOWN and
        // ACTION_MOVE. Target casts throw on any lift, and most owner casts throw only when the
        // lift also lands on the icon.
        when (caseId) {
            0 -> {
                // Only the lift is examined, so a press that starts on the icon clears nothing
                // until release, and the earlier events of the gesture fall straight through to
                // return false.
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as FragmentMyAddressBinding
                    // compoundDrawables is ordered left, top, right, bottom, so index 2 is the
                    // right-hand icon, and when none is set the condition short-circuits before
                    // bounds is read. The lift counts as on the icon when rawX is at least the
                    // field's right minus the icon width: with right 1000 and a 48-pixel icon the
                    // threshold is 952, so rawX 960 clears the field and rawX 940 does not. Every
                    // later branch repeats this test on its own field.
                    if (binding.inputSearchQuery.compoundDrawables[2] != null && event.rawX >= binding.inputSearchQuery.right - binding.inputSearchQuery.compoundDrawables[2].bounds.width()) {
                        // setText notifies the field's TextWatchers just as typing would, so any
                        // attached watcher sees the empty text here, while the field still has
                        // focus.
                        binding.inputSearchQuery.setText("")
                        // The owner cast follows the text change, so a wrong owner throws only
                        // after the field has already been emptied.
                        hideFragmentKeyboard(owner as MyAddressFragment)
                        // Focus is dropped last, after the keyboard call, so the emptied field no
                        // longer shows a cursor.
                        binding.inputSearchQuery.clearFocus()
                        // Consuming the lift keeps the field from also handling it as an ordinary
                        // tap.
                        return true
                    }
                }
                // Non-lift events and lifts left of the icon end here, and the field handles them
                // itself.
                return false
            }

            1 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as ActivityFavoriteCommoditiesBinding
                    if (binding.inputSearchQuery.compoundDrawables[2] != null && event.rawX >= binding.inputSearchQuery.right - binding.inputSearchQuery.compoundDrawables[2].bounds.width()) {
                        binding.inputSearchQuery.setText("")
                        // This bare cast has one effect besides the check: owner is a val, so
                        // Kotlin smart-casts it to FavoriteCommoditiesActivity for the next line,
                        // and it throws if owner is anything else.
                        owner as FavoriteCommoditiesActivity
                        hideActivityKeyboard(owner)
                        binding.inputSearchQuery.clearFocus()
                        return true
                    }
                }
                return false
            }

            2 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as ActivityFavoritePickerBinding
                    if (binding.inputSearchQuery.compoundDrawables[2] != null && event.rawX >= binding.inputSearchQuery.right - binding.inputSearchQuery.compoundDrawables[2].bounds.width()) {
                        binding.inputSearchQuery.setText("")
                        owner as FavoritePickerActivity
                        hideActivityKeyboard(owner)
                        // Returning here skips clearFocus, so the field keeps focus, unlike caseId
                        // 1, which otherwise follows the same steps.
                        return true
                    }
                }
                return false
            }

            3 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as FragmentTeamActiveBinding
                    // Here the field sits not on the binding itself but inside contentBinding,
                    // under the name tertiary. CaseIds 4 and 7 use the same path, while 5 and 6
                    // reach tertiary through container.
                    if (binding.contentBinding.tertiary.compoundDrawables[2] != null && event.rawX >= binding.contentBinding.tertiary.right - binding.contentBinding.tertiary.compoundDrawables[2].bounds.width()) {
                        binding.contentBinding.tertiary.setText("")
                        // This is the same standalone-cast pattern as caseId 1, and it makes owner
                        // a TeamActiveFragment for hideFragmentKeyboard.
                        owner as TeamActiveFragment
                        hideFragmentKeyboard(owner)
                        binding.contentBinding.tertiary.clearFocus()
                        return true
                    }
                }
                return false
            }

            4 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    // This branch differs from caseId 3 only in its binding and owner classes.
                    val binding = target as FragmentTeamInactiveBinding
                    if (binding.contentBinding.tertiary.compoundDrawables[2] != null && event.rawX >= binding.contentBinding.tertiary.right - binding.contentBinding.tertiary.compoundDrawables[2].bounds.width()) {
                        binding.contentBinding.tertiary.setText("")
                        owner as TeamInactiveFragment
                        hideFragmentKeyboard(owner)
                        binding.contentBinding.tertiary.clearFocus()
                        return true
                    }
                }
                return false
            }

            5 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as FragmentTeamInvitedBinding
                    // The container route is the only difference from caseIds 3 and 4, and the
                    // clearing steps and their order are the same.
                    if (binding.container.tertiary.compoundDrawables[2] != null && event.rawX >= binding.container.tertiary.right - binding.container.tertiary.compoundDrawables[2].bounds.width()) {
                        binding.container.tertiary.setText("")
                        owner as TeamInvitedFragment
                        hideFragmentKeyboard(owner)
                        binding.container.tertiary.clearFocus()
                        return true
                    }
                }
                return false
            }

            6 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as FragmentTeamPendingBinding
                    if (binding.container.tertiary.compoundDrawables[2] != null && event.rawX >= binding.container.tertiary.right - binding.container.tertiary.compoundDrawables[2].bounds.width()) {
                        binding.container.tertiary.setText("")
                        owner as TeamPendingFragment
                        hideFragmentKeyboard(owner)
                        binding.container.tertiary.clearFocus()
                        return true
                    }
                }
                return false
            }

            7 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as FragmentRejectBinding
                    if (binding.contentBinding.tertiary.compoundDrawables[2] != null && event.rawX >= binding.contentBinding.tertiary.right - binding.contentBinding.tertiary.compoundDrawables[2].bounds.width()) {
                        binding.contentBinding.tertiary.setText("")
                        owner as RejectFragment
                        hideFragmentKeyboard(owner)
                        binding.contentBinding.tertiary.clearFocus()
                        return true
                    }
                }
                return false
            }

            8 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as ActivitySelectCommodityBinding
                    if (binding.inputSearchQuery.compoundDrawables[2] != null && event.rawX >= binding.inputSearchQuery.right - binding.inputSearchQuery.compoundDrawables[2].bounds.width()) {
                        binding.inputSearchQuery.setText("")
                        // The owner is cast inline, and as in caseId 2 focus is not cleared before
                        // returning.
                        hideActivityKeyboard(owner as SelectCommodityActivity)
                        return true
                    }
                }
                return false
            }

            9 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as FragmentRFQBinding
                    // The owner cast sits inside the assignment on the next line, so it runs only
                    // once the hit test has passed.
                    if (binding.inputSearchQuery.compoundDrawables[2] != null && event.rawX >= binding.inputSearchQuery.right - binding.inputSearchQuery.compoundDrawables[2].bounds.width()) {
                        (owner as RFQFragment).searchQuery = ""
                        // searchQuery on the owner was emptied in the line above, before setText,
                        // so it is already blank when the field's text changes. That cast also
                        // smart-casts owner for hideFragmentKeyboard below.
                        binding.inputSearchQuery.setText("")
                        hideFragmentKeyboard(owner)
                        binding.inputSearchQuery.clearFocus()
                        return true
                    }
                }
                return false
            }

            10 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as QualityStandardItemBinding
                    // priceView is cast to TextInputEditText at each of its four uses, and each
                    // cast throws if the view is another class. The field belongs to an item
                    // binding, yet the owner handed to the keyboard call is a BuyLeadsFragment.
                    if ((binding.priceView as TextInputEditText).compoundDrawables[2] != null && event.rawX >= (binding.priceView as TextInputEditText).right - (binding.priceView as TextInputEditText).compoundDrawables[2].bounds.width()) {
                        (binding.priceView as TextInputEditText).setText("")
                        hideFragmentKeyboard(owner as BuyLeadsFragment)
                        (binding.priceView as TextInputEditText).clearFocus()
                        return true
                    }
                }
                return false
            }

            11 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as ActivityCatalogueListBinding
                    if (binding.inputSearchQuery.compoundDrawables[2] != null && event.rawX >= binding.inputSearchQuery.right - binding.inputSearchQuery.compoundDrawables[2].bounds.width()) {
                        binding.inputSearchQuery.setText("")
                        hideActivityKeyboard(owner as CatalogueListActivity)
                        binding.inputSearchQuery.clearFocus()
                        return true
                    }
                }
                return false
            }

            12 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as TextInputEditText
                    // target is the TextInputEditText itself rather than a binding, so binding
                    // here names the field directly.
                    if (binding.compoundDrawables[2] != null && event.rawX >= binding.right - binding.compoundDrawables[2].bounds.width()) {
                        binding.setText("")
                        hideFragmentKeyboard(owner as BusinessDetailsFragment)
                        binding.clearFocus()
                        return true
                    }
                }
                return false
            }

            13 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as ActivityChooseLocationListBinding
                    if (binding.inputSearchQuery.compoundDrawables[2] != null && event.rawX >= binding.inputSearchQuery.right - binding.inputSearchQuery.compoundDrawables[2].bounds.width()) {
                        binding.inputSearchQuery.setText("")
                        // This branch matches caseId 11 step for step, and only the binding and
                        // activity classes differ.
                        hideActivityKeyboard(owner as ChooseLocationActivity)
                        binding.inputSearchQuery.clearFocus()
                        return true
                    }
                }
                return false
            }

            14 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as MarketplaceBinding
                    if (binding.productSearchInput.compoundDrawables[2] != null && event.rawX >= binding.productSearchInput.right - binding.productSearchInput.compoundDrawables[2].bounds.width()) {
                        (owner as MarketplaceFragment).productName = ""
                        // productName on the MarketplaceFragment is blanked before the text
                        // changes, as searchQuery is in caseId 9. This is the only branch that
                        // works on productSearchInput.
                        binding.productSearchInput.setText("")
                        hideFragmentKeyboard(owner)
                        binding.productSearchInput.clearFocus()
                        return true
                    }
                }
                return false
            }

            15 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    // The screen's own binding is read, whatever its class, as target is that binding.
                    val binding = (owner as MyListingsActivity).binding
                    if (binding.inputSearchQuery.compoundDrawables[2] != null && event.rawX >= binding.inputSearchQuery.right - binding.inputSearchQuery.compoundDrawables[2].bounds.width()) {
                        // owner is already smart-cast to MyListingsActivity by the line that read
                        // binding, so searchValue is set and hideActivityKeyboard is called
                        // without another cast. The reset comes before setText.
                        owner.searchValue = ""
                        binding.inputSearchQuery.setText("")
                        hideActivityKeyboard(owner)
                        binding.inputSearchQuery.clearFocus()
                        return true
                    }
                }
                return false
            }

            16 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as SearchResultsBinding
                    // CaseIds 16 to 21 all take a SearchResultsBinding and its searchInput field.
                    // They differ only in the owner class and in which owner property, if any, is
                    // reset, and this branch and 17 reset nothing on the owner.
                    if (binding.searchInput.compoundDrawables[2] != null && event.rawX >= binding.searchInput.right - binding.searchInput.compoundDrawables[2].bounds.width()) {
                        binding.searchInput.setText("")
                        hideFragmentKeyboard(owner as CancelledQuotesFragment)
                        binding.searchInput.clearFocus()
                        return true
                    }
                }
                return false
            }

            17 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as SearchResultsBinding
                    if (binding.searchInput.compoundDrawables[2] != null && event.rawX >= binding.searchInput.right - binding.searchInput.compoundDrawables[2].bounds.width()) {
                        binding.searchInput.setText("")
                        // Only the owner class, ReceivedQuotesFragment, separates this branch from
                        // caseId 16.
                        hideFragmentKeyboard(owner as ReceivedQuotesFragment)
                        binding.searchInput.clearFocus()
                        return true
                    }
                }
                return false
            }

            18 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as SearchResultsBinding
                    if (binding.searchInput.compoundDrawables[2] != null && event.rawX >= binding.searchInput.right - binding.searchInput.compoundDrawables[2].bounds.width()) {
                        (owner as SentQuotesFragment).searchValue = ""
                        // searchValue, not searchQuery, is the property blanked on
                        // SentQuotesFragment, again before setText.
                        binding.searchInput.setText("")
                        hideFragmentKeyboard(owner)
                        binding.searchInput.clearFocus()
                        return true
                    }
                }
                return false
            }

            19 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as SearchResultsBinding
                    if (binding.searchInput.compoundDrawables[2] != null && event.rawX >= binding.searchInput.right - binding.searchInput.compoundDrawables[2].bounds.width()) {
                        (owner as CancelledRFQFragment).searchQuery = ""
                        // CaseIds 19, 20 and 21 each blank the owner's searchQuery before setText,
                        // then pass owner, now smart-cast, to hideFragmentKeyboard.
                        binding.searchInput.setText("")
                        hideFragmentKeyboard(owner)
                        binding.searchInput.clearFocus()
                        return true
                    }
                }
                return false
            }

            20 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as SearchResultsBinding
                    if (binding.searchInput.compoundDrawables[2] != null && event.rawX >= binding.searchInput.right - binding.searchInput.compoundDrawables[2].bounds.width()) {
                        (owner as ReceivedRFQFragment).searchQuery = ""
                        binding.searchInput.setText("")
                        hideFragmentKeyboard(owner)
                        binding.searchInput.clearFocus()
                        return true
                    }
                }
                return false
            }

            21 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as SearchResultsBinding
                    if (binding.searchInput.compoundDrawables[2] != null && event.rawX >= binding.searchInput.right - binding.searchInput.compoundDrawables[2].bounds.width()) {
                        (owner as SentRFQFragment).searchQuery = ""
                        binding.searchInput.setText("")
                        hideFragmentKeyboard(owner)
                        binding.searchInput.clearFocus()
                        return true
                    }
                }
                return false
            }

            22 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as ActivityBusinessUnitsBinding
                    if (binding.inputSearchQuery.compoundDrawables[2] != null && event.rawX >= binding.inputSearchQuery.right - binding.inputSearchQuery.compoundDrawables[2].bounds.width()) {
                        (owner as BusinessUnitsActivity).searchQuery = ""
                        // searchQuery is blanked before setText, and this branch then returns
                        // without clearing focus.
                        binding.inputSearchQuery.setText("")
                        hideActivityKeyboard(owner)
                        return true
                    }
                }
                return false
            }

            23 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as FragmentMyQualityStandardListBinding
                    // Focus is not cleared afterwards.
                    if (binding.inputSearchQuery.compoundDrawables[2] != null && event.rawX >= binding.inputSearchQuery.right - binding.inputSearchQuery.compoundDrawables[2].bounds.width()) {
                        binding.inputSearchQuery.setText("")
                        hideFragmentKeyboard(owner as MyQualityStandardListFragment)
                        return true
                    }
                }
                return false
            }

            24 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = target as ActivityQualityStandardListBinding
                    // Owned by an activity, and with no clearFocus.
                    if (binding.inputSearchQuery.compoundDrawables[2] != null && event.rawX >= binding.inputSearchQuery.right - binding.inputSearchQuery.compoundDrawables[2].bounds.width()) {
                        binding.inputSearchQuery.setText("")
                        hideActivityKeyboard(owner as QualityStandardListActivity)
                        return true
                    }
                }
                return false
            }

            else -> {
                // Any caseId not listed above, including negatives, lands here and expects a
                // FragmentQcReportsBinding and a QcReportsFragment.
                if (event.action == MotionEvent.ACTION_UP) {
                    // FragmentQcReportsBinding is cast on every lift that reaches this branch, so
                    // an unlisted caseId paired with another binding throws even when the lift
                    // misses the icon.
                    val binding = target as FragmentQcReportsBinding
                    if (binding.inputSearchQuery.compoundDrawables[2] != null && event.rawX >= binding.inputSearchQuery.right - binding.inputSearchQuery.compoundDrawables[2].bounds.width()) {
                        binding.inputSearchQuery.setText("")
                        hideFragmentKeyboard(owner as QcReportsFragment)
                        return true
                    }
                }
                return false
            }
        }
    }
}
