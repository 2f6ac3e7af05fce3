/*
 * Shows the user's purchased orders as a vertical list, with a progress indicator while loading, a
 * short toast on errors and an empty-state view when there are none. The fragment binds the
 * layout, prepares the empty view, search icon and list, then observes the view model's uiState
 * and finally asks it to load the purchases. Each emitted state updates only its own part of the
 * screen.
 */
package com.sybelix.listing.ui.myOrders.purchasedOrders

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import app.order.model2.OrderListModel
import inject.FragmentContextWrapper
import state.ErrorState
import state.LoadingState
import state.SuccessState
import ui.binding.LoadingListBinding
import com.sybelix.listing.R.layout as LayoutRes
import app.resources6.StringResources
import app.res2.DrawableResources
import emptystate.EmptyStateHelper

class PurchasedOrdersFragment :PurchasedOrdersFragmentBase(LayoutRes.fragment_purchased_orders),
   PurchasedOrdersAction{

    private val viewModelDelegate by viewModels<PurchasedOrdersViewModel>()
    private lateinit var binding:LoadingListBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LoadingListBinding.bind(view)

        // The empty-state container starts hidden and is shown again only when a successful result
        // holds no orders.
        binding.containerLayout.visibility = View.GONE
        val stringLabel = ExceptionItems.EMPTY.label
        // Inflates the exception view for the EMPTY label into containerLayout, with the empty
        // purchase message as its text.
        EmptyStateHelper.showExceptionView(
            stringLabel,
            layoutInflater,
            binding.containerLayout,
                getString(StringResources.empty_purchase_order)
        )

        // Puts the search icon on the left only; a zero in the other three positions means no
        // drawable there.
        binding.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(
            DrawableResources.ic_search,
            0,
            0,
            0
        )

        binding.itemList.run {
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false
            )
            setHasFixedSize(true)
            addItemDecoration(SpacingItemDecoration(28))
        }

        viewModelDelegate.uiState.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    is LoadingState -> {
                       binding.progressIndicator.visibility =
                           if (it.isLoading) View.VISIBLE else View.GONE
                    }
                    is ErrorState -> {
                        CommonUtils.showShortToast(requireContext(), it.exception.message)
                    }
                    is SuccessState<*> -> {
                        // The success payload must be an ArrayList of OrderListModel, since any
                        // other type fails this cast.
                        val orders = it.data as ArrayList<OrderListModel>
                        // A new adapter is built for every success, with this fragment passed as
                        // the PurchasedOrdersAction that receives item actions.
                        val adapter = PurchasedOrdersAdapter(
                            orders,
                            this,
                            context as FragmentContextWrapper?
                        )
                        binding.itemList.adapter = adapter

                        // With no orders, the count text is hidden and the empty view is shown;
                        // with 3 orders, the text reads "3 active Orders" and the empty view is
                        // hidden.
                        if (orders.isEmpty()) {
                            binding.emptyText.visibility = View.GONE
                            binding.containerLayout.visibility = View.VISIBLE
                        } else {
                            binding.emptyText.text =
                                "${orders.size} active Orders"
                            binding.emptyText.visibility = View.VISIBLE
                            binding.containerLayout.visibility = View.GONE
                        }
                    }
                }
            })
        // Starts the load, and its results reach the screen only through the uiState observer
        // registered above.
        viewModelDelegate.getPurchaseList()
    }
}
