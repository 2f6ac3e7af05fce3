/*
 * Shows the user's drafts as either a list or a no-data message. Results from draftLiveData are
 * handled in one place: an error becomes a toast, loading toggles the progress bar, and success is
 * handed back to the view model. The view model then sends it out again as a GetAllDraftItem event
 * on eventFlow. Only that event, collected below, fills the RecyclerView, so the list is drawn
 * after a round trip through the view model's channel.
 */
package com.sybelix.trading.ui.myActivity.draft

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.collectLatestFlow
import com.sybelix.common.business.domain.utils.CommonUtils.showShortToast
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentDraftBinding
import com.sybelix.trading.R
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success

@AndroidEntryPoint
class DraftFragment : HiltDraftFragment(R.layout.fragment_draft) {
    companion object {
        const val defaultIndex = 0
    }
    private lateinit var binding: FragmentDraftBinding
    val viewModel: DraftViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDraftBinding.bind(view)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched after that.
        viewModel.draftLiveData.observe(viewLifecycleOwner, {
            when(it){
                is Error -> context?.let { context ->
                    showShortToast(
                        context,
                        it.exception.message
                    )
                }

                is LoadingState -> {
                    binding.progressBar.visibility =
                        if (it.isLoading) View.VISIBLE else View.INVISIBLE
                }
                is Success -> {
                    // The list is not drawn here; it reaches the screen through eventFlow below.
                    viewModel.setDraftData(it.data)

                }
                else -> {}
            }
        })

        collectLatestFlow(viewModel.eventFlow){stateHolder->

            when(stateHolder){
                is GetAllDraftItem -> {

                    // An empty list hides the RecyclerView instead of giving it an empty adapter.
                    if (stateHolder.data.isEmpty()) {
                        binding.noDataFoundTv.visibility = View.VISIBLE
                        binding.draftListRv.visibility = View.INVISIBLE
                    } else {
                        binding.noDataFoundTv.visibility = View.INVISIBLE
                        binding.draftListRv.visibility = View.VISIBLE
                        // Each event sets a new layout manager and adapter, which replace the
                        // previous list entirely.
                        binding.draftListRv.layoutManager = LinearLayoutManager(context)
                        binding.draftListRv.adapter = DraftAdapter(stateHolder.data,requireContext(),this)
                    }

                }

            }
        }
    }


}
