package com.sybelix.trading.ui.myTrades.buyer.transactions

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.pdfView.PdfViewActivity
import com.sybelix.trading.datasource.network.models.transactionlogs.InvoicePdfNetworkResponse
import app.resources3.StringIds
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

/**
 * Handles each Resource emission for an invoice PDF request. Errors become a short toast, loading
 * toggles the progress bar, and success opens the returned URL. The URL is first stored on the
 * fragment as pdfUrl, and both intents read it back from there. When it is non-empty an external
 * viewer is tried through a chooser, with the in-app PdfViewActivity as the fallback; a null or
 * empty URL shows a report-getting-ready toast instead.
 */
internal class TransactionsFragmentSubscribeObserver2(private val fragment: TransactionsFragment) :
    Function1<Resource<InvoicePdfNetworkResponse>, Unit> {
    override fun invoke(it: Resource<InvoicePdfNetworkResponse>) {
        when (it) {
            is Error -> {
                val context = fragment.context
                if (context != null) {
                    CommonUtils.showShortToast(context, it.exception.message)
                }
            }

            is LoadingState -> {
                val isLoading: Boolean = it.isLoading
                val binding = fragment.binding
                val visibility: Int
                if (isLoading) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }

                binding.progressBar.setVisibility(visibility)
            }

            is Success -> {
                val invoicePdf = it.data.data.invoicePdf
                // The URL is stored before the check, so a null or empty URL also replaces any
                // earlier pdfUrl.
                fragment.pdfUrl = invoicePdf
                if (invoicePdf != null && invoicePdf.length > 0) {
                    val intent1 = Intent("android.intent.action.VIEW")
                    intent1.setData(Uri.parse(fragment.pdfUrl))
                    // Naming the package and class makes intent1 explicit, so it resolves only if
                    // that exact viewer activity is installed.
                    intent1.setClassName(
                        "com.google.android.apps.docs",
                        "com.google.android.apps.viewer.PdfViewerActivity"
                    )

                    // The chooser wraps intent1 and shows this title string, and
                    // FLAG_ACTIVITY_NEW_TASK is set on the chooser intent only.
                    var intent3 = Intent.createChooser(intent1, "No Application Found")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // With no activity there is no package manager, which is treated like an
                    // unresolved viewer and leads to the in-app viewer.
                    val pm: PackageManager? = fragment.activity?.packageManager
                    val resolveInfo: ActivityInfo? =
                        if (pm != null) intent1.resolveActivityInfo(pm, 0) else null
                    // Fall back to the in-app viewer when the external viewer cannot be resolved
                    if (resolveInfo == null) {
                        intent3 = Intent(
                            fragment.activity,
                            PdfViewActivity::class.java
                        )
                        // The fallback gets the URL only through the "PDF_URL" extra, so this key
                        // must match what the viewer activity looks up.
                        intent3.putExtra("PDF_URL", fragment.pdfUrl)
                    }
                    fragment.startActivity(intent3)
                } else {
                    Toast.makeText(
                        fragment.activity,
                        fragment.getString(StringIds.your_report_is_getting_ready),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {}
        }
    }
}
