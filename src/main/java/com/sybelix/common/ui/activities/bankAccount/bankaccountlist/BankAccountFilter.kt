/*
 * Narrows the bank account list to rows matching a search text and then updates the list and the
 * empty-search view. performFiltering builds a result from the adapter's originalItems, and
 * publishResults stores it as visibleItems, redraws the list and tells the activity whether to
 * show its search-empty view. The adapter's listener must be a BankAccountListActivity, since
 * publishResults casts it to one.
 */
package com.sybelix.common.ui.activities.bankAccount.bankaccountlist

import android.annotation.SuppressLint
import android.widget.Filter
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListResponse
import java.util.ArrayList

class BankAccountFilter(private val adapter: BankAccountListAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // A null constraint becomes an empty pattern, so it shows every row, as a blank search
        // does.
        val filterPattern = constraint?.toString()?.lowercase() ?: ""

        val filterResults = FilterResults()

        if (filterPattern.isEmpty()) {
            // The unfiltered list object is handed back, so visibleItems and originalItems end up
            // as the same list.
            filterResults.values = adapter.originalItems
        } else {
            val filteredList = ArrayList<BankAccountListResponse.Data>()

            val matchingList = ArrayList<BankAccountListResponse.Data>()

            for (bankAccount in adapter.originalItems) {
                // The match is case-insensitive and checks four fields; for example, the pattern
                // "hdfc" keeps an account whose bankName is "HDFC Bank" even if its number and
                // IFSC don't match.
                val matches = bankAccount.accountHolderName.lowercase()
                    .contains(filterPattern) or bankAccount.bankName.lowercase()
                    .contains(filterPattern) or bankAccount.accountNumber.lowercase()
                    .contains(filterPattern) or bankAccount.ifsc.lowercase()
                    .contains(filterPattern)

                if (matches) {
                    matchingList.add(bankAccount)
                }
            }


            matchingList.forEach {
                filteredList.add(it)
            }

            filterResults.values = filteredList
        }

        return filterResults
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // A null result gives an empty list, so the row count drops to zero.
        adapter.visibleItems =
            if (results?.values == null) arrayListOf() else results.values as ArrayList<BankAccountListResponse.Data>

        adapter.notifyDataSetChanged()
        // The search-empty view shows only when the search removed every row; an account list that
        // is empty from the start leaves it hidden.
        if (adapter.visibleItems.isEmpty() && adapter.originalItems.isNotEmpty()) {
            val activity = adapter.listener as BankAccountListActivity
            activity.searchEmptyViewVisibility(true)
        } else {
            val activity = adapter.listener as BankAccountListActivity
            activity.searchEmptyViewVisibility(false)
        }
    }

}
