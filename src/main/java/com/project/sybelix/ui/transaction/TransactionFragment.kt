/*
 * Shows a paged, searchable list of transactions with a bottom-sheet filter for start date, end
 * date and transaction type. Filter and search state lives in the fragment's fields, and every
 * change funnels through loadTransactionList, which passes that state to
 * TransactionViewModel.getTransactionsList. The view model's PagingData reaches the adapter
 * through subscribeObservers. The adapter's load states and the view model's task events then
 * decide which of the progress bar, empty view, search empty view and no-network view is shown.
 * The companion functions are the callbacks of the dialogs and read or write the fragment's
 * private fields directly.
 */
package com.project.sybelix.ui.transaction

import kotlin.jvm.internal.Ref
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RecyclerFormBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.notification.NotificationActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.project.sybelix.R
import com.project.sybelix.business.domain.model.transactionList.TransactionPlan
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.transaction.transactionDetails.TransactionDetailsActivity
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.biddetail.ActionClickListener
import com.project.sybelix.utils.enums.TransactionType
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import emptystate.EmptyStateHelper

@AndroidEntryPoint
class TransactionFragment : Hilt_TransactionFragment(), TransactionPagingAdapter.OnItemClickListener,
    DatePickerDialog.OnDateSetListener {
    /**
     * Calendars picked in the filter sheet; openCalender uses them as the initial date and as the
     * min and max bounds of the other picker.
     */
    private var endDate: Calendar? = null
    private var startDate: Calendar? = null
    var transactionId: String? = null
    /**
     * Text shown in the date fields, in MM-dd-yyyy form, which is what is sent to the view model;
     * null means no bound.
     */
    private var startDateValue: String? = null
    private var endDateValue: String? = null
    /**
     * Display label chosen in the type list, kept so that the sheet can be refilled when it is
     * reopened; transactionTypeEnumValue holds the matching TransactionType label that is sent
     * with the request.
     */
    private var transactionValue: String? = null
    private var transactionTypeEnumValue: String? = null
    private val viewModel: TransactionViewModel by viewModels()
    private lateinit var transactionAdapter:TransactionPagingAdapter
    private lateinit var binding: RecyclerFormBinding
    /**
     * Both are assigned only in showFilterBottomSheet, so showTransactionListDialog and the
     * companion callbacks that read inputTransaction must run after the sheet has been opened.
     */
    lateinit var inputTransaction: MaterialAutoCompleteTextView
    lateinit var bottomSheet: View

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is not an AppCompatActivity; the home and up affordances are
        // turned off on the shared action bar.
        val appCompatActivity = activity as AppCompatActivity
        val actionBar = appCompatActivity.supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false)
            actionBar.setDisplayShowHomeEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(false)
        }

        setHasOptionsMenu(true)
        binding = RecyclerFormBinding.bind(view)
        transactionAdapter = TransactionPagingAdapter(false, this@TransactionFragment)

        binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0)
        // The same empty-state layout is set up twice: once with no message for an empty list, and
        // once with the no-search-result text for a search that matched nothing.
        EmptyStateHelper.setup(ExceptionItems.EMPTY.label,layoutInflater,binding.emptyView,"")
        EmptyStateHelper.setup(ExceptionItems.EMPTY.label,layoutInflater,binding.emptyViewSearch,getString(R.string.text_no_search_result_found))
        EmptyStateHelper.setup(ExceptionItems.NO_NETWORK.label,layoutInflater,binding.noNetworkView,"")

        binding.emptyView.visibility = View.GONE
        binding.emptyViewSearch.visibility = View.GONE
        binding.noNetworkView.visibility = View.GONE

        binding.recyclerView.apply {
            adapter = transactionAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            addItemDecoration(SpacingItemDecoration(28))
        }
        binding.imageView.setOnClickListener { showFilterBottomSheet()}

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every keystroke stores the query in transactionId and reloads the list with the
            // current sheet filters. Clearing the text also reloads, with an empty query.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (transactionAdapter != null) {
                    transactionId = charSequence.toString()
                    loadTransactionList()
                }
                // The end slot holds the close icon only while there is text. The touch listener
                // relies on this, because compoundDrawables[2] is null whenever the start search
                // icon is set instead.
                if (charSequence != null && charSequence.isNotEmpty()) {
                    binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close, 0)
                } else {
                    binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search,
                        0,
                        0,
                        0
                    )
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // A tap on the end (close) icon clears the search query
        binding.searchInput.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (binding.searchInput.compoundDrawables[2] != null) {
                    // The touch counts as a tap on the icon only when its x is within the icon's
                    // width of the field's right edge.
                    if (event.rawX >= binding.searchInput.right - binding.searchInput.compoundDrawables[2].bounds.width()) {
                        binding.searchInput.setText("")
                        CommonUtils.hideFragmentKeyboard(this@TransactionFragment)
                        binding.searchInput.clearFocus()
                        // Returning true consumes the touch so the field does not take focus
                        // again; any other touch returns false and gets normal text-field
                        // handling.
                        return@setOnTouchListener true
                    }
                }
            }
            return@setOnTouchListener false
        }
        subscribeObservers()
        // Initial load with the view model's default arguments, before any search or filter is
        // set.
        viewModel.getTransactionsList()
    }

    private fun displayProgressBar(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the list does
        // not shift when loading starts or stops.
        binding.progressIndicator.visibility = (if (isVisible) View.VISIBLE else View.INVISIBLE)
    }

    private fun loadTransactionList() {
        // The third argument is always null here.
        viewModel.getTransactionsList(
            transactionId,
            transactionTypeEnumValue,
            null,
            startDateValue,
            endDateValue
        )
    }

    /**
     * The dialog opens on today unless this field already has a picked date. Bounds keep the range
     * ordered and not in the future: the end picker allows startDate through today, and the start
     * picker allows dates up to endDate, or today if no end date is set.
     */
    private fun openCalender(dateEdt: TextInputEditText, isStartDate: Boolean) {
        val cal = Calendar.getInstance()
        val startDate = startDate
        val endDate = endDate
        var year = cal[Calendar.YEAR]
        var month = cal[Calendar.MONTH]
        var dayOfMonth = cal[Calendar.DAY_OF_MONTH]

        if (isStartDate){
            if (startDate != null)
            {
                year = startDate[Calendar.YEAR]
                month = startDate[Calendar.MONTH]
                dayOfMonth = startDate[Calendar.DAY_OF_MONTH]
            }
        }
        else{
            if (endDate != null)
            {
                year = endDate[Calendar.YEAR]
                month = endDate[Calendar.MONTH]
                dayOfMonth = endDate[Calendar.DAY_OF_MONTH]
            }
        }

        // The listener passes the picked values to onDateChosen, which formats the text and
        // records the Calendar for later bounds.
        val datePickerDialog = DatePickerDialog(
            requireContext(), { view, selectedYear, selectedMonth, selectedDay ->
                onDateChosen(dateEdt, isStartDate, this, view, selectedYear, selectedMonth, selectedDay)
            }, year, month, dayOfMonth)
        if (!isStartDate) {
            if (startDate != null){
                datePickerDialog.datePicker.minDate = startDate.timeInMillis
            }
            datePickerDialog.datePicker.maxDate = cal.timeInMillis
        }
        if (isStartDate){
            datePickerDialog.datePicker.maxDate = if (endDate != null)
                endDate.timeInMillis
            else
                cal.timeInMillis
        }

        datePickerDialog.show()
    }

    private fun setTopUpAdapter(data: PagingData<TransactionPlan>) {
        // Binding the submission to the view lifecycle ties the paging collection to the
        // fragment's view rather than to the fragment.
        transactionAdapter.submitData(viewLifecycleOwner.lifecycle, data)
    }

    private fun showFilterBottomSheet() {
        // A fresh sheet is inflated on every open, and the current filter values are copied back
        // into its fields so the user sees the filter in effect.
        bottomSheet = layoutInflater.inflate(
            R.layout.dialog_bottom_sheet_transaction_list_filter, null
        )
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        // Taps outside do not dismiss the sheet; it closes only through the close icon or the
        // apply button.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(bottomSheet)
        dialog.show()

        val closeIv = bottomSheet.findViewById<ImageView>(R.id.close_iv)
        val clearFilterBtn = bottomSheet.findViewById<MaterialButton>(R.id.btn_clear_filter)
        val applyBtn = bottomSheet.findViewById<MaterialButton>(R.id.btn_search_bulletin)
        inputTransaction = bottomSheet.findViewById<MaterialAutoCompleteTextView>(R.id.inputTransaction)
        val startDate = bottomSheet.findViewById<TextInputEditText>(R.id.etStartDate)
        val endDate = bottomSheet.findViewById<TextInputEditText>(R.id.etEndDate)
        val transTypeIL = bottomSheet.findViewById<TextInputLayout>(R.id.tlTransactionType)

        if (!startDateValue.isNullOrEmpty()) startDate.setText(startDateValue)
        if (!endDateValue.isNullOrEmpty()) endDate.setText(endDateValue)
        if (!transactionValue.isNullOrEmpty()) inputTransaction.setText(transactionValue)

        startDate.setOnClickListener { openCalender(startDate, true) }
        endDate.setOnClickListener { openCalender(endDate, false) }
        inputTransaction.setOnClickListener { showTransactionListDialog()}
        transTypeIL.setEndIconOnClickListener { showTransactionListDialog() }

        closeIv?.setOnClickListener { onDismissBottomSheetClick(dialog, it) }
        clearFilterBtn.setOnClickListener(ActionClickListener(startDate, ActionClickListener.CLEAR_FILTER, endDate, this))

        // Values typed into the sheet take effect only on apply. Closing the sheet leaves the
        // fields' previous filter state untouched.
        applyBtn?.setOnClickListener { onApplyFilterClick(this, startDate, endDate, dialog, it) }
    }

    private fun showTransactionListDialog() {
        // The mutable holder is shared by the single-choice callback, which updates it on each
        // tap, and the OK callback, which reads it. The choice is therefore applied only on OK,
        // and Cancel leaves the field as it was.
        val position = Ref.IntRef()
        val items = ArrayList<String>()
        items.add("Buy Bid")
        items.add("Sell Offer")
        items.add("Topup")
        items.add("Subscription")
        items.add("Listing Order")
        items.add("Listing Emd")

        // Preselects the row whose label matches the current field text. With no match, position
        // stays 0, so "Buy Bid" is checked.
        for (i in 0 until items.size) {
            if (items[i] == inputTransaction.text.trim().toString()){
                position.element = i
            }
        }

        // A custom title view gives the dialog a centred, all-caps white title on the primary
        // colour.
        val tv1 = TextView(binding.rootLayout.context)
        tv1.text = getString(R.string.text_transaction_type)
        tv1.setBackgroundColor(
            ContextCompat.getColor(
                binding.rootLayout.context, R.color.primary
            )
        )
        tv1.setPadding(10, 40, 10, 40)
        tv1.gravity = Gravity.CENTER
        tv1.setTextColor(Color.WHITE)
        tv1.textSize = 16f
        tv1.isAllCaps = true
        val builder = MaterialAlertDialogBuilder(binding.rootLayout.context, R.style.MaterialAlertDialog_Rounded)
        builder.setCustomTitle(tv1)
        builder.setSingleChoiceItems(items.toTypedArray(), position.element) { di: DialogInterface, which: Int ->
            onSingleChoiceSelected(position, di, which)
        }
        builder.setNegativeButton(
            binding.rootLayout.context.getString(R.string.btn_cancel)
        ) { di: DialogInterface, i: Int ->
            di.cancel()
        }
        builder.setPositiveButton(binding.rootLayout.context.getString(R.string.btn_ok)) { di: DialogInterface, i: Int ->
            onTransactionTypeConfirmed(this, items, position, di, i)
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun subscribeObservers(){

        // Each new PagingData from the view model replaces the adapter's content.
        viewModel.dataStateTransactionList.observe(viewLifecycleOwner) { response ->
            setTopUpAdapter(response)
        }

        // Only the refresh state drives the progress bar. A refresh error hides the bar and shows
        // the error message as a long toast.
        CommonUtils.collectLatestFlowInFragment(this, transactionAdapter.loadStateFlow) { states ->
            when (states.refresh) {
                is LoadState.Loading -> displayProgressBar(true)
                is LoadState.Error -> {
                    displayProgressBar(false)
                    activity?.let { CommonUtils
                        .showLongToast(it,(states.refresh as LoadState.Error).error.message) }
                }
                is LoadState.NotLoading -> displayProgressBar(false)
            }

            // The two empty views are mutually exclusive on the search query. For example, when a
            // finished load returns no items while the query is "", emptyView shows; if the query
            // is "AB12", emptyViewSearch shows instead.
            binding.emptyView.isVisible = states.source.refresh is LoadState.NotLoading
                    && states.append.endOfPaginationReached
                    && transactionAdapter.itemCount < 1
                    && transactionId.isNullOrEmpty()

            binding.emptyViewSearch.isVisible = states.source.refresh is LoadState.NotLoading
                    && states.append.endOfPaginationReached
                    && transactionAdapter.itemCount < 1
                    && !transactionId.isNullOrEmpty()
        }

        CommonUtils.collectLatestFlowInFragment(this, viewModel.taskEvent) {taskEvent ->
            when(taskEvent){
                is TaskEvent.NoNetworkViewVisibility -> {
                    // With no rows loaded, the full no-network view replaces both empty views and
                    // the activity's snackbar is dismissed. When rows are already shown, they stay
                    // visible and only the snackbar appears. Both branches cast the host to
                    // LaunchpadActivity.
                    if (taskEvent.isVisible){
                        if (transactionAdapter.itemCount < 1) {
                            binding.noNetworkView.visibility = View.VISIBLE
                            binding.emptyView.visibility = View.GONE
                            binding.emptyViewSearch.visibility = View.GONE
                            (activity as LaunchpadActivity).snack.dismiss()
                        }
                        else {
                            (activity as LaunchpadActivity).snack.show()
                        }
                    }
                    else{
                        binding.noNetworkView.visibility = View.GONE
                    }
                }
                is TaskEvent.Reload -> {
                    // Reloads only while the list is empty, so rows that are already displayed are
                    // not refetched.
                    if (transactionAdapter.itemCount < 1) loadTransactionList()
                }

            }
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        bottomSheet.findViewById<TextInputEditText>(R.id.etStartDate).setText(year.toString())
    }

    /**
     * Opens the details screen and passes only the row's id under the "transactionId" extra.
     */
    override fun onItemClick(data: TransactionPlan) {
      val amount =  data.amount
        activity?.let {
            val intent = Intent(it, TransactionDetailsActivity::class.java)
            intent.putExtra("transactionId", data.id)
            it.startActivity(intent)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_global_subscription, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The notification action opens NotificationActivity with show_all_notification set; other
     * items fall through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_notification -> {
            val intent = Intent(context, NotificationActivity::class.java)
            intent.putExtra("show_all_notification", true)
            startActivity(intent)
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model's network listener is called again on each resume.
        viewModel.networkListener()
    }

    companion object {
        /** Date picked in the filter sheet. */
        @JvmStatic
        fun onDateChosen(dateEdt: TextInputEditText, isStartDate: Boolean, fragment: TransactionFragment, view: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
            // The month from the picker is zero-based, so 1 is added. For example, selectedMonth 0
            // and selectedDay 7 produce "01-07-" followed by the four-digit year.
            dateEdt.setText(String.format("%02d-%02d-%04d", selectedMonth + 1, selectedDay, selectedYear))
            val calendar = Calendar.getInstance()
            if (isStartDate) {
                // The Calendar is stored before its date is set, but it is the same object, so the
                // field ends up holding the picked day. Its time of day is the current time.
                fragment.startDate = calendar
            } else {
                fragment.endDate = calendar
            }
            calendar.set(selectedYear, selectedMonth, selectedDay)
        }

        /** Filter sheet close icon. */
        @JvmStatic
        fun onDismissBottomSheetClick(dialog: BottomSheetDialog, view: View?) = dialog.dismiss()

        /**
         * Filter sheet clear: empties the inputs and the search and type filters, then requests
         * the list with no arguments.
         */
        @JvmStatic
        fun onClearFilterClick(etTradeType: TextInputEditText, etTradeQuantity: TextInputEditText, fragment: TransactionFragment, view: View?) {
            // Besides the inputs and the filter strings, the picker Calendars are cleared, so the
            // next picker opens on today with only the today bound.
            etTradeType.setText(null)
            etTradeQuantity.setText(null)
            fragment.inputTransaction.setText("")
            fragment.transactionId = null
            fragment.transactionTypeEnumValue = null
            fragment.startDateValue = null
            fragment.endDateValue = null
            fragment.transactionValue = null
            fragment.startDate = null
            fragment.endDate = null
            // This reloads with the view model's defaults, as the first load does, rather than
            // going through loadTransactionList.
            fragment.viewModel.getTransactionsList()
        }

        /** Filter sheet apply. */
        @JvmStatic
        fun onApplyFilterClick(fragment: TransactionFragment, startDate: TextInputEditText, endDate: TextInputEditText, dialog: BottomSheetDialog, view: View?) {
            // An empty field becomes null, so that bound is left out of the request rather than
            // sent as an empty string.
            fragment.startDateValue = if (startDate.text?.isEmpty() == true) null else startDate.text.toString()
            fragment.endDateValue = if (endDate.text?.isEmpty() == true) null else endDate.text.toString()
            fragment.transactionValue = if (fragment.inputTransaction.text?.isEmpty() == true) null else fragment.inputTransaction.text.toString()
            // Maps the display labels offered by showTransactionListDialog to TransactionType
            // labels, with "Buy Bid" mapping to TorneTo. Any other text, including none, gives
            // null and no type filter.
            fragment.transactionTypeEnumValue = when(fragment.transactionValue){
                "Listing Order" -> TransactionType.ListingOrder.label
                "Listing Emd" -> TransactionType.ListingEmd.label
                "Topup" -> TransactionType.TopUp.label
                "Sell Offer" -> TransactionType.SellOffer.label
                "Buy Bid" -> TransactionType.TorneTo.label
                "Subscription" -> TransactionType.Subscription.label
                else -> null
            }

            // The request combines these sheet values with the current search text in
            // transactionId.
            fragment.loadTransactionList()
            dialog.dismiss()
        }

        /** Transaction type list: keeps the tapped row until OK. */
        @JvmStatic
        fun onSingleChoiceSelected(position: Ref.IntRef, dialog: DialogInterface?, which: Int) {
            position.element = which
        }

        /** Transaction type list confirmed. */
        @JvmStatic
        fun onTransactionTypeConfirmed(fragment: TransactionFragment, items: ArrayList<String>, position: Ref.IntRef, dialog: DialogInterface, which: Int) {
            // Writes the confirmed label into the sheet's field; the fragment's filter state
            // changes only when the filter is applied.
            fragment.inputTransaction.setText(items[position.element])
            dialog.dismiss()
        }
    }
}
