/*
 * Shows pending-approval team members in a paged list, with search, a sort filter sheet and two
 * empty states. Reloads go through `viewModel.getPendingTeamMembers(searchQuery, sortBy)`, which
 * runs on resume and from the filter and search listeners. The view model's `pagingData` feeds the
 * adapter, and the adapter's load-state flow drives the progress bar and the empty views.
 * `sortBy`, `searchQuery` and `bottomSheet` are public and mutable so those listeners can change
 * them. `binding` is only set in `onViewCreated`, so nothing that touches it may run earlier.
 */
package com.sybelix.common.ui.activities.myTeam.pending

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.enums.MemberStates
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.datasource.network.models.members.members.ResultItem
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.common.ui.activities.memberDetails.MemberDetailsActivity
import com.sybelix.common.ui.activities.myTeam.TeamMemberAdapter
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.common.databinding.FragmentTeamPendingBinding
import emptystate.EmptyStateHelper
import app.member.MemberActionListener
import app.member.MemberAdapter
import app.res2.DrawableResources
import com.sybelix.common.R.layout as LayoutRes
import app.res2.StringResources

@AndroidEntryPoint
class TeamPendingFragment : HiltTeamPendingFragment(LayoutRes.fragment_team_pending),
    MemberActionListener {
    lateinit var pendingAdapter: MemberAdapter
    val viewModel: PendingTeamViewModel by viewModels()
    lateinit var binding: FragmentTeamPendingBinding
    /**
     * This is assigned only when the filter sheet is opened, and it is read by the clear-filter
     * action.
     */
    lateinit var bottomSheet: View
    /**
     * "nameAsc" and "nameDsc" are the other values the filter sheet recognises.
     */
    var sortBy = "newest"
    /**
     * Whether this is empty decides which empty view is shown when no rows come back.
     */
    var searchQuery: String = ""

    /**
     * The member's id and the pending-approval label are passed as extras to the details screen.
     */
    override fun onMemberClicked(member: ResultItem) {
        startActivity(
            Intent(
                requireContext(),
                MemberDetailsActivity::class.java
            )
                .putExtra("member_id", member.id)
                .putExtra("member_type", MemberStates.PENDING_APPROVAL.label)
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after `onViewCreated`, and reuses the
        // current query and sort.
        viewModel.getPendingTeamMembers(searchQuery, sortBy)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentTeamPendingBinding.bind(view)

        pendingAdapter = MemberAdapter(
            TeamMemberAdapter.MemberType.ApprovalPending,
            this
        )

        // The spinner stays hidden until the adapter reports a refresh in progress.
        showLoading(false)

        binding.container.tertiary.setCompoundDrawablesWithIntrinsicBounds(
            DrawableResources.ic_search,
            0,
            0,
            0
        )
        // Both empty views get the same EMPTY label. They differ only in the last argument: blank
        // for the plain list, and the no-result text for a search.
        val nonSearchMessage = ExceptionItems.EMPTY.label
        EmptyStateHelper.setupEmptyView(
            nonSearchMessage,
            layoutInflater,
            binding.emptyView,
            ""
        )
        val searchMessage = ExceptionItems.EMPTY.label
        EmptyStateHelper.setupEmptyView(
            searchMessage,
            layoutInflater, binding.emptyViewSearch, getString(StringResources.text_no_search_result_found)
        )

        // Both stay hidden until the load-state handler finds an empty, fully loaded list.
        binding.emptyView.visibility = View.GONE
        binding.emptyViewSearch.visibility = View.GONE

        // Text changes and touches on the search field go to listeners that receive this fragment
        // and `binding`.
        binding.container.tertiary.addTextChangedListener(
            SearchTextWatcher(
                6,
                this,
                binding
            )
        )
        binding.container.tertiary.setOnTouchListener(
            ClearButtonTouchListener(
                6,
                binding,
                this
            )
        )
        binding.container.extra.apply {
            adapter = pendingAdapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            addItemDecoration(SpacingItemDecoration(28))
        }

        CommonUtils.collectLatestFlowInFragment(this, pendingAdapter.loadStateFlow) {
            // Only the refresh state moves the spinner, so append loads never show it.
            when (val refresh = it.refresh) {
                is LoadState.Loading -> showLoading(true)
                is LoadState.Error -> {
                    showLoading(false)
                    // The toast with the error's localized message is skipped when the fragment is
                    // detached.
                    activity?.let { fragmentActivity ->
                        CommonUtils.showShortToast(fragmentActivity, refresh.error.localizedMessage)
                    }
                }

                is LoadState.NotLoading -> showLoading(false)
            }

            // Once the last page is loaded with no items, show the empty state that fits the search
            if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached
            ) {
                // With zero rows, a blank query shows `emptyView`, while a query such as "bob"
                // shows `emptyViewSearch`. The early return keeps the lines below from hiding it
                // again.
                if (pendingAdapter.itemCount < 1) {
                    if (searchQuery.isEmpty()) {
                        binding.emptyView.visibility = View.VISIBLE
                        binding.emptyViewSearch.visibility = View.GONE
                        return@collectLatestFlowInFragment
                    } else {
                        binding.emptyView.visibility = View.GONE
                        binding.emptyViewSearch.visibility = View.VISIBLE
                        return@collectLatestFlowInFragment
                    }
                }
            }
            // Every other case, such as a list with rows or a load still under way, hides both
            // empty views.
            binding.emptyView.visibility = View.GONE
            binding.emptyViewSearch.visibility = View.GONE
        }
        viewModel.pagingData.observe(viewLifecycleOwner) {
            // Each new `PagingData` is submitted against the view lifecycle, so paging stops with
            // the view.
            pendingAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }

        // Tapping this opens the sort filter sheet through action 0.
        binding.container.quaternary.setOnClickListener(FilterClickListener(this, 0))
    }

    fun showLoading(show: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        binding.progressBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }
}
