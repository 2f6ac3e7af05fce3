/*
 * Shows the additional-details screen. It inflates the layout, checks that each required view
 * exists and wraps them in a ToolbarLayoutBinding. It then installs the toolbar as the action bar
 * with a custom back icon and starts with the progress indicator hidden. The toolbar's up button
 * finishes the activity.
 */
package com.sybelix.listing.ui.createBusinessListing.additionalDetails

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import ui.binding.ToolbarLayoutBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes

class AdditionalDetailsActivity : AppCompatActivity() {
  /**
   * Assigned only in onCreate after every lookup succeeds; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: ToolbarLayoutBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Inflated with no parent, so the layout parameters of the root come from setContentView.
    val view = layoutInflater.inflate(LayoutRes.activity_additional_details, null, false)
    // Bind the required views; a missing one fails with its resource name.
    var id = IdRes.btn_next
    val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
    if (button != null) {
      id = IdRes.form_container
      // form_container and title_basic_details are only checked for presence; neither view is
      // kept.
      if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
        id = IdRes.progressBar
        val indicator = ViewBindings.findChildViewById<CircularProgressIndicator>(view, id)
        if (indicator != null) {
          id = IdRes.title_basic_details
          if (ViewBindings.findChildViewById<MaterialTextView>(view, id) != null) {
            id = IdRes.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
            if (toolbar != null) {
              // The layout's root must be a CoordinatorLayout, or this cast throws
              // ClassCastException.
              val root = view as CoordinatorLayout
              binding = ToolbarLayoutBinding(root, button, indicator, toolbar, 0)
              setContentView(root)
              setSupportActionBar(binding.toolbar)
              supportActionBar?.setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
              supportActionBar?.setDisplayHomeAsUpEnabled(true)

              // INVISIBLE hides the indicator but keeps its space in the layout, unlike GONE.
              binding.progressIndicator.visibility = View.INVISIBLE
              return
            }
          }
        }
      }
    }
    // Reached only when one of the lookups above returned null.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
  }



  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // This is the up arrow enabled in onCreate; the activity closes without setting a result.
    if (item.itemId == android.R.id.home) {
      finish()
      return true
    }
    return super.onOptionsItemSelected(item)
  }
}
