/*
 * Shows the quality standards for the commodity variant named by the "COMMODITY_VARIANT_ID" intent
 * extra, with search, a filter sheet and a details screen. onCreate binds the views, fills both
 * empty-state containers once and starts listening to the view model. onResume asks the view model
 * to load standards for the variant, the fixed empty search query and the current filterKeyword. A
 * Success state is handed back through setQcStandardList, while the list is drawn only when
 * eventFlow delivers SetStandardList, which swaps in a new adapter. variantId must be read in
 * onCreate before onResume uses it.
 */
package com.sybelix.qc.ui.qualityStandardList

import android.content.Intent
import android.os.Bundle
import com.sybelix.qc.databinding.ActivityQualityStandardListBinding
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import emptystate.EmptyStateHelper
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.qc.R
import com.sybelix.qc.business.domain.model.qcStandard.QcStandard
import com.sybelix.qc.ui.qualityStandardDetails.QualityStandardDetailsActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.sybelix.common.business.domain.utils.DialogButtonClickListener
import com.sybelix.listing.ui.bulletinBoard.quotes.ClickActionListener
import com.sybelix.listing.ui.orders.OrderActionClickListener
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QualityStandardListActivity : Hilt_QualityStandardListActivity(), QualityStandardListListener {

    /**
     * Lazily created on first access, which here is the observe call in onCreate.
     */
    val viewModel: QualityStandardListViewModel by viewModels()

    lateinit var binding: ActivityQualityStandardListBinding
    /**
     * Stays null until the first SetStandardList event, then is replaced with a new adapter on
     * every list instead of being updated.
     */
    internal var standardAdapter: QualityStandardAdapter? = null
    /**
     * This value never changes, so every getQcStandards call in this class passes the same empty
     * query.
     */
    val searchQuery = ""
    /**
     * Holds "", "User", "Admin" or "Business", the values showFilter matches against its chips; ""
     * leaves every chip unchecked.
     */
    var filterKeyword = ""
    /**
     * Set in onCreate; onResume reads it, and Android always runs onCreate before onResume.
     */
    lateinit var variantId:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is cast to CoordinatorLayout below, so the layout's
        // root must be one.
        val view = layoutInflater.inflate(R.layout.activity_quality_standard_list, null, false)
        // Bind the required child views; the id of the first missing one is reported
        binding = run {
            // missingId always holds the id being looked up, so the exception names the first view
            // that was not found.
            var missingId = R.id.empty_view
            val emptyView = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
            if (emptyView != null) {
                missingId = R.id.empty_view_search
                val emptyViewSearch = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
                if (emptyViewSearch != null) {
                    missingId = R.id.input_search_query
                    val searchInput = ViewBindings.findChildViewById<TextInputEditText>(view, missingId)
                    if (searchInput != null) {
                        missingId = R.id.progressBar
                        val progressBar = ViewBindings.findChildViewById<CircularProgressIndicator>(view, missingId)
                        if (progressBar != null) {
                            missingId = R.id.quality_standard_filter
                            val filterCard = ViewBindings.findChildViewById<CardView>(view, missingId)
                            if (filterCard != null) {
                                missingId = R.id.recycler_view_qualityStandard
                                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                                if (recyclerView != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
                                    if (toolbar != null) {
                                        // Reached only when all seven lookups succeed; a root that
                                        // is not a CoordinatorLayout throws ClassCastException
                                        // here instead.
                                        return@run ActivityQualityStandardListBinding(
                                            view as CoordinatorLayout, emptyView, emptyViewSearch, searchInput,
                                            progressBar, filterCard, recyclerView, toolbar
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup above returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar as Toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // The !! throws if the activity was started without this extra, so every caller must
        // supply it.
        variantId = intent.getStringExtra("COMMODITY_VARIANT_ID")!!


        // Each empty-state container is filled once here; after that, the screen only switches its
        // visibility.
        EmptyStateHelper.show(
            emptyStateType = ExceptionItems.EMPTY.label,
            layoutInflater = layoutInflater,
            containerLayout = binding.emptyView as FrameLayout,
            textReplicate = getString(R.string.quality_standard_empty_message)
        )

        // A separate container for searches with no matches, so the search message and the
        // empty-list message can be switched independently.
        EmptyStateHelper.show(
            emptyStateType = ExceptionItems.EMPTY.label,
            layoutInflater = layoutInflater,
            containerLayout = binding.emptyViewSearch as FrameLayout,
            textReplicate = getString(R.string.text_no_search_result_found)
        )

        (binding.emptyView as FrameLayout).visibility = View.GONE
        (binding.emptyViewSearch as FrameLayout).visibility = View.GONE

        (binding.progressBar as CircularProgressIndicator).visibility = View.INVISIBLE

        (binding.inputSearchQuery as TextInputEditText).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0)

        (binding.qualityStandardFilter as CardView).setOnClickListener { showFilter() }

        (binding.recyclerViewQualityStandard as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@QualityStandardListActivity, LinearLayoutManager.VERTICAL, false)
            // The list's own size does not depend on its contents, so adapter changes do not
            // trigger a relayout of the RecyclerView itself.
            setHasFixedSize(true)
        }

        (binding.inputSearchQuery as TextInputEditText).addTextChangedListener(SearchTextWatcher(24, this, binding))
        (binding.inputSearchQuery as TextInputEditText).setOnTouchListener(
            ClearButtonTouchListener(
                24, binding,
                this
            )
        )

        // Tied to this activity's lifecycle. Success touches no views, Error keeps the current
        // list and shows the empty view, and LoadingState switches the progress bar between
        // VISIBLE and INVISIBLE, so its space stays reserved.
        viewModel.uiState.observe(this) { uiState ->

            when (uiState) {
                is Success -> {
                    val standards = (uiState.data as List<QcStandard>).size

                    // The data is passed on as it arrived; redrawing waits for the SetStandardList
                    // event.
                    viewModel.setQcStandardList(uiState.data)
                }
                is Error -> {
                    // The message may be null, since it comes from the exception.
                    CommonUtils.showLongToast(this, uiState.exception.message)
                    (binding.emptyView as FrameLayout).visibility = View.VISIBLE
                }
                is LoadingState -> {
                    (binding.progressBar as CircularProgressIndicator).visibility = if (uiState.isLoading) View.VISIBLE else View.INVISIBLE
                }
            }


        }

        CommonUtils.collectLatestFlow(this, viewModel.eventFlow) { event ->

            when (event) {
                is EmptyQualityStandardList -> {
                    // True when the adapter is still null or holds no standards, so a reload
                    // happens only while nothing is listed, for example before the first list
                    // arrives.
                    if (standardAdapter?.allStandards.isNullOrEmpty()) {
                        viewModel.getQcStandards(variantId, searchQuery, filterKeyword)
                    }
                }
                is SetStandardList -> {

                    // The non-empty branch hides the empty view and installs the list; the empty
                    // branch installs an empty adapter and shows the empty view.
                    val standards = event.list.size
                    val list = event.list
                    if (list.isNotEmpty()){
                        (binding.emptyView as FrameLayout).visibility = View.GONE
                        // The cast requires the event's list to be an ArrayList at runtime.
                        standardAdapter = QualityStandardAdapter(list as ArrayList<QcStandard>, this@QualityStandardListActivity)
                        (binding.recyclerViewQualityStandard as RecyclerView).adapter = standardAdapter
                    }else{
                        // An empty adapter is still installed, so standardAdapter is non-null
                        // after any SetStandardList, which searchEmptyViewVisibility depends on.
                        standardAdapter =
                            QualityStandardAdapter(ArrayList(), this@QualityStandardListActivity)
                        (binding.recyclerViewQualityStandard as RecyclerView).adapter = standardAdapter
                        (binding.emptyView as FrameLayout).visibility = View.VISIBLE
                    }

                }
                is NavigateToStandardDetails ->{
                }
            }
        }
    }

    /**
     * Passes the whole standard as the "QC_STANDARD" extra, so QcStandard must be a type that
     * putExtra accepts.
     */
    override fun openStandardDetails(standard: QcStandard) {
        val intent = Intent(this, QualityStandardDetailsActivity::class.java)
        intent.putExtra("QC_STANDARD",standard)
        startActivity(intent)
    }

    /**
     * The two empty views never show at once. Showing the search view hides the main one, and
     * hiding the search view shows the main one only when the full list is empty. For example, 3
     * standards with a matching search leave both views invisible.
     */
    override fun searchEmptyViewVisibility(isVisible: Boolean) {
        (binding.emptyViewSearch as FrameLayout).visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        // Reads standardAdapter, which throws if this is called before the first SetStandardList
        // event has set it (the search watcher skips a null adapter).
        if (!isVisible) {
            (binding.emptyView as FrameLayout).visibility = if (standardAdapter!!.allStandards.isEmpty()) View.VISIBLE else View.INVISIBLE
        } else {
            (binding.emptyView as FrameLayout).visibility = View.INVISIBLE
        }
    }

    /**
     * The standards filter sheet: its chips pick the filterKeyword that ClickActionListener case 6
     * applies (User, Admin for the global standards, Business), DialogButtonClickListener case 6
     * clears it and OrderActionClickListener case 18 closes the sheet.
     */
    private fun showFilter() {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_quality_standard_filter, null)
        val userChip = view.findViewById<Chip>(R.id.chipMyStandards)
        val adminChip = view.findViewById<Chip>(R.id.chipGlobalStandards)
        val businessChip = view.findViewById<Chip>(R.id.chipBusiness)
        // No filter is every standard, so the sheet needs no "all standards" chip here.
        view.findViewById<View>(R.id.chipAllStandards).visibility = View.GONE
        // The chips reflect the current filter. "Admin" checks only the global chip, and "" checks
        // none.
        userChip.isChecked = filterKeyword == "User"
        adminChip.isChecked = filterKeyword == "Admin"
        businessChip.isChecked = filterKeyword == "Business"
        view.findViewById<View>(R.id.dialog_Close).setOnClickListener(OrderActionClickListener(18, dialog, this))
        view.findViewById<View>(R.id.btn_clear_filter).setOnClickListener(DialogButtonClickListener(this, userChip, adminChip, businessChip, 6))
        view.findViewById<View>(R.id.btn_result).setOnClickListener(ClickActionListener(this, adminChip, businessChip, userChip, dialog, 6))
        dialog.setContentView(view)
        // Opens fully expanded rather than at its peek height, so all chips and buttons are
        // visible at once.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this activity rather than navigating to a declared parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, such as coming back from the details screen, so the
        // list is reloaded with the current filterKeyword.
        viewModel.getQcStandards(variantId, searchQuery, filterKeyword)
        (binding.inputSearchQuery as TextInputEditText).setText("")
        (binding.inputSearchQuery as TextInputEditText).clearFocus()
        // The search box is emptied and unfocused first, so the reloaded list is not paired with
        // stale search text or an open keyboard.
        CommonUtils.hideActivityKeyboard(this)
    }

    // This screen shows no network snack bar
    override fun showNetworkSnackBar(show: Boolean) {}

    companion object {
        const val NO_POSITION = -1
    }
}
