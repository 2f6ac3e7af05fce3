/*
 * Reacts to the adapter's combined load states: the merged refresh state drives the fragment's
 * loading indicator, and the source refresh plus the adapter's item count choose between the list
 * and the empty placeholder.
 */
package com.sybelix.trading.ui.buySell.torneToList

import com.sybelix.common.business.domain.utils.CommonUtils
import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal class TorneToListFragmentSubscribeObservers2(
    private val fragment: TorneToListFragment,
) : suspend (CombinedLoadStates) -> Unit {
    override suspend fun invoke(
        it: CombinedLoadStates,
    ) {
        when (val refresh = it.refresh) {
            is LoadState.Loading -> fragment.setLoading(true)
            is LoadState.Error -> {
                fragment.setLoading(false)
                // The toast is only shown while the fragment is attached, since activity is null
                // otherwise.
                fragment.activity?.let { activity ->
                    CommonUtils.showShortToast(activity, refresh.error.localizedMessage)
                }
            }
            is LoadState.NotLoading -> fragment.setLoading(false)
        }
        // Example: a finished refresh with zero items shows the placeholder and makes the list
        // INVISIBLE; while loading, or once items exist, the else branch shows the list.
        if (it.source.refresh is LoadState.NotLoading &&
            fragment.marketTorneToListAdapter.itemCount < 1
        ) {
            with(fragment) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.itemList.visibility = View.INVISIBLE
            }
        } else {
            with(fragment) {
                binding.contentLayout.visibility = View.GONE
                binding.itemList.visibility = View.VISIBLE
            }
        }
    }
}
