/*
 * Renders each emitted page stream of list data: a non-null PagingData swaps the placeholder
 * layout for the recycler list and hands the data to the shared adapter, while null brings the
 * placeholder back.
 */
package com.sybelix.trading.ui.buySell.torneToList

import android.view.View
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData

internal class TorneToListFragmentSubscribeObservers1(
    private val fragment: TorneToListFragment,
) : (PagingData<TorneToListData>?) -> Unit {
    override fun invoke(
        data: PagingData<TorneToListData>?,
    ) {
        data.toString()
        with(fragment) {
            if (data != null) {
                binding.contentLayout.visibility = View.GONE
                binding.itemList.visibility = View.VISIBLE
                // Submission is bound to the view lifecycle, so the adapter stops collecting this
                // stream when the fragment's view is destroyed.
                marketTorneToListAdapter.submitData(viewLifecycleOwner.lifecycle, data)
                binding.itemList.layoutManager = LinearLayoutManager(context)
                binding.itemList.adapter = marketTorneToListAdapter
            } else {
                binding.contentLayout.visibility = View.VISIBLE
                binding.itemList.visibility = View.GONE
            }
        }
    }
}
