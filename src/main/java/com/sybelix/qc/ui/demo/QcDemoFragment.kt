/*
 * Shows a list of users in a vertical RecyclerView under a header image, with a progress bar, all
 * driven by a Hilt-provided view model. onViewCreated looks up four child views, wraps them in the
 * shared MultiLayoutBinding, attaches the adapter, loads the image through Glide and then observes
 * the view model's state. Success data goes to the adapter, Error shows a toast and LoadingState
 * toggles the progress bar. The binding must be assigned before showLoading runs, because
 * showLoading reads the progress bar from it.
 */
package com.sybelix.qc.ui.demo

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.MultiLayoutBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.bumptech.glide.RequestManager
import app.resources2.StringResources as CommonStrings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.sybelix.qc.R.id as QcIds
import com.sybelix.qc.R.layout as QcLayouts
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.user.model.Users

@AndroidEntryPoint
class QcDemoFragment : Hilt_QcDemoFragment(QcLayouts.fragment_qc_demo) {

    private val viewModel by viewModels<QcDemoViewModel>()
    private val logTag = "DEMO::"
    /**
     * Hilt injects this before onViewCreated runs, and it is used only to load the header image.
     */
    @Inject
    lateinit var glideRequestManager: RequestManager
    /**
     * Reading this before onViewCreated has assigned it throws
     * UninitializedPropertyAccessException, and so does calling showLoading that early.
     */
    private lateinit var binding: MultiLayoutBinding
    private lateinit var usersAdapter: DemoAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup throws at once with the resource name if the layout lacks the view, instead
        // of passing a null into the binding.
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, QcIds.image_view)
            ?: throw missingView(view, QcIds.image_view)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, QcIds.progressBar)
            ?: throw missingView(view, QcIds.progressBar)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, QcIds.recycler_view_users)
            ?: throw missingView(view, QcIds.recycler_view_users)
        val textView = ViewBindings.findChildViewById<TextView>(view, QcIds.text_Demo)
            ?: throw missingView(view, QcIds.text_Demo)
        // 6 selects the layout variant of the shared binding class
        binding = MultiLayoutBinding(view as FrameLayout, imageView, progressBar, recyclerView, textView, 6)

        usersAdapter = DemoAdapter()
        (binding.third as RecyclerView).apply {
            adapter = usersAdapter
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            // The RecyclerView's own size does not depend on how many items the adapter holds.
            setHasFixedSize(true)
        }
        glideRequestManager.load(
            "https://images.example/media/21366/image003.png"
        ).into(binding.first as AppCompatImageView)
        // The spinner is visible from the start, before the view model has sent any state.
        showLoading(true)

        viewModel.userId.observe(viewLifecycleOwner, {})
        viewModel.state.observe(viewLifecycleOwner, { dataState ->
            when (dataState) {
                is Success -> {
                    // submitList replaces the whole list, and the scroll then returns to the first
                    // row.
                    usersAdapter.submitList(dataState.data as List<Users>?)
                    (binding.third as RecyclerView).scrollToPosition(0)
                }
                is Error -> {
                    showLoading(false)
                    // If the fragment is no longer attached, the error is dropped without showing
                    // a toast.
                    val context = context ?: return@observe
                    val currentContext = requireContext()
                    var message = dataState.exception.message
                    // A null message or the literal "unknown" is replaced by the app's generic
                    // error string.
                    if (message == null || message == "unknown") {
                        message = currentContext.getString(CommonStrings.text_something_went_wrong)
                    }
                    CommonUtils.CommonToast(context, message)
                }
                is LoadingState -> {
                    showLoading(dataState.isLoading)
                }
            }
        })

        // The two events are sent in this order, first the empty event and then the loading event.
        viewModel.setStateEvent(DemoStateEmpty.INSTANCE)
        viewModel.setStateEvent(DemoStateLoading.INSTANCE)

        val query = viewModel.queryFlow.value
        val latestUIState = viewModel.queryFlow.value
    }

    /**
     * Only builds the exception, so each caller has to throw it.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * GONE also removes the bar's layout space, while VISIBLE shows it again.
     */
    private fun showLoading(isLoading: Boolean) {
        (binding.second as ProgressBar).visibility = if (isLoading) View.VISIBLE else View.GONE

    }

}
