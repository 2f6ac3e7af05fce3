/*
 * Shows the signed-in user's businesses in a searchable list, with a bottom sheet for sorting and
 * status filtering and a button that opens business onboarding. The view model reports results two
 * ways: loading, error or success states on the myBusinessesListDataSTate LiveData, and list and
 * reload events on the taskEvent flow, where the adapter is actually built. The fields sortValue
 * and filterByValue carry the chosen sort and filter between sheet openings, and every reload
 * sends them to getMyBusinesses. onResume requests the list again each time the screen returns,
 * and typing in the search field filters the adapter once it exists.
 */
package com.project.sybelix.ui.myBusinesses

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.business2.MyBusinesses
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.project.sybelix.R
import com.project.sybelix.ui.businessOnboard.BusinessOnboardActivity
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import emptystate.EmptyStateHelper
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.ui.binding2.ActivityMyBusinessesBinding

@AndroidEntryPoint
class MyBusinessesActivity : Hilt_MyBusinessesActivity(), MyBusinessesAdapter.OnItemClickListener {
    private val myBusinessesViewModel: MyBusinessesViewModel by viewModels()
    /**
     * Holds one of the four sort keys that setSortBy recognises; kept as a field so a reopened
     * sheet shows the last choice.
     */
    var sortValue = "newest"
    /**
     * Empty means no status filter; otherwise "Active" or "Inactive", the two values setFilterBy
     * maps to checkboxes.
     */
    var filterByValue = ""
    private lateinit var binding: ActivityMyBusinessesBinding

    /**
     * Assigned only when a non-empty list arrives, so the code that reads it first checks
     * isInitialized.
     */
    lateinit var myBusinessesAdapter: MyBusinessesAdapter

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyBusinessesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.text_my_businesses)
        }
        // The content stays hidden until the first list event decides between the list and the
        // empty state.
        binding.contentLayout.visibility = View.GONE

        // The left frame holds the message shown when the user has no businesses at all.
        EmptyStateHelper.setupExceptionView(
            ExceptionItems.EMPTY.label,
            layoutInflater,
            binding.leftFrame,
            getString(R.string.text_looks_like_you_haven_t_onboarded_a_business_please_add_one)
        )

        // The right frame holds the message shown when a search query matches nothing.
        EmptyStateHelper.setupExceptionView(
            ExceptionItems.EMPTY.label,
            layoutInflater,
            binding.rightFrame,
            getString(R.string.text_no_search_result_found)
        )

        binding.progressIndicator.visibility = View.INVISIBLE
        binding.leftFrame.visibility = View.GONE
        binding.rightFrame.visibility = View.GONE

        binding.searchInput.apply {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0)
        }

        binding.actionButton.setOnClickListener {
            startActivity(Intent(this, BusinessOnboardActivity::class.java))
        }
        binding.shapeImage.setOnClickListener { showFilterBottomSheet() }
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text typed before any list has loaded is not applied as a filter, because no
                // adapter exists yet.
                if (::myBusinessesAdapter.isInitialized)
                    myBusinessesAdapter.filter.filter(s)

                // A non-empty query swaps the search icon for a close icon at the right end; the
                // touch listener below relies on that right drawable being present.
                if (s != null && s.isNotEmpty())
                    binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_close,
                        0
                    )
                else
                    binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search,
                        0,
                        0,
                        0
                    )
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // A tap on the close icon at the right end clears the search query
        binding.searchInput.setOnTouchListener(object : View.OnTouchListener {
            // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right
            // drawable.
            val DRAWABLE_RIGHT = 2
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (binding.searchInput.compoundDrawables[DRAWABLE_RIGHT] != null) {
                        // The tap counts when its x reaches the icon width plus 30 px short of the
                        // field's right edge; with right = 1000 and an icon 48 wide, any rawX of
                        // 922 or more clears the field.
                        if (event.rawX >= (binding.searchInput.right - binding.searchInput.compoundDrawables[DRAWABLE_RIGHT].bounds.width() - 30)) {
                            // Clearing the text fires onTextChanged, which resets the adapter
                            // filter and restores the search icon.
                            binding.searchInput.setText("")
                            CommonUtils.hideActivityKeyboard(this@MyBusinessesActivity)
                            binding.searchInput.clearFocus()
                            return true
                        }
                    }
                }
                // Other touches are not consumed, so the field still handles focus and the cursor
                // normally.
                return false
            }
        })

        subscribeObservers()
    }

    private fun displayProgressBar(value: Boolean) {
        binding.progressIndicator.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }

    private fun setFilterBy(
        activeRB: CheckBox,
        inActiveRB: CheckBox
    ) {
        // Keeps at most one status box checked to match filterByValue; any other value, including
        // empty, unchecks both.
        when (filterByValue) {
            "Active" -> {
                activeRB.isChecked = true
                inActiveRB.isChecked = false
            }

            "Inactive" -> {
                inActiveRB.isChecked = true
                activeRB.isChecked = false
            }

            else -> {
                inActiveRB.isChecked = false
                activeRB.isChecked = false
            }
        }
    }

    private fun setSortBy(
        lateStBtn: CheckBox,
        earlyStBtn: CheckBox,
        a2zStBtn: CheckBox,
        z2aStBtn: CheckBox
    ) {
        // Checks exactly one box for each of the four known keys; an unrecognised sortValue leaves
        // the boxes as they are.
        when (sortValue) {
            "newest" -> {
                earlyStBtn.isChecked = false
                a2zStBtn.isChecked = false
                z2aStBtn.isChecked = false
                lateStBtn.isChecked = true
            }

            "oldest" -> {
                lateStBtn.isChecked = false
                a2zStBtn.isChecked = false
                z2aStBtn.isChecked = false
                earlyStBtn.isChecked = true
            }

            "nameAsc" -> {
                lateStBtn.isChecked = false
                earlyStBtn.isChecked = false
                z2aStBtn.isChecked = false
                a2zStBtn.isChecked = true
            }

            "nameDsc" -> {
                lateStBtn.isChecked = false
                earlyStBtn.isChecked = false
                a2zStBtn.isChecked = false
                z2aStBtn.isChecked = true
            }
        }
    }

    private fun showFilterBottomSheet() {
        // The sheet is built anew on each opening, so its checkbox state comes only from the two
        // fields.
        val bottomSheetDialog = BottomSheetDialog(this)
        val bottomSheetView =
            layoutInflater.inflate(R.layout.dialog_business_filter, null)
        val clearFilterBtn: Button? = bottomSheetView.findViewById(R.id.btn_clear_filter)
        val applyBtn: Button? = bottomSheetView.findViewById(R.id.btn_filter)
        val closeBtn: ShapeableImageView? = bottomSheetView.findViewById(R.id.close_iv)
        val activeRB: CheckBox? = bottomSheetView.findViewById(R.id.active_rb)
        val inActiveRB: CheckBox? = bottomSheetView.findViewById(R.id.in_active_rb)
        val lateStBtn: CheckBox? = bottomSheetView.findViewById(R.id.newest_rb)
        val earlyStBtn: CheckBox? = bottomSheetView.findViewById(R.id.oldest_rb)
        val a2zStBtn: CheckBox? = bottomSheetView.findViewById(R.id.a_to_z_rb)
        val z2aStBtn: CheckBox? = bottomSheetView.findViewById(R.id.z_to_a_rb)

        // The non-null assertions throw if the inflated layout lacks any of these checkbox ids.
        setFilterBy(activeRB!!, inActiveRB!!)
        setSortBy(lateStBtn!!, earlyStBtn!!, a2zStBtn!!, z2aStBtn!!)

        activeRB.setOnClickListener {
            // A CheckBox toggles before its click listener runs, so tapping an already checked
            // Active box clears the filter, and setFilterBy then unchecks the other box.
            filterByValue = if (activeRB.isChecked) "Active" else ""
            setFilterBy(activeRB, inActiveRB)
        }
        inActiveRB.setOnClickListener {
            filterByValue = if (inActiveRB.isChecked) "Inactive" else ""
            setFilterBy(activeRB, inActiveRB)
        }
        lateStBtn.setOnClickListener {
            // Sort clicks always set a key, so tapping the checked sort box rechecks it through
            // setSortBy; sorting can't be deselected.
            sortValue = "newest"
            setSortBy(lateStBtn, earlyStBtn, a2zStBtn, z2aStBtn)
        }
        earlyStBtn.setOnClickListener {
            sortValue = "oldest"
            setSortBy(lateStBtn, earlyStBtn, a2zStBtn, z2aStBtn)
        }
        a2zStBtn.setOnClickListener {
            sortValue = "nameAsc"
            setSortBy(lateStBtn, earlyStBtn, a2zStBtn, z2aStBtn)
        }
        z2aStBtn.setOnClickListener {
            sortValue = "nameDsc"
            setSortBy(lateStBtn, earlyStBtn, a2zStBtn, z2aStBtn)
        }

        closeBtn?.setOnClickListener { onDismissBottomSheetClick(bottomSheetDialog, it) }

        // Resets both fields to their defaults and reloads at once, but leaves the sheet open.
        clearFilterBtn?.setOnClickListener {
            activeRB.isChecked = false
            inActiveRB.isChecked = false
            lateStBtn.isChecked = true
            earlyStBtn.isChecked = false
            a2zStBtn.isChecked = false
            z2aStBtn.isChecked = false
            sortValue = "newest"
            filterByValue = ""
            myBusinessesViewModel.getMyBusinesses("", filterByValue, sortValue)
        }

        applyBtn?.setOnClickListener {
            if (filterByValue.isEmpty() && sortValue.isEmpty()) {
                CommonUtils.showShortToast(
                    this@MyBusinessesActivity,
                    "Please select filter value"
                )
            } else {
                // The empty first argument is the same value every other reload in this class
                // passes.
                myBusinessesViewModel.getMyBusinesses("", filterByValue, sortValue)
                bottomSheetDialog.dismiss()
            }
        }

        bottomSheetDialog.apply {
            setContentView(bottomSheetView)
            show()
        }
    }


    private fun subscribeObservers() {
        myBusinessesViewModel.apply {
            // LoadingState toggles the progress bar, errors appear as a toast, and a success hands
            // the list to the view model's setMyBusinessesList.
            myBusinessesListDataSTate.observe(this@MyBusinessesActivity) { dataState ->
                when (dataState) {
                    is LoadingState -> displayProgressBar(dataState.isLoading)

                    is ResultError -> CommonUtils.showShortToast(this@MyBusinessesActivity, dataState.exception.message)

                    is ResultSuccess -> {
                        @Suppress("UNCHECKED_CAST")
                        val list = dataState.data as List<MyBusinesses?>
                        list.size
                        setMyBusinessesList(list)
                    }
                }
            }

            CommonUtils.collectLatestFlow(this@MyBusinessesActivity, taskEvent) { event ->
                when (event) {
                    is TaskEvent.SetMyBusinessesList -> {
                        // A non-empty list replaces the adapter with a new one, so any earlier
                        // search filter on the old adapter is dropped.
                        if(event.list.isNotEmpty()) {
                            binding.leftFrame.visibility = View.GONE
                            binding.recyclerView.visibility = View.VISIBLE
                            // The cast throws ClassCastException unless the event's list is an
                            // ArrayList at runtime.
                            myBusinessesAdapter = MyBusinessesAdapter(
                                event.list as ArrayList<MyBusinesses>,
                                this@MyBusinessesActivity
                            )
                            binding.recyclerView.adapter = myBusinessesAdapter

                            // Null entries and entries whose isActive is not true are not counted;
                            // flags true, false, true give 2.
                            val activeCount =
                                event.list.filter { business -> business?.isActive == true }.size

                            // The string resource is chosen by whether the count exceeds 1, so a
                            // count of 2 uses text_active_business and a count of 1 uses
                            // text_active_businesses.
                            binding.labelText.text = StringBuilder().append("$activeCount")
                                .append(" ")
                                .append(
                                    if (activeCount > 1) getString(R.string.text_active_business) else getString(
                                        R.string.text_active_businesses
                                    )
                                ).toString()

                            binding.contentLayout.visibility = View.VISIBLE
                        } else {
                            // For an empty list the no-businesses frame is shown and the list
                            // hidden; any earlier adapter stays attached but invisible.
                            binding.leftFrame.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.INVISIBLE
                            binding.contentLayout.visibility = View.VISIBLE
                            binding.labelText.text = getString(R.string.sorry_no_result_text)

                        }
                    }

                    is TaskEvent.Reload -> {
                        // Reload requests data only when no adapter exists yet or the current one
                        // holds no items, so a populated list is not fetched again.
                        if(::myBusinessesAdapter.isInitialized) {
                            if (binding.recyclerView.adapter?.itemCount!! < 1) {
                                getMyBusinesses("", filterByValue, sortValue)
                            }
                        } else {
                            getMyBusinesses("", filterByValue, sortValue)
                        }

                    }

                    is TaskEvent.NavigateToBusinessDetails -> { }
                }
            }
        }
    }

    override fun showNetworkSnackBar(value: Boolean) {
    }

    /**
     * The details screen receives the business id under the "BUSINESS_ID" extra.
     */
    override fun onItemClick(businessId: String) {
        startActivity(Intent(this@MyBusinessesActivity, MyBusinessesDetailsActivity::class.java)
            .putExtra("BUSINESS_ID", businessId))
    }

    override fun onResume() {
        super.onResume()
        // Reloads with the current sort and filter whenever the screen returns, for example after
        // onboarding or viewing details.
        myBusinessesViewModel.getMyBusinesses("", filterByValue, sortValue)
        binding.leftFrame.visibility = View.GONE
        // Clearing the query fires the text watcher, so the adapter filter resets and the search
        // icon returns.
        binding.searchInput.setText("")
        binding.searchInput.clearFocus()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Sort sheet close icon. */
        @JvmStatic
        fun onDismissBottomSheetClick(dialog: BottomSheetDialog, view: View?) = dialog.dismiss()

        /** A checkbox of the filter sheet clicked: what the sheet's own click lambdas do. */
        @JvmStatic
        fun onCheckBoxClick(activeRB: CheckBox, inActiveRB: CheckBox, lateStBtn: CheckBox, earlyStBtn: CheckBox, a2zStBtn: CheckBox, z2aStBtn: CheckBox, activity: MyBusinessesActivity, view: View?) = activity.run {
            // The clicked view is matched by equality against the six boxes, and only the matching
            // field changes; a view that is none of them only re-syncs the boxes.
            when (view) {
                activeRB -> filterByValue = if (activeRB.isChecked) "Active" else ""
                inActiveRB -> filterByValue = if (inActiveRB.isChecked) "Inactive" else ""
                lateStBtn -> sortValue = "newest"
                earlyStBtn -> sortValue = "oldest"
                a2zStBtn -> sortValue = "nameAsc"
                z2aStBtn -> sortValue = "nameDsc"
            }
            // Both groups are re-synced afterwards so the boxes always reflect the two fields.
            setFilterBy(activeRB, inActiveRB)
            setSortBy(lateStBtn, earlyStBtn, a2zStBtn, z2aStBtn)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun searchEmptyViewVisibility(isVisible: Boolean) {
        // Called by the adapter after filtering; the right frame shows only when the query matched
        // nothing.
        binding.rightFrame.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        if(!isVisible) {
            // With search results present, the no-businesses frame appears only if the full
            // unfiltered list is empty; this reads myBusinessesAdapter, so it must already be
            // initialized.
            binding.leftFrame.visibility = if(myBusinessesAdapter.myBusinessesList.isNotEmpty()) View.GONE else View.VISIBLE
        } else {
            // The no-search-results message replaces the no-businesses message instead of stacking
            // with it.
            binding.leftFrame.visibility = View.INVISIBLE
        }
    }

    override fun filtered(chSequence: CharSequence?) {
        // With a query the count comes from the filtered list, otherwise from the full list; a
        // query matching three businesses of which one is active gives 1.
        val size = if (chSequence?.isNotEmpty() == true) myBusinessesAdapter.myBusinessesListFiltered.filter { it.isActive } else myBusinessesAdapter.myBusinessesList.filter { it.isActive }
        // The label uses the same greater-than-one rule as the list event, so a count of 1 shows
        // text_active_businesses.
        binding.labelText.text = "${size.size} ${if(size.size > 1) getString(R.string.text_active_business) else getString(R.string.text_active_businesses)}"
    }
}
