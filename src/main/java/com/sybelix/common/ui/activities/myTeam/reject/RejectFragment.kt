/*
 * Shows a paged list of rejected team members with search, a loading indicator and two kinds of
 * empty state. Data comes from RejectViewModel: the fragment asks it to fetch on every resume,
 * observes its pagingLiveData and hands each PagingData to a MemberAdapter. The adapter's load
 * states drive the progress bar, error toasts and the empty views. searchQuery and sortOrder are
 * shared fragment state: they are passed to each fetch, and searchQuery also decides which empty
 * view appears. Tapping a member opens MemberDetailsActivity.
 */
package com.sybelix.common.ui.activities.myTeam.reject

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.enums.MemberStates
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.datasource.network.models.members.members.ResultItem
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.common.ui.activities.memberDetails.MemberDetailsActivity
import com.sybelix.common.ui.activities.myTeam.TeamMemberAdapter
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.common.databinding.FragmentRejectBinding
import app.member.MemberActionListener
import app.member.MemberAdapter
import com.sybelix.common.R
import emptystate.EmptyStateHelper
import com.sybelix.common.business.domain.utils.CommonUtils

@AndroidEntryPoint
class RejectFragment : HiltRejectFragment(R.layout.fragment_reject), MemberActionListener {


    val viewModel by viewModels<RejectViewModel>()
    /**
     * Sent with searchQuery on every fetch in onResume, so any change here takes effect on the
     * next resume.
     */
    var sortOrder: String = "newest"
    /**
     * An empty value means no search is active; the empty-state logic uses it to choose emptyView
     * instead of emptyViewSearch.
     */
    var searchQuery =""

    companion object {
        /**
         * Used as DEFAULT_INDEX + 1, so the list counts as empty only when the adapter holds zero
         * items.
         */
        const val DEFAULT_INDEX = 0
    }


    private lateinit var inactiveAdapter: MemberAdapter
    lateinit var bottomSheet: View
    private lateinit var binding: FragmentRejectBinding
    override fun onResume() {
        super.onResume()
        // Runs on first display and again on every return to the fragment, so the list reloads
        // with the current query and sort order.
        viewModel.getRejectedTeamMembers(searchQuery, sortOrder)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRejectBinding.bind(view)

        // Must be built before the list and the load-state collector below, both of which read
        // inactiveAdapter.
        inactiveAdapter = MemberAdapter(TeamMemberAdapter.MemberType.Inactive, this)
        setLoadingVisible(false)

        with(binding.contentBinding){


            tertiary.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0)

            // Both empty views are inflated once here and hidden straight away; after that the
            // load-state collector only toggles their visibility.
            EmptyStateHelper.inflateExceptionView(
                ExceptionItems.EMPTY.label,
                layoutInflater,
                binding.emptyView,
                ""
            )

            EmptyStateHelper.inflateExceptionView(
                ExceptionItems.EMPTY.label,
                layoutInflater,
                binding.emptyViewSearch,
                getString(R.string.text_no_search_result_found)
            )
            binding.emptyView.visibility = View.GONE
            binding.emptyViewSearch.visibility = View.GONE

            tertiary.addTextChangedListener(
                SearchTextWatcher(
                7,
                this@RejectFragment,
                binding
            )
            )
            tertiary.setOnTouchListener(
                ClearButtonTouchListener(
                7,
                binding,
                    this@RejectFragment
            )
            )
            extra.run {
                adapter = inactiveAdapter
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

                // Declares that item changes never alter the list's own size.
                setHasFixedSize(true)
                addItemDecoration(SpacingItemDecoration(28))
            }

            // A refresh error hides the progress bar and shows the error's message as a short
            // toast, if the fragment still has an activity.
            collectLatestFlowInFragment(inactiveAdapter.loadStateFlow) { loadStates ->
                // Show loading indicator during refresh
                when (val refreshState = loadStates.refresh) {
                    is LoadState.Loading -> {
                        setLoadingVisible(true)
                    }

                    is LoadState.Error -> {
                        setLoadingVisible(false)
                        activity?.let {
                            CommonUtils.showShortToast(it, refreshState.error.localizedMessage)
                        }
                    }

                    is LoadState.NotLoading -> {
                        setLoadingVisible(false)
                    }
                }

                // Show the matching empty view if the list is empty, depending on whether a search was performed
                if (loadStates.source.refresh is LoadState.NotLoading &&
                    loadStates.append.endOfPaginationReached && inactiveAdapter.itemCount < DEFAULT_INDEX + 1) {
                    if (searchQuery.isEmpty())
                    {
                        binding.emptyView.visibility = View.VISIBLE
                        binding.emptyViewSearch.visibility = View.GONE
                    }
                    else
                    {
                        binding.emptyView.visibility = View.GONE
                        binding.emptyViewSearch.visibility = View.VISIBLE
                    }

                } else {
                    binding.emptyView.visibility = View.GONE
                    binding.emptyViewSearch.visibility = View.GONE
                }
            }

            // Observed with viewLifecycleOwner, and submitData is given the view lifecycle, so
            // paging stops when the view is destroyed.
            viewModel.pagingLiveData.observe(viewLifecycleOwner) {
                inactiveAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
            quaternary.setOnClickListener(RejectClickListener(this@RejectFragment, 0))
        }

    }

    // Hidden state keeps its layout space (INVISIBLE)
    private fun setLoadingVisible(isVisible: Boolean) {
        binding.progressBar.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun onMemberClicked(member: ResultItem) {
        // The details screen gets the member's id plus the REJECTED state label, which tells it
        // which kind of member it is showing.
        startActivity(
            Intent(
                requireContext(),
                MemberDetailsActivity::class.java
            ).putExtra("member_id", member.id)
                .putExtra("member_type", MemberStates.REJECTED.label)
        )
    }

}
