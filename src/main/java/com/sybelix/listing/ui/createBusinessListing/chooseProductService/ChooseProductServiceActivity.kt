/*
 * Sets up the product or service selection screen by hand instead of with a generated binding. It
 * inflates the layout and looks up each child that must be present, then wraps them in a
 * PaymentSummaryBinding. That binding is then used to set the toolbar as the action bar with a
 * back arrow, and to hide one view. The view model comes lazily from Hilt, and nothing in this
 * class reads it. Pressing the up arrow finishes the activity.
 */
package com.sybelix.listing.ui.createBusinessListing.chooseProductService

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import ui.binding.PaymentSummaryBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes

@AndroidEntryPoint
class ChooseProductServiceActivity : Hilt_ChooseProductServiceActivity() {

    private val viewModel: ChooseProductServiceViewModel by viewModels()

    lateinit var binding: PaymentSummaryBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is inflated without a parent; setContentView attaches it to the window later.
        val view = layoutInflater.inflate(LayoutRes.activity_choose_product_service, null, false)

        // Looks up a child view that the layout must contain
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws a NullPointerException naming the missing ID's resource. So if a
        // layout edit drops or renames one of these IDs, creation fails here and not later.
        val btnNext = requireChild<MaterialButton>(IdRes.btn_next)
        val edtProductService = requireChild<TextInputLayout>(IdRes.edt_product_service)
        val edtTotalWeight = requireChild<TextInputLayout>(IdRes.edt_totalWeight)
        val formContainer = requireChild<LinearLayout>(IdRes.form_container)
        val inputProductService = requireChild<TextInputEditText>(IdRes.input_product_service)
        val inputTotalWeight = requireChild<TextInputEditText>(IdRes.input_totalWeight)
        val progressBar = requireChild<CircularProgressIndicator>(IdRes.progressBar)
        val title = requireChild<MaterialTextView>(IdRes.title)
        val titleBasicDetails = requireChild<MaterialTextView>(IdRes.title_basic_details)
        val titleBusiness = requireChild<MaterialTextView>(IdRes.title_business)
        val titleProductService = requireChild<MaterialTextView>(IdRes.title_product_service)
        val toolbar = requireChild<Toolbar>(IdRes.toolbar)

        // The layout's root must be a CoordinatorLayout, or this cast throws a ClassCastException.
        val root = view as CoordinatorLayout
        // The arguments are positional, so their order must match PaymentSummaryBinding's
        // constructor. The properties read below (playbackState, tags, imageUri) are that class's
        // own, not these local names.
        binding = PaymentSummaryBinding(
            root, btnNext, edtProductService, edtTotalWeight, formContainer,
            inputProductService, inputTotalWeight, progressBar, title, titleBasicDetails,
            titleBusiness, titleProductService, toolbar, 0
        )
        setContentView(root)

        // This cast throws if playbackState does not hold a Toolbar. It runs after setContentView,
        // so the toolbar is already in the window's view tree.
        setSupportActionBar(binding.playbackState as Toolbar)
        // supportActionBar is nullable, so the back arrow is only set up when an action bar
        // exists.
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        (binding.tags as View).visibility = View.INVISIBLE

        (binding.imageUri as View).setOnClickListener {
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow sends android.R.id.home; returning true marks the item as handled, and
            // every other item goes to the superclass.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
