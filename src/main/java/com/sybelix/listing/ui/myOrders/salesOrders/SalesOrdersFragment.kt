/*
 * Shows the user's sales orders as a vertical list, with a progress indicator and an empty-state
 * view. On view creation it binds the layout, hides the empty-state container, sets the search
 * field's icon, sets up the list and inflates the empty view into that container. It then
 * subscribes to the view model's sales order state before calling getSalesList. Each success state
 * replaces the adapter and shows either an order count or the empty view.
 */
package com.sybelix.listing.ui.myOrders.salesOrders

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding.LoadingListBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import app.order.model2.OrderListModel
import dagger.hilt.android.AndroidEntryPoint
import app.res2.DrawableResources
import emptystate.EmptyStateHelper
import com.sybelix.listing.R.layout as LayoutRes
import app.resources6.StringResources
import state.ErrorState
import state.LoadingState
import state.SuccessState
import inject.FragmentContextWrapper

@AndroidEntryPoint
class SalesOrdersFragment : SalesOrdersFragmentBase(LayoutRes.fragment_sales_orders) ,SalesOrdersAction{



    /**
     * Scoped to this fragment, so the same view model instance is kept for the fragment's
     * lifetime.
     */
    private val viewModel: SalesOrdersVIewModel by viewModels()
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LoadingListBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LoadingListBinding.bind(view)

        // Stays hidden until a success state arrives with an empty list.
        binding.containerLayout.visibility = View.GONE
        binding.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_search, 0, 0, 0)
        initializeRecyclerView()



        subscribeObservers()
        viewModel.getSalesList()
    }

    private fun subscribeObservers() {
        viewModel.salesOrderState.observe(
            viewLifecycleOwner, {
                when (it) {
                    is ErrorState -> {
                        CommonUtils.showShortToast(requireContext(), it.exception.message)
                    }
                    is state.LoadingState -> {
                        binding.progressIndicator.visibility =
                            if (it.isLoading) View.VISIBLE else View.GONE
                    }
                    is state.SuccessState<*> -> {
                        val data = it.data

                        binding.itemList.apply {
                            val orderListModel = data as ArrayList<OrderListModel>
                            // The fragment's own context is passed, not the RecyclerView's
                            adapter = SalesOrdersAdapter(
                                orderListModel,
                                this@SalesOrdersFragment,
                                this@SalesOrdersFragment.context as FragmentContextWrapper?
                            )
                            // An empty list hides the count text and reveals the empty view
                            // inflated in initializeRecyclerView.
                            if (data.isEmpty()){
                                binding.emptyText.visibility=View.GONE
                                binding.containerLayout.visibility=View.VISIBLE
                            }
                            else{

                                // For example, three orders produce the text "3 active Orders".
                                binding.emptyText.text=data.size.toString()+" active Orders"
                                binding.emptyText.visibility=View.VISIBLE
                                binding.containerLayout.visibility=View.GONE
                            }
                        }

                    }
                }
            })
    }

    private fun initializeRecyclerView() {
        binding.itemList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            addItemDecoration(SpacingItemDecoration(28))



        }
        // Inflated once into containerLayout; the success branch only toggles that container's
        // visibility.
        EmptyStateHelper.inflateExceptionView(
            ExceptionItems.EMPTY.label,
            layoutInflater,
            binding.containerLayout,
            getString(StringResources.empty_sales_order)
        )
    }
}
