/*
 * Shows the paged list of active team members with a search field, a filter button and two
 * empty-state views. The view model's paging LiveData is submitted to the adapter, and the
 * adapter's load-state flow drives the progress indicator, the error toasts and which empty view
 * is visible. sortBy and searchName live on the fragment, where the filter listener and the search
 * helpers read and write them, and every reload here passes both to the view model. binding and
 * activeAdapter are lateinit and set in onViewCreated, so setProgressVisible and the flow
 * collection depend on it running first.
 */
package com.sybelix.common.ui.activities.myTeam.active

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.enums.MemberStates
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.datasource.network.models.members.members.ResultItem
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.common.ui.activities.memberDetails.MemberDetailsActivity
import com.sybelix.common.ui.activities.myTeam.TeamMemberAdapter
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.common.databinding.FragmentTeamActiveBinding
import app.member.MemberActionListener
import app.member.MemberAdapter
import com.sybelix.common.R
import emptystate.EmptyStateHelper

/*
 *  User Interface for my active teams
 */
@AndroidEntryPoint
class TeamActiveFragment : Hilt_TeamActiveFragment(R.layout.fragment_team_active), MemberActionListener {

    lateinit var binding: FragmentTeamActiveBinding

    val viewModel: ActiveTeamViewModel by viewModels()
    lateinit var activeAdapter: MemberAdapter
    /**
     * Sort key sent with every reload; "nameAsc" and "nameDsc" check their matching filter chips,
     * and any other value checks the newest chip.
     */
    var sortBy: String = "newest"
    /**
     * Current search text; when it is empty and the list is empty, the plain empty view is shown
     * instead of the no-search-result view.
     */
    var searchName: String = ""
    /**
     * Holds the most recently inflated filter sheet layout, which is replaced on every filter tap.
     */
    lateinit var bottomSheet: View


    /**
     * Opens the details screen with the member's id and the active state label as extras.
     */
    override fun onMemberClicked(member: ResultItem) {


        val intent = Intent(requireContext(), MemberDetailsActivity::class.java)
        intent.putExtra("member_id", member.id)
        intent.putExtra("member_type", MemberStates.ACTIVE.label)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Reloads with the current search text and the sort picked in the filter sheet.
        viewModel.getActiveTeamMembers(searchName, sortBy)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTeamActiveBinding.bind(view)
        activeAdapter = MemberAdapter(
            TeamMemberAdapter.MemberType.Active,
            this
        )
        // INVISIBLE keeps the indicator's space in the layout, unlike GONE.
        setProgressVisible(false)
        (binding.contentBinding.tertiary as TextInputEditText).setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_search,
            0,
            0,
            0
        )
        // Both empty views are filled from the same EMPTY layout, the first with no message and
        // the second with the no-result text. Both are then hidden until the load state shows an
        // empty list.
        val emptyState = ExceptionItems.EMPTY
        val layoutResId = emptyState.label
        val message = ""
        EmptyStateHelper.showExceptionView(
            layoutResId,
            layoutInflater,
            binding.emptyView,
            message
        )
        EmptyStateHelper.showExceptionView(
            emptyState.label,
            layoutInflater,
            binding.emptyViewSearch,
            getString(R.string.text_no_search_result_found)
        )
        binding.emptyView.visibility = View.GONE
        binding.emptyViewSearch.visibility = View.GONE
        (binding.contentBinding.tertiary as TextInputEditText)
            .addTextChangedListener(
                SearchTextWatcher(
                    3,
                    this,
                    binding
                )
            )
        (binding.contentBinding.tertiary as TextInputEditText).setOnTouchListener(
            ClearButtonTouchListener(3, binding, this)
        )

        with(binding.contentBinding.extra as RecyclerView) {
            adapter = activeAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SpacingItemDecoration(28))
        }

        (binding.contentBinding.quaternary).setOnClickListener(FilterClickListener(this, _id = 0))

        CommonUtils.collectLatestFlowInFragment(
            this,
            activeAdapter.loadStateFlow,
        ) {
            // Only the refresh state drives the indicator and the toast, so append loads never
            // show progress.
            when (val state = it.refresh) {
                is LoadState.Loading -> {
                    setProgressVisible(true)
                }

                is LoadState.Error -> {
                    setProgressVisible(false)
                    activity?.apply {
                        CommonUtils.showShortToast(this, state.error.localizedMessage)
                    }
                }

                is LoadState.NotLoading -> {
                    setProgressVisible(false)
                }
            }

            // The list counts as empty only when the source refresh has finished, appending has
            // reached the end and the adapter holds no rows. For example, a finished search with
            // zero results and a non-empty searchName shows only the search empty view.
            val isListEmpty = it.source.refresh is LoadState.NotLoading
                    && it.append.endOfPaginationReached && activeAdapter.itemCount < 1
            if (isListEmpty) {
                if (searchName.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.emptyViewSearch.visibility = View.GONE
                } else {
                    binding.emptyView.visibility = View.GONE
                    binding.emptyViewSearch.visibility = View.VISIBLE
                }

            } else {
                binding.emptyView.visibility = View.GONE
                binding.emptyViewSearch.visibility = View.GONE
            }
        }
        // Each new PagingData replaces the adapter's content on the view lifecycle, so submission
        // follows the view and not the fragment.
        viewModel.pagingLiveData.observe(viewLifecycleOwner) {
            activeAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
    }

    fun setProgressVisible(it: Boolean) {
        binding.progressIndicator.visibility = if (it) View.VISIBLE else View.INVISIBLE
    }



}
