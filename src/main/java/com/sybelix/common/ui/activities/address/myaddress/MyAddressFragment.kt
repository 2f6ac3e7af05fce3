/*
 * Shows the user's saved addresses in a list, with a search box, empty-state panels and a button
 * that opens the add-address screen. onViewCreated finds every required child view by hand, builds
 * the binding from them and throws if any view is absent, then wires the listeners and observers.
 * Two LiveData streams from the view model drive the progress indicator and error toasts. A
 * successful load is passed back through viewModel.setAddressList, and SetAddressList events on
 * eventFlow rebuild the adapter. onResume clears the search and reloads the list each time the
 * fragment resumes.
 */
package com.sybelix.common.ui.activities.address.myaddress

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.data.addresses.AddressBook
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.databinding.FragmentMyAddressBinding
import com.sybelix.common.R
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.addMember.FunctionObserver
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import emptystate.EmptyStateHelper

/**
 * Implements MyAddressCallbacks so it can pass itself to the adapter, the text watcher and the
 * touch listener as their receiver.
 */
class MyAddressFragment : MyAddressFragmentBase(R.layout.fragment_my_address), MyAddressCallbacks {
    val viewModel: MyAddressViewModel by viewModels()
    lateinit var binding: FragmentMyAddressBinding
    /**
     * Stays null until the first SetAddressList event arrives; searchEmptyViewVisibility
     * dereferences it with !!, so it needs a list to have been delivered first.
     */
    var addressAdapter: AddressListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast allows null, but the next line uses !!, so this fragment must be attached to an
        // AppCompatActivity.
        val activity = activity as AppCompatActivity?
        val actionBar = activity!!.supportActionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        setHasOptionsMenu(true)
        // Returns Nothing, so each lookup below can fall through to it with ?: and report the
        // resource name of the missing id.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val addressRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.address_rv)
            ?: missingView(R.id.address_rv)
        val referralCodeLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.edt_referral_code)
            ?: missingView(R.id.edt_referral_code)
        val emptyView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.empty_view)
            ?: missingView(R.id.empty_view)
        val emptyViewSearch = ViewBindings.findChildViewById<FrameLayout>(view, R.id.empty_view_search)
            ?: missingView(R.id.empty_view_search)
        val searchInput = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.input_search_query)
            ?: missingView(R.id.input_search_query)
        val progressBar = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.progressBar)
            ?: missingView(R.id.progressBar)
        val useNewAddressButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.use_new_address_btn)
            ?: missingView(R.id.use_new_address_btn)
        // The arguments follow the binding constructor's order, and the root view must be a
        // ConstraintLayout or the cast throws.
        binding = FragmentMyAddressBinding(
            view as ConstraintLayout,
            addressRv,
            referralCodeLayout,
            emptyView,
            emptyViewSearch,
            searchInput,
            progressBar,
            useNewAddressButton
        )
        // Both empty-state panels are filled once here and hidden at first; later code only
        // toggles their visibility.
        EmptyStateHelper.show(
            ExceptionItems.EMPTY.label,
            layoutInflater,
            binding.emptyView,
            getString(R.string.text_address_book_is_empty)
        )
        EmptyStateHelper.show(
            ExceptionItems.EMPTY.label,
            layoutInflater,
            binding.emptyViewSearch,
            getString(R.string.text_no_search_result_found)
        )
        binding.emptyView.visibility = View.GONE
        binding.emptyViewSearch.visibility = View.GONE
        binding.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0)
        binding.useNewAddressBtn.setOnClickListener {
            findNavController().navigate(R.id.action_myAddressFragment_to_addNewAddressFragment, bundleOf())
        }
        binding.addressRv.layoutManager = LinearLayoutManager(requireContext())
        binding.inputSearchQuery.addTextChangedListener(SearchTextWatcher(0, this, binding))
        binding.inputSearchQuery.setOnTouchListener(ClearButtonTouchListener(0, binding, this))

        // Captured once, so error toasts appear only if the fragment had a context when its view
        // was created.
        val context: Context? = context
        viewModel.addressListState.observe(viewLifecycleOwner, FunctionObserver({ viewState: ViewState ->
            when (viewState) {
                is ResultError     -> {
                    viewState.exception.toString()
                    if (context != null) CommonUtils.showShortToast(context, viewState.exception.message)
                }
                is LoadingState    -> binding.progressBar.visibility =
                    if (viewState.isLoading) View.VISIBLE else View.INVISIBLE
                is ResultSuccess -> {
                    // Assumes the success payload is an AddressBook; any other type throws
                    // ClassCastException.
                    viewModel.setAddressList((viewState.data as AddressBook).address)
                }
            }
        }, 2))
        viewModel.taskState.observe(viewLifecycleOwner, FunctionObserver({ it: ViewState ->
            when (it) {
                is ResultError     -> {
                    it.exception.toString()
                    if (context != null) CommonUtils.showShortToast(context, it.exception.message)
                }
                is LoadingState    -> binding.progressBar.visibility =
                    if (it.isLoading) View.VISIBLE else View.INVISIBLE
                is ResultSuccess   -> {
                    // Every success on taskState is reported as a deletion, then the list is
                    // fetched again so the removed row disappears.
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.text_address_deleted_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    viewModel.addressList()
                }
            }
        }, 2))
        CommonUtils.collectLatestFlowInFragment(this, viewModel.eventFlow) { actionOnAddress ->
            when (actionOnAddress) {
                is SetAddressList    -> {
                    // A new adapter is created for every delivered list, and the cast requires the
                    // list to be an ArrayList.
                    addressAdapter = AddressListAdapter(
                        requireContext(),
                        actionOnAddress.list as ArrayList<Address>,
                        this
                    )
                    binding.addressRv.adapter = addressAdapter
                    // An empty list makes the main empty panel visible; any entries hide it.
                    if (actionOnAddress.list.isNotEmpty())
                        binding.emptyView.visibility = View.INVISIBLE
                    else
                        binding.emptyView.visibility = View.VISIBLE
                }
                is MyAddressNoOp    -> {
                    // Fetches the list only when there is no adapter yet or the adapter holds no
                    // addresses, so an existing list is not reloaded.
                    if (addressAdapter == null || addressAdapter!!.allAddresses.isEmpty())
                        viewModel.addressList()
                }
                else                 -> { /* no-op */
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action-bar up arrow behaves like the system back button.
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Keeps at most one empty panel showing. With show true, the search panel appears and the main
     * panel is hidden. With show false, the search panel is hidden and the main panel appears only
     * if the adapter holds no addresses; for example, with three addresses it stays invisible.
     */
    fun searchEmptyViewVisibility(show: Boolean) {
        binding.emptyViewSearch.visibility = if (show) View.VISIBLE else View.INVISIBLE
        if (!show) {
            binding.emptyView.visibility =
                if (addressAdapter!!.allAddresses.isNotEmpty()) View.INVISIBLE else View.VISIBLE
        } else {
            binding.emptyView.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // The search is reset before reloading so the refreshed list is not shown under a stale
        // query.
        binding.inputSearchQuery.setText("")
        binding.inputSearchQuery.clearFocus()
        // Runs on every resume, so the list is fetched again whenever the fragment returns to the
        // foreground.
        viewModel.addressList()
    }

    companion object {
        /**
         * Exposed as a static method for Java callers. It dismisses the dialog first and requests
         * deletion only when the address has a non-null _id; the outcome arrives through
         * taskState.
         */
        @JvmStatic
        fun onDeleteConfirmed(
                mDialog: AlertDialog,
                address: Address,
                fragment: MyAddressFragment
        ) {
            mDialog.dismiss()
            address._id?.let { fragment.viewModel.deleteAddress(it) }
        }
    }
}
