/*
 * Shows a paged list of inactive team members, with search and sort. The view model publishes
 * PagingData through pagingLiveData, and that data is submitted to a MemberAdapter. The adapter's
 * load states drive the progress indicator and two empty-state views. The search text and sort
 * order are public fields shared with FilterClickListener, which changes the sort order and asks
 * the view model to reload. onResume reloads with the same values.
 */
package com.sybelix.common.ui.activities.myTeam.inactive

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.enums.MemberStates
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.datasource.network.models.members.members.ResultItem
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.common.ui.activities.addMember.FunctionObserver
import com.sybelix.common.ui.activities.memberDetails.MemberDetailsActivity
import com.sybelix.common.ui.activities.myTeam.TeamMemberAdapter
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.common.databinding.FragmentTeamInactiveBinding
import emptystate.EmptyStateHelper
import app.member.MemberActionListener
import app.member.MemberAdapter
import app.res2.DrawableResources
import com.sybelix.common.R.layout as LayoutRes
import app.res2.StringResources

@AndroidEntryPoint
class TeamInactiveFragment :
    Hilt_TeamInactiveFragment(LayoutRes.fragment_team_inactive), MemberActionListener {
    /**
     * Public so that FilterClickListener can trigger reloads.
     */
    val viewModel: InactiveTeamViewModel by viewModels()

    private lateinit var binding: FragmentTeamInactiveBinding
    private lateinit var inactiveAdapter: MemberAdapter
    /**
     * Assigned only when FilterClickListener opens the filter sheet; reading it before then
     * throws.
     */
    lateinit var bottomSheet: View
    /**
     * Holds one of the keys the filter sheet maps to chips: "newest", "nameAsc" or "nameDsc".
     */
    var sortOrder = "newest"
    /**
     * An empty value selects the general empty view instead of the no-results one.
     */
    var searchQuery = ""

    /**
     * Passes the member id and the inactive state's label as extras.
     */
    override fun onMemberClicked(member: ResultItem) {
        startActivity(
            Intent(requireContext(), MemberDetailsActivity::class.java)
                .putExtra("member_id", member.id)
                .putExtra("member_type", MemberStates.INACTIVE.label),
        )
    }

    override fun onResume() {
        super.onResume()
        // Each return to this screen reloads the list with the current search text and the stored
        // sortOrder.
        viewModel.getInactiveTeamMembers(name = searchQuery, sortBy = sortOrder)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTeamInactiveBinding.bind(view)
        inactiveAdapter = MemberAdapter(TeamMemberAdapter.MemberType.Inactive, this)

        // The binding must be assigned before this call, because setListVisible reads the progress
        // indicator from it.
        setListVisible(false)

        (binding.contentBinding.tertiary as TextInputEditText).setCompoundDrawablesWithIntrinsicBounds(
            DrawableResources.ic_search, 0, 0, 0,
        )

        // Both empty views use the EMPTY exception item: the general one has an empty message and
        // the search one has the no-results text. Both are then hidden until the load states call
        // for one of them.
        ExceptionItems.EMPTY.label.run {
            EmptyStateHelper.showExceptionView(this, layoutInflater, binding.emptyView, "")
            EmptyStateHelper.showExceptionView(
                this,
                layoutInflater,
                binding.emptyViewSearch,
                getString(StringResources.text_no_search_result_found),
            )
        }
        binding.emptyView.setVisibility(View.GONE)
        binding.emptyViewSearch.setVisibility(View.GONE)

        (binding.contentBinding.tertiary as TextInputEditText).addTextChangedListener(SearchTextWatcher(4, this, binding))
        (binding.contentBinding.tertiary as TextInputEditText).setOnTouchListener(
            ClearButtonTouchListener(4, binding, this),
        )

        (binding.contentBinding.extra as RecyclerView).run {
            adapter = inactiveAdapter
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false,
            )
            setHasFixedSize(true)
            addItemDecoration(SpacingItemDecoration(28))
        }

        // The refresh state sets the progress indicator: it is shown while loading and hidden when
        // idle or failed.
        CommonUtils.collectLatestFlowInFragment(this, inactiveAdapter.loadStateFlow) { loadStates ->
            when (val refresh = loadStates.refresh) {
                is LoadState.Error -> {
                    // On error, the indicator is hidden and the error's localized message appears
                    // as a short toast.
                    setListVisible(false)
                    // Let the host activity handle the paging load error
                    activity?.let { CommonUtils.showShortToast(it, refresh.error.localizedMessage) }
                }

                is LoadState.Loading -> setListVisible(true)
                is LoadState.NotLoading -> setListVisible(false)
            }

            // An empty view appears only when the source has finished refreshing, appending has
            // reached the end and the adapter holds no items. For example, a search "ab" that
            // returns nothing shows emptyViewSearch, while the same result with an empty query
            // shows emptyView. Any other state hides both views.
            if (loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && inactiveAdapter.itemCount < 1) {
                if (searchQuery.isEmpty()) {
                    binding.emptyView.setVisibility(View.VISIBLE)
                    binding.emptyViewSearch.setVisibility(View.GONE)
                } else {
                    binding.emptyView.setVisibility(View.GONE)
                    binding.emptyViewSearch.setVisibility(View.VISIBLE)
                }
            } else {
                binding.emptyView.setVisibility(View.GONE)
                binding.emptyViewSearch.setVisibility(View.GONE)
            }
        }

        // Each new PagingData replaces the adapter's contents and is tied to the view lifecycle
        // rather than the fragment's.
        viewModel.pagingLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(
                { pagingData: PagingData<ResultItem> ->
                    inactiveAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
                },
                17,
            ),
        )

        (binding.contentBinding.quaternary as AppCompatImageView).setOnClickListener(FilterClickListener(this, DEFAULT_FLAG))
    }

    /**
     * Toggles the progress indicator; hiding uses INVISIBLE, so its layout space is kept.
     */
    private fun setListVisible(visible: Boolean) {
        binding.progressIndicator.setVisibility(
            if (visible) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            },
        )
    }

    companion object {
        /**
         * Equals FilterClickListener's private ACTION_OPEN_FILTER value, so tapping the quaternary
         * image opens the filter sheet.
         */
        private const val DEFAULT_FLAG = 0
    }
}
