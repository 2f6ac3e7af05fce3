/*
 * Shows a PDF from the PDF_URL intent extra in a WebView by loading it through Google's document
 * viewer, with a back-arrow toolbar and download and share menu items. onCreate builds the binding
 * by hand, sets up the WebView and subscribes to the view model's viewState, where LoadingState
 * drives the progress indicator. The same URL is also posted to PdfViewActivityViewModel.pdfUrl,
 * and the download menu item calls the view model's download.
 */
package com.sybelix.common.ui.activities.pdfView

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings

import com.sybelix.common.business.domain.utils.CommonUtils
import com.google.android.material.progressindicator.CircularProgressIndicator
import android.webkit.WebViewClient

import app.result.ResultError
import app.result.LoadingState
import app.result.ResultSuccess

import app.res2.DrawableResources
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutRes
import app.res2.MenuRes

import com.sybelix.common.databinding.ActivityPfdViewBinding

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class PdfViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPfdViewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each required child is looked up by ID before the binding is built from them, and a
        // missing one throws NullPointerException naming the resource.
        val view: View = layoutInflater.inflate(LayoutRes.activity_pfd_view, null, false)
        val progressBar = ViewBindings.findChildViewById<CircularProgressIndicator>(view, IdRes.progressBar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(IdRes.progressBar))
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, IdRes.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(IdRes.toolbar))
        val webView = ViewBindings.findChildViewById<WebView>(view, IdRes.webView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(IdRes.webView))
        binding = ActivityPfdViewBinding(view as CoordinatorLayout, progressBar, toolbar, webView, 1)
        setContentView(view)
        setSupportActionBar(binding.toolbar as Toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }

        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->

        }

        // Both values come from the same extra: pdfURL feeds the viewer URL below, and file goes
        // to the view model.
        val pdfURL = intent.getStringExtra("PDF_URL")
        val file = intent.getStringExtra("PDF_URL")
        // postValue hands the value to the main thread asynchronously instead of setting it in
        // place.
        viewModel.pdfUrl.postValue(file)
        (binding.webView as WebView).webViewClient = WebViewClient()
        (binding.webView as WebView).settings.loadWithOverviewMode = true
        (binding.webView as WebView).settings.useWideViewPort = true
        (binding.webView as WebView).settings.javaScriptEnabled = true
        (binding.webView as WebView).settings.builtInZoomControls = true
        (binding.webView as WebView).settings.displayZoomControls = false
        (binding.webView as WebView).isVerticalScrollBarEnabled = true
        (binding.webView as WebView).requestFocus()
        (binding.webView as WebView).scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        (binding.webView as WebView).clearCache(true)
        // The PDF URL is percent-encoded so that it stays a single query parameter of the viewer
        // URL. If UTF-8 encoding fails, the raw URL is appended instead.
        try {
            (binding.webView as WebView).loadUrl("https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(pdfURL, "UTF-8"));
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace();
            (binding.webView as WebView).loadUrl("https://docs.google.com/gview?embedded=true&url=$pdfURL");
        }

        // Only LoadingState has an effect, and it toggles the progress indicator. Errors,
        // successes and any other state change nothing on screen.
        viewModel.viewState.observe(this) {
            when (it) {
                is LoadingState -> {
                    setProgressVisible(it.isLoading)
                }
                is ResultError -> {
                    it.exception.toString()
                }
                is ResultSuccess -> {

                }
                else -> {
                    Unit
                }
            }
        }

    }

    /**
     * Home closes the activity and consumes the event. Download and share only show a toast,
     * download also calls viewModel.download, and both then fall through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            IdRes.menu_download -> {
                CommonUtils.showShortToast(this, "Download")
                viewModel.download()
            }
            IdRes.menu_share -> {
                CommonUtils.showShortToast(this, "Share")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuRes.menu_pdf, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The viewModels delegate resolves this lazily, so it survives configuration changes and is
     * first created when onCreate posts pdfUrl.
     */
    private val viewModel: PdfViewActivityViewModel by viewModels()

    /**
     * INVISIBLE hides the indicator but keeps its space in the layout.
     */
    fun setProgressVisible(isVisible: Boolean) {
        (binding.progressBar as CircularProgressIndicator).visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        var isLoaded: Boolean = false
    }

}
