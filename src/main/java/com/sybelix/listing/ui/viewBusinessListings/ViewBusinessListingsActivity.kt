/*
 * Shows the business listings screen. It inflates the view binding, installs the toolbar as the
 * action bar with a back arrow, and sets up a vertical list. The view model is created lazily by
 * viewModels on first access, and pressing home closes the screen.
 */
package com.sybelix.listing.ui.viewBusinessListings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.listing.R
import com.sybelix.listing.databinding.ActivityViewBusinessListingsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ViewBusinessListingsActivity: Hilt_ViewBusinessListingsActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityViewBusinessListingsBinding

    private val viewModel by viewModels<ViewBusinessListingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewBusinessListingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        val actionbar = supportActionBar
        // supportActionBar may be null, so the back indicator is set only when an action bar
        // exists.
        actionbar?.let {
            it.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            it.setDisplayHomeAsUpEnabled(true)
        }

        // INVISIBLE hides the bar but still keeps its space in the layout.
        binding.progressBar.visibility = View.INVISIBLE

        //Set up the listing recycler view
        binding.recyclerViewListing.apply {
            layoutManager = LinearLayoutManager(this@ViewBusinessListingsActivity, LinearLayoutManager.VERTICAL, false)
            // Tells RecyclerView that changes to the items do not change its own size, so it can
            // skip a full relayout.
            setHasFixedSize(true)
            addItemDecoration(SpacingItemDecoration(28))
        }

        //Add placeholder items to the list
        val commodityList = mutableListOf<String>()
        commodityList.add("1")
        commodityList.add("2")
        commodityList.add("3")
        commodityList.add("4")
        commodityList.add("5")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow reports android.R.id.home. Finishing here closes this activity, and
            // returning true marks the event as handled.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
