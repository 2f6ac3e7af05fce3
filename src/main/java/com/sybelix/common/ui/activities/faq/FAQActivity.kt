/*
 * Shows a screen of FAQ groups. onCreate binds the layout views by hand and sets up the toolbar,
 * the progress indicator, an offline snackbar and a vertical list. It then observes the view
 * model's faqState and asks it to load FAQs for the stored language and the "faq_type" extra. Each
 * state updates the screen as it arrives: loading toggles the spinner, success replaces the list
 * adapter with a FaqGroupAdapter, and an error shows a toast. The back arrow finishes the
 * activity, and showNetworkSnackBar shows or clears a persistent offline notice.
 */
package com.sybelix.common.ui.activities.faq

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.RecyclerProgressBinding
import com.sybelix.common.datasource.network.models.faq.Data
import com.sybelix.common.R
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.showShortToast
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * An [AppCompatActivity] subclass that displays a list of frequently asked questions (FAQs) using a RecyclerView.
 *
 */

@AndroidEntryPoint
class FAQActivity : Hilt_FAQActivity() {
    /**
     * Assigned in onCreate only after every required child view has been found; the code after
     * that point reads the views through it.
     */
    lateinit var binding: RecyclerProgressBinding
    private val viewModel: FAQViewModel by viewModels()

    companion object {
        const val INITIAL_VALUE = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_faqactivity, null, false)

        // Bind the layout's child views; the first one that is missing is reported
        var missingId = R.id.empty_view
        // missingId is updated before each lookup, so if, for example, only the progress bar is
        // absent, the exception below names the progress bar's ID rather than the empty view's.
        val emptyView = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
        if (emptyView != null) {
            missingId = R.id.progressBar
            val progressIndicator =
                ViewBindings.findChildViewById<CircularProgressIndicator>(view, missingId)
            if (progressIndicator != null) {
                missingId = R.id.recycler_view_faq
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                if (recyclerView != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
                    if (toolbar != null) {
                        // The root view is cast to CoordinatorLayout, so a layout with a different
                        // root type fails here with a cast error instead of the missing-view
                        // exception.
                        binding = RecyclerProgressBinding(
                            view as CoordinatorLayout,
                            emptyView,
                            progressIndicator,
                            recyclerView,
                            toolbar,
                            1
                        )
                        setContentView(view)
                        // The up indicator enabled below is handled in onOptionsItemSelected as
                        // android.R.id.home.
                        setSupportActionBar(binding.toolbar)

                        supportActionBar?.apply {
                            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
                            setDisplayHomeAsUpEnabled(true)
                            title = getString(R.string.text_faq)
                        }

                        // A missing extra becomes an empty string, which is passed to the request
                        // unchanged.
                        val type = intent.getStringExtra("faq_type") ?: ""

                        // basePreferences and snack are inherited fields; the reads below and in
                        // showNetworkSnackBar rely on them being set here.
                        basePreferences = LanguagePreferences(this)
                        // The spinner starts hidden; only a LoadingState whose isLoading is true
                        // makes it visible.
                        binding.progressIndicator.visibility = View.INVISIBLE

                        // LENGTH_INDEFINITE keeps the notice up until showNetworkSnackBar
                        // dismisses it.
                        snack = (
                            Snackbar.make(
                                binding.root,
                                getString(R.string.text_network_not_available),
                                Snackbar.LENGTH_INDEFINITE
                            )
                        )

                        binding.recyclerView.apply {
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            addItemDecoration(SpacingItemDecoration(28))
                        }

                        // With this activity as lifecycle owner, states are delivered only while
                        // it is started, and the observer is removed when it is destroyed.
                        viewModel.faqState.observe(this) { faqState ->
                            when (faqState) {
                                is LoadingState -> {
                                    binding.progressIndicator.apply {
                                        visibility = when (faqState.isLoading) {
                                            true -> {
                                                View.VISIBLE
                                            }

                                            else -> {
                                                View.INVISIBLE
                                            }
                                        }

                                    }
                                }

                                is ResultSuccess -> {
                                    faqState.data.toString()
                                    // Each success builds a new FaqGroupAdapter that replaces the
                                    // previous list. The cast is unchecked, so the elements must
                                    // really be Data when the adapter reads them.
                                    @Suppress("UNCHECKED_CAST")
                                    binding.recyclerView.adapter =
                                        FaqGroupAdapter(faqState.data as List<Data>)
                                }

                                is ResultError -> {
                                    // This branch leaves the current list and the spinner
                                    // unchanged and only shows a brief toast.
                                    showShortToast(faqState.exception.message)
                                }
                            }
                        }

                        // Maps the stored language code to a language name: "hi" gives "Hindi",
                        // while "en" or any other code, such as "fr", gives "English".
                        val language = basePreferences.getLanguage()!!.run {
                            when (this) {
                                "en" -> "English"
                                "hi" -> "Hindi"
                                else -> "English"
                            }
                        }

                        // Called after the observer is attached; the results reach the screen
                        // through faqState.
                        viewModel.setStateEvent(GetFAQ(language, type))
                        // Returning here skips the throw, which is reached only when one of the
                        // lookups above returned null.
                        return
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Closes the screen when the toolbar's up arrow is tapped; any other item goes to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When the network returns, the toast and dismissal happen only if the offline notice is
     * showing, so repeated "available" calls stay silent; when the network is lost, the notice is
     * shown again.
     */
    override fun showNetworkSnackBar(isAvailable: Boolean) {
        when (isAvailable) {
            true -> if (snack.isShown) {
                showShortToast(getString(R.string.text_network_connected))
                snack.dismiss()
            }

            else -> snack.show()
        }
    }
}
