/*
 * Shows a paged list of invited team members with search and sorting. onViewCreated binds the
 * views and builds the adapter. It attaches the search watcher and the filter button, then
 * observes two sources. The adapter's load states drive the spinner, error toasts and the two
 * empty views. The view model's pagingData is fed into the adapter. The public fields sortBy and
 * searchQuery are shared with the filter and search listeners. Every reload, from onResume or from
 * clearing the filter, passes them to getInvitedTeamMembers, and the results arrive through
 * pagingData.
 */
package com.sybelix.common.ui.activities.myTeam.invited

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.enums.MemberStates
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.datasource.network.models.members.members.ResultItem
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.common.ui.activities.addMember.FunctionObserver
import com.sybelix.common.ui.activities.memberDetails.MemberDetailsActivity
import com.sybelix.common.ui.activities.myTeam.TeamMemberAdapter
import com.sybelix.common.databinding.FragmentTeamInvitedBinding
import app.member.MemberActionListener
import app.member.MemberAdapter
import app.res2.DrawableResources
import com.sybelix.common.R.layout as LayoutResources
import app.res2.StringResources
import emptystate.EmptyStateHelper
import com.sybelix.common.business.domain.utils.CommonUtils

class TeamInvitedFragment : Hilt_TeamInvitedFragment(LayoutResources.fragment_team_invited),
    MemberActionListener {
    private lateinit var binding: FragmentTeamInvitedBinding
    private lateinit var invitedAdapter: MemberAdapter

    val viewModel: InvitedTeamViewModel by viewModels()

    /**
     * Set by FilterClickListener each time the filter opens; reading it before the first open
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheet: View
    /**
     * FilterClickListener maps "newest", "nameAsc" and "nameDsc" to chips; any other value shows
     * the newest chip.
     */
    var sortBy = "newest"
    /**
     * Empty means no search, which decides whether the plain or the no-results empty view appears.
     */
    var searchQuery = ""

    /**
     * Passes the member id together with the invited state label, so the details screen can tell
     * what kind of member it shows.
     */
    override fun onMemberClicked(item: ResultItem) {
        startActivity(
            Intent(requireContext(), MemberDetailsActivity::class.java).putExtra(
                "member_id",
                item.id
            ).putExtra(
                "member_type",
                MemberStates.INVITED.label
            )
        )
    }

    /**
     * Reloads on every resume so the list is current after returning from member details; this
     * passes the sort currently held in sortBy.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getInvitedTeamMembers(
            name = searchQuery,
            sortBy = sortBy
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTeamInvitedBinding.bind(view)

        invitedAdapter = MemberAdapter(TeamMemberAdapter.MemberType.Invited, this)

        binding.run {
            // The spinner stays hidden until the adapter reports a refresh in progress.
            showLoading(false)
            container.tertiary.setCompoundDrawablesWithIntrinsicBounds(
                DrawableResources.ic_search,
                0,
                0,
                0
            )
            // Both empty views are filled once here and then hidden; only the load-state collector
            // below shows them.
            EmptyStateHelper.showExceptionView(
                ExceptionItems.EMPTY.label, layoutInflater, emptyView, ""
            )
            EmptyStateHelper.showExceptionView(
                ExceptionItems.EMPTY.label, layoutInflater,
                emptyViewSearch,
                getString(StringResources.text_no_search_result_found)
            )
            emptyView.visibility = View.GONE
            emptyViewSearch.visibility = View.GONE

            // The watcher and the touch listener both get this fragment and the binding, through
            // which they can reach searchQuery and the view model.
            container.tertiary.addTextChangedListener(
                SearchTextWatcher(
                    5,
                    this@TeamInvitedFragment,
                    binding
                )
            )

            container.tertiary.setOnTouchListener(
                ClearButtonTouchListener(
                    5,
                    binding,
                    this@TeamInvitedFragment
                )
            )
            container.extra.adapter = invitedAdapter
            container.extra.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            container.extra.setHasFixedSize(true)
            container.extra.addItemDecoration(SpacingItemDecoration(spacing = 28))

            // collectLatest semantics: a newer load-state emission cancels the handling of an
            // older one.
            collectLatestFlowInFragment(invitedAdapter.loadStateFlow) {
                // Only the refresh state drives the spinner; a failed refresh also shows the error
                // message as a short toast.
                when (val state = it.refresh) {
                    is LoadState.Loading -> {
                        showLoading(true)
                    }

                    is LoadState.Error -> {
                        showLoading(false)
                        activity?.let { activity ->
                            CommonUtils.showShortToast(activity, state.error.localizedMessage)
                        }
                    }

                    is LoadState.NotLoading -> {
                        showLoading(false)
                    }
                }

                // An empty view shows only when the source refresh has finished, appending has hit
                // the end and the adapter holds no items. For example, with searchQuery "abc" and
                // zero results, emptyViewSearch shows; while loading, both stay hidden.
                if ((it.source.refresh is LoadState.NotLoading
                            && it.append.endOfPaginationReached
                            && invitedAdapter.itemCount < 1)
                ) {
                    when (searchQuery.isEmpty()) {
                        true -> {
                            binding.emptyView.isVisible = true
                            binding.emptyViewSearch.isVisible = false

                        }

                        false -> {
                            binding.emptyView.isVisible = false
                            binding.emptyViewSearch.isVisible = true
                        }
                    }
                } else {
                    binding.emptyView.isVisible = false
                    binding.emptyViewSearch.isVisible = false
                }

            }
            // Tied to viewLifecycleOwner so that data stops reaching the adapter once the view is
            // destroyed; each emission goes through submitData.
            viewModel.pagingData.observe(
                viewLifecycleOwner,
                FunctionObserver(::submitData, 18)
            )
            container.quaternary.setOnClickListener(FilterClickListener(this@TeamInvitedFragment))
        }
    }

    private fun submitData(pagingData: PagingData<ResultItem>) {
        // The lifecycle overload returns at once and replaces the adapter's current data with the
        // new PagingData.
        invitedAdapter.submitData(
            viewLifecycleOwner.lifecycle,
            pagingData
        )
    }

    private fun showLoading(loading: Boolean) {
        // isInvisible keeps the progress bar's layout space, so hiding it does not shift the list.
        binding.progressBar.isInvisible = !loading
    }

}
