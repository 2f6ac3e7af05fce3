/*
 * Builds the cancelled-orders screen once its view exists. It finds the search field, the order
 * list and the count text by id, and throws if any of them is absent. It then wraps them in a
 * binding, adds a search icon and gives the list a vertical layout, spacing and an adapter holding
 * fixed entries.
 */
package com.sybelix.listing.ui.myOrders.cancelledOrders

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import app.res2.DrawableResources
import com.sybelix.listing.databinding.FragmentCancelledOrdersBinding
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes

@AndroidEntryPoint
class CancelledOrdersFragment: HiltCancelledOrdersFragment(LayoutRes.fragment_cancelled_orders) {

    lateinit var binding: FragmentCancelledOrdersBinding
    private val viewModel: CancelledOrdersViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var id = IdRes.input_search_query
        val searchInput = ViewBindings.findChildViewById<TextInputEditText>(view, id)
        if (searchInput != null) {
            id = IdRes.recycler_view_orders
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recyclerView != null) {
                id = IdRes.text_listings_count
                val listingsCount = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                if (listingsCount != null) {
                    // The layout's root must be a NestedScrollView, or this cast fails.
                    binding = FragmentCancelledOrdersBinding(view as NestedScrollView, searchInput, recyclerView, listingsCount, 5)

                    // Search
                    searchInput.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_search, 0, 0, 0)

                    // Orders list
                    binding.recyclerView.apply {
                        // The list runs vertically and is not reversed, so the first entry sits at
                        // the top.
                        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                        // A fixed size tells RecyclerView that adapter changes do not alter its
                        // own size, so such changes can skip a full layout request.
                        setHasFixedSize(true)
                        addItemDecoration(SpacingItemDecoration(28))
                    }
                    // Eight fixed entries, "1" to "7" and then "9", so the list shows eight rows.
                    val data = arrayListOf<String>()
                    data.add("1")
                    data.add("2")
                    data.add("3")
                    data.add("4")
                    data.add("5")
                    data.add("6")
                    data.add("7")
                    data.add("9")
                    val adapter = CancelledOrdersAdapter()
                    // The items are assigned before the adapter is attached, because assigning
                    // them triggers no notify call.
                    adapter.items = data
                    binding.recyclerView.adapter = adapter
                    return
                }
            }
        }
        // Reached only when a lookup failed; id still holds the id being searched, for example
        // text_listings_count if that view is absent.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
