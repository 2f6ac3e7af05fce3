/*
 * Routes each edit of a text field to the screen that owns it, with kind choosing the branch. Most
 * kinds pass the typed text on, either through an adapter filter or by storing a query and asking
 * the screen or its view model to reload. They then swap the field's icon: a close icon at the end
 * while text is present, a search icon at the start when it is empty. Kind 8 checks a mobile
 * number's length, kind 21 keeps a decimal entry at or below 100, and any kind outside 0 to 25
 * compares a typed quantity with a sell offer's remaining quantity. Each branch casts target and
 * holder, so the kind given at construction must match the objects passed with it, or the first
 * edit throws ClassCastException. Kind 25 splits its work: onTextChanged stores the query and
 * afterTextChanged reloads the reports.
 */
package com.sybelix.common.ui.activities.address.myaddress

import com.sybelix.listing.databinding.ActivityChooseLocationListBinding
import com.sybelix.listing.databinding.ActivityCatalogueListBinding
import databinding.FragmentRFQBinding
import com.sybelix.qc.databinding.ActivityQualityStandardListBinding
import com.sybelix.qc.databinding.FragmentMyQualityStandardListBinding
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.binding.SearchResultsBinding
import com.sybelix.common.ui.activities.favoriteCommodities.FavoriteCommoditiesActivity
import com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker.FavoritePickerActivity
import com.sybelix.common.ui.activities.myTeam.active.TeamActiveFragment
import com.sybelix.common.ui.activities.myTeam.inactive.TeamInactiveFragment
import com.sybelix.common.ui.activities.myTeam.invited.TeamInvitedFragment
import com.sybelix.common.ui.activities.myTeam.pending.TeamPendingFragment
import com.sybelix.common.ui.activities.myTeam.reject.RejectFragment
import com.sybelix.common.ui.activities.personalDetails.detailsView.PersonalDetailsViewFragment
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityActivity
import com.sybelix.listing.ui.bulletinBoard.rfq.RFQFragment
import com.sybelix.listing.ui.buyLeads.BuyLeadsFragment
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity
import com.sybelix.listing.ui.location.ChooseLocationActivity
import com.sybelix.listing.ui.marketplace.MarketplaceFragment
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
import com.sybelix.trading.ui.tradeRequestBuyer.requestmatching.BuyerRequestMatchingFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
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
import qc.ManualQcFormItem
import app.res2.DrawableResources.ic_close
import app.res2.DrawableResources.ic_search
import app.binding.BindingClass
import databinding.MarketplaceBinding

/**
 * Text watcher shared by several screens; [kind] selects the screen, [target] is the
 * screen (or input field) and [holder] the view binding or item it works on.
 */
class SearchTextWatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val holder: Any
) : TextWatcher {
    /**
     * Nothing needs to happen before a change; all handling is in onTextChanged and, for kind 25,
     * in afterTextChanged.
     */
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Android calls this after each edit, with text holding the full new content, not just the
     * changed part. The icon updates below use setCompoundDrawablesWithIntrinsicBounds(left, top,
     * right, bottom) with drawable resource ids, where 0 means no drawable. A non-empty text
     * therefore shows only ic_close on the right, and an empty text shows only ic_search on the
     * left.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
// Each branch is chosen only by kind, so a watcher built with the wrong kind for its target fails
// at the first cast rather than at construction.
when(kind)
{
    0 -> {
        val fragment = target as MyAddressFragment
        // Local filtering goes through the adapter's Filter, which runs asynchronously, so the
        // list may update after this method returns. If the adapter or its filter is null, the
        // safe calls make this step a no-op, but the icon is still updated.
        fragment.addressAdapter?.filter?.filter(text)

        // The isNotEmpty check treats a null text like an empty one, so null falls through to the
        // search-icon branch.
        if (text?.isNotEmpty() == true){
            val b = holder as FragmentMyAddressBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)}
        else{
            val b = holder as FragmentMyAddressBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)}
    }

    1 -> {
        val fragment = target as FavoriteCommoditiesActivity
        fragment.favoriteCommoditiesAdapter?.filter?.filter(text)

        if (text?.isNotEmpty() == true){
            val b = holder as ActivityFavoriteCommoditiesBinding
           b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)
        }
        else{
            val b = holder as ActivityFavoriteCommoditiesBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)
        }
    }

    2 -> {
        val fragment = target as FavoritePickerActivity
        fragment.favoritePickerAdapter?.filter?.filter(text)

        if (text?.isNotEmpty() == true){
            val b = holder as ActivityFavoritePickerBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)
        }
        else{
            val b = holder as ActivityFavoritePickerBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)
        }
    }

    // Kinds 3 to 7 search team members on the server side through the fragment's view model rather
    // than filtering an adapter.
    3 -> {
        val fragment = target as TeamActiveFragment
        // The query is stored on the fragment first because the view model call reads it back from
        // that field, together with the fragment's current sort value. A later sort change can
        // then reuse the same query.
        fragment.searchName = text.toString()
        fragment.viewModel.getActiveTeamMembers(fragment.searchName,fragment.sortBy)

        if (text?.isNotEmpty() == true){
            val b = holder as FragmentTeamActiveBinding
            b.contentBinding.tertiary.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)}
        else{
            val b = holder as FragmentTeamActiveBinding
            b.contentBinding.tertiary.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)}
    }

    4 -> {
        val fragment = target as TeamInactiveFragment
        fragment.searchQuery = text.toString()
        fragment.viewModel.getInactiveTeamMembers(fragment.searchQuery, fragment.sortOrder)
        if (text?.isNotEmpty() == true){
            val b = holder as FragmentTeamInactiveBinding
            b.contentBinding.tertiary.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)}
        else{
            val b = holder as FragmentTeamInactiveBinding
            b.contentBinding.tertiary.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)}
    }

    5 -> {
        val fragment = target as TeamInvitedFragment
        fragment.searchQuery = text.toString()
        fragment.viewModel.getInvitedTeamMembers(fragment.searchQuery, fragment.sortBy)
        if (text?.isNotEmpty() == true){
            val b = holder as FragmentTeamInvitedBinding
            b.container.tertiary.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)}
        else{
            val b = holder as FragmentTeamInvitedBinding
            b.container.tertiary.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)}
    }

    6 -> {
        val fragment = target as TeamPendingFragment
        fragment.searchQuery = text.toString()
        fragment.viewModel.getPendingTeamMembers(fragment.searchQuery, fragment.sortBy)
        if (text?.isNotEmpty() == true){
            val b = holder as FragmentTeamPendingBinding
            b.container.tertiary.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)}
        else{
            val b = holder as FragmentTeamPendingBinding
            b.container.tertiary.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)}
    }

    7 -> {
        val fragment = target as RejectFragment
        fragment.searchQuery = text.toString()
        fragment.viewModel.getRejectedTeamMembers(fragment.searchQuery, fragment.sortOrder)
        if (text?.isNotEmpty() == true){
            val b = holder as FragmentRejectBinding
            b.contentBinding.tertiary.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)}
        else{
            val b = holder as FragmentRejectBinding
            b.contentBinding.tertiary.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)}
    }

    // Kind 8 validates a mobile number only by its length and touches no icon.
    8 -> {
        // Only exactly ten characters counts as valid: nine or eleven characters both fall to the
        // else branch, as does a null text, whose length check yields null and so is not equal to
        // 10.
        if (text?.length==10){
            val fragment = target as PersonalDetailsViewFragment
            // When the number becomes valid, any error shown on the field held in holder is
            // cleared. When it is invalid, no error is set here; only the view model flag changes.
            fragment.viewModel.isMobileNumberValid = true
            (holder as TextInputEditText).error = null
        }
        else{
            val fragment = target as PersonalDetailsViewFragment
            fragment.viewModel.isMobileNumberValid = false
        }
    }

    // Kind 9 filters commodities and also hides the favorites section while a search is active, so
    // only filtered results show.
    9 -> {
        val activity = target as SelectCommodityActivity
        activity.commodityAdapter?.filter?.filter(text)
        if (text?.isNotEmpty() == true){
            val b = holder as ActivitySelectCommodityBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)
            b.titleFavorite.visibility = View.GONE
            b.recyclerViewFavorite.visibility = View.GONE
            b.divider.visibility = View.GONE
        }
        else{
            val b = holder as ActivitySelectCommodityBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)
            // Favorites section comes back only when there are favorites to show
            if(!activity.favoriteAdapter.allItems.isEmpty()) {
                b.titleFavorite.visibility = View.VISIBLE
                b.recyclerViewFavorite.visibility = View.VISIBLE
                b.divider.visibility = View.VISIBLE
            }
        }
    }

    // Kinds 10 and 14 to 20 store the query on the fragment and then call a reload method with no
    // argument. Storing first means the reload sees the new text; swapping the two steps would
    // load with the previous query.
    10-> {
        val fragment = target as RFQFragment
        fragment.searchQuery = text.toString()
        fragment.reloadBulletinBoard()
        if (text?.isNotEmpty() == true){
            val b = holder as FragmentRFQBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)}
        else{
            val b = holder as FragmentRFQBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)}
    }

    // Kind 11 passes the text straight to the view model by named argument and stores nothing on
    // the fragment. Here holder is the input field itself rather than a binding.
    11-> {
        val fragment = target as BuyLeadsFragment
        fragment.viewModel.setStateEvent(searchValue = text.toString())
        if (text?.isNotEmpty() == true){
            (holder as TextInputEditText).setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)}
        else{
            (holder as TextInputEditText).setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)}
    }

    12-> {
        val fragment = target as CatalogueListActivity
        // Unlike the other filter branches, this one calls the adapter and filter without safe
        // calls, so both must be set before the first edit reaches this watcher.
        fragment.catalogueListAdapter.filter.filter(text)
        if (text?.isNotEmpty() == true){
            val b = holder as ActivityCatalogueListBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)}
        else{
            val b = holder as ActivityCatalogueListBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)}
    }

    // Kind 13 updates the icon before refreshing, while the other query branches refresh first.
    // Either way, the query field is assigned before refreshLocations runs.
    13-> {
        val fragment = target as ChooseLocationActivity
        fragment.searchQuery = text.toString()
        if (text?.isNotEmpty() == true){
            val b = holder as ActivityChooseLocationListBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)}
        else{
            val b = holder as ActivityChooseLocationListBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)}
        fragment.refreshLocations()
    }

    14-> {
        val fragment = target as MarketplaceFragment
        fragment.productName = text.toString()
        fragment.reloadListings()
        if (text?.isNotEmpty() == true){
            val b = holder as MarketplaceBinding
            b.productSearchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)}
        else{
            val b = holder as MarketplaceBinding
            b.productSearchInput.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)}
    }

    15-> {
        val fragment = target as CancelledQuotesFragment
        fragment.searchValue = text.toString()
        fragment.fetchQuotes()
        if (text?.isNotEmpty() == true){
            val b = holder as SearchResultsBinding
            b.searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)}
        else{
            val b = holder as SearchResultsBinding
            b.searchInput.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)}
    }

    16-> {
        val fragment = target as ReceivedQuotesFragment
        fragment.searchQuery = text.toString()
        fragment.refreshQuotes()
        if (text?.isNotEmpty() == true){
            val b = holder as SearchResultsBinding
            b.searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)}
        else{
            val b = holder as SearchResultsBinding
            b.searchInput.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)}
    }

    17-> {
        val fragment = target as SentQuotesFragment
        fragment.searchValue = text.toString()
        fragment.reloadQuotes()
        if (text?.isNotEmpty() == true){
            val b = holder as SearchResultsBinding
            b.searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)}
        else{
            val b = holder as SearchResultsBinding
            b.searchInput.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)}
    }

    18-> {
        val fragment = target as CancelledRFQFragment
        fragment.searchQuery = text.toString()
        fragment.reloadList()
        if (text?.isNotEmpty() == true){
            val b = holder as SearchResultsBinding
            b.searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)}
        else{
            val b = holder as SearchResultsBinding
            b.searchInput.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)}
    }

    19-> {
        val fragment = target as ReceivedRFQFragment
        fragment.searchQuery = text.toString()
        fragment.refreshList()
        if (text?.isNotEmpty() == true){
            val b = holder as SearchResultsBinding
            b.searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)}
        else{
            val b = holder as SearchResultsBinding
            b.searchInput.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)}
    }

    20-> {
        val fragment = target as SentRFQFragment
        fragment.searchQuery = text.toString()
        fragment.reloadSentRfq()
        if (text?.isNotEmpty() == true){
            val b = holder as SearchResultsBinding
            b.searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)}
        else{
            val b = holder as SearchResultsBinding
            b.searchInput.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)}
    }

    // Kind 21 works on a numeric field: target is the TextInputEditText itself and holder is the
    // ManualQcFormItem it edits.
    21-> {
        // Normalizes leading zeros / a bare dot and keeps the value at most 100
        if (!(text.isNullOrEmpty())) {
            // The original text is copied into s before any setText call below can replace the
            // field's content, so the trim by dropLast works on the value as typed.
            val s = text.toString()
            val fragment = target as TextInputEditText
            // A double zero collapses to a single zero, with the cursor moved to the end of the
            // new text so typing continues after it.
            if (text.toString() == "00") {
                fragment.setText("0")
                fragment.setSelection(fragment.length())
            }

            // A bare dot, or a dot after a double zero, becomes "0.", so the field always holds a
            // digit before the decimal point.
            if (text.toString() == "." || text.toString() == "00.") {
                fragment.setText("0.")
                fragment.setSelection(fragment.length())
            }

            if (text.toString() != ".") {
                val progress: Double = text.toString().toDouble()

                // Only values strictly above 100 are trimmed. For example, typing 1005 gives
                // 1005.0 > 100, so s.dropLast(1) leaves "100", while 100 itself is kept.
                if (progress > 100) {
                    // The trim only happens when the item's requiredCount is true; otherwise the
                    // value stays, and only the cursor is moved.
                    if ((holder as ManualQcFormItem).requiredCount) {
                        fragment.setText(s.dropLast(1))
                    }
                    fragment.setSelection(fragment.length())
                }
            }
        }
    }

    // Kind 22 searches business units the same way as the list screens: store the query, fetch,
    // then update the icon.
    22-> {
        val fragment = target as BusinessUnitsActivity
        fragment.searchQuery = text.toString()
        fragment.fetchBusinessUnits()
        if (text?.isNotEmpty() == true){
            val b = holder as ActivityBusinessUnitsBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)
        }
        else{
            val b = holder as ActivityBusinessUnitsBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)
        }
    }

    // Kinds 23 and 24 filter the standards adapter locally; 23 serves the fragment, 24 the activity.
    23-> {
        val fragment = target as MyQualityStandardListFragment
        fragment.standardAdapter?.filter?.filter(text)
        if (text?.isNotEmpty() == true){
            val b = holder as FragmentMyQualityStandardListBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)
        }
        else{
            val b = holder as FragmentMyQualityStandardListBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)
        }
    }

    24-> {
        val fragment = target as QualityStandardListActivity
        fragment.standardAdapter?.filter?.filter(text)
        if (text?.isNotEmpty() == true){
            val b = holder as ActivityQualityStandardListBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)
        }
        else{
            val b = holder as ActivityQualityStandardListBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)
        }
    }

    // Kind 25 stores the query and updates the icon but does not reload here. The reload happens
    // in afterTextChanged.
    25-> {
        val fragment = target as QcReportsFragment
        fragment.searchQuery = text.toString()
        if (text?.isNotEmpty() == true){
            val b = holder as com.sybelix.qc.databinding.FragmentQcReportsBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(0, 0,ic_close, 0)
        }
        else{
            val b = holder as com.sybelix.qc.databinding.FragmentQcReportsBinding
            b.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(ic_search, 0, 0,  0)
        }
    }

    else->{
        // Shows the error when the requested quantity exceeds what the sell offer has left
        if (!text.isNullOrEmpty()) {
            // Text that is not a whole number, such as "1.5" or digits beyond Int range, makes
            // toIntOrNull return null, and the method returns early. The error view then keeps
            // whatever visibility it had before.
            val s = text.toString().toIntOrNull() ?: return
            val fragment = target as BuyerRequestMatchingFragment
            // The error shows only when the quantity is strictly greater than the remaining
            // quantity. For example, with 50 remaining, typing 60 shows it and 50 hides it.
            // Clearing the field skips this check, so the error view keeps its last state.
            if (s > fragment.sellOfferData.remainingQuantity) {
                (holder as BindingClass).offerQuantityErrorTv.visibility=View.VISIBLE
            } else {
                (holder as BindingClass).offerQuantityErrorTv.visibility=View.GONE
            }
        }
    }
}
    }

    /**
     * Android calls this after onTextChanged for the same edit, so for kind 25 the query stored
     * there is already in place when the reload runs.
     */
    override fun afterTextChanged(editable: Editable?) {
        when(kind)
        {
            // Only kind 25 reacts here; every other kind does all its work in onTextChanged.
            25 -> {
                val fragment = target as QcReportsFragment
                fragment.reloadReports()
            }
        }
    }
}
